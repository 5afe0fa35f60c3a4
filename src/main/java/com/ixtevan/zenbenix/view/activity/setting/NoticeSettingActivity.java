/*
 * Lets the user choose whether new messages are pushed and whether their content is shown, and
 * keeps both choices in sync with the server. onCreate fetches the current values into way and
 * displayMode, ticks the two check boxes to match, and keeps a copy of the values the server last
 * confirmed. Each toggle sets its field and sends both values together; if the save fails, the
 * fields and boxes go back to that confirmed copy. setView hides the content toggle, the prompt
 * and the vendor settings row whenever pushing is off. It uses the vendor row that initView looks
 * up, so it should run only after initView.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.RomUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.NoticeBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

/**
 * //way =0 推送消息  1=不推送消息
 * //display_mode 0 显示内容 1 不显示内容
 */
public class NoticeSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cb_notice)
    CheckBox noticeCb;
    @BindView(R.id.cb_content)
    CheckBox noticeContentCb;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.tv_prompt)
    TextView promptTv;
    //0 1
    private int way;
    //0 1
    private int displayMode;
    // Last values the server is known to hold.
    private int savedWay;
    /**
     * Used with savedWay to put way and displayMode back when a save fails.
     */
    private int savedDisplayMode;

    private RelativeLayout mContentOs;
    private TextView mTvOsTitle;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notice_setting;
    }

    public static void open(Context mContext) {
        mContext.startActivity(new Intent(mContext, NoticeSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        setTitle("新消息通知");
        getNoticeStatus();
    }

    private void getNoticeStatus() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.getNotice(this, new DefaultObserver<NoticeBean>() {
            @Override
            public void onFail(int code, String message) {
                // If the fetch fails, both boxes show ticked. way and displayMode keep their
                // default 0, which also means push on and content shown, so the boxes agree with
                // the fields; setView is not called.
                noticeCb.setChecked(true);
                noticeContentCb.setChecked(true);
            }

            @Override
            public void onSuccess(NoticeBean bean) {
                if (bean != null && bean.getData() != null) {
                    way = bean.getData().getWay();
                    displayMode = bean.getData().getDisplay_mode();
                    savedWay = way;
                    savedDisplayMode = displayMode;
                    // The server uses 0 for on in both settings, so a box is ticked when its value
                    // is 0.
                    noticeCb.setChecked(way == 0);
                    noticeContentCb.setChecked(displayMode == 0);
                    setView();
                    // Only way is cached locally, not displayMode.
                    IMSPUtil.instance().saveSettingNotifyStatus(way);
                }
            }

        });
    }

    private void setNotice() {
        MyProgressUtil.showProgress(mContext);
        // Both values are sent on every save, so changing one setting sends the other unchanged.
        NoticeBean.DataBean data = new NoticeBean.DataBean();
        data.setDisplay_mode(displayMode);
        data.setWay(way);
        IMApiBase.setNotice(this, GsonUtils.toJson(data), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                // Example: the user unticks notices, so way is 1, and the save fails. way goes
                // back to 0, the box is ticked again, and setView shows the hidden rows once more.
                way = savedWay;
                displayMode = savedDisplayMode;
                noticeCb.setChecked(way == 0);
                noticeContentCb.setChecked(displayMode == 0);
                setView();
            }
            @Override
            public void onSuccess(BaseBean bean) {
                // Reads the values from the request that was sent, not from the fields, so a later
                // click before this reply cannot change what counts as confirmed.
                savedWay = data.getWay();
                savedDisplayMode = data.getDisplay_mode();
                if (bean != null) {
                    IMSPUtil.instance().saveSettingNotifyStatus(way);
                }
            }
        });
    }

    /**
     * 更新显示
     */
    private void setView() {
        if (way == 0) {
            contentRl.setVisibility(View.VISIBLE);
            promptTv.setVisibility(View.VISIBLE);
            // The vendor settings row is shown only when one of these five ROM checks matches; on
            // any other ROM it stays hidden even with pushing on.
            if (RomUtil.isEmui() || RomUtil.isMiui() || RomUtil.isFlyme() || RomUtil.isVivo()|| RomUtil.isOppo()) {
                mContentOs.setVisibility(View.VISIBLE);
                mTvOsTitle.setText(RomUtil.getChineseName() + "手机新消息通知设置");
            } else {
                mContentOs.setVisibility(View.GONE);
            }
        } else {
            contentRl.setVisibility(View.GONE);
            promptTv.setVisibility(View.GONE);
            mContentOs.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.cb_notice, R.id.cb_content, R.id.content_os})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cb_notice) {
            // By the time onClick runs, the box has already toggled, so isChecked gives the new
            // state: ticked gives 0, meaning push.
            if (noticeCb.isChecked()) {
                way = 0;
            } else {
                way = 1;
            }
            setView();
            setNotice();
        } else if (v.getId() == R.id.cb_content) {
            if (noticeContentCb.isChecked()) {
                displayMode = 0;
            } else {
                displayMode = 1;
            }
            // displayMode does not change what is visible, so setView is not needed here.
            setNotice();
        } else if (v.getId() == R.id.content_os) {
            StringBuilder url = new StringBuilder();
            // The vendor key goes after type=. The branches below set the same five vendor keys
            // the row's visibility check in setView uses.
            url.append(WebUrl.ent_url).append("ment/newssetting?type=");
            if (RomUtil.isEmui()) {
                url.append("huawei");
            } else if (RomUtil.isMiui()) {
                url.append("xiaomi");
            } else if (RomUtil.isFlyme()) {
                url.append("meizu");
            } else if (RomUtil.isVivo()) {
                url.append("vivo");
            } else if (RomUtil.isOppo()) {
                url.append("oppo");
            }
            IMRouter.startExternalWebActivity(mContext, url.toString(), mTvOsTitle.getText().toString());
        }
    }

    private void initView() {
        // Fills the fields that setView and the vendor-row click use.
        mTvOsTitle = (TextView) findViewById(R.id.tv_os_title);
        mContentOs = (RelativeLayout) findViewById(R.id.content_os);
        mContentOs.setOnClickListener(this);

    }
}
