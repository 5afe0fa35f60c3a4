/*
 * Shows a company's profile (names, logo, head picture, industry, staff and financing size,
 * website) and lets the user change parts of it. On create it fetches the profile into
 * companyInfoBeanContent. Every later step reads and edits that one bean in place, and updateViews
 * paints it onto the rows. Row taps open pickers, child activities or the photo chooser. Their
 * results write into the shared bean, and for industry, pictures and the two size pickers they
 * call saveCompanyData, which rebuilds the whole update map from the bean and the row texts. Staff
 * and financing options are fetched from the server on first tap and then cached.
 */
package com.ixtevan.im.activity.company;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.NetworkUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.SettingItemView;
import com.ixtevan.im.activity.ChoicePhotoActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CompanyFinanceAndStuffsBean;
import com.ixtevan.im.activity.company.mode.bean.CompanyInfoBean;
import com.ixtevan.im.activity.company.mode.bean.UploadOrgFileBean;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that a granted storage permission can resume the
 * photo pick that asked for it.
 */
public class CompanyDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.item_head_icon)
    SettingItemView itemHeadIcon;
    @BindView(R.id.item_full_name)
    SettingItemView itemFullName;
    @BindView(R.id.item_short_name)
    SettingItemView itemShortName;
    @BindView(R.id.item_personnel_size)
    SettingItemView itemPersonnelSize;
    @BindView(R.id.item_financing_size)
    SettingItemView itemFinancingSize;
    @BindView(R.id.item_web_url)
    SettingItemView itemWebUrl;
    @BindView(R.id.item_logo)
    SettingItemView itemLogo;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.item_trade)
    SettingItemView itemTrade;
    @BindView(R.id.iv_logo_icon)
    ImageView ivLogoIcon;
    /**
     * Profile loaded by getCompanyData; null until that fetch succeeds, so the edit paths check it
     * before writing or saving.
     */
    private CompanyInfoBean.ContentBean companyInfoBeanContent;
    private CompanyInfoBean.ContentBean companyInfoBeanContentOrigin;
    /**
     * Set by the logo or head tap before the permission check or chooser opens, and read only when
     * the upload finishes, so it must keep its value across the whole chooser round trip.
     */
    private int choosePicType = 0;//0代表换企业logo，1换法人头像

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业资料");
        // The profile is fetched again each time the activity is created.
        getCompanyData();
    }


    private void getCompanyData() {
        MyProgressUtil.showProgress(mContext);
        // The profile is looked up by the company selected for the phone number stored in
        // preferences.
        HttpCompanyApi.getCompanyInfo(this, PersonInfoHelper.instance().getSelectCompanyId(SharedPreferencesUtil.instance().getPhoneNum()), new DefaultObserver<CompanyInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);

            }

            @Override
            public void onSuccess(CompanyInfoBean companyInfoBean) {
                MyProgressUtil.hideProgress();
                // A null response or null content leaves the bean null and the rows empty, so
                // later edits hit the data-error toast.
                if (companyInfoBean != null && companyInfoBean.getContent() != null) {
                    companyInfoBeanContent = companyInfoBean.getContent();
                    companyInfoBeanContentOrigin = companyInfoBean.getContent();
                    updateViews();
                }
            }
        });
    }

    private void updateViews() {
        String entityLogoUrl = companyInfoBeanContent.getEntityLogoUrl();//企业logo地址
        String entityName = companyInfoBeanContent.getEntityName();//企业名称
        String shortName = companyInfoBeanContent.getShortName();//企业简称
        String entityHeadPicUrl = companyInfoBeanContent.getEntityHeadPicUrl();//董事长头像
        String industryName = companyInfoBeanContent.getIndustryName();//行业1
        String industryName2 = companyInfoBeanContent.getIndustryName2();//行业2
        // The two industry names are joined only when both exist, for example "A" and "B" become
        // "A/B". Otherwise only the first is kept, and if that is empty the prompt is shown.
        if (!TextUtils.isEmpty(industryName) && !TextUtils.isEmpty(industryName2)) {
            industryName = industryName + "/" + industryName2;
        }
        String financeStageName = companyInfoBeanContent.getFinanceStageName();//融资规模
        String stuffsTypeName = companyInfoBeanContent.getStuffsTypeName();//人员规模
        String entityWebsite = companyInfoBeanContent.getEntityWebsite();//公司官网


        itemFullName.setRightText(entityName);
        // Empty values show prompt strings instead. The modify taps and saveCompanyData compare
        // row text against these exact strings, so they must stay identical in all three places.
        itemShortName.setRightText(TextUtils.isEmpty(shortName) ? "请填写公司简称" : shortName);
        itemTrade.setRightText(TextUtils.isEmpty(industryName) ? "请选择所在行业" : industryName);
        itemFinancingSize.setRightText(TextUtils.isEmpty(financeStageName) ? "请选择融资规模" : financeStageName);
        itemPersonnelSize.setRightText(TextUtils.isEmpty(stuffsTypeName) ? "请选择人员规模" : stuffsTypeName);
        itemWebUrl.setRightText(TextUtils.isEmpty(entityWebsite) ? "请输入公司官网" : entityWebsite);

        // A missing URL leaves the view on job_default_icon, which glideDefaultOptions uses as
        // both placeholder and error image.
        Glide.with((Context) mContext).load(entityLogoUrl).apply(glideDefaultOptions).into(ivLogoIcon);
        Glide.with((Context) mContext).load(entityHeadPicUrl).apply(glideDefaultOptions).into(ivHeadIcon);
    }


    private void saveCompanyData() {
        // Without a loaded bean there is nothing to build the update from, so the save stops
        // before any request.
        if (companyInfoBeanContent == null) {
            ToastUtils.showToast("数据异常，请稍后再试");
            return;
        }
        if (!NetworkUtil.isNetWorkAvalible(mContext)) {
            ToastUtils.showToast("网络异常，请检查网络设置");
            return;
        }

        // The progress dialog is hidden in both callbacks below, whether the request succeeds or
        // fails.
        MyProgressUtil.showProgress(mContext);

        // Every save sends the full set of fields rather than only the one just changed, so each
        // one must reflect the current bean and rows.
        Map<String, Object> map = new HashMap<>();
        // A picture uuid is sent only when its URL is non-empty; an upload sets both URL and uuid
        // together.
        if (!TextUtils.isEmpty(companyInfoBeanContent.getEntityLogoUrl()))
            map.put("entityLogoUuid", companyInfoBeanContent.getEntityLogoUuid());
        if (!TextUtils.isEmpty(companyInfoBeanContent.getEntityHeadPicUrl()))
            map.put("entityHeadPicUuid", companyInfoBeanContent.getEntityHeadPicUuid());

        // Short name and website are read from the row text, not the bean, so the prompt strings
        // must be filtered out here.
        String shortName = itemShortName.tv_right.getText().toString();
        if (!TextUtils.isEmpty(shortName) && !"请填写公司简称".equals(shortName))
            map.put("shortName", shortName);//简称，不能传“请填写公司简称”

        if (!TextUtils.isEmpty(companyInfoBeanContent.getIndustry1()))
            map.put("industry1", companyInfoBeanContent.getIndustry1());//行业1
        if (!TextUtils.isEmpty(companyInfoBeanContent.getIndustry2()))
            map.put("industry2", companyInfoBeanContent.getIndustry2());//行业2

        // These two are put unconditionally, even when the bean holds no value for them.
        map.put("financeStage", companyInfoBeanContent.getFinanceStage());//融资规模
        map.put("stuffsType", companyInfoBeanContent.getStuffsType());//人员规模

        String entityWebsite = itemWebUrl.tv_right.getText().toString();//公司官网
        if (!TextUtils.isEmpty(entityWebsite) && !"请输入公司官网".equals(entityWebsite))
            map.put("entityWebsite", entityWebsite);
        map.put("entityName", companyInfoBeanContent.getEntityName());//公司名称

        // Success only shows a toast; the response body is unused because the bean already holds
        // the saved values.
        HttpCompanyApi.updateCompanyInfo(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<CompanyInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);

            }

            @Override
            public void onSuccess(CompanyInfoBean companyInfoBean) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("资料修改成功");
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_data;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * The entity lists and name lists are filled in the same order on the first tap of a size row.
     * A picked name is mapped back to its entity to find the value to send.
     */
    private ArrayList<CompanyFinanceAndStuffsBean.ContentEntity> mListPersonnels = new ArrayList<>();//塞本地所有的人员规模
    private ArrayList<String> mListPersonnelsString = new ArrayList<>();//用于picker的人员数据
    private ArrayList<CompanyFinanceAndStuffsBean.ContentEntity> mListFinancing = new ArrayList<>();//塞本地所有融资阶段
    private ArrayList<String> mListFinancingString = new ArrayList<>();//用于picker的融资数据

    @OnClick({R.id.item_logo, R.id.item_head_icon, R.id.item_short_name, R.id.item_financing_size, R.id.item_web_url, R.id.item_personnel_size,R.id.item_trade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_trade:
                startActivityForResult(new Intent(mContext, ChoiceIndustryActivty.class), 101);
                break;
            case R.id.item_logo:
                // Recorded before the permission request, so onPermissionsGranted can later start
                // the chooser for the right picture.
                choosePicType = 0;
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startChoicePhoto();
                } else {
                    EasyPermissions.requestPermissions(this,
                            "需要获取以下权限才可正常访问", PERMISSION_FOR_STOREAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.item_head_icon:
                choosePicType = 1;
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startChoicePhoto();
                } else {
                    EasyPermissions.requestPermissions(this,
                            "需要获取以下权限才可正常访问", PERMISSION_FOR_STOREAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                break;
            case R.id.item_short_name:
                if (companyInfoBeanContent == null) {
                    ToastUtils.showToast("数据异常，请稍后再试");
                    break;
                }
                String shortName = itemShortName.tv_right.getText().toString();
                // The current short name is passed with the prompt replaced by an empty string,
                // together with the entity name. The result comes back under 10011.
                CompanyModifyCommonActivity.open(this, 1, "请填写公司简称".equals(shortName) ? "" : shortName, companyInfoBeanContent.getEntityName(), 10011);
                break;
            case R.id.item_personnel_size:
                // Options are fetched only while the name list is empty. A failed or empty fetch
                // leaves it empty, so no picker opens and the next tap fetches again.
                if (mListPersonnelsString == null || mListPersonnelsString.size() == 0) {
                    getCompanyMnums("stuffs", new CallbackCompanyEnums() {
                        @Override
                        public void onResult(List<CompanyFinanceAndStuffsBean.ContentEntity> enums) {
                            if (enums != null && enums.size() > 0) {
                                // The entity list is kept so that the picker's chosen name can be
                                // turned back into the value that saveCompanyData sends.
                                mListPersonnels = (ArrayList<CompanyFinanceAndStuffsBean.ContentEntity>) enums;
                                mListPersonnelsString = new ArrayList<>();
                                for (CompanyFinanceAndStuffsBean.ContentEntity ce : enums)
                                    mListPersonnelsString.add(ce.getName());

                                showPickerView("人员规模", itemPersonnelSize.tv_right.getText().toString(), mListPersonnelsString);
                            }
                        }
                    });

                } else {
                    showPickerView("人员规模", itemPersonnelSize.tv_right.getText().toString(), mListPersonnelsString);
                }

                break;

            case R.id.item_financing_size:
                if (mListFinancingString == null || mListFinancingString.size() == 0) {
                    getCompanyMnums("financeStage", new CallbackCompanyEnums() {
                        @Override
                        public void onResult(List<CompanyFinanceAndStuffsBean.ContentEntity> enums) {
                            if (enums != null && enums.size() > 0) {
                                mListFinancing = (ArrayList<CompanyFinanceAndStuffsBean.ContentEntity>) enums;
                                mListFinancingString = new ArrayList<>();
                                for (CompanyFinanceAndStuffsBean.ContentEntity ce : enums)
                                    mListFinancingString.add(ce.getName());

                                showPickerView("融资规模", itemFinancingSize.tv_right.getText().toString(), mListFinancingString);
                            }
                        }
                    });

                } else {
                    showPickerView("融资规模", itemFinancingSize.tv_right.getText().toString(), mListFinancingString);
                }
                break;
            case R.id.item_web_url:
                if (companyInfoBeanContent == null) {
                    ToastUtils.showToast("数据异常，请稍后再试");
                    break;
                }
                String url = itemWebUrl.tv_right.getText().toString();
                CompanyModifyCommonActivity.open(this, 2, "请输入公司官网".equals(url) ? "" : url, companyInfoBeanContent.getEntityName(), 10012);
                break;
        }
    }

    /**
     * Callback through which getCompanyMnums hands the fetched options to the row that asked for
     * them.
     */
    private interface CallbackCompanyEnums {
        void onResult(List<CompanyFinanceAndStuffsBean.ContentEntity> enums);
    }


    /**
     * The type string ("stuffs" or "financeStage" at the call sites) selects which option list the
     * server returns.
     */
    private void getCompanyMnums(String type, final CallbackCompanyEnums callbackCompanyEnums) {
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getCompanyInfoEnums(this, type, new DefaultObserver<CompanyFinanceAndStuffsBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);

            }

            @Override
            public void onSuccess(CompanyFinanceAndStuffsBean companyInfoBean) {
                MyProgressUtil.hideProgress();
                // onResult runs only on success with a non-null response. The content itself may
                // still be null, which the callers check.
                if (callbackCompanyEnums != null && companyInfoBean != null)
                    callbackCompanyEnums.onResult(companyInfoBean.getContent());

            }
        });
    }

    private void startChoicePhoto() {
        // Request code 10010 brings the chosen picture back to onActivityResult.
        startActivityForResult(new Intent(mContext, ChoicePhotoActivity.class), 10010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The industry result is handled for any result code as long as data is present. The two
        // ids stored here are what saveCompanyData sends as industry1 and industry2.
        if (requestCode == 101 && data!=null){//修改行业
            String hangye1 = data.getStringExtra("hangye1");
            String hangye2 = data.getStringExtra("hangye2");
            String hangye1Id = data.getStringExtra("hangye1Id");
            String hangye2Id = data.getStringExtra("hangye2Id");
            // Unlike updateViews, the two names are joined here without checking for empty values.
            String industryName1 = hangye1 + "/" + hangye2;
            itemTrade.setRightText(industryName1);
            if (companyInfoBeanContent!=null) {
                companyInfoBeanContent.setIndustryName(industryName1);
                companyInfoBeanContent.setIndustry1(hangye1Id);
                companyInfoBeanContent.setIndustry2(hangye2Id);
            }
            saveCompanyData();
        }
        // The remaining request codes are handled only when the child returned RESULT_OK.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    //头像上传
                    case 10010:
                        // The chosen picture's location is uploaded first; it is shown and saved
                        // only after the upload succeeds.
                        String uri = data.getStringExtra("uri");
                        org2UploadFile(uri);
                        break;
                    // Short name and website were saved by CompanyModifyCommonActivity before it
                    // returned; here only the view and bean follow.
                    case 10011://公司简称
                        String shortName = data.getStringExtra("result");
                        itemShortName.setRightText(shortName);
                        if (companyInfoBeanContent != null) {
                            companyInfoBeanContent.setShortName(shortName);
                        }
                        break;
                    case 10012://公司官网
                        String url = data.getStringExtra("result");
                        itemWebUrl.setRightText(url);
                        if (companyInfoBeanContent != null) {
                            companyInfoBeanContent.setEntityWebsite(url);
                        }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Disk and memory caching are both off, so a replaced picture is loaded anew rather than
     * served from cache. The same drawable serves as placeholder and error image.
     */
    private RequestOptions glideDefaultOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.job_default_icon).error(R.drawable.job_default_icon);

    private void org2UploadFile(final String picUrl) {
        // An empty path returns before the progress dialog is shown, so there is nothing to hide.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.org2UploadFile(mContext, picUrl, new DefaultObserver<UploadOrgFileBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(UploadOrgFileBean uploadOrgFileBean) {
                MyProgressUtil.hideProgress();
                if (uploadOrgFileBean != null && uploadOrgFileBean.getContent() != null) {
                    String uuid = uploadOrgFileBean.getContent().getUuid();
                    String httpUrl = uploadOrgFileBean.getContent().getObjUrl();
                    // Without a loaded bean, the uploaded file is not attached to any field and no
                    // save follows.
                    if (companyInfoBeanContent == null) return;
                    if (choosePicType == 0) {//换企业logo
                        // The view shows the local picture, while the bean stores the server URL
                        // and uuid that saveCompanyData sends.
                        Glide.with((Context) mContext).load(picUrl).apply(glideDefaultOptions).into(ivLogoIcon);
                        companyInfoBeanContent.setEntityLogoUrl(httpUrl);
                        companyInfoBeanContent.setEntityLogoUuid(uuid);
                    } else {//换法人头像
                        Glide.with((Context) mContext).load(picUrl).apply(glideDefaultOptions).into(ivHeadIcon);
                        companyInfoBeanContent.setEntityHeadPicUrl(httpUrl);
                        companyInfoBeanContent.setEntityHeadPicUuid(uuid);
                    }
                    saveCompanyData();
                }
            }
        });
    }

    /**
     * The title is both the picker header and the key that decides which row and bean fields the
     * selection updates.
     */
    private void showPickerView(final String title, String selectedValue, final ArrayList<String> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        // The preselected index is the last entry equal to the current row text, or 0 when there
        // is no match. For example, with datas ["A","B","C"], a row showing "B" gives 1, and a row
        // showing the prompt "请选择人员规模" gives 0.
        int selectedIndex = 0;
        if (!TextUtils.isEmpty(selectedValue)) {
            for (int i = 0; i < datas.size(); i++) {
                if (selectedValue.equals(datas.get(i))) {
                    selectedIndex = i;
                }
            }
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen entry in datas; only one column is filled,
                // so options2 and options3 are not used.
                String value = datas.get(options1);
                // The target row is found by comparing the title with each row's left label, so
                // callers must pass titles equal to those labels.
                if (itemPersonnelSize.tv_left.getText().toString().equals(title)) {//人员规模
                    itemPersonnelSize.setRightText(value);
                    if (companyInfoBeanContent != null) {
                        companyInfoBeanContent.setStuffsTypeName(value);

                        // The first entity whose name matches supplies the value. If none matches,
                        // stuffsType keeps its previous value.
                        for (int i = 0; i < mListPersonnels.size(); i++) {
                            if (mListPersonnels.get(i).getName().equals(value)) {
                                companyInfoBeanContent.setStuffsType(mListPersonnels.get(i).getValue());
                                break;
                            }
                        }
                    }
                    saveCompanyData();
                } else if (itemFinancingSize.tv_left.getText().toString().equals(title)) {//融资规模
                    itemFinancingSize.setRightText(value);
                    if (companyInfoBeanContent != null) {
                        companyInfoBeanContent.setFinanceStageName(value);

                        // The same name-to-value lookup as for staff size, over the financing
                        // entities.
                        for (int i = 0; i < mListFinancing.size(); i++) {
                            if (mListFinancing.get(i).getName().equals(value)) {
                                companyInfoBeanContent.setFinanceStage(mListFinancing.get(i).getValue());
                                break;
                            }
                        }
                    }
                    saveCompanyData();
                }

            }
        }).setCancelColor(getResources().getColor(R.color.black45)).setCancelText("取消")
                .setTitleBgColor(getResources().getColor(com.ixtevan.tt.R.color.white))
                .setSubmitColor(getResources().getColor(R.color.main))
                .setSubmitText("确定")
                .setSubCalSize(17)
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2)
                .setCyclic(false, false, false)
                .isCenterLabel(true)
                .setTitleText(title)
                .setSelectOptions(selectedIndex, 0)
                .setTitleSize(17)
                .build();
        // Only the first column is supplied, which matches the single index read in
        // onOptionsSelect.
        pickerView.setPicker(datas);
        pickerView.show();
    }


    /**
     * One request code is shared by the logo and head taps; choosePicType tells the two apart.
     */
    private static final int PERMISSION_FOR_STOREAGE = 1000;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions route the result to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case PERMISSION_FOR_STOREAGE:
                // Resumes the pick using the choosePicType set by the tap that triggered the
                // request.
                startChoicePhoto();
                break;
        }
    }

    /**
     * A denial takes no action; the next logo or head tap checks the permission and requests it
     * again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


}
