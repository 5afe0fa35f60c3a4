/*
 * Shows one feed post with its author, text, images, likes and pages of comments, and lets the
 * user comment, like, share, report, hide or delete it. Loading always starts with the post
 * request; its success stores the post in messageListBean and then requests one page of comments.
 * The comment callback uses max_id, 0 for a first load or refresh, to choose between rebuilding
 * the list with a new header and appending a page. Successful comment, like, visibility and delete
 * actions update the header counts locally, usually reload with max_id reset, and post an RxBus
 * event.
 */
package com.ixtevan.shao.view.activity.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.adapter.discover.DynamicDetitleAdapter;
import com.ixtevan.shao.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.shao.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.view.holder.main.DynamicCommentHolder;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.recycleview.DividerGridItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.find.BaseBean;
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
 * Implements the swipe listener so a pull-down clears max_id and rebuilds the header and list from
 * fresh server data.
 */
public class DynamicDetitleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent as the comment_id of each new comment; "0" is the value this class resets to after a
     * successful post or delete and when the comment button is tapped.
     */
    public String comment_id = "0";
    @BindView(R.id.recycler_dynamic_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.eit_dynamic_comment_send)
    public EditText eitDynamicCommentSend;
    /**
     * It is sent with every comment request and, after each non-empty page, becomes the id of that
     * page's last comment, so the next request continues after it.
     */
    private int max_id;//最大ID 0为第一次加载 或者刷新
    private String message_id;
    /**
     * Local comment count read from the header data; send and delete adjust it by one so the
     * labels update before the reload returns.
     */
    private int comments_count;
    private TextView textCommentNum;
    private View viewLine;
    private TextView textPraiseNum;
    private TextView zanNumText, reviewNumText, followNumText;
    private GridView gridPraiseHerder;
    /**
     * Holds only the comments; the RecyclerView shows it through headerFooterAdapter, which puts
     * the post header above them.
     */
    private BaseRecyclerAdapter mAdapter;
    private EasyHeaderFooterAdapter headerFooterAdapter;
    private DynamicImgAdapter imgAdapter;
    private DividerGridItemDecoration gridItemDecoration;
    private DynamicDetitleAdapter mGridPraiseAdapter;
    /**
     * Last post response; setRecyclerHeader, the share listener and shareImage all read its first
     * data element.
     */
    private MessageListBean messageListBean;


    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        // Layout resource inflated for this screen.
        return R.layout.activity_dynamic_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before the first request because it reads message_id from the intent, and
        // every request sends that id.
        super.onCreate(savedInstanceState);
        initView();
        get_message_message();
    }

    private int pageNo = 1;
    private int pageSize = 10;//每页显示个数
    /**
     * True until setAdapter consumes it; while set, the next first-page result builds a new
     * adapter and header instead of only swapping data.
     */
    private boolean onRefresh = true;

    private void initView() {
        // Reads the post id, wires pull-to-refresh and paging, and makes the Enter key send the
        // typed comment.
        setTitle("详情");
        message_id = getIntent().getStringExtra("message_id");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        // Auto-measure lets the list size itself around a header whose height depends on text and
        // images.
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once a short page has arrived, canLoadMore stays false and scrolling no longer
                // requests pages until the first page is loaded again.
                if (canLoadMore) {
                    DynamicDetitleActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        // Enter is consumed even when the box is empty, so no newline is inserted; the key-up
        // event falls through and returns false.
        eitDynamicCommentSend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER//是否是回车键
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = eitDynamicCommentSend.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        sendComment(content);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void get_message_message() {
        // Starts every load: refresh, paging and all successful actions call this, and the comment
        // request always follows on success.
        Map<String, String> map = new HashMap<>();
        MyProgressUtil.showProgress(this);
        map.put("message_id", message_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onFail() {
                // A failed post request closes the screen, since no header can be built without
                // the post.
                finish();
            }

            @Override
            public void onSuccess(MessageListBean mMessageListBean) {
                messageListBean = mMessageListBean;
                // The praise adapter exists only after a header has been built, so on a later
                // reload the liker grid and comment-count visibility are updated in place rather
                // than rebuilt.
                if (mGridPraiseAdapter != null) {
                    mGridPraiseAdapter.updateListView(messageListBean.getData().get(0).getUp_users());
                    if (messageListBean.getData().get(0).getComments_count() == 0) {
                        textCommentNum.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    } else {
                        textCommentNum.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                // Comments are requested only after the post arrives, because setAdapter builds
                // the header from messageListBean.
                get_comment();
            }
        });
    }

    private void get_comment() {
        // Requests one page of comments after max_id and routes the result to setAdapter or
        // loadMore.
        Map<String, String> map = new HashMap<>();
        map.put("max_id", max_id + "");
        map.put("message_id", message_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        FindApi.get_comment_comment(map, new DefaultObserver<CommentListBean>() {
            @Override
            public void onFail() {
                // Both the refresh spinner and the paging flag are cleared on every outcome so
                // neither gesture stays blocked after a failure.
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(CommentListBean commentListBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                if (commentListBean != null) {
                    // A first load or refresh re-enables paging, which loadMore may have turned
                    // off after a short page.
                    if (max_id == 0) {
                        canLoadMore = true;
                        setAdapter(commentListBean.getData());
                    } else {
                        loadMore(commentListBean.getData());
                    }
                    // An empty page leaves max_id as it was; for example, a 10-item page ending
                    // with id 57 sets max_id to 57 for the next request.
                    if (commentListBean.getData().size() != 0) {
                        max_id = commentListBean.getData().get(commentListBean.getData().size() - 1).getId();
                    }
                }
            }
        });
    }

    public void onRefreshComplete() {
        // Only turns the spinner off when it is showing, so calls after a paging request change
        // nothing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Set when a paging request starts and cleared when the comment callback runs, so fast
     * scrolling cannot send overlapping page requests.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;

    public void onLoadMoreComplete() {
        // Called from both comment callbacks to allow the next paging request.
        isLoadingMore = false;
    }

    /**
     * Cleared by loadMore on a short page and set again by a first-page result; the scroll
     * listener only forwards events while it is true.
     */
    private boolean canLoadMore = true;

    /**
     * Starts a page load when scrolling down with the last visible position within two of the end;
     * with 12 items, reaching position 10 triggers it.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        //lastVisibleItem >= totalItemCount - 2 表示剩下2个item自动加载
        // dy > 0 表示向下滑动
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            // Paging reloads the post first; since max_id is non-zero, the follow-up comment
            // request appends its page through loadMore.
            get_message_message();
        }
    }

    public void loadMore(List<?> list) {
        // Does nothing until the first page has created mAdapter.
        if (mRecyclerView == null || mAdapter == null || list == null) {
            return;
        }
        // A page smaller than pageSize (10) is treated as the last; for example, 7 items, or 0,
        // stop further scroll loads.
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() > 0) {
            mAdapter.addAll(list);
        }

    }

    /**
     * Handles first-page results: builds a new comments adapter and header when none exists or a
     * refresh is pending, otherwise replaces the comment data.
     */
    public void setAdapter(List<CommentListBean.DataBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null || onRefresh) {
            // Clearing the flag here means later first-page reloads, such as after sending a
            // comment, only replace data and keep the current header.
            onRefresh = false;
            mAdapter = new BaseRecyclerAdapter<CommentListBean.DataBean>(list, R.layout.adapter_dynamic_detitle_comment, DynamicCommentHolder.class);

            setRecyclerHeader(messageListBean);

        } else {
            // Used when max_id was reset to 0 by an action rather than a pull-down.
            mAdapter.setmDatas(list);
        }
    }


    @Override
    public void onRefresh() {
        max_id=0;
        onRefresh = true;
        get_message_message();
    }


    /**
     * Builds a new header view from the post and attaches comments plus header to the
     * RecyclerView; its click handlers all capture the same dataBean, so changes they make are
     * seen by later clicks.
     */
    private void setRecyclerHeader(MessageListBean messageListBean) {
        final MessageListBean.DataBean dataBean = messageListBean.getData().get(0);
        headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        // A freshly inflated header each time means all header field references are replaced by
        // this call.
        View mHeader = ContextUtils.inflate(this, R.layout.header_list_dynamic_content);
        CircleImageView owneravatarImg = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_owneravatarImg);
        ImageView moreImg = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_moreImg);
        TextView ownernameText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_ownernameText);
        TextView zonenameText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_zonenameText);
        TextView contentText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_contentText);
        RecyclerView imgRecyview = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_imgRecyview);
        TextView locationText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_locationText);
        TextView timeText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_timeText);
        View adapterLineBottom = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_line_bottom);
        gridPraiseHerder = ButterKnife.findById(mHeader, R.id.grid_dynamic_praise_herder);
        textPraiseNum = ButterKnife.findById(mHeader, R.id.text_dynamic_praise_num);

        TextView contentLabelText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_contentLabelText);
        followNumText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_followNumText);

        viewLine = ButterKnife.findById(mHeader, R.id.view_line);

        textCommentNum = ButterKnife.findById(mHeader, R.id.text_dynamic_comment_num);
        reviewNumText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_reviewNumText);
        zanNumText = ButterKnife.findById(mHeader, R.id.adapter_find_dynamic_zanNumText);

        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());

        // Kept as a field so get_message_message can refresh the liker grid without rebuilding the
        // header.
        mGridPraiseAdapter = new DynamicDetitleAdapter(this, dataBean.getUp_users());
        gridPraiseHerder.setAdapter(mGridPraiseAdapter);
        // The zone label is shown only for a zone with a non-zero id; otherwise it is cleared.
        if (dataBean.getZone() != null && dataBean.getZone().getId() != 0) {
            zonenameText.setText("来自" + dataBean.getZone().getName());
        } else {
            zonenameText.setText("");
        }
        if (TextUtils.isEmpty(dataBean.getContent())) {
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }
        if (TextUtils.isEmpty(dataBean.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }

        // getCreate_time is formatted as two-digit year, month, day, hour and minute.
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));

        // With zero likes the like button shows its text label and the liker count and grid are
        // hidden.
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
            textPraiseNum.setVisibility(View.GONE);
            gridPraiseHerder.setVisibility(View.GONE);
        } else {
            gridPraiseHerder.setVisibility(View.VISIBLE);
            textPraiseNum.setVisibility(View.VISIBLE);
            zanNumText.setText(dataBean.getUps_count() + "");
        }
        textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
        // Seeds the local counter that send and delete adjust.
        comments_count = dataBean.getComments_count();
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
            textCommentNum.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            reviewNumText.setText(dataBean.getComments_count() + "");
            textCommentNum.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        adapterLineBottom.setVisibility(View.GONE);


        // State 1 enables sharing and shows the share count or a share label; state 3 disables the
        // button and shows a private label; other states leave the button as the layout defines
        // it.
        if (dataBean.getState() == 1) {
            followNumText.setEnabled(true);
            if (dataBean.getRelays() == 0) {
                followNumText.setText("转发");
            } else {
                followNumText.setText(dataBean.getRelays() + "");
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

        if (dataBean.getIs_up() == 0) {
            // The outlined or highlighted like icon follows is_up, which the like click also uses
            // to choose between liking and unliking.
            Tools.setTextDrawable(this, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(this, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }
        textCommentNum.setText(dataBean.getComments_count() + "条评论");
        //初始化Adapter
        imgAdapter = new DynamicImgAdapter(this);
        imgRecyview.setAdapter(imgAdapter);
        // Post images are shown in a four-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        imgRecyview.setLayoutManager(manager);
        imgRecyview.setItemAnimator(new DefaultItemAnimator());
        //Decoration
        if (gridItemDecoration == null) {
            gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.instance(this).dip2px(8));
        }
        // Removing before adding keeps only one copy of the shared decoration on the view.
        imgRecyview.removeItemDecoration(gridItemDecoration);
        imgRecyview.addItemDecoration(gridItemDecoration);
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            // Image URLs come as one string separated by ";", so "a;b" gives two cells.
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }
        contentLabelText.setVisibility(View.GONE);
        // In this detail view the full text is shown with no line limit and the label view is
        // hidden.
        contentText.setMaxLines(Integer.MAX_VALUE);

        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner, whose user id equals the stored UUid, gets the visibility and delete
                // menu; anyone else gets the report menu.
                if (dataBean.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showDialog(dataBean);
                } else {
                    showJuBaoDialog();
                }
            }
        });

        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eitDynamicCommentSend.requestFocus();
                // Tapping the comment count resets comment_id to "0" before focusing the box and
                // opening the keyboard.
                comment_id = "0";
                eitDynamicCommentSend.setHint("发表你的看法");
                InputMethodManager inputManager = (InputMethodManager) eitDynamicCommentSend.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(eitDynamicCommentSend, 0);
            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // is_up is updated by the like requests on success, so the next tap sends the
                // opposite request.
                if (dataBean.getIs_up() == 0) {
                    post_up_message(dataBean);
                } else {
                    delete_up_message(dataBean);
                }
            }
        });

        // The header is set and the wrapped adapter installed last, after all header views are
        // filled.
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

    /**
     * Reuses the bottom sheet layout with the first option hidden and the second relabelled as a
     * report action, which shows a toast and closes the sheet.
     */
    private void showJuBaoDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        BottomDialog dialog = new BottomDialog(this, view);
        TextView gerenText = ButterKnife.findById(view, R.id.text_bid_personage);
        gerenText.setVisibility(View.GONE);
        TextView teamText = ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("举报该内容");
        teamText.setTextColor(getResources().getColor(R.color.lan));
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("举报成功");
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Bottom sheet that deletes the comment with the given id when its red option is tapped.
     */
    public void deleteContentDialog(final int id) {
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        BottomDialog dialog = new BottomDialog(this, view);
        TextView gerenText = ButterKnife.findById(view, R.id.text_bid_personage);
        gerenText.setVisibility(View.GONE);
        TextView teamText = ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(getResources().getColor(R.color.red));
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes right away; the count and list update later in delete_comment's
                // success callback.
                delete_comment(id);
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Posts a comment on this post, sending comment_id with it; on failure nothing changes and the
     * typed text stays.
     */
    public void sendComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", message_id + "");
        map.put("content", content);
        map.put("comment_id", comment_id);
        FindApi.post_comment(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("评论成功");
                comment_id = "0";
                // The count labels change locally first, then the whole post and first comment
                // page are reloaded.
                comments_count = comments_count + 1;
                reviewNumText.setText(comments_count + "");
                textCommentNum.setText(comments_count + "条评论");
                eitDynamicCommentSend.setText("");
                // Resetting max_id makes the reload replace the list with the first page, which
                // includes the new comment.
                max_id = 0;
                get_message_message();
                postRxBus();
            }
        });

    }

    /**
     * Deletes one comment by id; on success the count drops by one and the first page is reloaded.
     */
    public void delete_comment(int content_id) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", message_id + "");
        map.put("comment_id", content_id + "");
        FindApi.delete_comment_comment(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                comment_id = "0";
                comments_count = comments_count - 1;
                eitDynamicCommentSend.setText("");
                // When the last comment is removed, the count and divider are hidden, as when the
                // header was built with zero comments.
                if (comments_count == 0) {
                    reviewNumText.setText("评论");
                    textCommentNum.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    reviewNumText.setText(comments_count + "");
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
     * Likes the post; only a response with error_code 0 updates dataBean and the labels.
     */
    private void post_up_message(final MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        FindApi.post_message_up(map, new DefaultObserver<UpBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(UpBean upBean) {
                if (upBean.getError_code() == 0) {
                    // Writing is_up and the count into the shared dataBean keeps the like click
                    // and these labels in step without rebuilding the header.
                    dataBean.setIs_up(1);
                    dataBean.setUps_count(dataBean.getUps_count() + 1);
                    zanNumText.setText(dataBean.getUps_count() + "");
                    textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
                    Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
                    if (dataBean.getUps_count() == 0) {
                        textPraiseNum.setVisibility(View.GONE);
                        gridPraiseHerder.setVisibility(View.GONE);
                    } else {
                        textPraiseNum.setVisibility(View.VISIBLE);
                        gridPraiseHerder.setVisibility(View.VISIBLE);
                    }
                    // The reload refreshes the liker grid through mGridPraiseAdapter; max_id is
                    // not reset, so the comment page after it goes to loadMore.
                    get_message_message();
                    postRxBus();
                }
            }
        });
    }

    /**
     * Removes the like; as with liking, only error_code 0 changes anything.
     */
    private void delete_up_message(final MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        FindApi.delete_message_up(map, new DefaultObserver<UpBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(UpBean upBean) {
                if (upBean.getError_code() == 0) {
                    dataBean.setIs_up(0);
                    dataBean.setUps_count(dataBean.getUps_count() - 1);
                    // When the count drops to zero the button shows its text label again; for
                    // example, 1 becomes 0 and the number is replaced by the label.
                    zanNumText.setText(dataBean.getUps_count() == 0 ? "赞" : dataBean.getUps_count() + "");
                    textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
                    Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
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
     * Owner menu: the first option toggles visibility (state 1 offers private-only, state 3 offers
     * public, other states hide it) and the second asks to confirm deletion.
     */
    private void showDialog(final MessageListBean.DataBean dataBean) {

        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, view);
        TextView gerenText = ButterKnife.findById(view, R.id.text_bid_personage);
        if (dataBean.getState() == 1) {
            gerenText.setText("仅自己可见");
        } else if (dataBean.getState() == 3) {
            gerenText.setText("公开");
        } else {
            gerenText.setVisibility(View.GONE);
        }
        gerenText.setTextColor(getResources().getColor(R.color.hui1));
        TextView teamText = ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(getResources().getColor(R.color.red));
        ButterKnife.findById(view, R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true when the post is public now (state 1), so setPrivata asks for state
                // 3, and false otherwise.
                setPrivata(dataBean, dataBean.getState() == 1);
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog(dataBean);
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Confirmation dialog; only its confirm button deletes the post.
     */
    private void deleteDialog(final MessageListBean.DataBean dataBean) {

        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        tvTitle.setText("确认删除此动态吗？");
        tvOk.setText("删除");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteMessage(dataBean);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Deletes the whole post; on success the screen closes and other screens are notified.
     */
    private void deleteMessage(final MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", dataBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
                postRxBus();
            }
        });
    }

    /**
     * Sends status "3" when isPrivate is true and "1" otherwise; on success it writes the same
     * state into dataBean and redraws the share button as setRecyclerHeader does.
     */
    private void setPrivata(final MessageListBean.DataBean dataBean, final boolean isPrivate) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        map.put("status", isPrivate ? "3" : "1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Example: a public post (state 1) chosen as private becomes state 3 here, so the
                // share button is disabled and the next owner menu offers public.
                dataBean.setState(isPrivate ? 3 : 1);
                if (dataBean.getState() == 1) {
                    followNumText.setEnabled(true);
                    if (dataBean.getRelays() == 0) {
                        followNumText.setText("转发");
                    } else {
                        followNumText.setText(dataBean.getRelays() + "");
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

    private void postRxBus() {
        // Posts a notifyEvent on the default RxBus so any subscriber to that type can react to
        // changes made here.
        RxBus.getDefault().post(new RxBusBean.notifyEvent());
    }

    /**
     * Handles share-sheet taps; positions follow the insertion order of showShare's LinkedHashMap:
     * 0 WeChat friend, 1 WeChat Moments, 2 Weibo, 3 QQ, 4 copy link.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Copy link puts a post URL made from the post id on the clipboard and needs no image.
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://quan.share-site.example/quan/" + messageListBean.getData().get(0).getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else {
                // Other targets need a bitmap first: the post's first image when it has images,
                // otherwise the bundled drawable, and sharing happens only when Glide delivers it.
                if (messageListBean != null) {
                    if (!TextUtils.isEmpty(messageListBean.getData().get(0).getImages())) {
                        String[] strs = messageListBean.getData().get(0).getImages().split(";");
                        // The first image is loaded with every disk cache strategy enabled.
                        Glide.with(DynamicDetitleActivity.this)
                                .load(strs[0])
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        shareImage(resource, position);
                                    }
                                });
                    } else {
                        Glide.with(DynamicDetitleActivity.this)
                                .load(R.drawable.shaer_iocn)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        shareImage(resource, position);
                                    }
                                });
                    }
                }
            }
        }
    };

    private void showShare() {
        // LinkedHashMap keeps insertion order, which fixes the item positions the click listener
        // checks.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Shares the post as a titled link with a bitmap to the platform for position; positions
     * outside 0 to 3 do nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = messageListBean.getData().get(0).getUser().getName() + "发布了一条动态";
        String text = messageListBean.getData().get(0).getContent();
        final String url = "https://m.share-site.example/quan/" + messageListBean.getData().get(0).getId();


        switch (position) {
            case 0:
                // Both WeChat targets stop with a toast when WeChat is not available, instead of
                // calling ShareSDK.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                // WeChat targets share a web page with the bitmap as its image data.
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1:
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take a file path, so the bitmap is first saved under a name with
                // the current milliseconds, which differs between shares.
                String path2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path2);
                sp.setTitle(title);
                // Weibo gets a single text of a topic tag, the post text and the post URL joined.
                sp.setText("#示例社区# " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                // QQ uses the post URL as both the title link and the site URL.
                sp2.setTitleUrl(url); // 标题的超链接
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
