/*
 * Binds one post from a MessageListBean list into a row with the post's date, text, images and
 * counters, and wires the row's actions. setData must run before any handler fires, because it
 * stores the context, the post and the owning adapter that showDialog, deleteMessage, setPrivata
 * and the share flow read later. The more-button menu leads to a visibility change through
 * FindApi.put_message_status, or, after a confirmation dialog, to a deletion through
 * FindApi.delete_message_message. Both requests update the adapter on success. The share button
 * opens ShareDialog, loads a bitmap with Glide and passes it to shareImage, which builds ShareSDK
 * parameters for the chosen platform, while the copy entry puts a URL on the clipboard instead.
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
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicMyAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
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
public class DynamicMyViewHolder extends RecyclerView.ViewHolder {


    /**
     * The views below are injected by ButterKnife.bind in the constructor, so they are non-null
     * from construction onward.
     */
    @BindView(R.id.adapter_find_dynamic_my_timedayText)
    TextView timedayText;
    @BindView(R.id.adapter_find_dynamic_my_timemonthText)
    TextView timemonthText;
    @BindView(R.id.adapter_find_dynamic_my_moreImg)
    ImageView moreImg;
    @BindView(R.id.adapter_find_dynamic_my_timehourText)
    TextView timehourText;
    @BindView(R.id.adapter_find_dynamic_my_zonenameText)
    TextView zonenameText;
    @BindView(R.id.adapter_find_dynamic_my_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_my_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_my_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_my_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_my_followNumText)
    TextView followNumText;
    @BindView(R.id.adapter_find_dynamic_my_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_my_zanNumText)
    TextView zanNumText;


    /**
     * Set by setData on every bind. The dialog, delete, visibility and share handlers read it
     * later, so it always holds the post most recently bound to this holder.
     */
    private MessageListBean.DataBean dataBean;
    private Context context;
    /**
     * Created once per holder on the first setData and reused on later binds, so a recycled row
     * keeps its grid setup and only swaps URLs.
     */
    private DynamicImgAdapter imgAdapter;
    private DividerGridItemDecoration gridItemDecoration;
    /**
     * The list adapter that owns this row. It is notified after a delete or a visibility change.
     */
    private RecyclerView.Adapter adapter;

    /**
     * Binding views here, once per holder, lets setData only fill in content on each rebind.
     */
    public DynamicMyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Refills every view on each bind, because the holder is recycled and any view left untouched
     * would still show the previous post. Every listener is also reassigned here, so each closure
     * captures the current data and adapter.
     */
    public void setData(Context context, final MessageListBean.DataBean data,
                        RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = data;
        this.adapter = adapter;
        // A zone id of 0 is treated like a missing zone, and the label is cleared so a recycled
        // row cannot keep an old zone name.
        if (data.getZone() != null && data.getZone().getId() != 0) {
            zonenameText.setText("来自" + data.getZone().getName());
        } else {
            zonenameText.setText("");
        }

        //动态内容
        if (TextUtils.isEmpty(data.getContent())) {
            // The text is also cleared when hidden, so the line count measured in onPreDraw below
            // does not come from the previous post.
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(data.getContent());
        }

        // Unlike contentText, the old address stays set while hidden. Only the visibility is
        // switched.
        if (TextUtils.isEmpty(data.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(data.getAddr());
        }

        //时间
        timedayText.setText(DateUtil.getDateToString("dd", data.getCreate_time()));
        // The leading zero is stripped by hand: for example "05" becomes "5", which then shows as
        // "5月". A value such as "10" is left unchanged.
        String tempMonth = DateUtil.getDateToString("MM", data.getCreate_time());
        if (tempMonth.startsWith("0")) {
            tempMonth = tempMonth.substring(1, tempMonth.length());
        }
        timemonthText.setText(tempMonth + "月");
        timehourText.setText(DateUtil.getDateToString("HH:mm", data.getCreate_time()));

        //赞和评论数
        if (data.getUps_count() == 0) {
            // A count of zero shows the word label instead of "0", and the same rule is used for
            // comments and relays below.
            zanNumText.setText("赞");
        } else {
            zanNumText.setText("" + data.getUps_count());
        }
        if (data.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else {
            reviewNumText.setText("" + data.getComments_count());
        }
        if (data.getIs_up() == 0) {
            // The icon reflects whether the current user already liked the post: getIs_up of 0
            // gives the plain drawable, and any other value gives the highlighted one.
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }

        //显示发表的图片
        if (imgAdapter == null) {
            // Four columns per row. The 8dp spacing is converted to pixels only after
            // ScreenUtil.instance has been given the context.
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if (gridItemDecoration == null) {
                ScreenUtil.instance(context);
                int space = ScreenUtil.dip2px(8);
                gridItemDecoration = new DividerGridItemDecoration(space);
            }
            // Removing before adding keeps the same decoration from being attached twice, which
            // would double the spacing.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        // A post with no images hides the grid and leaves the old URLs in the adapter, since they
        // are not visible anyway.
        if (TextUtils.isEmpty(data.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            // The image field is a semicolon-separated URL list, for example "a.jpg;b.jpg" gives
            // two cells.
            imgAdapter.setUrls(data.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }

        //转发按钮
        if (data.getState() == 1) {
            // Only state 1 allows forwarding and installs the share listener. The other branches
            // disable the view instead.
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
            // State 3 is shown as the private label. The listener from an earlier bind is not
            // removed here, but the view is disabled.
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        } else {
            followNumText.setEnabled(false);
            followNumText.setText("");
            followNumText.setOnClickListener(null);
        }


        //超过4行时收起文字
        contentLabelText.setVisibility(View.GONE);
        // The limit is reset to unlimited before measuring, so getLineCount reports the full text
        // length rather than a 4-line cap left over from a previous bind.
        contentText.setMaxLines(Integer.MAX_VALUE);
        // The line count is only known after layout, so it is read in a one-shot pre-draw callback
        // instead of right away.
        contentText.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // For example, 6 lines of text are capped at 4 and show the expand label,
                        // while 3 lines hide it.
                        int linesCount = contentText.getLineCount();
                        if (linesCount > 4) {
                            contentText.setMaxLines(4);
                            contentLabelText.setVisibility(View.VISIBLE);
                        } else {
                            contentLabelText.setVisibility(View.GONE);
                        }
                        // Removing the listener makes it run once per bind, so it does not fire on
                        // every later frame.
                        contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning false cancels this draw pass, so the frame is redrawn with the
                        // new line limit instead of flashing the full text.
                        return false;
                    }
                });

        //控制点击事件
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bottom menu built from the post stored in dataBean.
                showDialog();
            }
        });
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the holder and the adapter, so the like helper can refresh the row
                // after it acts on the captured post.
                FinderDialogUtil.up_message(data, DynamicMyViewHolder.this, adapter);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is passed as a string by concatenating it with an empty string.
                StartActivityUtil.gotoDynamicDetitle(context, "" + data.getId());
            }
        });
        // The image grid is handled separately from itemView, and tapping it opens the same detail
        // screen, but only for a logged-in session.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // An empty session token means no login, so the user is sent to the login
                    // screen and the event is consumed.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                        StartActivityUtil.gotoLoginFirst(context);
                        return true;
                    }
                    StartActivityUtil.gotoDynamicDetitle(context, "" + data.getId());
                }
                // Returning false for every other action, and after opening the detail, lets the
                // grid keep receiving its own touch events.
                return false;
            }
        });
    }

    /**
     * Reuses a generic three-option bottom layout: the first option toggles visibility, the second
     * deletes and the third cancels.
     */
    private void showDialog() {
        final View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView teamText = view.findViewById(R.id.text_bid_personage);
        // The label names the opposite of the current state: a public post (1) offers the private
        // option and a private post (3) offers the public one. For any other state the option is
        // hidden.
        if (dataBean.getState() == 1) {
            teamText.setText("仅自己可见");
        } else if (dataBean.getState() == 3) {
            teamText.setText("公开");
        } else {
            teamText.setVisibility(View.GONE);
        }
        teamText.setTextColor(context.getResources().getColor(R.color.hui1));
        TextView deleteText = view.findViewById(R.id.text_bid_team);
        deleteText.setText("删除");
        deleteText.setTextColor(context.getResources().getColor(R.color.red));

        view.findViewById(R.id.text_bid_personage)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // True when the post is currently in state 1, which asks setPrivata to
                        // switch it to state 3, and false switches it back to 1.
                        setPrivata(dataBean.getState() == 1);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog opens before this menu is dismissed. The delete only
                // happens if the user confirms there.
                deleteDialog();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Tapping outside the sheet closes it with no action taken.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Asks for confirmation before deleting, because the delete request is sent right away once
     * confirmed.
     */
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
                // The request starts first and the dialog closes at once, without waiting for the
                // server reply.
                deleteMessage();
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    private void deleteMessage() {
        // The post and the adapter are copied into locals, so the callback acts on the post that
        // was deleted even if this holder is rebound before the reply arrives.
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter itemAdapter = adapter;
        Map<String, String> map = new HashMap<>();
        map.put("message_id", "" + dataBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The request sends the message id and the stored session token.
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (itemAdapter instanceof DynamicMyAdapter) {
                    ((DynamicMyAdapter) itemAdapter).getDataBeanList().remove(bean);
                }
                // Other screens are told which id was deleted through the "dynamic_delete" RxBus
                // tag.
                RxBus.get().post("dynamic_delete", "" + bean.getId());
                // A holder rebound to another post meanwhile refreshes the whole list.
                int position = getAdapterPosition();
                // A targeted removal is only correct while this holder still shows the deleted
                // post and has a valid position.
                if (dataBean == bean && position != RecyclerView.NO_POSITION) {
                    itemAdapter.notifyItemRemoved(position);
                } else {
                    itemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Sends the new state for the post and, on success, updates the local copy so the next bind
     * shows the new label and forward button.
     */
    private void setPrivata(final boolean isPrivate) {
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter itemAdapter = adapter;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", "" + dataBean.getId());
        // Status "3" is sent for private and "1" for public, which matches the state values
        // checked in setData and showDialog.
        map.put("status", isPrivate ? "3" : "1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The captured bean is changed rather than dataBean, so a holder rebound in the
                // meantime does not change the wrong post.
                bean.setState(isPrivate ? 3 : 1);
                // The whole list is refreshed because the holder may no longer show this post by
                // the time the reply arrives.
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void showShare() {
        // A LinkedHashMap keeps insertion order, so positions 0 to 4 line up with the switch in
        // shareImage and the copy check in onItemClickListener.
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        // The dialog reports the chosen entry through onItemClickListener.
        new ShareDialog(context, map, onItemClickListener).builder().show();
    }

    /**
     * Position 4 copies the link right away. Every other position needs a bitmap first, so it is
     * loaded with Glide and passed on together with the same position.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            //复制链接
            if (position == 4) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))//获取剪贴板管理器
                        .setPrimaryClip(ClipData.newPlainText("text",
                                "https://quan.sample-site.example/quan/" + dataBean.getId()));
                // The copy option returns early because it needs no image or share platform.
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            // The share branches below stop here if no post has been bound.
            if (dataBean == null) {
                return;
            }
            // The first URL in the image list is used as the share picture, for example "a.jpg"
            // from "a.jpg;b.jpg".
            if (!TextUtils.isEmpty(dataBean.getImages())) {
                String[] images = dataBean.getImages().split(";");
                // Caching both the original and the transformed image on disk lets repeated shares
                // of the same post avoid a new download.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .asBitmap()
                        .load(images[0])
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            } else {
                // A post with no images falls back to a bundled drawable, so every share still has
                // an image.
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.shaer_iocn)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            }
        }
    };

    /**
     * Builds the ShareSDK parameters for positions 0 to 3. Any other position does nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = dataBean.getUser().getName() + "发布了一条动态";
        String text = dataBean.getContent();
        // The same link is used as the page URL for Wechat and WechatMoments, appended to the text
        // for SinaWeibo, and used as the title and site URL for QQ.
        String url = "https://m.sample-site.example/quan/" + dataBean.getId();
        switch (position) {
            //微信好友
            case 0:
                // The check runs before any ShareSDK call, so a missing app only shows a toast.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageData(bitmap);
                sp.setUrl(url);
                // SHARE_WEBPAGE sends the bitmap together with the title, text and URL as a web
                // page card.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(sp);
                break;
            //朋友圈
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform wxmoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wxmoments.share(sp1);
                break;
            //微博
            case 2:
                // SinaWeibo and QQ get the image as a file path here, so the bitmap is first saved
                // under a timestamped name to avoid overwriting an earlier share file.
                SinaWeibo.ShareParams sp2 = new SinaWeibo.ShareParams();
                sp2.setImagePath(FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(),
                        bitmap, 40));
                sp2.setTitle(title);
                // The text is built from the fixed tag, then the content (or an empty string when
                // it is null), with the URL appended right after.
                text = "#示例圈# " + (text == null ? "" : text) + url;
                sp2.setText(text);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp2);
                break;
            //QQ
            case 3:
                // QQ gets the same link as both the title link and the site URL.
                QQ.ShareParams sp3 = new QQ.ShareParams();
                sp3.setTitle(title);
                sp3.setText(text);
                sp3.setTitleUrl(url); // 标题的超链接
                sp3.setImagePath(FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(),
                        bitmap, 40));
                sp3.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp3);
                break;

        }
    }

}
