/*
 * Shows a two-column area picker: parent regions on the left, the cities of the chosen parent on
 * the right, each row painted from an isSelect flag on its bean. initView inflates the layout,
 * binds both adapters and wires the click handlers. It then feeds the data through
 * getAreaListSuccess, which prepends a "全国" entry and marks the starting selection. Clicking a
 * parent swaps the child list and falls back to the default city; clicking a child stores its id
 * and name and calls the JobAreaListener. reset and update re-mark the selection later, and both
 * rely on initView having received a non-empty list.
 */
package com.ixtevan.zenbenix.widget.job;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean.CitysBean;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class JobAreaView extends LinearLayout {

    private RecyclerView mRecyParent;
    private RecyclerView mRecyChild;

    private AreaParentAdapter mAreaParentAdapter;
    private AreaChildrenAdapter mAreaChildrenAdapter;

    /**
     * citys is set only by buildParentUnlimitedItem and, once data is loaded, is the same list
     * object as mAreaParentList; update searches it. mAreaParentList starts empty so the parent
     * adapter can be built before data arrives.
     */
    private List<CitysBean> citys, mAreaParentList = new ArrayList<>();
    /**
     * Always one parent's children list, swapped in by clicks, reset and update and handed to the
     * child adapter with setNewData.
     */
    private List<CitysBean.ChildrenBean> mAreaChildList = new ArrayList<>();

    /**
     * Both indices point at the rows whose isSelect flag is currently true, so every handler
     * clears the flag through the old index before moving it.
     */
    private int parentSelectPosition, // 一级地区-选择的index
            childSelectPosition ;// 二级地区-选择的index

    /**
     * -1 is also the id of the "全国" entries built below, so a search for -1 finds such a
     * placeholder child.
     */
    private int selectCityId = -1; // 选择的城市id
    private String selectCityName = ""; // 选择的城市名

    /**
     * Copied once, in the constructor, from JobSearchTitlePopup's static selection; a parent click
     * resets the selection to these values.
     */
    private int defaultCityId = -1; // 默认城市id
    private String defaultCityName = ""; // 默认城市名

    /**
     * Called only after a child row is clicked, when the getters already return the new city.
     */
    public interface JobAreaListener {
        void onCitySelected();
    }

    private JobAreaListener mJobAreaListener;

    public void setJobAreaListener(JobAreaListener jobAreaListener) {
        mJobAreaListener = jobAreaListener;
    }

    public JobAreaView(Context context) {
        this(context, null);
    }

    public JobAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultCity();
    }

    /**
     * A SELECT_CITY_ID of 0 or more becomes the default; anything lower falls back to id -1 with
     * the "全国" name.
     */
    private void initDefaultCity() {
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            defaultCityId = JobSearchTitlePopup.SELECT_CITY_ID;
            defaultCityName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            defaultCityId = -1;
            defaultCityName = "全国";
        }
    }

    public int getSelectCityId() {
        return selectCityId;
    }

    public String getSelectCityName() {
        return selectCityName;
    }

    /**
     * Only stores the values; no flags, lists or adapters change. Called before initView with a
     * non-empty name, it makes buildParentUnlimitedItem search for this id instead of the default.
     */
    public void setSelect(int cityId, String cityName) {
        selectCityId = cityId;
        selectCityName = cityName;
    }

    /**
     * Restores the city saved as JSON in SharedPreferencesUtil, or id -1 with an empty name when
     * nothing is saved. Needs initView to have run with a non-empty list, since it indexes both
     * lists and uses the adapters.
     */
    public void reset() {
        String defaultCity = SharedPreferencesUtil.instance().getDefaultLocation();
        if (!TextUtils.isEmpty(defaultCity)) {
            CitysBean.ChildrenBean cityBean = GsonUtils.fromJson(defaultCity, CitysBean.ChildrenBean.class);
            selectCityId = cityBean.getId();
            selectCityName = cityBean.getName();
        } else {
            selectCityId = -1;
            selectCityName = "";
        }
        mAreaParentList.get(parentSelectPosition).setSelect(false);
        mAreaChildList.get(childSelectPosition).setSelect(false);
        parentSelectPosition = 0;
        childSelectPosition = 0;
        // The break leaves only the inner loop, so scanning continues and a later parent holding
        // the same id wins. Example: id 7 under parents 2 and 5 ends with parentSelectPosition 5.
        // With no match both indices stay 0.
        for (int i = 0; i < mAreaParentList.size(); i++) {
            List<CitysBean.ChildrenBean> childrenBeans = mAreaParentList.get(i).getChildren();
            for (int j = 0; j < childrenBeans.size(); j++) {
                if(childrenBeans.get(j).getId() == selectCityId) {
                    childSelectPosition = j;
                    parentSelectPosition = i;
                    mAreaChildList = childrenBeans;
                    break;
                }
            }
        }
        mAreaParentList.get(parentSelectPosition).setSelect(true);
        mAreaChildList.get(childSelectPosition).setSelect(true);
        mAreaParentAdapter.notifyDataSetChanged();
        mAreaChildrenAdapter.setNewData(mAreaChildList);
        mRecyParent.scrollToPosition(parentSelectPosition);
        mRecyChild.scrollToPosition(childSelectPosition);
    }

    /**
     * 城市选择
     */
    public void initView(List<JobAreaBean.CitysBean> citys, int maxHeight) {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_job_area, null);

        mRecyParent = rootView.findViewById(R.id.recy_parent);
        mRecyChild = rootView.findViewById(R.id.recy_child);
        //一级地区
        mRecyParent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapters start on the empty lists; getAreaListSuccess later gives them data through
        // setNewData.
        mAreaParentAdapter = new AreaParentAdapter(mAreaParentList);
        mAreaParentAdapter.bindToRecyclerView(mRecyParent);
        //二级地区
        mRecyChild.setLayoutManager(new LinearLayoutManager(getContext()));
        mAreaChildrenAdapter = new AreaChildrenAdapter(mAreaChildList);
        mAreaChildrenAdapter.bindToRecyclerView(mRecyChild);

        mAreaParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Old parent and child flags are cleared first so no row in either column stays
                // highlighted.
                mAreaParentList.get(parentSelectPosition).setSelect(false);
                mAreaChildList.get(childSelectPosition).setSelect(false);
                parentSelectPosition = position;
                mAreaParentList.get(parentSelectPosition).setSelect(true);
                mAreaParentAdapter.notifyDataSetChanged();
                List<CitysBean.ChildrenBean> newList = mAreaParentList.get(position).getChildren();
                mAreaChildList = newList;
                // The child index goes to 0 without setting that child's flag, so no check shows
                // until a child is clicked.
                childSelectPosition = 0;
                mAreaChildrenAdapter.setNewData(mAreaChildList);
                // A parent click alone picks no city: the selection falls back to the defaults and
                // the listener is not called.
                selectCityId = defaultCityId;
                selectCityName = defaultCityName;
            }
        });

        mAreaChildrenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAreaChildList.get(childSelectPosition).setSelect(false);
                childSelectPosition = position;
                mAreaChildList.get(childSelectPosition).setSelect(true);
                mAreaChildrenAdapter.notifyDataSetChanged();
                selectCityId = mAreaChildList.get(childSelectPosition).getId();
                selectCityName = mAreaChildList.get(childSelectPosition).getName();
                if (null != mJobAreaListener) {
                    mJobAreaListener.onCitySelected();
                }
            }
        });

        // A maxHeight of 0 or less means MATCH_PARENT; a positive value is the height in pixels.
        addView(rootView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                maxHeight <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : maxHeight));

        getAreaListSuccess(citys);
    }

    /**
     * A null or empty list returns at once, leaving both adapters on empty lists. Otherwise the
     * list gains the "全国" entry, becomes mAreaParentList, and the chosen parent's children fill
     * the right column, null becoming an empty list.
     */
    private void getAreaListSuccess(List<CitysBean> citys) {
        if (citys == null || citys.isEmpty()) {
            return;
        }
        // 添加 全国选项
        mAreaParentList = buildParentUnlimitedItem(citys);
        mAreaParentAdapter.setNewData(mAreaParentList);
        List<CitysBean.ChildrenBean> list = mAreaParentList.get(parentSelectPosition).getChildren();
        if (list == null)
            list = new ArrayList<>();
        mAreaChildList = list;
        mAreaChildrenAdapter.setNewData(list);
    }

    /**
     * 根据传入的参数选中对应地区
     *
     * @param cityId   市id
     * @param cityName 市名
     */
    public void update(int cityId, String cityName) {
        // The caller's id and name are kept even when no child matches. Needs the citys field, so
        // buildParentUnlimitedItem must have run; if the id is absent the indices keep their old
        // values.
        selectCityId = cityId;
        selectCityName = cityName;
        mAreaChildList.get(childSelectPosition).setSelect(false);
        mAreaParentList.get(parentSelectPosition).setSelect(false);

        // Both loops stop at the first match. Example: cityId 12 as child 3 of parent 4 gives
        // positions (4, 3).
        for (int j = 0; j < citys.size(); j++) {
            boolean flag = false;
            List<CitysBean.ChildrenBean> childrenBeans = citys.get(j).getChildren();
            for (int k = 0; k < childrenBeans.size(); k++) {
                CitysBean.ChildrenBean bean = childrenBeans.get(k);
                if (bean.getId() == cityId) {
                    parentSelectPosition = j;
                    childSelectPosition = k;
                    mAreaChildList = childrenBeans;
                    flag = true;
                    break;
                }
            }

            if (flag) {
                break;
            }
        }

        mAreaChildList = citys.get(parentSelectPosition).getChildren();

        // For -1 the first parent and its first child are marked, whatever the indices hold.
        if (cityId == -1) {
            citys.get(0).setSelect(true);
            citys.get(0).getChildren().get(0).setSelect(true);
        } else {
            citys.get(parentSelectPosition).setSelect(true);
            // The range check covers a child index left from another parent when the id was not
            // found.
            if (mAreaChildList != null && mAreaChildList.size() > childSelectPosition) {
                mAreaChildList.get(childSelectPosition).setSelect(true);
            }
        }

        mAreaParentAdapter.notifyDataSetChanged();
        mAreaChildrenAdapter.setNewData(mAreaChildList);
        mRecyParent.scrollToPosition(parentSelectPosition);
        mRecyChild.scrollToPosition(childSelectPosition);
    }

    /**
     * 构造选项：全国
     */
    private List<CitysBean> buildParentUnlimitedItem(List<CitysBean> citys) {
        // Changes the passed list in place, inserting at index 0, so the list must be mutable.
        if (citys == null || citys.isEmpty())
            return new ArrayList<>();
        // A list that already starts with id 0 named "全国" is returned as it is. It gets no
        // insertion, no selection and no scroll.
        if(citys.get(0).getId()==0 && "全国".equals(citys.get(0).getName())){
            this.citys = citys;
            return citys;
        }
        // 添 加 全国选项
        CitysBean allSelectBean = new CitysBean();
        allSelectBean.setId(-1);
        allSelectBean.setName("全国");
        citys.add(0,allSelectBean);
        // A non-empty selectCityName, as left by setSelect, makes selectCityId the target;
        // otherwise defaultCityId is. Example: name "" and default 5 searches for 5.
        int cityId = TextUtils.isEmpty(selectCityName) ? defaultCityId : selectCityId;
        // A parent with null children gets a single "全国" child, so no children list is null in the
        // loops below.
        for (CitysBean city : citys) {
            if (city.getChildren() == null) {
                List<CitysBean.ChildrenBean> children = new ArrayList<>();
                children.add(getChildUnlimitedItem());
                city.setChildren(children);
            }
        }
        // The first child whose id equals cityId fixes both indices and the child list;
        // selectCityId changes only on a match.
        boolean flag = false;
        for (int j = 0; j < citys.size(); j++) {
            List<CitysBean.ChildrenBean> childrenBeans = citys.get(j).getChildren();
            for (int k = 0; k < childrenBeans.size(); k++) {
                CitysBean.ChildrenBean bean = childrenBeans.get(k);
                if (bean.getId() == cityId) {
                    parentSelectPosition = j;
                    childSelectPosition = k;
                    mAreaChildList = childrenBeans;
                    selectCityId = bean.getId();
                    flag = true;
                    break;
                }
            }

            if (flag)
                break;
        }

        if (selectCityId == -1) {
            citys.get(0).setSelect(true);
            citys.get(0).getChildren().get(0).setSelect(true);
        } else {
            citys.get(parentSelectPosition).setSelect(true);
            if(citys.get(parentSelectPosition).getChildren().size() > childSelectPosition){
                citys.get(parentSelectPosition).getChildren().get(childSelectPosition).setSelect(true);
            }
        }
        // Scrolling happens before getAreaListSuccess hands the list to the adapter.
        mRecyParent.scrollToPosition(parentSelectPosition);
        mRecyChild.scrollToPosition(childSelectPosition);
        this.citys = citys;
        return citys;
    }


    /**
     * Left-column rows: white background and main text when selected, main_bg background and hui15
     * text otherwise.
     */
    private class AreaParentAdapter extends BaseQuickAdapter<CitysBean, BaseViewHolder> {

        public AreaParentAdapter(@Nullable List<CitysBean> data) {
            super(R.layout.adater_job_area_parent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean item) {

            LinearLayout rl_parent = helper.getView(R.id.area_parent_ll);
            TextView tvArea = helper.getView(R.id.area_name_tv);

            if (item.isSelect()) {
                rl_parent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                tvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
            } else {
                rl_parent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_bg));
                tvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.hui15));
            }
            helper.setText(R.id.area_name_tv, item.getName());
        }
    }

    /**
     * Right-column rows: selected gets main text and a visible check icon; others get hui15 text
     * and the icon set to GONE, taking no space.
     */
    private class AreaChildrenAdapter extends BaseQuickAdapter<CitysBean.ChildrenBean, BaseViewHolder> {

        public AreaChildrenAdapter(@Nullable List<CitysBean.ChildrenBean> data) {
            super(R.layout.adater_job_area_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ChildrenBean item) {

            TextView tvArea = helper.getView(R.id.area_name_tv);
            ImageView ivChoose = helper.getView(R.id.check_iv);

            if (item.isSelect()) {
                tvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                ivChoose.setVisibility(View.VISIBLE);
            } else {
                tvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.hui15));
                ivChoose.setVisibility(View.GONE);
            }
            helper.setText(R.id.area_name_tv, item.getName());
        }
    }

    /**
     * 构造全国
     *
     */
    private CitysBean.ChildrenBean getChildUnlimitedItem() {
        // Placeholder child for parents without children; its id -1 equals selectCityId's starting
        // value, so a search for -1 matches it.
        CitysBean.ChildrenBean bean = new CitysBean.ChildrenBean();
        bean.setId(-1);
        bean.setName("全国");
        return bean;
    }
}
