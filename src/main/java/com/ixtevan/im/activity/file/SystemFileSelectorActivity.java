/*
 * Lets a caller pick up to a set number of local files and get their absolute paths back as an
 * activity result. A static open method passes the count and size limits as extras, and onCreate
 * reads them and hands them to a SystemFileSelectorFragment, which shows the files for the
 * category chosen in a left drawer. The activity and the fragment share one path-keyed map of
 * selected files: the fragment pushes its map through OnFileMapChangeListener, and the full-screen
 * image browser writes checks into the map and pushes it back with setSelectedFileMap. The send
 * button returns every path in that map with RESULT_OK, and back or cancel returns
 * RESULT_CANCELED.
 */
package com.ixtevan.im.activity.file;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.SystemImageFileBrowserView;
import com.ixtevan.im.fragment.SystemFileSelectorFragment;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SystemFileSelectorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index of the highlighted drawer category, 0 to 4 in drawer order: storage, image, video,
     * audio, document. onBackPressed treats 0 as the only category with folder navigation.
     */
    private int currentPosition;

    /**
     * Extra key under which the selected absolute paths come back to the caller as a string
     * ArrayList.
     */
    public static final String INTENTKEY_RESULTS = "INTENTKEY_RESULTS";

    private TextView mTvSend;

    private LinearLayout mLlDrawerLeft;

    private ImageView mIvLeftMenuSdcard;
    private TextView mTvLeftMenuSdcard;
    private LinearLayout mLlLeftMenuSdcard;
    private ImageView mIvLeftMenuImage;
    private TextView mTvLeftMenuImage;
    private LinearLayout mLlLeftMenuImage;
    private ImageView mIvLeftMenuVideo;
    private TextView mTvLeftMenuVideo;
    private LinearLayout mLlLeftMenuVideo;
    private ImageView mIvLeftMenuVoice;
    private TextView mTvLeftMenuVoice;
    private LinearLayout mLlLeftMenuVoice;
    private ImageView mIvLeftMenuOffice;
    private TextView mTvLeftMenuOffice;
    private LinearLayout mLlLeftMenuOffice;

    private LinearLayout mBtnMenu;
    //保存选中的文件
    private Map<String, File> mSelectedFileMap = new HashMap<>();

    private SystemFileSelectorFragment systemFileSelectorFragment;
    /**
     * Static, so its value outlives the instance: when a launch carries no "MaxSelectedCount"
     * extra, initIntent falls back to whatever the previous instance stored rather than to 10.
     */
    private static int maxSelectedCount = 10;
    /**
     * Size limit from the "maxSize" extra, 0 when absent. The fragment gets it at creation and the
     * image browser's max check passes it in again.
     */
    private long maxSelectedSize = 0;

    public static void open(Activity activity, int requestCode) {
        // Uses the default limit of 10 files and sends no size limit.
        open(activity, requestCode, 10);
    }

    public static void open(Activity activity, int requestCode, int maxSelectedCount) {
        Intent intent = new Intent(activity, SystemFileSelectorActivity.class);

        intent.putExtra("MaxSelectedCount", maxSelectedCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void open(Fragment fragment, int requestCode, int maxSelectedCount, long maxSize) {
        Intent intent = new Intent(fragment.getContext(), SystemFileSelectorActivity.class);
        intent.putExtra("MaxSelectedCount", maxSelectedCount);
        intent.putExtra("maxSize", maxSize);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Closes the image browser first. Otherwise it walks up one folder while the storage
        // category is below its root. Only at the root, or in any other category, does it finish
        // with RESULT_CANCELED.
        if (mImagefileBrowser.getVisibility() == View.VISIBLE) {
            mImagefileBrowser.dismiss();
        } else {
            if(currentPosition==0&&!systemFileSelectorFragment.getFileSelectLayout().checkIsRootPath()){
                systemFileSelectorFragment.getFileSelectLayout().onBackPressed();
            }else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the limits are read before the label and the fragment use them, initView
        // must run before anything touches the views, and chooseMenuUI(0) sets the title and
        // currentPosition to match the storage category the new fragment starts with.
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initSendTextView();
        initFragment();
        chooseMenuUI(0);
    }

    private void initIntent() {
        // The current static value is the default, so an absent extra keeps the previous limit.
        maxSelectedCount = getIntent().getIntExtra("MaxSelectedCount", maxSelectedCount);
        maxSelectedSize = getIntent().getLongExtra("maxSize", 0);
    }

    private void initFragment() {
        // After recreation the fragment manager already holds the old fragment in frame_content.
        // It is reused, so a second copy is never added.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_content);
        systemFileSelectorFragment = restored instanceof SystemFileSelectorFragment
                ? (SystemFileSelectorFragment) restored
                : SystemFileSelectorFragment.newInstance(0, maxSelectedCount, maxSelectedSize);
        // Set on both the new and the restored fragment, so the listener always points at this
        // activity instance.
        systemFileSelectorFragment.setOnFileMapChangeListener(new SystemFileSelectorFragment.OnFileMapChangeListener() {
            @Override
            public void onChange(Map<String, File> pathMap) {
                // Takes the fragment's map object itself, not a copy. A null map becomes an empty
                // one so size() and the send loop never hit null.
                mSelectedFileMap = pathMap;
                if (mSelectedFileMap == null) {
                    mSelectedFileMap = new HashMap<>();
                }
                initSendTextView();
            }
        });


        // A restored fragment is already attached, so returning here avoids adding it to the
        // container twice.
        if (systemFileSelectorFragment == restored) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.frame_content, systemFileSelectorFragment);
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    private void initSendTextView() {
        // Example: 3 files chosen with a limit of 10 gives "发送(3/10)". With a limit of 1 the label
        // reads "确认(1/1)" instead.
        if (maxSelectedCount == 1) {
            mTvSend.setText("确认" + "(" + mSelectedFileMap.size() + "/" + maxSelectedCount + ")");
        } else {
            mTvSend.setText("发送" + "(" + mSelectedFileMap.size() + "/" + maxSelectedCount + ")");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_system_file_selector;
    }

    private DrawerLayout mDrawerLayout;
    private TextView mTvTitle;
    private ImageView mIvSwitch2AppFile;
    private SystemImageFileBrowserView mImagefileBrowser;

    private void initView() {
        mBtnMenu = findViewById(R.id.btn_menu);
        mBtnMenu.setOnClickListener(this);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        mLlDrawerLeft = findViewById(R.id.ll_drawer_left);
        mLlDrawerLeft.setOnClickListener(this);
        mTvSend = findViewById(com.ixtevan.imsdk.R.id.tv_send);
        mTvSend.setOnClickListener(this);

        mIvLeftMenuSdcard = findViewById(R.id.iv_left_menu_sdcard);
        mTvLeftMenuSdcard = findViewById(R.id.tv_left_menu_sdcard);
        mLlLeftMenuSdcard = findViewById(R.id.ll_left_menu_sdcard);
        mLlLeftMenuSdcard.setOnClickListener(this);
        mIvLeftMenuImage = findViewById(R.id.iv_left_menu_image);
        mTvLeftMenuImage = findViewById(R.id.tv_left_menu_image);
        mLlLeftMenuImage = findViewById(R.id.ll_left_menu_image);
        mLlLeftMenuImage.setOnClickListener(this);
        mIvLeftMenuVideo = findViewById(R.id.iv_left_menu_video);
        mTvLeftMenuVideo = findViewById(R.id.tv_left_menu_video);
        mLlLeftMenuVideo = findViewById(R.id.ll_left_menu_video);
        mLlLeftMenuVideo.setOnClickListener(this);
        mIvLeftMenuVoice = findViewById(R.id.iv_left_menu_voice);
        mTvLeftMenuVoice = findViewById(R.id.tv_left_menu_voice);
        mLlLeftMenuVoice = findViewById(R.id.ll_left_menu_voice);
        mLlLeftMenuVoice.setOnClickListener(this);
        mIvLeftMenuOffice = findViewById(R.id.iv_left_menu_office);
        mTvLeftMenuOffice = findViewById(R.id.tv_left_menu_office);
        mLlLeftMenuOffice = findViewById(R.id.ll_left_menu_office);
        mLlLeftMenuOffice.setOnClickListener(this);

        mTvTitle = findViewById(com.ixtevan.imsdk.R.id.tv_title);
        mIvSwitch2AppFile = findViewById(R.id.iv_switch_2_app_file);
        mIvSwitch2AppFile.setOnClickListener(this);
        mImagefileBrowser = findViewById(R.id.imagefileBrowser);

        // Checks are keyed by absolute path, so checking the same file twice leaves one entry. The
        // map is then passed back so the fragment's list shows the same selection.
        mImagefileBrowser.setOnFileCheckListener(new SystemImageFileBrowserView.OnFileCheckListener() {
            @Override
            public void onCheck(boolean isCheck, File file) {
                if (isCheck) {
                    mSelectedFileMap.put(file.getAbsolutePath(), file);
                } else {
                    mSelectedFileMap.remove(file.getAbsolutePath());
                }
                systemFileSelectorFragment.setSelectedFileMap(mSelectedFileMap);
            }
        });
        mImagefileBrowser.setOnFileCheckMaxListener(new SystemImageFileBrowserView.OnFileCheckMaxListener() {
            @Override
            public boolean isMaxSelected(File file) {

                // The fragment decides whether this file would go past the count or size limit.
                return systemFileSelectorFragment
                        .isMaxChooseCount(file, maxSelectedSize);
            }
        });
    }


    public void showImageFileBrowserView(ArrayList<String> imgUrls, int index) {
        // The browser gets the shared map so it can show which of the images are already checked.
        mImagefileBrowser.show(imgUrls, index, mSelectedFileMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener makes the drawer panel clickable, so taps on it are taken here and do
            // nothing.
            case R.id.ll_drawer_left:

                break;
            case R.id.btn_menu:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.iv_switch_2_app_file:
                // Acts like the back key, so in a storage subfolder it only goes up one level.
                onBackPressed();
                break;
            case com.ixtevan.imsdk.R.id.tv_send:
                ArrayList<String> result = new ArrayList<>();
                // Paths come from HashMap iteration, so their order is not the order in which
                // files were checked.
                for (Map.Entry<String, File> entity : mSelectedFileMap.entrySet()) {
                    result.add(entity.getValue().getAbsolutePath());
                }
                // With nothing selected it shows a toast and the screen stays open.
                if (result.size() == 0) {
                    ToastUtils.showToast("无选中文件");
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra(INTENTKEY_RESULTS, result);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_left_menu_sdcard:
                // Each drawer item first highlights itself, then switches the fragment's file
                // type, then closes the drawer. Indexes 0 to 4 match the checks in chooseMenuUI.
                chooseMenuUI(0);
                changeFragmentData(0);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_left_menu_image:
                chooseMenuUI(1);
                changeFragmentData(1);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_left_menu_video:
                chooseMenuUI(2);
                changeFragmentData(2);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_left_menu_voice:
                chooseMenuUI(3);
                changeFragmentData(3);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_left_menu_office:
                chooseMenuUI(4);
                changeFragmentData(4);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
    }

    private void changeFragmentData(int currentPosition) {
        // Guards against calls made before initFragment has set the fragment.
        if(systemFileSelectorFragment!=null){
            systemFileSelectorFragment.setType(currentPosition);
        }
    }

    /**
     * Both colours are #AARRGGBB strings parsed by Color.parseColor each time they are used.
     */
    private static final String NORMAL_COLOR = "#A6000000";
    private static final String SELECTED_COLOR = "#FFF46A00";

    private void chooseMenuUI(int currentPosition) {
        // All five entries are reset before one is highlighted, so the last choice never stays
        // highlighted.
        mTvLeftMenuSdcard.setTextColor(Color.parseColor(NORMAL_COLOR));
        mTvLeftMenuImage.setTextColor(Color.parseColor(NORMAL_COLOR));
        mTvLeftMenuVideo.setTextColor(Color.parseColor(NORMAL_COLOR));
        mTvLeftMenuVoice.setTextColor(Color.parseColor(NORMAL_COLOR));
        mTvLeftMenuOffice.setTextColor(Color.parseColor(NORMAL_COLOR));

        mIvLeftMenuSdcard.setBackgroundResource(R.drawable.icon_file_selector_database);
        mIvLeftMenuImage.setBackgroundResource(R.drawable.icon_file_selector_image);
        mIvLeftMenuVideo.setBackgroundResource(R.drawable.icon_file_selector_video);
        mIvLeftMenuVoice.setBackgroundResource(R.drawable.icon_file_selector_voice);
        mIvLeftMenuOffice.setBackgroundResource(R.drawable.icon_file_selector_office);


        if (currentPosition == 0) {
            mTvLeftMenuSdcard.setTextColor(Color.parseColor(SELECTED_COLOR));
            mIvLeftMenuSdcard.setBackgroundResource(R.drawable.icon_file_selector_database_selected);
            mTvTitle.setText("内部存储");
        } else if (currentPosition == 1) {
            mTvLeftMenuImage.setTextColor(Color.parseColor(SELECTED_COLOR));
            mIvLeftMenuImage.setBackgroundResource(R.drawable.icon_file_selector_image_selected);
            mTvTitle.setText("图片");

        } else if (currentPosition == 2) {
            mTvLeftMenuVideo.setTextColor(Color.parseColor(SELECTED_COLOR));
            mIvLeftMenuVideo.setBackgroundResource(R.drawable.icon_file_selector_video_selected);
            mTvTitle.setText("视频");

        } else if (currentPosition == 3) {
            mTvLeftMenuVoice.setTextColor(Color.parseColor(SELECTED_COLOR));
            mIvLeftMenuVoice.setBackgroundResource(R.drawable.icon_file_selector_voice_selected);
            mTvTitle.setText("音频");

        } else if (currentPosition == 4) {
            mTvLeftMenuOffice.setTextColor(Color.parseColor(SELECTED_COLOR));
            mIvLeftMenuOffice.setBackgroundResource(R.drawable.icon_file_selector_office_selected);
            mTvTitle.setText("文档");

        }
        // Stored even when the index is outside 0 to 4. In that case nothing is highlighted and
        // the title keeps its old text.
        this.currentPosition = currentPosition;
    }

}
