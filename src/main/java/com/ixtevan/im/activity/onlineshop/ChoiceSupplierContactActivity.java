/*
 * Lets the user pick one person from the company's organization tree and returns that person to
 * the caller. Loading runs in two steps: getCompanyGroup asks the presenter for a group, and
 * onCompanyListSuccess rebuilds the rows as a breadcrumb row, a divider, the group's child units
 * and another divider. getPageData then requests that group's members, and
 * onCompanyMemberListSuccess appends them as selectable rows. The breadcrumb list
 * mOrgBeanTitleList is kept across loads and trimmed by RxBus NAVIGATION events. The orgBean field
 * holds the single current choice, which the confirm button or a search result sends back under
 * result code 100.
 */
package com.ixtevan.im.activity.onlineshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.SearchSupplierContactActivity;
import com.ixtevan.im.activity.company.org.adapter.AddOrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.DepartmentPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IDepartmentView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChoiceSupplierContactActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Flat list of rows shown by the adapter; each row's kind (navigation, line, org or normal
     * member) is told apart by its OrgType value.
     */
    private ArrayList<OrgBean> mOrgBeanList = new ArrayList<>();
    private AddOrgAdapter mAdapter;
    private String mCurrentEntityUuid;
    private String mCurrentGroupUuid;
    private DepartmentPresenter mPresenter;
    /**
     * Breadcrumb of groups opened so far; each group load appends one entry and navigation trims
     * it.
     */
    private ArrayList<OrgBean> mOrgBeanTitleList = new ArrayList<>();
    private Map<String, OrgBean> mAddMemberMap = new ArrayMap<>();
    private int page = 1;
    /**
     * Uuid of the top group, the one whose parent uuid is "0", handed to the search screen.
     */
    private String mFirstGroupUuid;
    /**
     * Null means no member is chosen; member rows are marked selected by comparing their uuid with
     * this one.
     */
    private OrgBean orgBean;//所属业务人员


    /**
     * The context is cast to Activity, so it must be one; the passed orgBean marks the member
     * shown as preselected.
     */
    public static void open(Context context, int requestCode, OrgBean orgBean) {
        Intent intent = new Intent(context, ChoiceSupplierContactActivity.class);
        intent.putExtra("orgbean", orgBean);
        ((Activity) context).startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        setTitle("所属业务人员");
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("orgbean", orgBean);
                // Result code 100 rather than RESULT_OK, so callers must test for 100; the extra
                // is null if the user cleared the choice.
                setResult(100, intent);
                ChoiceSupplierContactActivity.this.finish();
            }
        });
        setRightTextColor(Color.parseColor("#F87C27"));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchSupplierContactActivity.class);
                intent.putExtra("mFirstGroupUuid", mFirstGroupUuid);
                intent.putExtra("orgbean", orgBean);
                // Request code 100 is the value onActivityResult matches to forward a member
                // picked in search.
                startActivityForResult(intent, 100);
            }
        });
        // Read after the listeners are set, but those listeners read the field only when clicked,
        // so they see this value.
        orgBean = (OrgBean) getIntent().getSerializableExtra("orgbean");
        initView();
    }

    private void initView() {
        mPresenter = new DepartmentPresenter(this);
        // The company id serves as the entity uuid for every request and, on this first load, also
        // as the group uuid, so the first screen is the company's top group.
        mCurrentEntityUuid = UserProvider.getCompanyId();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddOrgAdapter(this, mOrgBeanList, true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);

        getCompanyGroup(mCurrentEntityUuid);
    }


    private void getCompanyGroup(String uuid) {
        // An empty uuid sends no request, and the screen keeps its current rows.
        if (!TextUtils.isEmpty(uuid))
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, uuid);
    }

    @Override
    public void onCompanyListSuccess(Object data) {
        // A fresh list on each load drops the previous group's rows; updateList below hands the
        // new list to the adapter.
        mOrgBeanList = new ArrayList<>();
        OrgOriginalBean orgOriginalBean = (OrgOriginalBean) data;
        List<OrgOriginalBean.OrgConent> originalBeanList = orgOriginalBean.getContent();
        // Only the first content entry is used, as the group being opened.
        OrgOriginalBean.OrgConent bean = originalBeanList.get(0);
        //设置当前导航栏
        OrgBean orgBean = new OrgBean();
        orgBean.setUuid(bean.getUuid());
        orgBean.setCompanyName(bean.getGroupName());
        orgBean.setCompanyNum(bean.getGroupStatRecursive().getTotal());
        // Appending before setNavData makes the breadcrumb end with the group just opened.
        mOrgBeanTitleList.add(orgBean);
        setNavData();
        setLineData();
        // Only the top group has parent uuid "0", so this is set on the first load and kept while
        // drilling down.
        if (bean.getParentUuid().equals("0")) {
            mFirstGroupUuid = bean.getUuid();
        }
        // getPageData reads this to fetch the members of the group just opened.
        this.mCurrentGroupUuid = bean.getUuid();
        // Each child group becomes an ORG row carrying its own children, so the adapter can show
        // it as a next-level entry.
        for (int i = 0; i < bean.getChildren().size(); i++) {
            OrgOriginalBean.OrgConent childBean = bean.getChildren().get(i);
            OrgBean orgBean1 = new OrgBean();
            orgBean1.setType(OrgType.ORG.value());
            orgBean1.setCompanyName(childBean.getGroupName());
            orgBean1.setCompanyNum(childBean.getGroupStatRecursive().getTotal());
            orgBean1.setUuid(childBean.getUuid());
            orgBean1.setParentUuid(childBean.getParentUuid());
            orgBean1.setEntityUuid(childBean.getEntityUuid());
            orgBean1.setOrgConentList(childBean.getChildren());
            orgBean1.setSelect(ChoiceType.UNSELECTED.value());
            mOrgBeanList.add(orgBean1);
        }
        setLineData();
        mAdapter.updateList(mOrgBeanList);
        // Members are requested only after the group rows are in place, so they are appended below
        // them.
        getPageData();
    }

    public void getPageData() {
        if (!TextUtils.isEmpty(mCurrentEntityUuid))
            mPresenter.getUserCompanyInfoList(ChoiceSupplierContactActivity.this, mCurrentEntityUuid, mCurrentGroupUuid, page, 0);
    }

    public void setNavData() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.NAVIGATION.value());
        orgBean.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(orgBean);
    }

    private void setLineData() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    @Override
    public void onCompanyMemberListSuccess(Object data) {
        OrgMemberBean memberBean = (OrgMemberBean) data;
        OrgMemberBean.OrgMemberContent content = memberBean.getContent();
        // An empty page still refreshes the adapter, so the group rows appear.
        if (content.getData().isEmpty()) {
            mAdapter.updateList(mOrgBeanList);
        } else {
            for (int j = 0; j < content.getData().size(); j++) {
                OrgMemberData orgMemberData = content.getData().get(j);
                OrgBean orgBean = new OrgBean();
                orgBean.setType(OrgType.NORMAL.value());
                orgBean.setAvatar(orgMemberData.getAvatar());
                orgBean.setName(orgMemberData.getMemberName());
                orgBean.setDuty(orgMemberData.getPositions());
                orgBean.setEntityUuid(orgMemberData.getEntityUuid());
                orgBean.setUuid(orgMemberData.getUuid());
                orgBean.setGroupModelList(orgMemberData.getGroups());
                // Marks the member already chosen, whether it came from open() or an earlier tap,
                // so it shows selected when its group is reopened.
                if (this.orgBean != null && orgMemberData.getUuid().equals(this.orgBean.getUuid())) {
                    orgBean.setSelect(ChoiceType.SELECT.value());
                } else {
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                }
                mOrgBeanList.add(orgBean);
            }
            mAdapter.updateList(mOrgBeanList);
        }
    }


    @Override
    public void onItemClick(Object data, int poision) {

        OrgBean bean = (OrgBean) data;
        // The second argument is compared with row types, not used as a position; ORG taps do
        // nothing here because drilling down goes through onItemNexClick.
        if (poision == OrgType.ORG.value()) {

        } else if (poision == OrgType.NORMAL.value()) {
            // Tapping an unselected member selects it; tapping the selected one clears the choice.
            if (bean.isSelect() == ChoiceType.UNSELECTED.value()) {
                selectMember(bean);
            } else if (bean.isSelect() == ChoiceType.SELECT.value()) {
                unSelectedMember();
            }
        }

    }

    /**
     * 单选
     */
    private void selectMember(OrgBean bean) {
        orgBean = bean;
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean orgBean1 = mOrgBeanList.get(i);
            // Single choice: each row whose uuid matches the chosen member is marked, and every
            // other row is cleared, including navigation and line rows, which have no uuid.
            if (!StringUtils.isEmpty(orgBean1.getUuid()) && this.orgBean.getUuid().equals(orgBean1.getUuid())) {
                orgBean1.setSelect(ChoiceType.SELECT.value());
            } else {
                orgBean1.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    private void unSelectedMember() {
        // With orgBean null, the confirm button returns a null orgbean extra.
        orgBean = null;
        mAddMemberMap.clear();
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            bean.setSelect(ChoiceType.UNSELECTED.value());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(View childView) {
    }


    /**
     * 滑动到下一层
     */
    @Override
    public void onItemNexClick(Object data, int position) {
        OrgBean bean = (OrgBean) data;
        // Only rows marked unselected open their group.
        if (bean.isSelect() == ChoiceType.UNSELECTED.value()) {
            getCompanyGroup(bean.getUuid());
        }
    }

    @Override
    public void onMemberSuccess(Object data) {

    }

    @Override
    public void searchCompanyMemberListSuccess(Object data) {

    }


    /**
     * 处理顶部导航栏
     */
    @Subscribe(
            tags = {
                    @Tag("NAVIGATION")
            }
    )
    public void navigation(Bundle bundle) {
        // poision is the index of the tapped breadcrumb entry.
        final int poision = bundle.getInt("poision");
        final OrgBean navOrgBean = (OrgBean) bundle.getSerializable("data");
        if (poision == 0) {
            // Tapping the first entry empties the breadcrumb; the reload adds the top group back
            // as its only entry.
            mOrgBeanTitleList.clear();
            getCompanyGroup(navOrgBean.getUuid());
        } else {
            // Removes the entries from index poision to the end, including the tapped one, because
            // reloading it appends it again. Example: with four entries and a tap on index 2, the
            // loop runs twice (start 4, then 3), leaving entries 0 and 1, and the group load
            // restores a third.
            for (int start = mOrgBeanTitleList.size(); start > poision; start--) {
                mOrgBeanTitleList.remove(poision);
            }
            getCompanyGroup(navOrgBean.getUuid());
        }
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showNoNet() {

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_choice_supplier_contact;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the NAVIGATION subscriber stops receiving events once the screen is gone.
        RxBus.get().unregister(this);
    }

    @Nullable
    @Override
    public Context context() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }
        // Result from the search screen: a returned member is forwarded straight to the caller
        // with the same result code 100, and this screen closes.
        if (requestCode == 100) {
            // The field takes the returned value even when it is null; in that case nothing is
            // forwarded and no member stays chosen.
            orgBean = (OrgBean) data.getSerializableExtra("orgbean");
            if (orgBean == null)
                return;
            Intent intent = new Intent();
            intent.putExtra("orgbean", orgBean);
            setResult(100, intent);
            ChoiceSupplierContactActivity.this.finish();
        }
    }
}
