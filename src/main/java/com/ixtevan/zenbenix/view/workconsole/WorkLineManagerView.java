/*
 * Shows a tab strip of app groups above a five-column grid of the selected group's apps. setData
 * copies and sorts the groups by tab sequence number, builds one text-only tab per group, and then
 * shows the children of the tab at tabPosition. Selecting a tab stores its index and refills the
 * grid. Every refresh reports the current group through TabSelectListener.onTabClick, and a tap on
 * a grid item reports onAppClick with the tab index, item index and item. The listener is called
 * without a null check, so it must be set before setData.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.recycleview.GridItemDecoration;
import com.ixtevan.im.adapter.WorkAppManagerAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkLineManagerView extends LinearLayout {

    private TabSelectListener tabSelectListener;
    private Context mContext;
    /**
     * Tab entries for CommonTabLayout, one per group, in mDataList order.
     */
    private ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> mDataList = new ArrayList<>();
    /**
     * Backing list given to the grid adapter when it is created. It is cleared and refilled in
     * place for each tab rather than replaced.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> mChildrenDataList = new ArrayList<>();
    private CommonTabLayout mCommonTabLayout;
    private RecyclerView recycler;
    private WorkAppManagerAdapter workAppManagerAdapter;
    /**
     * Index into the sorted mDataList of the tab whose apps are shown; setData does not reset it.
     */
    private int tabPosition = 0;

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public interface TabSelectListener {
        void onTabClick(String title, AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean);

        void onAppClick(int tabPosition, int childrenPosition, AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean bean);
    }

    public WorkLineManagerView(Context context) {
        this(context, null);
    }

    public WorkLineManagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineManagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_workline_manager, this);
        mCommonTabLayout = inflate.findViewById(R.id.stl);
        recycler = inflate.findViewById(R.id.recycler);
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        recycler.setLayoutManager(manager);
        // GridItemDecoration is given the same column count as the layout manager.
        recycler.addItemDecoration(new GridItemDecoration(5));
        workAppManagerAdapter = new WorkAppManagerAdapter(mContext, mChildrenDataList);
        recycler.setAdapter(workAppManagerAdapter);
    }

    public void setData(List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> data) {
        mDataList.clear();
        customTabEntityList.clear();
        mDataList.addAll(data);

        // Sorts ascending by getTabSeqNo, and a null entry compares equal to everything. Because
        // Collections.sort is stable, equal entries keep their input order.
        Collections.sort(mDataList, new Comparator<AppListAllBean.ContentBean.OrgAppEntityTabVoBean>() {
            @Override
            public int compare(AppListAllBean.ContentBean.OrgAppEntityTabVoBean o1, AppListAllBean.ContentBean.OrgAppEntityTabVoBean o2) {
                if (o1 != null && o2 != null) {
                    if (o1.getTabSeqNo() < o2.getTabSeqNo()) {
                        return -1;
                    }
                    if (o1.getTabSeqNo() == o2.getTabSeqNo()) {
                        return 0;
                    }
                    if (o1.getTabSeqNo() > o2.getTabSeqNo()) {
                        return 1;
                    }
                }
                return 0;
            }
        });

        for (AppListAllBean.ContentBean.OrgAppEntityTabVoBean contentBean : mDataList) {
            // Titles come from getAppTitle, while the listener gets getAppName. Both icon ids are
            // 0, so tabs show text only.
            CustomTabEntity tabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return contentBean.getAppTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            customTabEntityList.add(tabEntity);
        }
        mCommonTabLayout.setTabData(customTabEntityList);

        // Reselecting the current tab does nothing; only a change of tab refreshes the grid.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabPosition = position;
                notityManagerChildrenView();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Shows the group at the retained tabPosition, so data must hold more than tabPosition
        // entries. An empty list, or one shorter than before, makes get throw.
        notityManagerChildrenView();
    }

    private void notityManagerChildrenView() {
        mChildrenDataList.clear();

        // A group with no sub list leaves the grid empty.
        if (mDataList.get(tabPosition).getOrgAppTabSubVoList() != null) {
            mChildrenDataList.addAll(mDataList.get(tabPosition).getOrgAppTabSubVoList());
        }

        workAppManagerAdapter.notifyDataSetChanged();
        // Reports the group's getAppName and the group itself on every refresh, including the one
        // from setData, not only on user taps.
        tabSelectListener.onTabClick(mDataList.get(tabPosition).getAppName(), mDataList.get(tabPosition));

        // The listener is replaced on every refresh. Its position indexes mChildrenDataList, which
        // at that moment holds only the current tab's apps.
        workAppManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean bean = mChildrenDataList.get(position);
                tabSelectListener.onAppClick(tabPosition, position, bean);
            }
        });

    }
}
