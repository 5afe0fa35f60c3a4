/*
 * Shows one post's detail screen: a header with the author, text, images, like, comment and share
 * controls, above a paged comment list and an input for posting comments. Loading runs in two
 * steps: get_message_message fetches the post into messageListBean, then calls get_comment, which
 * either builds a fresh adapter and header (when max_id is 0) or appends a page. max_id is the
 * paging cursor, set to the last comment id received. Pull-to-refresh, sending a comment and
 * deleting a comment each reset max_id to 0, so the list reloads from its first page. Like,
 * comment, delete and visibility actions call FindApi, patch the header views locally on success,
 * and most then post an RxBus event.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicDetitleAdapter;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.view.holder.main.DynamicCommentHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.recycleview.DividerGridItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.find.CommentListBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.UpBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态详情
 * PackageName : com.ixtevan.zenbenix.view.activity.zone
 */
public class DynamicDetitleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Bound by ButterKnife; holds headerFooterAdapter, which puts the post header above the
     * comment rows.
     */
    @BindView(R.id.recycler_dynamic_comment)
    RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh calls onRefresh on this activity; onRefreshComplete stops its spinner when a
     * comment response arrives.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Paging cursor sent as max_id. A value of 0 asks for the first page; otherwise it is the id
     * of the last comment received, so a page ending at id 57 makes the next request send "57".
     */
    private int max_id;
    /**
     * Adapter for the grid of liker avatars in the header. It stays null until the first header is
     * built, which is why get_message_message checks it before updating.
     */
    private DynamicDetitleAdapter mGridPraiseAdapter;
    /**
     * Comment-list adapter wrapped by headerFooterAdapter; setAdapter replaces it or its data, and
     * loadMore appends to it.
     */
    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private EasyHeaderFooterAdapter headerFooterAdapter;//带头视图的Adapter
    private DynamicImgAdapter imgAdapter;
    private GridView gridPraiseHerder;
    private TextView textPraiseNum;
    private TextView followNumText;
    /**
     * Taken only from the launching intent and sent with every request about this post.
     */
    private String message_id;
    private TextView textCommentNum;
    private TextView zanNumText;
    /**
     * Local comment count, seeded from the post in setRecyclerHeader and moved by one after each
     * send or delete, so the labels change before the reload completes.
     */
    private int comments_count;
    private TextView reviewNumText;
    private View viewLine;
    /**
     * Comment input; Enter sends its text, and it is cleared after a comment is sent or deleted.
     */
    @BindView(R.id.eit_dynamic_comment_send)
    public EditText eitDynamicCommentSend;
    public String comment_id = "0";//评论的id 回复评论时用到的
    /**
     * Latest post response. Every reader uses getData().get(0), so the post is expected to be the
     * first data element.
     */
    private MessageListBean messageListBean;

    /**
     * Blocks repeated page requests from scrolling until the comment response, success or failure,
     * clears it.
     */
    private boolean isLoadingMore;
    private int pageNo = 1;
    /**
     * A page shorter than this, for instance 4 of 10, tells loadMore there is nothing further, so
     * canLoadMore turns false.
     */
    private int pageSize = 10;
    /**
     * Starts true so the first comment load builds the adapter and header. onRefresh sets it
     * again, and setAdapter clears it once used.
     */
    private boolean onRefresh = true;//刷新
    /**
     * Read by the scroll listener. A first-page load sets it true, and loadMore sets it false
     * after a short page.
     */
    private boolean canLoadMore = true;//true 可以加载更多
    /**
     * Created on the first header build with 8dp spacing and reused for later headers' image
     * grids.
     */
    private DividerGridItemDecoration gridItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the first request because it reads message_id, which
        // get_message_message puts in the request map.
        initView();
        get_message_message();
    }

    private void initView() {
        setTitle("详情");
        // message_id is not changed after this point.
        message_id = getIntent().getStringExtra("message_id");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Scrolls reach onScrolled only while canLoadMore is true, so after a short page no
        // further page requests start until a first-page load sets it true again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore)
                    DynamicDetitleActivity.this.onScrolled(recyclerView, dx, dy);
            }
        });
        eitDynamicCommentSend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of Enter is handled. It sends non-empty text and is
                // consumed even when the text is empty, while key-up falls through as unhandled.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //这里的if可以确保的你的逻辑只执行一次
                    String reviewstr = eitDynamicCommentSend.getText().toString();
                    if (!TextUtils.isEmpty(reviewstr)) {
                        sendComment(reviewstr);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches the post, stores it in messageListBean, and chains into get_comment with the current
     * max_id. On the first load mGridPraiseAdapter is null, so the whole header is left for
     * setRecyclerHeader. On later loads only the liker avatars and the comment-count visibility
     * are refreshed here; the rest of the header keeps its values unless a refresh rebuilds it.
     */
    private void get_message_message() {
        Map<String, String> map = new HashMap<>();
        // The progress indicator is shown for every fetch, including those triggered by scrolling
        // and by like changes.
        MyProgressUtil.showProgress(this);
        map.put("message_id", message_id);
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onFail(int eCode, String message) {
                // Without the post there is nothing to show, so a failed fetch closes the screen.
                DynamicDetitleActivity.this.finish();
            }

            @Override
            public void onSuccess(MessageListBean messageBeanList) {
                messageListBean = messageBeanList;
                if (mGridPraiseAdapter != null) {
                    // The comment-count text is not changed here, only its visibility; the number
                    // shown comes from setRecyclerHeader and the local updates.
                    mGridPraiseAdapter.updateListView(messageListBean.getData().get(0).getUp_users());
                    if (messageListBean.getData().get(0).getComments_count() == 0) {
                        textCommentNum.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    } else {
                        textCommentNum.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                // Comments are requested only after the post arrives, because setAdapter, through
                // setRecyclerHeader, reads messageListBean.
                get_comment();
            }
        });
    }

    /**
     * 返回评论列表
     */
    private void get_comment() {
        // Sends the cursor as a string, so the first request carries max_id "0".
        Map map = new HashMap<>();
        map.put("max_id", "" + max_id);
        map.put("message_id", message_id);
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        FindApi.get_comment_comment(map, new DefaultObserver<CommentListBean>() {
            @Override
            public void onFail(int eCode, String message) {
                // Both flags are cleared on failure too, so the spinner stops and a later scroll
                // can try again.
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(CommentListBean bean) {
                onRefreshComplete();
                onLoadMoreComplete();
                if (bean != null) {
                    // A max_id of 0 marks a first page: canLoadMore is set true again and the list
                    // is replaced. Any other value appends the page.
                    if (max_id == 0) {
                        canLoadMore = true;
                        setAdapter(bean.getData());
                    } else {
                        loadMore(bean.getData());
                    }
                    // The cursor advances to the last item's id, so a page whose last comment has
                    // id 81 leaves max_id at 81. An empty page leaves it unchanged.
                    if (bean.getData().size() != 0)
                        max_id = bean.getData().get(bean.getData().size() - 1).getId();
                }
            }
        });
    }


    public void onRefreshComplete() {
        // The null check covers a response arriving when the bound layout is not there.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * Requests the next page when scrolling down with the last visible position within two of the
     * end. With 12 items (header included), positions 10 and 11 qualify. The request goes through
     * get_message_message, which refetches the post and then lets get_comment append using the
     * non-zero max_id.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

        int totalItemCount = mLinearLayoutManager.getItemCount();

        // dy>0 表示向下滑动
        if (!isLoadingMore && lastVisibleItem >= totalItemCount - 2 && dy > 0) {
            isLoadingMore = true;
            get_message_message();
        }

    }

    /**
     * Appends a page to mAdapter. The short-page check runs before the empty check, so an empty
     * page also turns canLoadMore off.
     */
    public void loadMore(List<?> data) {
        if (mRecyclerView == null || mAdapter == null || data == null)
            return;
        if (data.size() < pageSize)
            canLoadMore = false;
        if (data.size() <= 0)
            return;

        mAdapter.addAll(data);
    }

    /**
     * Builds a new adapter and header when there is none yet or a refresh was requested. Otherwise
     * it only swaps in the items and keeps the current header, which is the path taken after
     * sending or deleting a comment.
     */
    public void setAdapter(List<CommentListBean.DataBean> items) {
        if (mRecyclerView == null)
            return;
        if (mAdapter == null || onRefresh) {
            onRefresh = false;
            mAdapter = new BaseRecyclerAdapter<CommentListBean.DataBean>(items, R.layout.
                    adapter_dynamic_detitle_comment,
                    DynamicCommentHolder.class);
            // The header is built from the response just stored by get_message_message.
            setRecyclerHeader(messageListBean);
        } else {
            mAdapter.setmDatas(items);
        }
    }


    /**
     * Resets the cursor and marks a full rebuild, so the next first page recreates the adapter and
     * the header from the fresh post.
     */
    @Override
    public void onRefresh() {
        max_id = 0;
        onRefresh = true;
        get_message_message();
    }

    /**
     * Inflates the post header, fills it from the first data element, wires its click handlers,
     * and installs headerFooterAdapter around mAdapter on the comment list. The handlers capture
     * dataBean, so like and visibility changes mutate that object until the next rebuild. The
     * header view fields are reassigned here, so later updates go to the newest header.
     */
    private void setRecyclerHeader(MessageListBean messageBeanList) {
        final MessageListBean.DataBean dataBean = messageBeanList.getData().get(0);

        // A new wrapper is made around the mAdapter that setAdapter has just created, and
        // removeHeader runs before the new header is set.
        headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        View headerView = ContextUtils.inflate(this, R.layout.header_list_dynamic_content);

        CircleImageView ownerAvatarImg = headerView.findViewById(R.id.adapter_find_dynamic_owneravatarImg);//头像
        final ImageView moreImg = headerView.findViewById(R.id.adapter_find_dynamic_moreImg);//更多功能

        TextView ownerNameText = headerView.findViewById(R.id.adapter_find_dynamic_ownernameText);//发布者姓名
        TextView zoneNameText = headerView.findViewById(R.id.adapter_find_dynamic_zonenameText);//所在的圈子
        TextView contentText = headerView.findViewById(R.id.adapter_find_dynamic_contentText);//内容
        RecyclerView imgRecyclerView = headerView.findViewById(R.id.adapter_find_dynamic_imgRecyview);
        TextView locationText = headerView.findViewById(R.id.adapter_find_dynamic_locationText);//所在位置
        TextView timeText = headerView.findViewById(R.id.adapter_find_dynamic_timeText);//时间
        View lineBottom = headerView.findViewById(R.id.adapter_find_dynamic_line_bottom);//底部横线
        gridPraiseHerder = headerView.findViewById(R.id.grid_dynamic_praise_herder);//点赞人头像
        textPraiseNum = headerView.findViewById(R.id.text_dynamic_praise_num);//点赞人数
        TextView contentLabelText = headerView.findViewById(R.id.adapter_find_dynamic_contentLabelText);
        followNumText = headerView.findViewById(R.id.adapter_find_dynamic_followNumText);//转发数量
        viewLine = headerView.findViewById(R.id.view_line);//评论底部横线
        textCommentNum = headerView.findViewById(R.id.text_dynamic_comment_num);//评论数量

        reviewNumText = headerView.findViewById(R.id.adapter_find_dynamic_reviewNumText);//评论数量
        zanNumText = headerView.findViewById(R.id.adapter_find_dynamic_zanNumText);//点赞的人数


        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), ownerAvatarImg);
        ownerNameText.setText(dataBean.getUser().getName());
        List<TeamBean> list = dataBean.getUp_users();
        // Assigning this adapter also makes later get_message_message calls start refreshing the
        // liker avatars.
        mGridPraiseAdapter = new DynamicDetitleAdapter(this, list);
        gridPraiseHerder.setAdapter(mGridPraiseAdapter);
        // A null zone or a zone id of 0 means no zone, and the label stays empty.
        if (dataBean.getZone() == null || dataBean.getZone().getId() == 0l)
            zoneNameText.setText("");
        else
            zoneNameText.setText("来自" + dataBean.getZone().getName());
        // Empty content hides the text view and clears any earlier text.
        if (TextUtils.isEmpty(dataBean.getContent())) {
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }
        // The location row is shown only when an address is present.
        if (TextUtils.isEmpty(dataBean.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }
        // create_time is formatted by DateUtil with the pattern "yy/MM/dd HH:mm".
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));
        // With no likes, the like button shows its plain label and both the liker grid and its
        // count line are hidden. Otherwise the button shows the number, for example "3".
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
            textPraiseNum.setVisibility(View.GONE);
            gridPraiseHerder.setVisibility(View.GONE);
        } else {
            gridPraiseHerder.setVisibility(View.VISIBLE);
            textPraiseNum.setVisibility(View.VISIBLE);
            zanNumText.setText("" + dataBean.getUps_count());
        }
        // The count line text is set in both cases; it is only hidden when the count is zero.
        textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");

        comments_count = dataBean.getComments_count();
        // Same pattern for comments: zero shows the plain label and hides the count line and its
        // divider.
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
            textCommentNum.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            reviewNumText.setText("" + dataBean.getComments_count());
            textCommentNum.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        lineBottom.setVisibility(View.GONE);


        // 动态状态(1:'公开',3:'私有')
        if (dataBean.getState() == 1) {
            // Only public posts can be forwarded: the label is enabled and opens the share sheet,
            // showing the relay count or the plain label when it is zero. Private posts get a
            // disabled label, and any other state leaves the label as inflated.
            followNumText.setEnabled(true);
            if (dataBean.getRelays() == 0) {
                followNumText.setText("转发");
            } else {
                followNumText.setText("" + dataBean.getRelays());
            }
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });

        } else if (dataBean.getState() == 3) {
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        }
        // is_up selects the filled like icon (liked) or the plain one.
        if (dataBean.getIs_up() == 0) {
            //设置左侧图片
            Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan, zanNumText,
                    0);
        } else {
            //设置左侧图片
            Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan_h, zanNumText,
                    0);
        }
        textCommentNum.setText(dataBean.getComments_count() + "条评论");

        // Images arrive as one semicolon-separated string; a string holding two URLs becomes two
        // cells in a four-column grid.
        imgAdapter = new DynamicImgAdapter(this);
        imgRecyclerView.setAdapter(imgAdapter);
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imgRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The decoration is created once, with 8dp converted to pixels, after ScreenUtil.instance
        // is called.
        if (gridItemDecoration == null) {
            ScreenUtil.instance(this);
            int space = ScreenUtil.dip2px(8);
            gridItemDecoration = new DividerGridItemDecoration(space);
        }
        // Removing before adding means the decoration is never attached twice to the same list.
        imgRecyclerView.removeItemDecoration(gridItemDecoration);
        imgRecyclerView.addItemDecoration(gridItemDecoration);
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyclerView.setVisibility(View.GONE);
        } else {
            imgRecyclerView.setVisibility(View.VISIBLE);
            String[] urls = dataBean.getImages().split(";");
            //添加图片
            imgAdapter.setUrls(urls);
            imgAdapter.notifyDataSetChanged();
        }
        // On this screen the label is hidden and the content is never truncated.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);

        // The post's author (user id equal to the stored UUid) gets the visibility and delete
        // sheet; anyone else gets the report sheet.
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showDialog(dataBean);
                } else
                    showJuBaoDialog();
            }
        });

        // Tapping the comment count starts a top-level comment: comment_id goes back to "0", the
        // hint resets, and the soft keyboard is requested for the input.
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eitDynamicCommentSend.requestFocus();
                comment_id = "0";
                eitDynamicCommentSend.setHint("发表你的看法");
                //打开软件盘
                InputMethodManager imm = (InputMethodManager) eitDynamicCommentSend.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(eitDynamicCommentSend, 0);
            }
        });
        // The choice reads the captured dataBean's is_up, which the request callbacks update, so
        // consecutive successful taps alternate between liking and unliking.
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getIs_up() == 0)
                    post_up_message(dataBean);
                else
                    delete_up_message(dataBean);
            }
        });

        // The wrapper becomes the RecyclerView adapter only after the header is attached.
        headerFooterAdapter.setHeader(headerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

    /**
     * Reuses the bottom-sheet layout as a report sheet, with the first option hidden and the
     * second relabelled. Choosing report shows a toast and closes the sheet; no request is sent
     * from this method.
     */
    private void showJuBaoDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, view);
        TextView bidPersonageText = view.findViewById(R.id.text_bid_personage);
        bidPersonageText.setVisibility(View.GONE);
        TextView bidTeamText = view.findViewById(R.id.text_bid_team);
        bidTeamText.setText("举报该内容");
        bidTeamText.setTextColor(getResources().getColor(R.color.lan));
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("举报成功");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();

    }

    /**
     * 删除评论
     */
    public void deleteContentDialog(int id) {
        // Same sheet layout, with the second option as a red delete that passes id to
        // delete_comment and then closes the sheet.
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, view);
        TextView bidPersonageText = view.findViewById(R.id.text_bid_personage);
        bidPersonageText.setVisibility(View.GONE);
        TextView bidTeamText = view.findViewById(R.id.text_bid_team);
        bidTeamText.setText("删除");
        bidTeamText.setTextColor(getResources().getColor(R.color.red));
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_comment(id);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * 发表评论
     */
    public void sendComment(String commentStr) {
        // Posts content as a reply to comment_id, where "0" means a top-level comment. On success
        // the input is cleared and comment_id reset, then max_id is set to 0 to reload the post
        // and the first comment page. Because onRefresh is false at that point, the header stays
        // and only the list data is replaced. A failure does nothing, so the typed text remains.
        Map map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        map.put("message_id", "" + message_id);
        map.put("content", commentStr);
        map.put("comment_id", comment_id);
        FindApi.post_comment(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int eCode, String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("评论成功");
                comment_id = "0";
                // The labels change locally right away; for example a count of 4 becomes 5, and
                // both labels show 5.
                comments_count++;
                reviewNumText.setText("" + comments_count);
                textCommentNum.setText(comments_count + "条评论");
                eitDynamicCommentSend.setText("");
                max_id = 0;
                get_message_message();
                postRxBus();
            }
        });
    }


    /**
     * 删除评论
     */
    public void delete_comment(int commentId) {
        // Deletes commentId from this post. On success it mirrors sendComment but decrements the
        // count; at zero it switches back to the plain label and hides the count line and divider.
        Map map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        map.put("message_id", "" + message_id);
        map.put("comment_id", "" + commentId);

        FindApi.delete_comment_comment(map, new DefaultObserver<BaseBean>() {

            @Override
            public void onFail(int eCode, String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                comment_id = "0";
                comments_count--;
                eitDynamicCommentSend.setText("");
                if (comments_count == 0) {
                    reviewNumText.setText("评论");
                    textCommentNum.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    reviewNumText.setText("" + comments_count);
                    textCommentNum.setText(comments_count + "条评论");
                    textCommentNum.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }
                max_id = 0;
                get_message_message();
                postRxBus();
            }
        });

    }

    /**
     * 点赞
     */
    private void post_up_message(final MessageListBean.DataBean dataBean) {
        // Likes the post. The UI changes only when the response's error_code is 0: the captured
        // dataBean gets is_up 1 and its count raised by one (0 to 1, for example), the labels and
        // icon follow, and the post is refetched so get_message_message refreshes the liker
        // avatars.
        Map map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        map.put("message_id", "" + dataBean.getId());

        FindApi.post_message_up(map, new DefaultObserver<UpBean>() {

            @Override
            public void onFail(int eCode, String message) {

            }

            @Override
            public void onSuccess(UpBean upBeanList) {
                if (upBeanList.getError_code() == 0) {
                    dataBean.setIs_up(1);
                    dataBean.setUps_count(dataBean.getUps_count() + 1);
                    zanNumText.setText("" + dataBean.getUps_count());
                    textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
                    //设置左侧图片
                    Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan_h,
                            zanNumText, 0);
                    // Visibility of the liker grid and count line is recomputed from the updated
                    // count.
                    if (dataBean.getUps_count() == 0) {
                        textPraiseNum.setVisibility(View.GONE);
                        gridPraiseHerder.setVisibility(View.GONE);
                    } else {
                        textPraiseNum.setVisibility(View.VISIBLE);
                        gridPraiseHerder.setVisibility(View.VISIBLE);
                    }
                    get_message_message();
                    postRxBus();
                }
            }
        });

    }

    /**
     * 取消点赞
     */
    private void delete_up_message(final MessageListBean.DataBean dataBean) {
        // Reverse of post_up_message, lowering the count by one. Going from 1 to 0 shows the plain
        // label and hides the liker grid and count line.
        Map map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        map.put("message_id", "" + dataBean.getId());

        FindApi.delete_message_up(map, new DefaultObserver<UpBean>() {

            @Override
            public void onFail(int eCode, String message) {

            }

            @Override
            public void onSuccess(UpBean upBeanList) {
                if (upBeanList.getError_code() == 0) {
                    dataBean.setIs_up(0);
                    dataBean.setUps_count(dataBean.getUps_count() - 1);
                    zanNumText.setText(dataBean.getUps_count() == 0 ? "赞" : "" + dataBean.getUps_count
                            ());
                    textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
                    //设置左侧图片
                    Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan,
                            zanNumText, 0);
                    if (dataBean.getUps_count() == 0) {
                        textPraiseNum.setVisibility(View.GONE);
                        gridPraiseHerder.setVisibility(View.GONE);
                    } else {
                        textPraiseNum.setVisibility(View.VISIBLE);
                        gridPraiseHerder.setVisibility(View.VISIBLE);
                    }
                    get_message_message();
                    postRxBus();
                }
            }
        });

    }

    /**
     * Sheet for the post's author. The first option switches visibility, and its text names the
     * state it will switch to; the second opens the delete confirmation. For a state other than 1
     * or 3 the switch option is hidden.
     */
    private void showDialog(final MessageListBean.DataBean dataBean) {
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, view);
        TextView bidPersonageText = view.findViewById(R.id.text_bid_personage);
        if (dataBean.getState() == 1)
            bidPersonageText.setText("仅自己可见");
        else if (dataBean.getState() == 3)
            bidPersonageText.setText("公开");
        else
            bidPersonageText.setVisibility(View.GONE);
        bidPersonageText.setTextColor(getResources().getColor(R.color.hui1));
        TextView bidTeamText = view.findViewById(R.id.text_bid_team);
        bidTeamText.setText("删除");
        bidTeamText.setTextColor(getResources().getColor(R.color.red));
        view.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true when the state is 1 makes setPrivata turn a public post private;
                // from state 3 it passes false and makes the post public.
                setPrivata(dataBean, dataBean.getState() == 1 ? true : false);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog(dataBean);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Confirmation step, so deleting the whole post takes two taps; only the confirm button calls
     * deleteMessage.
     */
    private void deleteDialog(final MessageListBean.DataBean dataBean) {
        View view = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, view);
        TextView msgView = view.findViewById(R.id.tv_msg_title);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okview = view.findViewById(R.id.tv_ok);
        msgView.setText("确认删除此动态吗？");
        okview.setText("删除");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage(dataBean);
                dialog.dismiss();
            }
        });
        dialog.builder().show();

    }

    /**
     * On success the screen closes and the RxBus event is posted. A failure leaves the screen as
     * it is.
     */
    private void deleteMessage(MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", dataBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int eCode, String message) {

            }

            @Override
            public void onSuccess(BaseBean data) {
                finish();
                postRxBus();
            }
        });
    }

    /**
     * Sends status "3" for private or "1" for public. dataBean.state changes only after the server
     * succeeds, and the forward label is then redone the same way setRecyclerHeader does it.
     */
    private void setPrivata(final MessageListBean.DataBean dataBean, final boolean isPrivate) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", "" + dataBean.getId());
        map.put("status", isPrivate ? "3" : "1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int eCode, final String message) {

            }

            @Override
            public void onSuccess(BaseBean data) {
                dataBean.setState(isPrivate ? 3 : 1);
                if (dataBean.getState() == 1) {
                    followNumText.setEnabled(true);
                    if (dataBean.getRelays() == 0) {
                        followNumText.setText("转发");
                    } else {
                        followNumText.setText("" + dataBean.getRelays());
                    }
                    followNumText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showShare();
                        }
                    });
                } else if (dataBean.getState() == 3) {
                    followNumText.setEnabled(false);
                    followNumText.setText("私有");
                }
                postRxBus();
            }
        });
    }

    /**
     * Posts a notifyEvent on the default RxBus after a successful change, so any subscriber can
     * react.
     */
    private void postRxBus() {
        RxBus.getDefault().post(new RxBusBean.notifyEvent());
    }

    //分享
    private void showShare() {
        // LinkedHashMap keeps insertion order, and the positions checked in onItemClickListener
        // and shareImage (0 to 4) follow the order of these entries.
        Map<String, Integer> items = new LinkedHashMap<>();
        items.put("微信好友", R.drawable.share_icon_wechat);
        items.put("朋友圈", R.drawable.share_icon_pengyouquan);
        items.put("微博", R.drawable.share_icon_weibo);
        items.put("QQ", R.drawable.share_icon_qq);
        items.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog dialog = new ShareDialog(this, items, onItemClickListener);
        dialog.builder().show();
    }

    /**
     * Position 4 copies a link built from the post id to the clipboard and stops there. Other
     * positions first load a bitmap, either the first URL of the images string or a bundled
     * drawable when there are no images, and pass it with the position to shareImage once Glide
     * delivers it.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (position == 4) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", "https://quan" +
                        ".sharehub.example/quan/" + "" + messageListBean.getData().get(0).getId());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            if (messageListBean == null)
                return;
            if (!TextUtils.isEmpty(messageListBean.getData().get(0).getImages())) {
                String[] urls = messageListBean.getData().get(0).getImages().split(";");
                // Cached on disk, so the image shown in the header grid can be reused rather than
                // downloaded again.
                RequestOptions options = new RequestOptions().diskCacheStrategy
                        (DiskCacheStrategy.ALL);
                Glide.with(DynamicDetitleActivity.this)
                        .asBitmap()
                        .load(urls[0])
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(bitmap, position);
                            }

                        });
            } else {
                Glide.with(DynamicDetitleActivity.this)
                        .asBitmap()
                        .load(R.drawable.shaer_iocn)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(bitmap, position);
                            }
                        });
            }
        }
    };

    /**
     * Builds a title from the author's name, text from the content and a link from the post id,
     * then shares through the ShareSDK platform matching the position. Positions 0 and 1 check
     * Tools.isWeixinAvilible first and stop with a toast when it returns false. Positions 2 and 3
     * first save the bitmap to a file through FileUtil and pass its path.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = messageListBean.getData().get(0).getUser().getName() + "发布了一条动态";
        String content = messageListBean.getData().get(0).getContent();
        String url = "https://m.sharehub.example/quan/" + "" + messageListBean.getData().get(0).getId();
        switch (position) {
            case 0://微信
                if (!Tools.isWeixinAvilible(DynamicDetitleActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                // Shared as a web page, with the bitmap passed in memory as the preview image.
                Wechat.ShareParams shareParams = new Wechat.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(content);
                shareParams.setImageData(bitmap);
                shareParams.setUrl(url);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(shareParams);
                break;
            case 1://朋友圈
                if (!Tools.isWeixinAvilible(DynamicDetitleActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams shareParams1 = new WechatMoments.ShareParams();
                shareParams1.setTitle(title);
                shareParams1.setText(content);
                shareParams1.setImageData(bitmap);
                shareParams1.setUrl(url);
                shareParams1.setShareType(Platform.SHARE_WEBPAGE);
                Platform pengPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                pengPlatform.share(shareParams1);
                break;
            case 2://微博
                SinaWeibo.ShareParams params = new SinaWeibo.ShareParams();
                // The file name gets the current time in milliseconds appended, so each share
                // writes a separate file.
                String downloadUrl = FileUtil.savaBitMapToFile("share_img" + System
                        .currentTimeMillis(), bitmap, 40);
                params.setImagePath(downloadUrl);
                params.setTitle(title);
                // This platform gets a single text field, so the link is appended right after the
                // content, behind a fixed tag.
                params.setText("#Sharehub# " + content + url);
                Platform platform1 = ShareSDK.getPlatform(SinaWeibo.NAME);
                platform1.share(params);
                break;
            case 3://qq
                String imgLocalUrl = FileUtil.savaBitMapToFile("share_img" + System
                        .currentTimeMillis(), bitmap, 40);
                QQ.ShareParams qqShareParams = new QQ.ShareParams();
                qqShareParams.setTitle(title);
                qqShareParams.setText(content);
                // The same link is set as both the title link and the site link.
                qqShareParams.setTitleUrl(url);
                qqShareParams.setImagePath(imgLocalUrl);  //图片路径
                qqShareParams.setSiteUrl(url);
                Platform qzone = ShareSDK.getPlatform(QQ.NAME);
                qzone.share(qqShareParams);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_detile;
    }


    @Override
    public boolean isShowToolbar() {
        return true;
    }
}
