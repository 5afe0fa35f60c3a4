/*
 * Binds one feed post (a MessageListBean.DataBean) into a list row: the author's avatar and name,
 * the text, location, time, the like, comment and relay counts, and a four-column image grid.
 * setData stores the context, post and owning adapter in fields. The share listener and shareImage
 * read those fields, so they only work after a first bind. Tapping the relay label opens a share
 * dialog. Picking a platform there loads a thumbnail bitmap through Glide, and when it arrives
 * shareImage builds ShareSDK parameters for that platform. Comment and like taps go to
 * FinderDialogUtil along with this holder and the adapter.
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
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.FinderDialogUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.recycleview.DividerGridItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * RecyclerView reuses one instance for many posts, so each call to setData overwrites the previous
 * post's text, visibility and listeners.
 */
public class DynamicZoneViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_find_dynamic_zone_owneravatarImg)
    CircleImageView owneravatarImg;
    @BindView(R.id.adapter_find_dynamic_zone_ownernameText)
    TextView ownernameText;
    @BindView(R.id.adapter_find_dynamic_zone_timeText)
    TextView timeText;
    @BindView(R.id.adapter_find_dynamic_zone_contentText)
    TextView contentText;//内容
    @BindView(R.id.adapter_find_dynamic_zone_contentLabelText)
    TextView contentLabelText;//全部文章
    @BindView(R.id.adapter_find_dynamic_zone_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_zone_locationText)
    TextView locationText;//定位
    @BindView(R.id.adapter_find_dynamic_zone_followNumText)
    TextView followNumText;//转发
    @BindView(R.id.adapter_find_dynamic_zone_reviewNumText)
    TextView reviewNumText;//评论
    @BindView(R.id.adapter_find_dynamic_zone_zanNumText)
    TextView zanNumText;//赞
    /**
     * Overwritten on every bind; the share path reads it after the dialog closes, so it holds the
     * most recently bound post's context.
     */
    private Context context;
    private MessageListBean.DataBean dataBean;
    /**
     * Created on the first bind and kept for the holder's life; later binds only replace its URL
     * list.
     */
    private DynamicImgAdapter imgAdapter;
    /**
     * Kept as a field so the same instance can be removed before it is added, which stops the
     * spacing from stacking on the grid.
     */
    private DividerGridItemDecoration gridItemDecoration;
    private RecyclerView.Adapter adapter;

    public DynamicZoneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each view that can be hidden is set in both directions here, so a recycled row does not keep
     * the state of the post it showed before.
     */
    public void setData(Context context, MessageListBean.DataBean dataBean, RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = dataBean;
        this.adapter = adapter;
        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());
        // Null or empty content hides the text view and clears its text.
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

        // Formats create_time with the pattern "yy/MM/dd HH:mm" through DateUtil.
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));
        // A zero count shows the label word instead of "0". For example, 0 ups shows 赞, while 12
        // ups shows "12".
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
        } else {
            zanNumText.setText(dataBean.getUps_count() + "");
        }
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else {
            reviewNumText.setText(dataBean.getComments_count() + "");
        }
        // State 1 enables the relay label and makes it open the share dialog. State 3 disables it
        // and shows 私有. Any other state disables it, shows 转发 and removes the click listener.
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
        } else {
            followNumText.setEnabled(false);
            followNumText.setText("转发");
            followNumText.setOnClickListener(null);
        }
        // An is_up of 0 gives the plain like icon, and any other value gives the highlighted one.
        if (dataBean.getIs_up() == 0) {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }
        // The adapter, the four-column layout manager and the animator are set up once per holder,
        // and later binds reuse them.
        if (imgAdapter == null) {
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if (gridItemDecoration == null) {
                ScreenUtil.instance(context);
                int divider = ScreenUtil.dip2px(8);
                gridItemDecoration = new DividerGridItemDecoration(
                        divider);
            }
            // Removing the decoration first means it is attached exactly once, even if this block
            // runs again.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        // images is a semicolon-separated URL string, so "a.jpg;b.jpg" fills two grid cells. When
        // it is empty the grid is only hidden, and the adapter keeps its old URLs.
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }
        // Hides the label and lifts the line limit before measuring, so the pre-draw check counts
        // the lines of the full text and not of a clamp left from an earlier post.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        // Runs once, after layout and before drawing. If there are more than 4 lines, it clamps
        // the text to 4 and shows the "all" label. Returning false cancels this draw pass so the
        // frame is drawn again with the new limit. The listener removes itself so it does not run
        // on every later frame.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (contentText.getLineCount() > 4) {
                    contentText.setMaxLines(4);
                    contentLabelText.setVisibility(View.VISIBLE);
                } else {
                    contentLabelText.setVisibility(View.GONE);
                }
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });


        // These handlers capture this bind's context and dataBean parameters, not the fields.
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//点击评论
                FinderDialogUtil.showCommentDialog(context, dataBean, DynamicZoneViewHolder.this, adapter);

            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinderDialogUtil.up_message(dataBean, DynamicZoneViewHolder.this, adapter);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
            }
        });
        // Taps on the image grid open the post instead of the single image. On finger-up with an
        // empty session token it opens the login screen and consumes the event. Otherwise it opens
        // the detail page and returns false, so the grid still gets the event. Other actions pass
        // straight through.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {//登录
                        StartActivityUtil.gotoLoginFirst(context);
                        return true;
                    }
                    StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
                }
                return false;
            }
        });
    }


    /**
     * A LinkedHashMap keeps insertion order, so dialog positions 0 to 4 follow the order of these
     * puts. The item listener and the switch in shareImage depend on that order.
     */
    private void showShare() {
        Map<String, Integer> mapDataSource = new LinkedHashMap<>();
        mapDataSource.put("微信好友", R.drawable.share_icon_wechat);
        mapDataSource.put("朋友圈", R.drawable.share_icon_pengyouquan);
        mapDataSource.put("微博", R.drawable.share_icon_weibo);
        mapDataSource.put("QQ", R.drawable.share_icon_qq);
        mapDataSource.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareDialog = new ShareDialog(context, mapDataSource, onItemClickListener);
        shareDialog.builder().show();
    }

    /**
     * Position 4 copies the post link. Every other position loads a thumbnail bitmap first, and
     * the share starts only when Glide delivers it through onResourceReady.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
            if (position == 4) {//复制链接
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", "https://quan.sample.example/quan/" + dataBean.getId()));
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else {
                // Returns without sharing when no post has been bound.
                if (dataBean == null) return;
                if (!TextUtils.isEmpty(dataBean.getImages())) {
                    // Only the first URL is used as the thumbnail; "x.jpg;y.jpg" loads x.jpg.
                    String[] urlTemp = dataBean.getImages().split(";");
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).asBitmap().load(urlTemp[0]).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }
                    });
                } else {
                    // Posts without images use a bundled drawable as the share thumbnail.
                    Glide.with(context).asBitmap().load(R.drawable.shaer_iocn).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }
                    });
                }
            }
        }
    };


    /**
     * type is the dialog position: 0 is WeChat friends, 1 is Moments, 2 is Weibo and 3 is QQ. Any
     * other value does nothing. The title comes from the author's name and the link from the post
     * id.
     */
    private void shareImage(Bitmap bitmap, int type) {
        String title = dataBean.getUser().getName() + "发布了一条动态";
        String text = dataBean.getContent();
        String url = "https://m.sample.example/quan/" + dataBean.getId();
        switch (type) {
            case 0:
                // Both WeChat cases check that the app is installed and show a toast if it is not.
                // The bitmap goes in memory as a web page share.
                if (Tools.isWeixinAvilible(context)) {
                    Wechat.ShareParams sp2 = new Wechat.ShareParams();
                    sp2.setTitle(title);
                    sp2.setText(text);
                    sp2.setImageData(bitmap);
                    sp2.setUrl(url);
                    sp2.setShareType(Platform.SHARE_WEBPAGE);
                    ShareSDK.getPlatform(Wechat.NAME).share(sp2);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 1:
                if (Tools.isWeixinAvilible(context)) {
                    WechatMoments.ShareParams sp2 = new WechatMoments.ShareParams();
                    sp2.setTitle(title);
                    sp2.setText(text);
                    sp2.setImageData(bitmap);
                    sp2.setUrl(url);
                    sp2.setShareType(Platform.SHARE_WEBPAGE);
                    ShareSDK.getPlatform(WechatMoments.NAME).share(sp2);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 2:
                SinaWeibo.ShareParams weiboParam = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image file path instead. The bitmap is written to a file
                // named with the current time in milliseconds, so each share gets its own file
                // name.
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                weiboParam.setImagePath(path);
                weiboParam.setTitle(title);
                // A null content becomes an empty string, and the URL is appended with no
                // separator, for example "#示例应用# hello" followed directly by the link.
                weiboParam.setText("#示例应用# " + (text == null ? "" : text) + url);
                ShareSDK.getPlatform(SinaWeibo.NAME).share(weiboParam);
                break;
            case 3:
                String sharePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams qqSp2 = new QQ.ShareParams();
                qqSp2.setTitle(title);
                qqSp2.setText(text);
                // QQ gets the same post link as both the title link and the site URL.
                qqSp2.setTitleUrl(url);
                qqSp2.setImagePath(sharePath);
                qqSp2.setSiteUrl(url);
                ShareSDK.getPlatform(QQ.NAME).share(qqSp2);
                break;
            default:
                break;
        }

    }

}
