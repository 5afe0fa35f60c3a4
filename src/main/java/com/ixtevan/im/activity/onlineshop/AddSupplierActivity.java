/*
 * Shows a form for creating a supplier, checks the entered fields and sends them to the shop API.
 * On create it sets the owner to the signed-in user's name and stored UUID, fills the two status
 * labels and starts loading region data in the background. The owner row, status row and region
 * row let the user change those values through another activity, a one-column picker and a
 * three-level popup. Submitting checks the inputs in a fixed order and builds a flat parameter map
 * from the fields, the chosen status and the region values. On success it posts a bus event and
 * closes.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.popupwindow.ChoiceSupplierAreaPop;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AreaDataBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSupplierActivity extends BaseActivity {
    /**
     * Starts the screen with no extras; every default is set inside onCreate.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, AddSupplierActivity.class));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_supplier;
    }

    /**
     * The binding class fills these views, and they are package-visible so it can assign them
     * directly.
     */
    @BindView(R.id.txt_supplier_name)
    TextView txtSupplierName;
    @BindView(R.id.edt_supplier_name)
    EditText edtSupplierName;
    @BindView(R.id.edt_supplier_simple_name)
    EditText edtSupplierSimpleName;
    @BindView(R.id.txt_belong_tip)
    TextView txtBelongTip;
    @BindView(R.id.img_more1)
    ImageView imgMore1;
    @BindView(R.id.txt_belong_person)
    TextView txtBelongPerson;
    @BindView(R.id.rl_belong)
    RelativeLayout rlBelong;
    @BindView(R.id.txt_suppler_tip)
    TextView txtSupplerTip;
    @BindView(R.id.img_more2)
    ImageView imgMore2;
    @BindView(R.id.txt_suppler_status)
    TextView txtSupplerStatus;
    @BindView(R.id.txt_area_tip)
    TextView txtAreaTip;
    @BindView(R.id.img_more3)
    ImageView imgMore3;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_address_detail)
    TextView txtAddressDetail;
    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.txt_suppler_contact)
    TextView txtSupplerContact;
    @BindView(R.id.edt_supplier_contact)
    EditText edtSupplierContact;
    @BindView(R.id.txt_suppler_phone)
    TextView txtSupplerPhone;
    @BindView(R.id.edt_supplier_phone)
    EditText edtSupplierPhone;
    @BindView(R.id.txt_suppler_mail)
    TextView txtSupplerMail;
    @BindView(R.id.edt_supplier_mail)
    EditText edtSupplierMail;
    @BindView(R.id.txt_suppler_wx)
    TextView txtSupplerWx;
    @BindView(R.id.edt_supplier_wx)
    EditText edtSupplierWx;
    @BindView(R.id.txt_suppler_qq)
    TextView txtSupplerQq;
    @BindView(R.id.edt_supplier_qq)
    EditText edtSupplierQq;
    /**
     * This label's id comes from another module's R class, not this app's.
     */
    @BindView(com.ixtevan.imsdk.R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_commit)
    TextView txtCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加供应商");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The owner's name comes from the IM token and its UUID from shared preferences. This must
        // run before initView, which reads orgBean's name.
        orgBean = new OrgBean();
        orgBean.setName(IMToken.init().getUserName());
        orgBean.setUuid(SharedPreferencesUtil.instance().getUUid());

        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Owner sent as userUuid; it is replaced by whatever ChoiceSupplierContactActivity returns
     * under request code 100.
     */
    private OrgBean orgBean;
    /**
     * Labels for the status picker; index i maps to supplierStatus i + 1.
     */
    private List<String> supplierList = new ArrayList<>();
    @BindView(R.id.rl_supplier_status)
    RelativeLayout rlSupplierStatus;
    /**
     * 1-based status sent to the server: 1 for the first label (not yet cooperating), 2 for the
     * second (cooperating).
     */
    private int supplierStatus = 1;
    /**
     * Comma-joined province, city and area values of the chosen region; it stays empty if nothing
     * is picked and is sent as is.
     */
    private String cityInfo = "";
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;

    private void initView() {
        // Filled once per instance in onCreate, so the list holds exactly the two entries the
        // picker and the status text index into.
        supplierList.add("未合作");
        supplierList.add("已合作");
        txtBelongPerson.setText(orgBean.getName());
        // supplierStatus starts at 1, so this shows the label at index 0.
        txtSupplerStatus.setText(supplierList.get(supplierStatus - 1));
        // The request is not awaited; until it succeeds, taps on the region row are ignored.
        getAreadata();
    }

    @OnClick({R.id.rl_belong, R.id.rl_area, R.id.rl_supplier_status, R.id.txt_commit})
    void click(View v) {
        // Each picker branch hides the soft keyboard first so it does not cover the picker, popup
        // or next screen.
        switch (v.getId()) {
            case R.id.rl_belong:
                CommonUtil.hideInput(this);
                // Request code 100 is the one onActivityResult checks; the current owner is passed
                // along.
                ChoiceSupplierContactActivity.open(mContext, 100, orgBean);
                break;
            case R.id.rl_supplier_status:
                CommonUtil.hideInput(this);
                showSupplierStatus();
                break;
            case R.id.rl_area:
                CommonUtil.hideInput(AddSupplierActivity.this);
                // Region data arrives asynchronously; if it is missing or empty, the tap does
                // nothing and shows no message.
                if (areaDataBean == null || areaDataBean.getContent() == null || areaDataBean.getContent().isEmpty()) {
                    return;
                }
                ChoiceSupplierAreaPop pop = new ChoiceSupplierAreaPop(mContext);
                pop.setData(areaDataBean.getContent());
                // All three positions are -1 until the first pick, after which the popup reopens
                // with the previous choice.
                pop.setSelectedPosition(mProvincePosition, mCityPosition, mAreaPosition);
                pop.setmCallBack(new ChoiceSupplierAreaPop.CallBack() {
                    @Override
                    public void click(int provincePosition, int cityPosition, int areaPosition) {
                        mProvincePosition = provincePosition;
                        mCityPosition = cityPosition;
                        mAreaPosition = areaPosition;
                        List<AreaDataBean.ContentBean> cB = areaDataBean.getContent();
                        // Values go to the server and labels to the screen, both joined as
                        // province,city,area. For example, positions 0, 1, 2 take province 0, its
                        // city 1 and that city's area 2.
                        cityInfo = cB.get(provincePosition).getValue()
                                + ","
                                + cB.get(provincePosition).getChildren().get(cityPosition).getValue()
                                + ","
                                + cB.get(provincePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getValue();
                        txtArea.setText(cB.get(provincePosition).getLabel()
                                + ","
                                + cB.get(provincePosition).getChildren().get(cityPosition).getLabel()
                                + ","
                                + cB.get(provincePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getLabel());


                    }
                });
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .asCustom(pop)
                        .show();
                break;
            case R.id.txt_commit:
                addSupplier();
                break;
        }
    }

    private void showSupplierStatus() {
        // options1 is 0-based, so choosing the second label (index 1) stores status 2.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                supplierStatus = options1 + 1;
                txtSupplerStatus.setText(supplierList.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("供应商状态")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#d9000000"))
                .setSubmitColor(Color.parseColor("#FFFF6710"))
                .setCancelColor(Color.parseColor("#73000000"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(15)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .build();
        // Only one column is set, so options2 and options3 in the listener go unused.
        pvOptions.setPicker(supplierList);//一级选择器
        pvOptions.show();
    }

    private void addSupplier() {
        // Checks stop at the first failure and show a toast. Name is required and must be 2 to 20
        // characters. Short name is optional but 2 to 10 if given. Contact and phone are required,
        // and phone must pass ContextUtils.isPhone. Email and note are checked only when filled
        // (note 2 to 200). Address, QQ and WeChat are not checked.
        if (TextUtils.isEmpty(edtSupplierName.getText().toString())) {
            Toast.makeText(mContext, "供应商名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // length() counts UTF-16 units, so a one-character name such as "A" fails, as does a
        // 21-character one.
        if (edtSupplierName.getText().toString().length() < 2 || edtSupplierName.getText().toString().length() > 20) {
            Toast.makeText(mContext, "供应商名称长度为2-20", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(edtSupplierSimpleName.getText().toString()) && (edtSupplierSimpleName.getText().toString().length() < 2 || edtSupplierSimpleName.getText().toString().length() > 10)) {
            Toast.makeText(mContext, "供应商简称长度为2-10", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtSupplierContact.getText().toString())) {
            Toast.makeText(mContext, "供应商联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtSupplierPhone.getText().toString())) {
            Toast.makeText(mContext, "供应商联系人手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ContextUtils.isPhone(edtSupplierPhone.getText().toString())) {
            Toast.makeText(mContext, "供应商联系人手机号格式不正确,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(edtSupplierMail.getText().toString())) {
            if (!ContextUtils.isEmail(edtSupplierMail.getText().toString())) {
                Toast.makeText(mContext, "邮箱格式不正确,请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!TextUtils.isEmpty(edtDesc.getText().toString())) {
            if (edtDesc.getText().toString().length() < 2 || edtDesc.getText().toString().length() > 200) {
                Toast.makeText(mContext, "备注长度为2-200", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // orgBean is null if the contact chooser returned data without an orgbean extra; an empty
        // userUuid is sent then.
        paramsMap.put("userUuid", orgBean == null ? "" : orgBean.getUuid());
        paramsMap.put("supplierName", edtSupplierName.getText().toString());
        paramsMap.put("shortName", edtSupplierSimpleName.getText().toString());

        paramsMap.put("supplierStatus", supplierStatus);
        paramsMap.put("city", cityInfo);
        paramsMap.put("addr", edtAddressDetail.getText().toString());
        paramsMap.put("simpleDes", edtDesc.getText().toString());

        paramsMap.put("linkName", edtSupplierContact.getText().toString());
        // The landline key is always sent empty; the entered mobile number goes under celephone.
        paramsMap.put("telephone", "");
        paramsMap.put("celephone", edtSupplierPhone.getText().toString());
        paramsMap.put("qq", edtSupplierQq.getText().toString());
        paramsMap.put("wechat", edtSupplierWx.getText().toString());
        paramsMap.put("email", edtSupplierMail.getText().toString());
        MyProgressUtil.showProgress(mContext);
        // The company id is passed apart from the parameter map.
        ShopApi.supplierAndLinkman(paramsMap, UserProvider.getCompanyId(), new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseBeanTwo bean) {
                // Subscribers to the ADD_SUPPLIER_SUCCESS tag learn through RxBus that a supplier
                // was added; the payload is empty.
                RxBus.get().post("ADD_SUPPLIER_SUCCESS", "");
                finish();
            }
        });
    }

    /**
     * Region tree from the server; null until getAreadata succeeds with a non-null body.
     */
    private AreaDataBean areaDataBean;
    /**
     * Last chosen indices into the region tree; -1 means no choice yet.
     */
    private int mProvincePosition = -1;
    private int mCityPosition = -1;
    private int mAreaPosition = -1;

    private void getAreadata() {
        ShopApi.getAreadata(new DefaultObserver<AreaDataBean>() {
            @Override
            public void onSuccess(AreaDataBean areaBean) {
                // A null body keeps any earlier data. A failure is ignored, which leaves the
                // region row inert.
                if (areaBean == null) return;
                areaDataBean = areaBean;
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // A missing extra sets orgBean to null and leaves the previous name on screen.
            orgBean = (OrgBean) data.getSerializableExtra("orgbean");
            if (orgBean == null) {
                return;
            }
            txtBelongPerson.setText(orgBean.getName());
        }
    }
}
