/*
 * Creates a new goods item or edits an existing one, choosing the mode from the "type" extra that
 * open or openEdit puts on the intent. In add mode the next button checks the required fields and
 * sends the SPU with up to three image URLs. It then either opens the spec screen when specs are
 * enabled, or creates one SKU and shows a settings dialog whose outcome leads to the done screen.
 * In edit mode the item is fetched by id into mGoodInfoBean, and the two edit buttons compare the
 * form against that bean before sending an update. Unit, brand, category, gallery and camera
 * results come back through onActivityResult. RxBus events, registered in onCreate and
 * unregistered in onDestroy, close the screen after an edit save and remove deleted images.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.GoodsInfoSettingsDialog;
import com.ixtevan.zenbenix.widget.ImagePickerGridView;
import com.ixtevan.im.activity.GoodsSpecAddActivity;
import com.ixtevan.im.activity.GoodsUnitActivity;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodInfoBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsAddSkuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsAddSpuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandInfoBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
import com.ixtevan.tt.retrofit.model.shop.SkuResultBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 新增商品
 */
public class GoodsAddActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, GoodsInfoSettingsDialog.OnGoodsAttrDialogListener, ImagePickerGridView.OnPickerImageChangeListener {

    private EditText mEtGoodsName;
    private TextView mTvGoodsCategory;
    private ImagePickerGridView mImagePicker;
    private TextView mTvGoodsBrand;
    private TextView mTvGoodsUnit;
    private EditText mEtGoodsOrigin;
    private CheckBox mCbSpec;
    private TextView mTvNext;
    private TextView mTvSpec;
    /**
     * Mirrors the spec checkbox through setSpedCbStatus; createGoodSpu uses it to decide between
     * opening the spec screen and creating a single SKU itself.
     */
    private boolean mSpecOpen;
    /**
     * The three request codes are told apart in onActivityResult, next to the gallery (100) and
     * camera (200) codes checked there.
     */
    private static final int BRAND_REQUEST_CODE = 2001;
    private static final int CATEGORY_REQUEST_CODE = 2002;
    private static final int UNIT_REQUEST_CODE = 2000;
    /**
     * Read from the intent in initData; also passed on to the settings dialog and the done screen.
     */
    private GoodsAddDoneActivity.GoodsType mType;
    private String mGoodId;
    private LinearLayout mLlGoodsAdd;
    private LinearLayout mLlGoodsEdit;
    /**
     * Server copy of the item in edit mode; stays null until getGoodsInfo succeeds, and
     * updateGoodSpu writes each changed form value into it before sending.
     */
    private GoodInfoBean.ResultBean mGoodInfoBean;
    private TextView mTvEdit;
    private TextView mTvEditSku;
    /**
     * Empty until a category is picked; only a non-empty id is parsed to int and sent or counted
     * as a change.
     */
    private String mCategoryId = "";//分类id
    /**
     * Set when the picker reports a change or new images are added, so an edit save still sends a
     * request when only the images differ.
     */
    private boolean isPickImage;//选择的图片是否有变化
    /**
     * Needed because updateGoodSpu copies new values into mGoodInfoBean before the request, so
     * after a failure the next diff finds no change and would otherwise skip resending.
     */
    private boolean isUpdateFailed;//上次编辑请求失败，仍需提交


    /**
     * Starts the screen in add mode; no goods id is passed.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, GoodsAddActivity.class);
        intent.putExtra("type", GoodsAddDoneActivity.GoodsType.ADD);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode with the id that initData uses to load the item.
     */
    public static void openEdit(Context context, String goodId) {
        Intent intent = new Intent(context, GoodsAddActivity.class);
        intent.putExtra("type", GoodsAddDoneActivity.GoodsType.EDIT);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_add;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes editDone and onDeletePickImage to their RxBus tags; onDestroy unregisters.
        RxBus.get().register(this);

        mEtGoodsName = findViewById(R.id.et_goods_name);
        mTvGoodsCategory = findViewById(R.id.tv_goods_type);
        mTvGoodsCategory.setOnClickListener(this);
        mImagePicker = findViewById(R.id.image_picker);
        // Passes this activity twice; it also implements the picker's change listener, which
        // drives onPickerImageChange.
        mImagePicker.init(this, this);
        mTvGoodsBrand = findViewById(R.id.tv_goods_brand);
        mTvGoodsBrand.setOnClickListener(this);
        mTvGoodsUnit = findViewById(R.id.tv_goods_unit);
        mTvGoodsUnit.setOnClickListener(this);
        mEtGoodsOrigin = findViewById(R.id.et_goods_origin);
        mCbSpec = findViewById(R.id.cb_spec);
        mCbSpec.setOnCheckedChangeListener(this);
        mTvNext = findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(this);
        mLlGoodsAdd = findViewById(R.id.ll_goods_add);
        mLlGoodsEdit = findViewById(R.id.ll_goods_edit);
        mTvEdit = findViewById(com.ixtevan.imui.R.id.tv_edit);
        mTvEdit.setOnClickListener(this);
        mTvEditSku = findViewById(R.id.tv_edit_sku);
        mTvEditSku.setOnClickListener(this);
        mTvSpec = findViewById(R.id.tv_spec);
        // Syncs mSpecOpen and the next button label with the checkbox's initial state before any
        // data is loaded.
        setSpedCbStatus();
        initData();
    }


    private void initData() {
        if (getIntent() != null) {
            // Any value other than ADD, including a missing extra that comes back as null, falls
            // into the edit branch.
            mType = (GoodsAddDoneActivity.GoodsType) getIntent().getSerializableExtra("type");
            if (mType == GoodsAddDoneActivity.GoodsType.ADD) {
                setTitle("新增商品");
                mLlGoodsAdd.setVisibility(View.VISIBLE);
                mLlGoodsEdit.setVisibility(View.GONE);
            } else {
                setTitle("编辑商品");
                mLlGoodsAdd.setVisibility(View.GONE);
                mLlGoodsEdit.setVisibility(View.VISIBLE);
                // The edit buttons are usable before the detail request returns, but updateGoodSpu
                // refuses to save while mGoodInfoBean is still null.
                mGoodId = getIntent().getStringExtra("goodId");
                //查询商品详情
                getGoodsInfo();
            }
        }
        setTopLineVisible(View.GONE);
    }

    /**
     * 初始化商品信息
     */
    private void fillData(GoodInfoBean.ResultBean bean) {
        // Empty or null server values are shown as empty text.
        mEtGoodsName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        mTvGoodsCategory.setText(TextUtils.isEmpty(bean.getSys_category_name()) ? "" : bean.getSys_category_name());
        mTvGoodsBrand.setText(TextUtils.isEmpty(bean.getBrand_name()) ? "" : bean.getBrand_name());
        mTvGoodsUnit.setText(TextUtils.isEmpty(bean.getUnit_name()) ? "" : bean.getUnit_name());
        mEtGoodsOrigin.setText(TextUtils.isEmpty(bean.getPlace_name()) ? "" : bean.getPlace_name());
        //编辑商品时，不能在这个界面编辑sku
        mCbSpec.setVisibility(View.GONE);
        mTvSpec.setVisibility(View.VISIBLE);
        mTvSpec.setText(1 == bean.getHas_attr() ? "已启用" : "已禁用");
        // Images are added in head, second, third order, skipping empty ones; status SUCCESS makes
        // buildImagePickerBean store them as remote URLs rather than local paths.
        List<ImagePickerGridView.PickerImageBean> imagePickerBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getHeadimage())) {
            imagePickerBeanList.add(buildImagePickerBean(bean.getHeadimage(), ImagePickerGridView.Status.SUCCESS));
        }
        if (!TextUtils.isEmpty(bean.getSecondimage())) {
            imagePickerBeanList.add(buildImagePickerBean(bean.getSecondimage(), ImagePickerGridView.Status.SUCCESS));
        }
        if (!TextUtils.isEmpty(bean.getThirdimage())) {
            imagePickerBeanList.add(buildImagePickerBean(bean.getThirdimage(), ImagePickerGridView.Status.SUCCESS));
        }
        // The picker keeps its current contents when the item has no images.
        if (!imagePickerBeanList.isEmpty()) {
            mImagePicker.setData(imagePickerBeanList);
        }
        // Refreshes mSpecOpen and the button text from the hidden checkbox.
        setSpedCbStatus();
    }


    /**
     * 查询商品详情
     */
    private void getGoodsInfo() {
        // On success with a non-null result the bean is kept and the form filled; a failure only
        // shows the message, leaving mGoodInfoBean null.
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", mGoodId);

        ShopApi.getGoodsInfo(maps, new DefaultObserver<GoodInfoBean>() {

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(GoodInfoBean bean) {
                if (bean != null && bean.getResult() != null) {
                    mGoodInfoBean = bean.getResult();
                    fillData(bean.getResult());
                }
            }
        });

    }

    /**
     * 新增商品
     */
    private void createGoodSpu() {
        // Fields are read as shown; checkNull has already required name, category and unit.
        String goodsName = mEtGoodsName.getText().toString();
        String goodsUnits = mTvGoodsUnit.getText().toString();
        String goodsBrand = mTvGoodsBrand.getText().toString();
        String goodsOrigin = mEtGoodsOrigin.getText().toString();
        Map<String, Object> maps = new HashMap<>();
        if (!TextUtils.isEmpty(mCategoryId)) {
            // Integer.parseInt throws NumberFormatException if the picked id is not numeric.
            maps.put("sys_category_id", Integer.parseInt(mCategoryId));
        }
        maps.put("name", goodsName);
        maps.put("has_attr", mSpecOpen ? 1 : 0);//1启动，0禁用
        maps.put("unit_name", goodsUnits);
        maps.put("brand_name", goodsBrand);
        // place_name is left out of the request when origin is blank.
        if (!TextUtils.isEmpty(goodsOrigin)) {
            maps.put("place_name", goodsOrigin);
        }
        ArrayList<ImagePickerGridView.PickerImageBean> pickerImages = mImagePicker.getPickImages();
        if (pickerImages != null && !pickerImages.isEmpty()) {
            // Entries without a URL are skipped and later ones shift down. Example: URLs [empty,
            // a, b, empty, c] give head=a (i=1, index 0), second=b (i=2, index 1), third=c (i=4,
            // index 2); any fourth URL is dropped.
            int imageNullIndex = 0;
            for (int i = 0; i < pickerImages.size(); i++) {
                String imageUrl = pickerImages.get(i).getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    imageNullIndex++;
                } else {
                    int index = i - imageNullIndex;
                    if (index == 0) {
                        maps.put("headimage", imageUrl);
                    } else if (index == 1) {
                        maps.put("secondimage", imageUrl);
                    } else if (index == 2) {
                        maps.put("thirdimage", imageUrl);
                    }
                }
            }
        }
        MyProgressUtil.showProgress(this);
        ShopApi.createGoodSpu(maps, new DefaultObserver<GoodsAddSpuBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(GoodsAddSpuBean bean) {
                // A non-null bean with a null result is treated as a failure; otherwise the new
                // SPU id (and item number for the spec screen) drives the next step.
                if (bean != null && bean.getResult() != null) {
                    //如果开始多规格
                    if (mSpecOpen) {
                        GoodsSpecAddActivity.open(GoodsAddActivity.this, bean.getResult().getId(), bean.getResult().getItem_no());
                    } else {
                        String spuId = bean.getResult().getId();
                        createGoodSku(spuId);
                    }
                } else {
                    ToastUtils.showToast("新增商品失败");
                }
            }
        });
    }

    /**
     * 编辑商品
     */
    private void updateGoodSpu(final boolean isSave) {
        // isSave is true from the save button (tv_edit) and false from the edit-SKU button, which
        // continues to stock settings.
        if (mGoodInfoBean == null) {
            ToastUtils.showToast("保存失败");
            return;
        }
        // Each field that differs from the loaded bean sets isUpdate and is copied into the bean,
        // so the request below is built from the bean.
        boolean isUpdate = false;//商品是否发生变化
        String goodsName = mEtGoodsName.getText().toString();
        String goodsUnits = mTvGoodsUnit.getText().toString();
        String goodsBrand = mTvGoodsBrand.getText().toString();
        String goodsOrigin = mEtGoodsOrigin.getText().toString();
        if (!goodsName.equals(mGoodInfoBean.getName())) {
            isUpdate = true;
            mGoodInfoBean.setName(goodsName);
        }
        if (!goodsUnits.equals(mGoodInfoBean.getUnit_name())) {
            isUpdate = true;
            mGoodInfoBean.setUnit_name(goodsUnits);
        }
        if (!goodsBrand.equals(mGoodInfoBean.getBrand_name())) {
            isUpdate = true;
            mGoodInfoBean.setBrand_name(goodsBrand);
        }
        // Any picked category counts as a change, even if it equals the current one.
        if (!TextUtils.isEmpty(mCategoryId)) {
            isUpdate = true;
            mGoodInfoBean.setSys_category_id(Integer.parseInt(mCategoryId));
        }
        if (!goodsOrigin.equals(mGoodInfoBean.getPlace_name())) {
            isUpdate = true;
            mGoodInfoBean.setPlace_name(goodsOrigin);
        }

        //商品信息和图片都没有修改
        if (!isUpdate && !isPickImage && !isUpdateFailed) {
            if (isSave) {
                finish();
            } else {
                ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attr_group = new ArrayList<>();
                attr_group.addAll(mGoodInfoBean.getAttr_group());
                GoodsInStockSettingsActivity.open(this, mGoodInfoBean.getId(), attr_group,
                        GoodsAddDoneActivity.GoodsType.EDIT);
            }
            return;
        }
        MyProgressUtil.showProgress(this);
        Map<String, Object> maps = new HashMap<>();
        // The whole record is sent, including the item id, not only the changed fields.
        maps.put("sys_category_id", mGoodInfoBean.getSys_category_id());
        maps.put("name", mGoodInfoBean.getName());
        maps.put("has_attr", mGoodInfoBean.getHas_attr());
        maps.put("unit_name", mGoodInfoBean.getUnit_name());
        maps.put("brand_name", mGoodInfoBean.getBrand_name());
        maps.put("place_name", mGoodInfoBean.getPlace_name());
        maps.put("id", mGoodInfoBean.getId());

        //上传修改后的图片
        ArrayList<ImagePickerGridView.PickerImageBean> pickerImages = mImagePicker.getPickImages();
        if (pickerImages != null && !pickerImages.isEmpty()) {
            int imageNullIndex = 0;
            for (int i = 0; i < pickerImages.size(); i++) {
                String imageUrl = pickerImages.get(i).getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    imageNullIndex++;
                } else {
                    int index = i - imageNullIndex;
                    if (index == 0) {
                        maps.put("headimage", imageUrl);
                    } else if (index == 1) {
                        maps.put("secondimage", imageUrl);
                    } else if (index == 2) {
                        maps.put("thirdimage", imageUrl);
                    }
                }
            }
        }
        ShopApi.updateGoodSpu(maps, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                // Forces the next press to resend even though the bean already holds the new
                // values.
                isUpdateFailed = true;
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The failure flag clears only after the server accepts the update.
                isUpdateFailed = false;
                if (!isSave) {
                    //跳转到库存设置
                    ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attr_group = new ArrayList<>();
                    attr_group.addAll(mGoodInfoBean.getAttr_group());
                    GoodsInStockSettingsActivity.open(GoodsAddActivity.this, mGoodInfoBean.getId(), attr_group,
                            GoodsAddDoneActivity.GoodsType.EDIT);
                } else {
                    ToastUtils.showToast("编辑成功");
                    // editDone receives this tag and finishes this screen.
                    RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
                }
            }

        });

    }


    /**
     * 新增sku
     */
    private void createGoodSku(final String spuId) {
        // Builds one SKU holding only the SPU id. A non-empty result opens the settings dialog for
        // that SPU, and both of its outcomes end in addSuccess; an empty result or failure shows
        // an error instead.
        List<GoodsSkuBean> skuBeanList = new ArrayList<>();
        GoodsSkuBean skuBean = new GoodsSkuBean();
        skuBean.setSpu_id(spuId);
        skuBeanList.add(skuBean);
        ShopApi.createGoodSku(skuBeanList, new DefaultObserver<GoodsAddSkuBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast("新增商品失败");
            }

            @Override
            public void onSuccess(GoodsAddSkuBean bean) {
                if (bean.getResult() != null && !bean.getResult().isEmpty()) {
                    //弹框是否设置商品编码
                    ArrayList<GoodsSkuBean> beanArrayList = new ArrayList<GoodsSkuBean>();
                    beanArrayList.addAll(bean.getResult());
                    GoodsInfoSettingsDialog.newInstance(spuId, beanArrayList, mType).setOnGoodsAttrDialogListener(GoodsAddActivity.this)
                            .showDialog(GoodsAddActivity.this);
                } else {
                    ToastUtils.showToast("新增商品失败");
                }
            }
        });
    }

    /**
     * The button reads "next" when specs are enabled and "save stock" when disabled.
     */
    private void setSpedCbStatus() {
        mSpecOpen = mCbSpec.isChecked();
        mTvNext.setText(getString(mCbSpec.isChecked() ? R.string.goods_add_next : R.string.goods_add_save_stock));
    }

    /**
     * Checks name, category and unit in that order; the first empty one shows its message and
     * returns false. Brand and origin are optional. Category checks the visible text, so in edit
     * mode the server-filled name passes without a new pick.
     */
    private boolean checkNull() {
        String goodsName = mEtGoodsName.getText().toString();
        String goodsCategory = mTvGoodsCategory.getText().toString();
        String goodsUnit = mTvGoodsUnit.getText().toString();
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.showToast("请输入商品标题");
            return false;
        }
        if (TextUtils.isEmpty(goodsCategory)) {
            ToastUtils.showToast("请选择商品分类");
            return false;
        }
        if (TextUtils.isEmpty(goodsUnit)) {
            ToastUtils.showToast("请选择记件单位");
            return false;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setSpedCbStatus();
    }

    @Override
    public void onClick(View v) {
        // The three submit buttons validate first; the unit, brand and category rows open pickers
        // whose results come back with the matching request code.
        if (v.getId() == R.id.tv_next) {
            if (!checkNull()) return;
            createGoodSpu();
        } else if (v.getId() == com.ixtevan.imui.R.id.tv_edit) {
            if (!checkNull()) return;
            updateGoodSpu(true);
        } else if (v.getId() == R.id.tv_edit_sku) {
            if (!checkNull()) return;
            updateGoodSpu(false);
        } else if (v.getId() == R.id.tv_goods_unit) {
            GoodsUnitActivity.open(this, UNIT_REQUEST_CODE);
        } else if (v.getId() == R.id.tv_goods_brand) {
            ChooseBrandActivity.open(this, BRAND_REQUEST_CODE);
        } else if (v.getId() == R.id.tv_goods_type) {
            ChooseCategoryActivity.open(this, CATEGORY_REQUEST_CODE);
        }

    }

    /**
     * 更新选择或者拍照的图片
     */
    private void updatePickImages(ArrayList<String> picUrls) {
        // Each local path becomes an UPLOADING entry that is appended to the picker before its
        // upload starts.
        ArrayList<ImagePickerGridView.PickerImageBean> pickerImageBeansAdd = new ArrayList<>();//新增对象集合
        ImagePickerGridView.PickerImageBean pickerImageBean;
        for (int i = 0; i < picUrls.size(); i++) {
            pickerImageBean = buildImagePickerBean(picUrls.get(i), ImagePickerGridView.Status.UPLOADING);
            pickerImageBeansAdd.add(pickerImageBean);
        }
        mImagePicker.update(pickerImageBeansAdd);
        mImagePicker.uploadFiles(pickerImageBeansAdd);
        // Marks the images as changed so an edit save sends a request.
        isPickImage = true;

    }

    /**
     * 封装图片选择的图片Bean
     */
    private ImagePickerGridView.PickerImageBean buildImagePickerBean(String imagePath, ImagePickerGridView.Status
            status) {
        ImagePickerGridView.PickerImageBean bean = new ImagePickerGridView.PickerImageBean();
        // Each entry gets a fresh random UUID.
        bean.setImageUuid(UUID.randomUUID().toString());
        // UPLOADING entries keep the value as a local path; any other status stores it as the
        // image URL that the submit code reads.
        if (status == ImagePickerGridView.Status.UPLOADING) {
            bean.setImagePath(imagePath);
        } else {
            bean.setImageUrl(imagePath);
        }
        bean.setStatus(status);
        return bean;
    }

    /**
     * 新增或编辑商品成功
     */
    private void addSuccess() {
        // Opens the done screen with the current mode and finishes this one, so back does not
        // return to the filled form.
        ToastUtils.showToast("添加商品成功");
        GoodsAddDoneActivity.open(this, mType);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //相册选择
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> picUrls = data.getStringArrayListExtra("uri");
                updatePickImages(picUrls);
            }
        }
        //拍照
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Camera result: the path comes from the picker; nothing happens when it is empty or
            // the file is missing, otherwise the photo is synced to the system album and handled
            // like a gallery pick.
            String path = mImagePicker.getPathUrl();
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);
            if (!file.exists()) return;
            FileUtils.syncPicToSystemAlbum(mContext, path);
            ArrayList<String> picUrls = new ArrayList<>();
            picUrls.add(path);
            updatePickImages(picUrls);
        }
        //计量单位
        if (UNIT_REQUEST_CODE == requestCode) {
            if (data == null) return;
            String goodsUnit = data.getStringExtra("unit");
            mTvGoodsUnit.setText(TextUtils.isEmpty(goodsUnit) ? "" : goodsUnit);
        } else if (BRAND_REQUEST_CODE == requestCode) {//品牌
            if (data == null) return;
            GoodsBrandInfoBean goodsBrandInfoBean = (GoodsBrandInfoBean) data.getSerializableExtra("result");
            if (goodsBrandInfoBean != null) {
                mTvGoodsBrand.setText(TextUtils.isEmpty(goodsBrandInfoBean.getName()) ? "" : goodsBrandInfoBean.getName());
            }
        } else if (CATEGORY_REQUEST_CODE == requestCode) {//商品分类
            if (data == null) return;
            CommonSelectedBean categoryBean = (CommonSelectedBean) data.getSerializableExtra("result");
            if (categoryBean != null) {
                mTvGoodsCategory.setText(TextUtils.isEmpty(categoryBean.getName()) ? "" : categoryBean.getName());
                // Kept so createGoodSpu and updateGoodSpu can send the id; the text view only
                // holds the name.
                mCategoryId = categoryBean.getId();
            }
        }
    }


    @Override
    public void onDialogCancle() {
        // Cancel and OK both finish the add the same way.
        addSuccess();
    }

    @Override
    public void onDialogOk() {
        addSuccess();
    }


    @Subscribe(tags = {
            @Tag("GOODS_ADD_EDIT_DONE")
    })
    public void editDone(String isDone) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, balancing the register in onCreate.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPickerImageChange() {
        // Called by the picker when its images change; makes an edit save resend.
        isPickImage = true;
    }

    @Subscribe(tags = {
            @Tag("GOODS_ADD_PIC_DELETE")
    })
    public void onDeletePickImage(String position) {
        mImagePicker.removeImage(Integer.parseInt(position));
    }

}
