package com.ixtevan.shao.view.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.CheckVersionUtil;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.main.GuideActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.VersionBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_about_version)
    TextView textVersion;
    @BindView(R.id.text_new_version)
    TextView textNewVersion;
    @BindView(R.id.llayout_new_version)
    LinearLayout llayoutNewVersion;
    @BindView(R.id.view_about_line)
    View viewAboutLine;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        // Shown as "V " followed by the installed version name, for example "V 2.1.0".
        textVersion.setText("V " + ContextUtils.getVersionName(this));
        checkVersion();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about_mine;
    }

    @OnClick({2131689615, 2131689616, 2131689617})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_about_welcome_page:
                startIntent(GuideActivity.class);
                break;
            // Opens the market page through ACTION_VIEW. startActivity throws
            // ActivityNotFoundException if no installed app can handle the URI.
            case R.id.text_about_grade:
                //启动好评应用市场拉起
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.ixtevan.tt");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server for the latest version. A failure is ignored, so the update row and divider
     * keep the visibility they have in the layout.
     */
    private void checkVersion() {
        ZenbeNixApi.checkVersionv2(this, new DefaultObserver<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean versionBean) {
                int code = ContextUtils.getVersionCode(AboutUsActivity.this);
                // Only a strictly higher server version code counts as newer. Equal or lower hides
                // the row and the divider. For example, installed 12 and server 13 shows "V " plus
                // the server version name and opens the update dialog.
                if (code < versionBean.getData().getVersion_code()) {
                    textNewVersion.setText("V " + versionBean.getData().getVersion());
                    llayoutNewVersion.setVisibility(View.VISIBLE);
                    viewAboutLine.setVisibility(View.VISIBLE);
                    showVersionUp(versionBean);
                } else {
                    llayoutNewVersion.setVisibility(View.GONE);
                    viewAboutLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Opens the update dialog with the server's version, rate and description. Its button passes
     * the returned download URL to CheckVersionUtil.
     */
    private void showVersionUp(final VersionBean versionBean) {
        if (!versionBean.getData().isForce()) {
            Tools.showVersionDialog(this, versionBean.getData().getVersion(),
                    versionBean.getData().getUp_rate(),
                    versionBean.getData().getDescription(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckVersionUtil.getInstance().downLoadApk(AboutUsActivity.this,
                                    versionBean.getData().getUrl());
                        }
                    });
        } else {
            Tools.showVersionDialog(this, versionBean.getData().getVersion(),
                    versionBean.getData().getUp_rate(),
                    versionBean.getData().getDescription(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckVersionUtil.getInstance().downLoadApk(AboutUsActivity.this,
                                    versionBean.getData().getUrl());
                        }
                    });
        }
    }
}
