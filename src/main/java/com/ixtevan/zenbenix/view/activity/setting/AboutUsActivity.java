/*
 * Shows the installed version name and runs an update check that shows or hides a new-version row
 * and its divider line. A click on the welcome-page item opens GuideActivity. A click on the grade
 * item opens an app-store detail page through an ACTION_VIEW intent. The update check starts from
 * onCreate, after the version text is set.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.AppUpdateCheckUtils;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.main.GuideActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionDataBean;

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
        // The version name gets a "V " prefix, the same format the new-version row uses.
        textVersion.setText("V " + ContextUtils.getVersionName(this));
        checkVersion();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about_mine;
    }

    /**
     * The annotation binds three raw ids, but the switch has cases for only two resource ids. A
     * click from any other bound view falls through with no action.
     */
    @OnClick({2131689615, 2131689616, 2131689617})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_about_welcome_page:
                startIntent(GuideActivity.class);
                break;
            case R.id.text_about_grade:
                //启动好评应用市场拉起
                Intent intent = new Intent();
                // ACTION_VIEW with a web URI lets the system choose whichever installed app
                // handles that address.
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.ixtevan.tt");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server for the latest version. A newer one shows its name in the update row and
     * opens the update dialog.
     */
    private void checkVersion() {
        AppUpdateCheckUtils.checkUpdate(this, false, new AppUpdateCheckUtils.CallBack() {
            @Override
            public void onResult(boolean isShow, boolean isShowDialog, VersionDataBean dataBean) {
                if (isShow) {
                    textNewVersion.setText("V " + dataBean.getVersion());
                    llayoutNewVersion.setVisibility(View.VISIBLE);
                    viewAboutLine.setVisibility(View.VISIBLE);
                } else {
                    // The divider is hidden together with the row, so no separator is left above
                    // an empty space.
                    llayoutNewVersion.setVisibility(View.GONE);
                    viewAboutLine.setVisibility(View.GONE);
                }
            }
        });
    }
}
