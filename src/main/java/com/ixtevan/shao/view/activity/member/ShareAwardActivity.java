/*
 * Shows the share-reward screen: it fetches the user's share link and reward amount, then offers
 * five share targets in a grid. A tap on a grid cell first loads a fixed drawable as a bitmap
 * through Glide, and only then does shareImage pick the platform by cell position. It builds that
 * platform's parameters around the fetched link and hands them to ShareSDK; the last cell copies
 * the link to the clipboard instead. The link and amount are kept in fields, so the share paths
 * and the rules dialog use whatever values the fetch has stored by the time they run.
 */
package com.ixtevan.shao.view.activity.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.team.ShareAdapter;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.RedpackShareBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareAwardActivity extends BaseActivity {


    @BindView(R.id.share_award_gridview)
    NonScrollGridView shareGridview;
    @BindView(R.id.text_award_regulation)
    TextView textRegulation;
    @BindView(R.id.text_award_hint_or)
    TextView textAwardOr;
    @BindView(R.id.text_award_hint)
    TextView texHint;
    /**
     * Stays "" until get_redpack_share succeeds; onFail shows a toast and leaves it unchanged, so
     * any share or copy before then carries an empty link.
     */
    private String mShareUrl = "";
    /**
     * Reward amount from the fetch; it stays 0 until the fetch succeeds, and the hint texts and
     * the rules dialog read it.
     */
    private int mAmount;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_share_award;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享有奖");
        initView();
        initData();

    }

    private void initData() {
        // The request is keyed by the session token saved in SharedPreferencesUtil, and the result
        // arrives in the observer callbacks rather than being returned here.
        ZenbeNixApi.get_redpack_share(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RedpackShareBean>() {
            @Override
            public void onSuccess(RedpackShareBean mRedpackShareBean) {
                mShareUrl = mRedpackShareBean.getUrl();
                mAmount = mRedpackShareBean.getAmount();
                String textAward = getResources().getString(R.string.share_award_hint);
                // The amount is turned into a string and substituted into the share_award_hint
                // resource through String.format.
                textAwardOr.setText(String.format(textAward, mAmount + ""));
                // The highlight starts at character 7, right after "您将额外获得 " (six characters plus
                // a space), and spans the digits of the amount.
                ContextUtils.reseTextColour(texHint, "您将额外获得 " + mAmount + " 奖励", ContextCompat.getColor(ShareAwardActivity.this, R.color.lan), 7, 7 + String.valueOf(mAmount).length());

            }

            @Override
            public void onFail() {
                ToastUtils.showToast("获取分享链接失败");
            }
        });
    }

    private void initView() {
        // The switch in shareImage expects positions 0 to 4 in this map's insertion order, which
        // LinkedHashMap keeps: 0 WeChat friend, 1 Moments, 2 Weibo, 3 QQ, 4 copy link.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.member_icon_share_1);
        map.put("朋友圈", R.drawable.member_icon_share_2);
        map.put("微博", R.drawable.member_icon_share_3);
        map.put("QQ", R.drawable.member_icon_share_4);
        map.put("复制链接", R.drawable.member_icon_share_5);
        ShareAdapter mShareAdapter = new ShareAdapter(this, map);
        shareGridview.setAdapter(mShareAdapter);
        shareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid listener only forwards to the onItemClickListener field, so the share
                // behaviour can be swapped by replacing that field; the null check skips taps if
                // it is cleared.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }

            }
        });
    }

    /**
     * 分享
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // The icon is decoded asynchronously, so shareImage runs only in onResourceReady.
            // Position is declared final so this callback can capture it.
            Glide.with(ShareAwardActivity.this).load(R.drawable.shaer_iocn).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    shareImage(resource, position);
                }
            });


        }
    };


    private void shareImage(Bitmap bitmap, int position) {
        String shareTitle = "【示例平台】给我自由，让数字化开发更简单";
        String shareText = "如此多优惠券，简直不要太爽！！！";
        // The link is read when the share runs, so it is empty if the fetch has not succeeded yet.
        String url = mShareUrl;
        switch (position) {
            case 0://微信
                // Both WeChat targets stop with a toast when WeChat is not installed, and nothing
                // is sent.
                if (!Tools.isWeixinAvilible(ShareAwardActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams shareParamsWx = new Wechat.ShareParams();
                shareParamsWx.setTitle(shareTitle);
                shareParamsWx.setText(shareText);
                shareParamsWx.setImageData(bitmap);
                shareParamsWx.setUrl(url);
                // SHARE_WEBPAGE makes the bitmap the thumbnail of a link card pointing at url.
                shareParamsWx.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(shareParamsWx);
                break;
            case 1://朋友圈
                if (!Tools.isWeixinAvilible(ShareAwardActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
                shareParams.setTitle(shareTitle);
                shareParams.setText(shareText);
                shareParams.setImageData(bitmap);
                shareParams.setUrl(url);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(shareParams);

                break;
            case 2://微博
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image path rather than bitmap data, so the bitmap is
                // written to a file first. The millisecond timestamp in the name gives each share
                // its own file name.
                String path2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path2);
                sp.setTitle(shareTitle);      // 分享标题
                // These Weibo parameters have no link field, so the link is appended to the end of
                // the text.
                sp.setText("#示例平台# " + shareTitle + shareText + url);   //分享文本
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3://QQ
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(shareTitle);      // 分享标题
                sp2.setText(shareText);   //分享文本
                // QQ receives the same link as both the title link and the site link.
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4:
                // This branch ignores the loaded bitmap and copies only the link, but it still
                // waits for the Glide load to finish before it runs.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", mShareUrl);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.text_award_regulation)
    public void onClick() {
        showAwardDialog();
    }

    //参与奖励
    private void showAwardDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_member_share_award);
        final AlertDialog dialog = new AlertDialog(this, view);
        TextView textView = (TextView) ButterKnife.findById(view, R.id.text_share_award);
        // The dialog text is built when the dialog opens, so it shows 0 if the amount has not
        // arrived yet.
        textView.setText("活动期间，邀请好友加入“示例平台”，被邀请的人在示例平台成功交易后，邀请人将获得" + mAmount + "元优惠券一张");
        // The dialog is final so this back-button listener can dismiss it.
        ButterKnife.findById(view, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();

    }

}
