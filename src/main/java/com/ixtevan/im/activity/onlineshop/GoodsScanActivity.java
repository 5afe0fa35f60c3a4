/*
 * Runs a camera barcode scanner that builds a list of goods to hand back to the caller. open
 * requests the camera permission and then starts this screen for a result, passing a type and an
 * optional starting list. Each scanned or typed code is looked up by keyword, and the first hit is
 * shown in a ScanResultDialog where the user confirms quantity and price. Confirmed items go into
 * mShoppingCarDatas, replacing any entry with the same SKU id, and the badge shows the list size.
 * Scanning pauses during a lookup or dialog, and the ok button returns the list with RESULT_OK.
 */
package com.ixtevan.im.activity.onlineshop;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.view.ScanResultDialog;
import com.ixtevan.im.activity.onlineshop.view.ShopInputDialog;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuListNewBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.yzq.zxinglibrary.custom.OnScanCallback;
import com.yzq.zxinglibrary.custom.ScanSurfaceView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsScanActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private RelativeLayout mRlShoppingCar;
    private LinearLayout mLlManualInput;
    private View mFakeStatusBar;
    /**
     * Read from the "type" extra, default 1, and only used to build the ScanResultDialog for found
     * goods.
     */
    private int type;
    /**
     * Goods chosen so far, with at most one entry per non-empty SKU id. It is seeded from the
     * caller's list in initIntent and returned under "result" when ok is pressed.
     */
    private ArrayList<AddGoodsCarBean> mShoppingCarDatas = new ArrayList<>();
    private TextView mTvShoppingCarNum;
    private ScanSurfaceView mScanSurfaceView;
    private ImageView mIvOk;
    private RelativeLayout rl_root;


    /**
     * Starts the scanner with no starting list; initIntent turns the missing extra into a new
     * empty ArrayList.
     */
    public static void open(AppCompatActivity activity, int type, int requestCode) {
        open(activity, type, requestCode, null);
    }

    /**
     * requestEachCombined emits one combined result for the camera permission. Only a grant starts
     * the screen, so the caller later gets onActivityResult with requestCode; a refusal shows a
     * dialog pointing to the app settings instead. The list travels as a Serializable extra and
     * may be null.
     */
    public static void open(final AppCompatActivity activity, final int type, final int requestCode, final ArrayList<AddGoodsCarBean> mShoppingCarDatas) {
        RxPermissions permissions = new RxPermissions(activity);
        permissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            Intent intent = new Intent(activity, GoodsScanActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("shoppingCarDatas", mShoppingCarDatas);
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            PermissionDialog.showPermissionDialog(activity
                                    , "拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera is aiming.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_goods_scan);
        // initView must run before initStatusBar and updateShoppingCarNum, because both use views
        // it looks up. initIntent must run before updateShoppingCarNum so the badge starts at the
        // size of the passed-in list.
        initIntent();
        initView();
        initStatusBar();
        updateShoppingCarNum();
    }

    private void initIntent(){
        type = getIntent().getIntExtra("type", 1);
        // A caller passing null, or no extra at all, gets a fresh empty list below, so later code
        // never has to null-check the list.
        mShoppingCarDatas = (ArrayList<AddGoodsCarBean>) getIntent().getSerializableExtra("shoppingCarDatas");
        if(mShoppingCarDatas == null){
            mShoppingCarDatas = new ArrayList<>();
        }
    }

    /**
     * Draws content under a transparent status bar and gives the placeholder mFakeStatusBar the
     * real bar's height, so the views below it start under the bar. Below KitKat nothing changes
     * and the placeholder keeps its layout height.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //设置系统全屏，结合下面的布局容器属性使用
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //设置透明状态栏,这样才能让 ContentView 向上,从 setContentView 开始,子 View 需要留出空间(android:fitsSystemWindows="true")
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            //将假状态栏的高度设为状态栏高度
            int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
            ViewGroup.LayoutParams lps = mFakeStatusBar.getLayoutParams();
            lps.height = statusBarHeight;
            mFakeStatusBar.setLayoutParams(lps);
        }
    }

    private void initView() {
        rl_root = findViewById(com.ixtevan.imui.R.id.rl_root);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvShoppingCarNum = findViewById(R.id.tv_shopping_car_num);
        mRlShoppingCar = findViewById(R.id.rl_shopping_car);
        mRlShoppingCar.setOnClickListener(this);
        mIvOk = findViewById(R.id.iv_ok);
        mIvOk.setOnClickListener(this);
        mLlManualInput = findViewById(R.id.ll_manual_input);
        mLlManualInput.setOnClickListener(this);
        mScanSurfaceView = findViewById(R.id.scan_surface_view);
        // Binds the scanner to this activity; its callback delivers the decoded text on success.
        mScanSurfaceView.init(this);
        mScanSurfaceView.setOnScanCallback(new OnScanCallback() {
            @Override
            public void onScanSuccess(String result, Bitmap bitmap) {
                // Stops the preview so the frame freezes and no further codes are decoded while
                // this one is looked up.
                mScanSurfaceView.getCameraManager().stopPreview();
                finishSuccess(result);
            }

            @Override
            public void onFail(String message) {
                finishFailed(message);
            }
        });
        mFakeStatusBar = findViewById(R.id.fakeStatusBar);
    }
    /**
     * Failures are only logged; the scanner state is left as it is.
     */
    private void finishFailed(String message){
        Log.e("======","finishFailed:"+message);
    }
    private void finishSuccess(String result){
        Log.e("======","finishSuccess:"+result);
        getGoodsInfo(result);
    }

    /**
     * Searches goods by the scanned or typed code, asking for page 1 with up to 20 items, and uses
     * only the first item returned. Scanning stops for the request. If the request fails, a toast
     * shows the message and scanning restarts; if it succeeds, scanning restarts when the result
     * dialog is dismissed.
     */
    private void getGoodsInfo(final String resultCode) {
        mScanSurfaceView.stopScan();
        MyProgressUtil.showProgress(GoodsScanActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("size", 20);
        map.put("keyword", resultCode);

        ShopApi.getSkuListNew(map, new DefaultObserver<GoodsSkuListNewBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                mScanSurfaceView.restartScan();
            }

            @Override
            public void onSuccess(GoodsSkuListNewBean goodsSkuListNewBean) {
                GoodsSkuListNewBean.ResultEntity resultEntity = goodsSkuListNewBean.getResult();
                // Any non-empty result list counts as a match. For example, three hits for a
                // partial code still open the dialog for the first one.
                if (resultEntity != null && resultEntity.getData() != null && resultEntity.getData().size() > 0) {
                    GoodsSkuBean goodsSkuBean = resultEntity.getData().get(0);
                    final ScanResultDialog inStockSaveDialogFragment = ScanResultDialog.newInstance(type, goodsSkuBean);
                    inStockSaveDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mScanSurfaceView.restartScan();
                        }
                    });
                    inStockSaveDialogFragment.setOnInStockSaveListener(new ScanResultDialog.OnInStockSaveListener() {
                        @Override
                        public void onClick(int num, double price, double pending_order_quantity, GoodsSkuBean goodsSkuBean) {
                            AddGoodsCarBean addGoodsCarBean = new AddGoodsCarBean(num, price, pending_order_quantity, goodsSkuBean);
                            // Replaces rather than duplicates: the first entry with the same
                            // non-empty SKU id is removed and the new one is appended. A cart [A,
                            // B] that rescans A becomes [B, A'], and the count stays 2. Entries
                            // whose id is empty never match, so they are never replaced.
                            for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                                String id = mShoppingCarDatas.get(i).getGoodsSkuBean().getId();
                                if (!TextUtils.isEmpty(id) && id.equals(goodsSkuBean.getId())) {
                                    mShoppingCarDatas.remove(i);
                                    break;
                                }
                            }

                            mShoppingCarDatas.add(addGoodsCarBean);
                            updateShoppingCarNum();
                        }
                    });
                    inStockSaveDialogFragment.showDialog(GoodsScanActivity.this);
                } else {
                    // Nothing was found, so the dialog shows the raw code and offers to open
                    // GoodsAddActivity to create the goods.
                    final ScanResultDialog inStockSaveDialogFragment = ScanResultDialog.newInstance(resultCode);
                    inStockSaveDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mScanSurfaceView.restartScan();
                        }
                    });
                    inStockSaveDialogFragment.setOnAddGoodsListener(new ScanResultDialog.OnAddGoodsListener() {
                        @Override
                        public void onClick() {
                            GoodsAddActivity.open(GoodsScanActivity.this);
                        }
                    });
                    inStockSaveDialogFragment.showDialog(GoodsScanActivity.this);
                }
            }
        });
    }

    /**
     * Shows the number of entries, not the sum of their quantities.
     */
    private void updateShoppingCarNum() {
        mTvShoppingCarNum.setText(mShoppingCarDatas.size() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_ok:
                if (mShoppingCarDatas == null) {
                    mShoppingCarDatas = new ArrayList<>();
                }
                // Copies each entry's SKU id into its skuId before returning, so the caller can
                // read the id directly from the returned beans.
                for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                    AddGoodsCarBean addGoodsCarBean = mShoppingCarDatas.get(i);
                    addGoodsCarBean.setSkuId(addGoodsCarBean.getGoodsSkuBean().getId());
                }
                Intent intent = new Intent();
                intent.putExtra("result", mShoppingCarDatas);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_manual_input:
                // Scanning pauses while the input dialog is open; closing the dialog in any way
                // restarts it.
                mScanSurfaceView.stopScan();
                final ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("手动输入", "请输入条码", 0);
                shopInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mScanSurfaceView.restartScan();
                    }
                });
                shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
                    @Override
                    public void onClick(String inputValue) {
                        // Dismissing the dialog triggers the restart listener. getGoodsInfo then
                        // stops the scanner itself for the lookup.
                        shopInputDialog.dismiss();
                        getGoodsInfo(inputValue);
                    }
                });
                shopInputDialog.showDialog(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera follows the activity lifecycle: it resumes here, pauses in onPause and is
        // torn down in onDestroy.
        if (mScanSurfaceView != null) {
            mScanSurfaceView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mScanSurfaceView != null) {
            mScanSurfaceView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner is shut down first. The root container is then emptied, and only after that
        // does the superclass tear the activity down.
        if (mScanSurfaceView != null) {
            mScanSurfaceView.onDestroy();
        }

        rl_root.removeAllViews();
        super.onDestroy();
    }
}
