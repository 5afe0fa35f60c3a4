/*
 * Binds one feed post from MessageListBean.DataBean into a list row and wires the row's taps. The
 * row shows the avatar, name, text, address, time and counters, plus a four-column image grid.
 * setData must run before any tap, because the click listeners, showShare, onItemClickListener and
 * shareImage all read the context, dataBean and adapter fields it stores. Tapping the forward
 * counter opens ShareDialog through showShare. The dialog reports the chosen row to
 * onItemClickListener, which either copies a link or loads a bitmap with Glide and passes it to
 * shareImage for the chosen platform.
 */
package com.ixtevan.shao.view.holder.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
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
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.FinderDialogUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.recycleview.DividerGridItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicZoneViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_find_dynamic_zone_owneravatarImg)
    CircleImageView owneravatarImg;
    @BindView(R.id.adapter_find_dynamic_zone_ownernameText)
    TextView ownernameText;
    @BindView(R.id.adapter_find_dynamic_zone_timeText)
    TextView timeText;
    @BindView(R.id.adapter_find_dynamic_zone_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_zone_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_zone_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_zone_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_zone_followNumText)
    TextView followNumText;
    @BindView(R.id.adapter_find_dynamic_zone_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_zone_zanNumText)
    TextView zanNumText;
    /**
     * Post currently bound; each setData replaces it, so a recycled holder shares and opens the
     * new post, not the one it showed before.
     */
    private MessageListBean.DataBean dataBean;
    /**
     * Created on the first bind and kept for the holder's life; later binds only swap its URLs.
     */
    private DynamicImgAdapter imgAdapter;
    private DividerGridItemDecoration gridItemDecoration;

    /**
     * List adapter handed on to FinderDialogUtil with this holder, so comment and like actions can
     * update the row.
     */
    private RecyclerView.Adapter adapter;

    private Context context;

    public DynamicZoneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(final Context context, final MessageListBean.DataBean dataBean, final RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = dataBean;
        this.adapter = adapter;
        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());
        // Empty content hides the view and also clears its text, so a recycled row keeps no old
        // text and the line-count check below sees no lines.
        if(!TextUtils.isEmpty(dataBean.getContent())){
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }else{
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        }
        if(TextUtils.isEmpty(dataBean.getAddr())){
            locationText.setVisibility(View.GONE);
        }else{
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }
        // create_time is formatted by DateUtil with a two-digit-year, day-then-minute pattern.
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));
        //点赞
        if (dataBean.getUps_count() == 0) {
            // A zero count shows the label instead of a number: ups_count 0 gives 赞, while 12
            // gives "12". The comment and forward counters follow the same rule.
            zanNumText.setText("赞");
        } else
            zanNumText.setText(dataBean.getUps_count() + "");
        //评论
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else
            reviewNumText.setText(dataBean.getComments_count() + "");
        //转发，私有
        if (dataBean.getState() == 1) {
            // Only state 1 enables the forward counter and attaches the share listener.
            followNumText.setEnabled(true);
            //转发
            if (dataBean.getRelays() == 0) {
                followNumText.setText("转发");
            } else
                followNumText.setText(dataBean.getRelays() + "");
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        } else if (dataBean.getState() == 3) {
            // State 3 disables the counter and shows 私有 instead of a count.
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        } else {
            // Any other state disables the counter and detaches its listener.
            followNumText.setEnabled(false);
            followNumText.setText("转发");
            followNumText.setOnClickListener(null);
        }
        //是否点过赞
        if (dataBean.getIs_up() == 0) {
            // is_up 0 uses the plain like icon; any other value uses the _h drawable.
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        //图片列表
        if (imgAdapter == null) {
            // Grid setup runs once per holder, with four columns per row.
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if (gridItemDecoration == null) {
                gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.instance(context).dip2px(8));
            }
            // Removing before adding keeps exactly one spacing decoration attached, so the gaps
            // are not applied twice.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        if(TextUtils.isEmpty(dataBean.getImages())){
            imgRecyview.setVisibility(View.GONE);
        }else {
            imgRecyview.setVisibility(View.VISIBLE);
            // The image URLs come as one ';'-joined string, so "a.jpg;b.jpg" becomes two grid
            // cells.
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }
        // The "more" label is hidden first; the pre-draw check below shows it again only for long
        // text.
        contentLabelText.setVisibility(View.GONE);
        //内容
        contentText.setMaxLines(Integer.MAX_VALUE);
        // maxLines is reset to unlimited before this, so a recycled, clamped view reports its full
        // line count. The listener runs once, after layout. More than 4 lines clamps the view to 4
        // and shows the label; otherwise the label stays hidden. It then removes itself and
        // returns false, which cancels that frame so the view redraws with the new limit.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line = contentText.getLineCount();
                if (line > 4) {
                    contentText.setMaxLines(4);
                    contentLabelText.setVisibility(View.VISIBLE);
                } else {
                    contentLabelText.setVisibility(View.GONE);
                }
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment dialog gets this holder and the list adapter so it can update the
                // counters.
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
                // A tap on the row opens the detail screen, with the post id passed as a string.
                StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
            }
        });
        // On finger lift with no session token, the user is sent to login and the event is
        // consumed. With a token, the detail screen opens and false is returned so the grid still
        // gets the touch. Other actions pass through untouched.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                        StartActivityUtil.gotoLoginFirst(context);
                        return true;
                    } else
                        StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
                }
                return false;
            }
        });
    }

    /**
     * position follows the insertion order of the map built in showShare: 0 微信好友, 1 朋友圈, 2 微博, 3
     * QQ, 4 复制链接.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long id) {
            if (position == 4) {
                ClipboardManager myClipboard;
                ClipData myClip;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy-link row puts a link built from the post id on the clipboard; no bitmap
                // is loaded for this row.
                myClip = ClipData.newPlainText("text", "https://quan.sharehost.example/quan/" + dataBean.getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else if (dataBean != null) {
                if (!TextUtils.isEmpty(dataBean.getImages())) {
                    String[] strs = dataBean.getImages().split(";");
                    // When the post has images, only the first URL of the ';' list is loaded. The
                    // share runs in the Glide callback, after the bitmap is ready.
                    Glide.with(context).load(strs[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }
                    });
                } else {
                    // When the post has no images, the bundled tt_logo drawable is shared as the
                    // picture instead.
                    Glide.with(context).load(R.drawable.tt_logo).asBitmap().centerCrop().fitCenter().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }
                    });
                }
            }
        }
    };

    private void showShare() {
        // LinkedHashMap keeps insertion order, and that order fixes the dialog positions
        // onItemClickListener switches on. Reordering these entries changes which action each row
        // runs.
        Map<String, Integer> maps = new LinkedHashMap<>();
        maps.put("微信好友", R.drawable.share_icon_wechat);
        maps.put("朋友圈", R.drawable.share_icon_pengyouquan);
        maps.put("微博", R.drawable.share_icon_weibo);
        maps.put("QQ", R.drawable.share_icon_qq);
        maps.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(context, maps, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**分享图片*/
    private void shareImage(Bitmap bitmap, int position) {
        // The title, text and url are built once and used by every platform branch.
        String title = dataBean.getUser().getName() + "发布了一条动态";
        String text = dataBean.getContent();
        String url = "https://m.sharehost.example/quan/" + dataBean.getId();
        // Positions outside 0–3 match no case and do nothing; position 4 is handled in
        // onItemClickListener and never reaches here.
        switch (position) {
            case 0:
                // Both Wechat branches check first that the app is installed, then pass the bitmap
                // in memory as image data.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                } else {
                    Wechat.ShareParams spl = new Wechat.ShareParams();
                    spl.setTitle(title);
                    spl.setText(text);
                    spl.setImageData(bitmap);
                    spl.setUrl(url);
                    spl.setShareType(4);
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(spl);
                }
                break;
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                } else {
                    WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                    sp1.setTitle(title);
                    sp1.setText(text);
                    sp1.setImageData(bitmap);
                    sp1.setUrl(url);
                    sp1.setShareType(4);
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp1);
                }
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // The Weibo and QQ branches take a file path, so the bitmap is written out first.
                // The current-millis suffix gives each share its own file name.
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // Weibo gets the tag, content and URL joined into one string. A null content
                // becomes empty rather than the word "null".
                sp.setText("#示例应用# " + (text == null ? "" : text) + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                // QQ receives the same url as both the title link and the site link.
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }
    }

}
