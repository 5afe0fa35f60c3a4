/*
 * Lets the user pick up to ten files, either from three tabbed fragments or from a system file
 * picker, and returns them to the caller as a list of Msg.MultiFileBean. Each fragment keeps its
 * own selection. getTotalSelectedDatas merges the three, isMaxSelectedCount enforces the size and
 * count limits, and updateSelectedFile refreshes the send button when the "FILE_SELETE_CANCEL" bus
 * event arrives. Both the send button and the picker result end in finishWithDatas. It sets result
 * code 200 with the list under "filebean" and closes the activity, first reading video dimensions
 * when the only file is a remote video.
 */
package com.ixtevan.im.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.activity.file.SystemFileSelectorActivity;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.FileForNativeFragment;
import com.ixtevan.im.fragment.FileForTencentFragment;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryFileActivity extends BaseAppCompatActivityFixOBug {

    @BindView(R.id.scan_file)
    ImageView scanFile;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.top_bar_left)
    ImageView topBarLeft;
    @BindView(R.id.top_bat_title)
    TextView topBatTitle;
    @BindView(R.id.top_bat_rightText)
    TextView topBatRightText;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;

    /**
     * The native-tab fragment returns ready-made beans, while the two FileForTencentFragment tabs
     * return plain paths, which getTotalSelectedDatas wraps.
     */
    private FileForNativeFragment fileForNativeFragment;
    private FileForTencentFragment fileForWeixinFragment;
    private FileForTencentFragment fileForQQFragment;

    /**
     * Index of the visible tab, kept current by the page listener; no other method here reads it.
     */
    private int currentIndex = 0;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_file);
        statusBar();

        // Registration lets updateSelectedFile receive "FILE_SELETE_CANCEL" events and is undone
        // in onDestroy.
        RxBus.get().register(this);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        fileForNativeFragment = new FileForNativeFragment();
        fileForWeixinFragment = FileForTencentFragment.newInstance(0);
        fileForQQFragment = FileForTencentFragment.newInstance(1);

        // The order of addTab calls defines pager positions 0, 1 and 2, which currentIndex
        // reflects.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addTab(fileForNativeFragment, "本应用");
        adapter.addTab(fileForWeixinFragment, "微信");
        adapter.addTab(fileForQQFragment, "QQ");

        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so each fragment's selection survives tab
        // switches and stays readable by getTotalSelectedDatas.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        scanFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens only after storage read permission is granted; on denial a
                // dialog tells the user to enable it in settings.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                        if (granted) {
                            // Tab selections are cleared first because onActivityResult returns
                            // only the picker's paths, so nothing is mixed in from the tabs.
                            cleanSelectedDatas();
                            // Request code 10010 must match the check in onActivityResult.
                            SystemFileSelectorActivity.open(HistoryFileActivity.this, 10010);
                        } else {
                            PermissionDialog.showPermissionDialog(HistoryFileActivity.this, "读取设备文件权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });


            }
        });

        topBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBatRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the tabs currently hold; with nothing selected finishWithDatas
                // returns and the activity stays open.
                ArrayList<Msg.MultiFileBean> datas = getTotalSelectedDatas();

                finishWithDatas(datas);

            }
        });
    }

    /**
     * 清除已选数据
     */
    private void cleanSelectedDatas() {
        fileForNativeFragment.cleanSelectedDatas();
        fileForWeixinFragment.cleanSelectedDatas();
        fileForQQFragment.cleanSelectedDatas();
        // Refreshes the send button, which is now hidden because every selection was just emptied.
        updateSelectedFile(0);

    }


    /**
     * 判断是否超出最大限制
     *
     * @param file 选择的文件
     * @return true 已超出最大值 false 未超出
     */
    public boolean isMaxSelectedCount(File file) {
        // The limit is 104,857,600 bytes: a file of exactly 100 MB passes, one byte more is
        // rejected. A null file skips this check, and only the count is tested.
        if (!(file == null) && file.length() > 100 * 1024 * 1024) {
            ToastUtils.showToast(file.getName() + " 大小超出上限100MB,无法选择");
            return true;
        }
        // The count covers all three tabs; with 10 already selected the result is true, so an
        // eleventh file is refused.
        int selectedCount = getTotalSelectedDatas().size();
        if (selectedCount >= 10) {
            ToastUtils.showToast("最多只能选择10个文件");
            return true;
        }
        return false;
    }

    /**
     * 获取选中的数据
     */
    public ArrayList<Msg.MultiFileBean> getTotalSelectedDatas() {

        // Created as an ArrayList, so the cast on return succeeds.
        List<Msg.MultiFileBean> datas = new ArrayList<>();
        ArrayList<Msg.MultiFileBean> nativeFiles = fileForNativeFragment.getSelectedDatas();

        List<String> weixinPaths = fileForWeixinFragment.getSelectedDatas();
        List<String> qqPaths = fileForQQFragment.getSelectedDatas();
        // The merged list holds native files first, then the second tab's paths, then the third's.
        datas.addAll(nativeFiles);
        for (String path : weixinPaths) {

            // Beans built from tab paths get only a file path set.
            Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
            fileBean.setFilePath(path);
            datas.add(fileBean);

        }
        for (String path : qqPaths) {
            Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
            fileBean.setFilePath(path);
            datas.add(fileBean);
        }
        return (ArrayList<Msg.MultiFileBean>) datas;

    }


    @Subscribe(tags = {@Tag("FILE_SELETE_CANCEL")})
    public void updateSelectedFile(Integer cancel) {
        List<Msg.MultiFileBean> datas = getTotalSelectedDatas();
        if (datas.size() == 0) {
            topBatRightText.setVisibility(View.GONE);
        } else {
            topBatRightText.setVisibility(View.VISIBLE);
        }
        // The text is updated even while the button is hidden, so it is already correct when the
        // button becomes visible.
        topBatRightText.setText("发送(" + datas.size() + "/10)");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and the activity stays open.
        if (requestCode == 10010 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra("INTENTKEY_RESULTS");
            Log.e("========", "results:" + results.toString());
            ArrayList<Msg.MultiFileBean> datas = new ArrayList<>();
            // Picker results go straight to finishWithDatas without passing through
            // isMaxSelectedCount.
            for (String path : results) {

                Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
                fileBean.setFilePath(path);
                datas.add(fileBean);

            }

            finishWithDatas(datas);
        }
    }

    /**
     * 根据选中的文件进行数据传递
     */
    private void finishWithDatas(ArrayList<Msg.MultiFileBean> datas) {
        // The video branch needs exactly one bean carrying a file id, URL and type whose suffix
        // maps to the video section type. Beans built here from paths have only a path set, so
        // they take the direct branch.
        if (datas.size() == 0) {
            return;
        } else if (datas.size() == 1 && !TextUtils.isEmpty(datas.get(0).getFile_id()) && !TextUtils.isEmpty(datas.get(0).getFile_url()) &&
                !TextUtils.isEmpty(datas.get(0).getFile_type()) && MsgSectionType.video.value().equals(FileUtils.getFileTypeBySuffix(datas.get(0).getFile_type()).value())) {

            // The progress dialog stays up until the asynchronous frame-read callback fires.
            MyProgressUtil.showProgress(HistoryFileActivity.this);
            MediaUtils.getImageForVideo(HistoryFileActivity.this, datas.get(0).getFile_url(), new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(MediaUtils.VideoInfoBean videoInfoBean) {

                    // If video info can't be read, the bean is still returned, just without width,
                    // height or duration.
                    if (videoInfoBean != null) {

                        datas.get(0).setWidth(videoInfoBean.width);
                        datas.get(0).setFile_w(videoInfoBean.width);
                        datas.get(0).setHeight(videoInfoBean.height);
                        datas.get(0).setFile_h(videoInfoBean.height);
                        datas.get(0).setDuration(videoInfoBean.duration);

                    }

                    MyProgressUtil.hideProgress();
                    Intent intent = new Intent();
                    intent.putExtra("filebean", datas);
                    // Callers must check for result code 200, not RESULT_OK.
                    setResult(200, intent);
                    finish();

                }
            });
        } else {

            Intent intent = new Intent();
            intent.putExtra("filebean", datas);
            setResult(200, intent);
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
