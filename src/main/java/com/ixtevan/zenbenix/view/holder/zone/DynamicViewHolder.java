/*
 * Binds one feed post from a message list to a RecyclerView row and handles the actions a reader
 * can take on it. setData fills in the author, zone, text, address, time, counters and image grid
 * from the bean. It also stores the context, bean and owning adapter in fields and wires the click
 * handlers. Every later method reads those fields, so setData must run before any of them. The
 * more button opens either an owner menu (toggle visibility, or delete after a confirmation) or a
 * report menu. The forward button opens a share sheet whose item index chooses between copying a
 * link and loading a bitmap with Glide to hand to a ShareSDK platform.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.FinderDialogUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicMyAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.recycleview.DividerGridItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 圈子
 */

public class DynamicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_find_dynamic_owneravatarImg)
    CircleImageView owneravatarImg;
    @BindView(R.id.adapter_find_dynamic_ownernameText)
    TextView ownernameText;
    @BindView(R.id.adapter_find_dynamic_zonenameText)
    TextView zonenameText;
    @BindView(R.id.adapter_find_dynamic_moreImg)
    ImageView moreImg;
    @BindView(R.id.adapter_find_dynamic_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_timeText)
    TextView timeText;
    @BindView(R.id.adapter_find_dynamic_zanNumText)
    TextView zanNumText;
    @BindView(R.id.adapter_find_dynamic_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_followNumText)
    TextView followNumText;
    /**
     * Created on the first setData and reused on every later bind of this holder, so the grid's
     * adapter, layout manager and decoration are set up only once per holder.
     */
    private DynamicImgAdapter imgAdapter;
    /**
     * Context, bean and adapter of the latest bind; dialogs and callbacks read these fields, so a
     * callback that fires after a rebind sees the new post unless it captured its own copy first.
     */
    private Context context;
    private MessageListBean.DataBean dataBean;
    /**
     * Built once with an 8dp spacing and kept so the same instance can be removed and re-added.
     */
    private DividerGridItemDecoration gridItemDecoration;
    private RecyclerView.Adapter adapter;

    public DynamicViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from the row view; setData reads them all, so this must
        // happen first.
        ButterKnife.bind(this, itemView);
    }

    public void setData(final Context context, final MessageListBean.DataBean data, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.dataBean = data;
        GlideUtils.loadImageCacheStrategy(data.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(data.getUser().getName());
        // A missing zone, or one with id 0, leaves the label blank; otherwise the label shows the
        // zone's name with a "from" prefix.
        if (data.getZone() == null || data.getZone().getId() == 0) {
            zonenameText.setText("");
        } else {
            zonenameText.setText("来自" + data.getZone().getName());
        }

        // The text is cleared as well as hidden, so a recycled row never keeps the previous post's
        // content.
        if (TextUtils.isEmpty(data.getContent())) {
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(data.getContent());
        }

        if (TextUtils.isEmpty(data.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(data.getAddr());
        }

        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", data.getCreate_time()));
        // A zero count shows the plain word instead of 0; for example, 12 likes shows "12". The
        // comment counter below follows the same rule.
        if (data.getUps_count() == 0) {
            zanNumText.setText("赞");
        } else {
            zanNumText.setText("" + data.getUps_count());
        }
        if (data.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else {
            reviewNumText.setText("" + data.getComments_count());
        }
        // State 1 is a forwardable post: it shows the relay count and opens the share sheet. State
        // 3 is disabled with a private label. Any other state is disabled, shows the plain forward
        // label and has its listener cleared.
        if (data.getState() == 1) {
            followNumText.setEnabled(true);
            if (data.getRelays() == 0) {
                followNumText.setText("转发");
            } else {
                followNumText.setText("" + data.getRelays());
            }
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        } else if (data.getState() == 3) {
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        } else {
            followNumText.setEnabled(false);
            followNumText.setText("转发");
            followNumText.setOnClickListener(null);
        }

        // An is_up of 0 means the current user has not liked the post, so the plain icon is used;
        // any other value uses the highlighted icon.
        if (data.getIs_up() == 0) {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }

        if (imgAdapter == null) {
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            // Four images per row; for example, a post with 6 images fills one row of 4 and a
            // second row of 2.
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());

            if (gridItemDecoration == null) {
                ScreenUtil.instance(context);
                int width = ScreenUtil.dip2px(8);
                gridItemDecoration = new DividerGridItemDecoration(width);
            }
            // Removing before adding keeps a single copy of the decoration on the grid.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        if (TextUtils.isEmpty(data.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            // Image URLs arrive as one semicolon-separated string; "a;b;c" becomes three grid
            // cells.
            imgAdapter.setUrls(data.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }

        //最多显示四行，超出变为...全文
        contentLabelText.setVisibility(View.GONE);
        // Resetting to unlimited lines first lets the pre-draw check measure the full text,
        // because a recycled row may still carry the four-line limit from an earlier long post.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取布局  lineCount 真实值
                if (contentText.getLineCount() > 4) {
                    // Text longer than four lines is clipped to four, and the full-text label is
                    // shown under it.
                    contentText.setMaxLines(4);
                    contentLabelText.setVisibility(View.VISIBLE);
                } else {
                    contentLabelText.setVisibility(View.GONE);
                }

                // The listener removes itself so it runs once per bind. Returning false cancels
                // this draw pass, so the row is not drawn once at its unclipped height.
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;

            }
        });

        // The post's author, matched against the stored user id, gets the visibility and delete
        // menu; anyone else gets the report menu.
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showDialog();
                } else {
                    showJuBaoDialog();
                }
            }
        });
        // Without a session token the user is sent to log in first; otherwise the like is handed
        // to FinderDialogUtil together with this holder and the adapter.
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                FinderDialogUtil.up_message(data, DynamicViewHolder.this, adapter);
            }
        });
        // A tap anywhere on the row opens the post's detail screen by id, after the same login
        // check.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                StartActivityUtil.gotoDynamicDetitle(context, "" + data.getId());
            }
        });
        // The image grid gets its own touch handler, so releasing a touch there also opens the
        // detail screen. It returns false so the grid still processes the touch, except when it
        // redirects to login, where it returns true and consumes the event.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                            StartActivityUtil.gotoLoginFirst(context);
                            return true;
                        }
                        StartActivityUtil.gotoDynamicDetitle(context, "" + data.getId());
                        break;
                }
                return false;
            }
        });
    }

    private void showJuBaoDialog() {
        // Reuses the bid bottom-sheet layout: the first row is hidden and the second is relabelled
        // as the report action in blue.
        final View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView personageText = view.findViewById(R.id.text_bid_personage);
        personageText.setVisibility(View.GONE);
        TextView teamText = view.findViewById(R.id.text_bid_team);
        teamText.setText("举报该内容");
        teamText.setTextColor(context.getResources().getColor(R.color.lan));
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report runs first, and then the sheet is closed.
                reportDynamic();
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

    //TODO 举报
    private void reportDynamic() {
        ToastUtils.showToast("举报成功");
    }

    /**
     * 公开与否
     */
    private void showDialog() {
        final View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView personageText = view.findViewById(R.id.text_bid_personage);
        // The first row offers the opposite of the current visibility: state 1 offers "only me",
        // state 3 offers "public", and any other state hides the row.
        if (dataBean.getState() == 1) {
            personageText.setText("仅自己可见");
        } else if (dataBean.getState() == 3) {
            personageText.setText("公开");
        } else {
            personageText.setVisibility(View.GONE);
        }
        personageText.setTextColor(context.getResources().getColor(R.color.hui1));
        TextView teamText = view.findViewById(R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(context.getResources().getColor(R.color.red));
        view.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 passes true, so the post becomes private (status 3); any other state
                // passes false, and the post becomes public (status 1).
                setPrivata(dataBean.getState() == 1 ? true : false);//状态为1公开变为私有
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting goes through a confirmation dialog instead of sending the request
                // straight away.
                deleteDialog();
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

    private void deleteDialog() {

        final View view = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, view);
        TextView titleText = view.findViewById(R.id.tv_msg_title);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        TextView okText = view.findViewById(R.id.tv_ok);
        titleText.setText("确认删除此动态吗？");
        okText.setText("删除");
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts only from the confirm button; cancel just closes the
                // dialog.
                deleteMessage();
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * 删除动态
     */
    private void deleteMessage() {
        // The bean and adapter are captured here because the holder may be rebound to another post
        // before the server answers, which would replace the fields.
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter boundAdapter = adapter;
        Map<String, String> map = new HashMap<>();
        map.put("message_id", "" + dataBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only a DynamicMyAdapter exposes its backing list, so it is the only adapter
                // whose data is removed here; the bus event below is posted in every case.
                if (boundAdapter instanceof DynamicMyAdapter) {
                    ((DynamicMyAdapter) boundAdapter).getDataBeanList().remove(bean);
                    int position = getAdapterPosition();
                    // A targeted removal is used only while the holder still shows the same post
                    // in the same adapter at a valid position; otherwise the whole list is
                    // refreshed, so that the wrong row is not animated away.
                    if (bean == dataBean && adapter == boundAdapter && position != RecyclerView.NO_POSITION) {
                        boundAdapter.notifyItemRemoved(position);
                    } else {
                        boundAdapter.notifyDataSetChanged();
                    }
                }
                // Listeners subscribed to the dynamic_delete tag receive the deleted post's id as
                // a string.
                RxBus.get().post("dynamic_delete", "" + bean.getId());
            }

            @Override
            public void onFail(int code, String msg) {

            }


        });
    }

    /**
     * 修改状态
     */
    private void setPrivata(final boolean isPrivate) {
        // Captured for the same reason as in deleteMessage: a rebind before the response would
        // replace the fields.
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter boundAdapter = adapter;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", "" + dataBean.getId());
        // The status sent matches the state stored on success: 3 for private, 1 for public.
        map.put("status", isPrivate ? "3" : "1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The captured bean is updated even if the holder now shows another post. A rebind
                // then redraws the forward label, and the owner menu shows the new option.
                bean.setState(isPrivate ? 3 : 1);
                int position = getAdapterPosition();
                if (bean == dataBean && adapter == boundAdapter && position != RecyclerView.NO_POSITION) {
                    boundAdapter.notifyItemChanged(position);
                } else {
                    boundAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

        });
    }

    /**
     * 圈子分享
     */
    private void showShare() {
        // A LinkedHashMap keeps insertion order, so iteration follows this listing. The listener
        // and shareImage read positions 0 to 4 in this same order: WeChat friends, Moments, Weibo,
        // QQ, copy link.
        Map<String, Integer> map = new LinkedHashMap();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        new ShareDialog(context, map, onItemClickListener).builder().show();
    }

    /**
     * Receives the share-sheet position; it either copies the link or loads a bitmap and passes
     * the position on to shareImage.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
            // Position 4 copies the post's web link to the clipboard and needs no image, so it
            // returns before any loading.
            if (position == 4) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", "https://quan.app.example/quan/" + dataBean.getId()));
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            if (dataBean == null) {
                return;
            }
            // The post's first image becomes the share picture, and a post with no images uses a
            // bundled drawable. The share waits for Glide to deliver the bitmap, so it runs
            // asynchronously after the tap.
            String images = dataBean.getImages();
            if (!TextUtils.isEmpty(images)) {
                String[] imgUrl = images.split(";");
                // Caching every form on disk lets a repeated share of the same post reuse the
                // stored image.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).asBitmap().load(imgUrl[0]).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareImage(resource, position);
                    }
                });
            } else {
                Glide.with(context).asBitmap().load(R.drawable.shaer_iocn).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareImage(resource, position);
                    }
                });

            }
        }
    };

    /**
     * Builds the share content from the bound post and sends it to the platform picked by
     * position; any position outside 0 to 3 shares nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        // The title names the author, the text is the post content, and the url is the post's page
        // built from its id.
        String illustruction = dataBean.getUser().getName() + "发布了一条动态";
        String summary = dataBean.getContent();
        String url = "https://m.app.example/quan/" + dataBean.getId();
        switch (position) {
            case 0://微信
                // If the WeChat check fails, a toast asks the user to install it and nothing is
                // shared; the Moments branch below does the same.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams wechatParams = new Wechat.ShareParams();
                wechatParams.setTitle(illustruction);
                wechatParams.setText(summary);
                wechatParams.setImageData(bitmap);
                wechatParams.setUrl(url);
                // Shared as a web page card, with the bitmap as its image data and the url as its
                // target.
                wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(wechatParams);
                break;
            case 1://朋友圈
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams wechatMomentsParams = new WechatMoments.ShareParams();
                wechatMomentsParams.setTitle(illustruction);
                wechatMomentsParams.setText(summary);
                wechatMomentsParams.setImageData(bitmap);
                wechatMomentsParams.setUrl(url);
                wechatMomentsParams.setShareType(Platform.SHARE_WEBPAGE);
                cn.sharesdk.framework.Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.share(wechatMomentsParams);
                break;
            case 2://微博
                SinaWeibo.ShareParams sina = new SinaWeibo.ShareParams();
                // Weibo takes an image file path rather than bitmap data, so the bitmap is written
                // to a file named with the current time, which gives each share its own file.
                sina.setImagePath(FileUtil.savaBitMapToFile(("share_img" + System.currentTimeMillis()), bitmap, 40));
                sina.setTitle(illustruction);
                // The post text is prefixed with a hashtag and followed directly by the link; null
                // content becomes empty, so the word "null" never appears.
                sina.setText("#示例圈# " + (summary == null ? "" : summary) + url);
                cn.sharesdk.framework.Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.share(sina);
                break;
            case 3: //QQ
                // QQ also takes a file path; the title link and the site link both point to the
                // post's page.
                String picPath = FileUtil.savaBitMapToFile(("share_img" + System.currentTimeMillis()), bitmap, 40);
                QQ.ShareParams params = new QQ.ShareParams();
                params.setTitle(illustruction);
                params.setText(summary);
                params.setTitleUrl(url);
                params.setImagePath(picPath);
                params.setSiteUrl(url);
                cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(params);
                break;
        }
    }
}
