/*
 * Builds a share-for-reward screen from a grid of five share targets and a request for the share
 * link and reward amount. That request fills the hint texts and sets mShareUrl and mAmount, which
 * the shares, the copied link and the rules dialog later read. Until it succeeds they keep their
 * defaults. Tapping a grid cell loads a bundled drawable as a bitmap through Glide; once it is
 * ready, shareImage picks a ShareSDK platform or the clipboard from the cell's position.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.team.ShareAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackShareBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareAwardActivity extends BaseActivity {

    @BindView(R.id.text_award_regulation)
    TextView textRegulation;

    @BindView(R.id.text_award_hint_or)
    TextView textAwardOr;

    @BindView(R.id.text_award_hint)
    TextView texHint;

    @BindView(R.id.share_award_gridview)
    NonScrollGridView shareGridview;

    private String mShareUrl = "";
    /**
     * Reward amount; the hints, the coloured range and the rules dialog all show it.
     */
    private int mAmount;

    @Override
    public int getViewId() {
        return R.layout.activity_share_award;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("分享有奖");
        initView();
        initData();
    }

    private void initData() {
        ZenbeNixApi.get_redpack_share(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RedpackShareBean>() {
            @Override
            public void onSuccess(RedpackShareBean redpackShareBean) {
                mShareUrl = redpackShareBean.getUrl();
                mAmount = redpackShareBean.getAmount();
                // share_award_hint is a format string whose placeholder gets the amount as text.
                String content = getResources().getString(R.string.share_award_hint);
                textAwardOr.setText(String.format(content, "" + mAmount));
                String str = "您将额外获得 " + mAmount + " 奖励";
                // The prefix before the amount is 7 characters, so the coloured range starts at 7
                // and spans the amount's digits, e.g. the "20" in "… 20 奖励".
                ContextUtils.reseTextColour(texHint, str, ContextCompat.getColor(ShareAwardActivity.this, R.color.lan), 7, 7 + String.valueOf(mAmount).length());
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast("获取分享链接失败");
            }
        });
    }

    private void initView() {
        // LinkedHashMap keeps insertion order, so cells 0 to 4 line up with the cases in
        // shareImage; reordering these entries changes what each cell does.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.member_icon_share_1);
        map.put("朋友圈", R.drawable.member_icon_share_2);
        map.put("微博", R.drawable.member_icon_share_3);
        map.put("QQ", R.drawable.member_icon_share_4);
        map.put("复制链接", R.drawable.member_icon_share_5);
        ShareAdapter shareAdapter = new ShareAdapter(this, map);
        shareGridview.setAdapter(shareAdapter);
        // The grid forwards clicks to the onItemClickListener field, which may be null.
        shareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    /**
     * Grid tap handler; position is final so the Glide callback can pass it to shareImage.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            RequestOptions requestOptions = new RequestOptions().
                    centerCrop().
                    fitCenter();
            // The bitmap loads asynchronously and the share starts only in onResourceReady, so if
            // the load never completes nothing is shared.
            Glide.with(ShareAwardActivity.this)
                    .asBitmap()
                    .load(R.drawable.shaer_iocn)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }
                    });
        }
    };

    private void shareImage(Bitmap icon, int position) {
        // Both the share link and the copied text come from mShareUrl.
        String urlLast = mShareUrl;
        switch (position) {
            case 0:
                //分享给微信好友
                if (Tools.isWeixinAvilible(this)) {
                    cn.sharesdk.wechat.friends.Wechat.ShareParams sp = new cn.sharesdk.wechat.friends.Wechat.ShareParams();
                    sp.setTitle("【蓝鲸工坊】给我自由，让数字化开发更简单");
                    sp.setText("如此多优惠券，简直不要太爽！！！");
                    sp.setImageData(icon);
                    sp.setUrl(urlLast);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechat = ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
                    wechat.share(sp);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 1:
                //分享到朋友圈
                if (Tools.isWeixinAvilible(this)) {
                    cn.sharesdk.wechat.moments.WechatMoments.ShareParams sp = new cn.sharesdk.wechat.moments.WechatMoments.ShareParams();
                    sp.setTitle("【蓝鲸工坊】给我自由，让数字化开发更简单");
                    sp.setText("如此多优惠券，简直不要太爽！！！");
                    sp.setImageData(icon);
                    sp.setUrl(urlLast);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechat = ShareSDK.getPlatform(cn.sharesdk.wechat.moments.WechatMoments.NAME);
                    wechat.share(sp);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 2:
                //分享给微博
                cn.sharesdk.sina.weibo.SinaWeibo.ShareParams sina = new cn.sharesdk.sina.weibo.SinaWeibo.ShareParams();
                // This target takes an image file path, so the bitmap is first saved to a file
                // whose name includes the current time in milliseconds, giving each share a new
                // name.
                sina.setImagePath(FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), icon, 40));
                sina.setTitle("【蓝鲸工坊】给我自由，让数字化开发更简单");
                // The link is appended to the text itself, as this target gets no separate URL
                // field.
                sina.setText("#蓝鲸工坊# 【蓝鲸工坊】给我自由，让数字化开发更简单如此多优惠券，简直不要太爽！！！" + urlLast);
                Platform swiebo = ShareSDK.getPlatform(cn.sharesdk.sina.weibo.SinaWeibo.NAME);
                swiebo.share(sina);
                break;
            case 3:
                //qq
                cn.sharesdk.tencent.qq.QQ.ShareParams qq = new cn.sharesdk.tencent.qq.QQ.ShareParams();
                // This target also gets the bitmap as a saved file, written the same way before
                // the share parameters are built.
                String imgPath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), icon, 40);
                qq.setTitle("【蓝鲸工坊】给我自由，让数字化开发更简单");
                qq.setText("如此多优惠券，简直不要太爽！！！");
                // Both the title URL and the site URL are set to the share link.
                qq.setTitleUrl(urlLast);
                qq.setImagePath(imgPath);
                qq.setSiteUrl(urlLast);
                Platform qqs = ShareSDK.getPlatform(QQ.NAME);
                qqs.share(qq);
                break;
            case 4:
                //复制链接
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the share link to the clipboard as plain text labelled "text".
                ClipData myClip = ClipData.newPlainText("text", mShareUrl);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
            default:
                break;
        }
    }

    /**
     * Butter Knife binds this to taps on the rules text.
     */
    @OnClick(R.id.text_award_regulation)
    public void onClick() {
        showAwardDialog();
    }

    /**
     * 分享奖励规则
     */
    private void showAwardDialog() {
        // Each tap inflates a new dialog view, so its text uses the mAmount in effect when the
        // dialog opens.
        View viewCancel = ContextUtils.inflate(this, R.layout.dialog_member_share_award);
        final AlertDialog dialogCancel = new AlertDialog(this, viewCancel);
        TextView tctScetGrade = viewCancel.findViewById(R.id.text_share_award);
        String tet = "活动期间，邀请好友加入“蓝鲸工坊”，被邀请的人在蓝鲸工坊成功交易后，邀请人将获得" + mAmount + "元优惠券一张";
        tctScetGrade.setText(tet);
        View imgBacks = viewCancel.findViewById(R.id.img_back);
        // The back image only dismisses this dialog.
        imgBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancel.dismiss();
            }
        });
        // The dialog appears only through builder().show(); building the AlertDialog alone does
        // not display it.
        dialogCancel.builder()
                .show();
    }
}
