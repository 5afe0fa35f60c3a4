/*
 * Shows app groups as a horizontal row of tabs with a separate menu button. setData copies and
 * sorts the groups by tab sequence number, marks the group at tabSelectPosition as selected and
 * reports it. Tapping a tab clears every selected flag, marks the tapped one, scrolls the row and
 * reports that group. Both paths, and the menu button, call CallBack without a null check, so
 * setCallBack must come first.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.adpater.WorkLineManagerAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkLineManagerViewNew extends LinearLayout {

    private Context mContext;
    private RecyclerView recyclerView;
    private WorkLineManagerAdapter workLineManagerAdapter;
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> mDataList = new ArrayList<>();
    private CallBack callBack;
    private ImageView img_menu;
    /**
     * Index into the sorted mDataList of the selected tab; it is kept across setData calls.
     */
    private int tabSelectPosition = 0;

    public WorkLineManagerViewNew(Context context) {
        this(context, null);
    }

    public WorkLineManagerViewNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onTabClikc(String appName, AppListAllBean.ContentBean.OrgAppEntityTabVoBean tabVoBean);
    }

    public WorkLineManagerViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_manager_new, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        workLineManagerAdapter = new WorkLineManagerAdapter(mDataList);
        recyclerView.setAdapter(workLineManagerAdapter);
        workLineManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tabSelectPosition = position;
                // Flags are cleared on every bean first, so exactly one tab ends up selected after
                // a tap.
                for (AppListAllBean.ContentBean.OrgAppEntityTabVoBean bean : mDataList) {
                    bean.setSelected(false);
                }

                // The row only ever scrolls to one of its two ends: position 2 or later goes to
                // the last item, and 0 or 1 goes to the first.
                if (position >= 2) {
                    recyclerView.smoothScrollToPosition(mDataList.size() - 1);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }

                mDataList.get(position).setSelected(true);
                workLineManagerAdapter.notifyDataSetChanged();
                callBack.onTabClikc(mDataList.get(tabSelectPosition).getAppName(), mDataList.get(tabSelectPosition));
            }
        });

        img_menu = view.findViewById(R.id.img_menu);
        img_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button reuses the tab callback with the name "menu" and a null bean, so
                // the receiver must tell the two apart before using the bean.
                callBack.onTabClikc("menu",null);
            }
        });
    }

    public void setData(List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        // Uses the same order as the other manager view: ascending getTabSeqNo, with null entries
        // equal to all and equal entries kept in input order.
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
        // Only the flag at tabSelectPosition is set here; other flags stay as the incoming beans
        // had them. The list must hold more than tabSelectPosition entries, so get throws on an
        // empty list.
        mDataList.get(tabSelectPosition).setSelected(true);
        workLineManagerAdapter.notifyDataSetChanged();
        callBack.onTabClikc(mDataList.get(tabSelectPosition).getAppName(), mDataList.get(tabSelectPosition));
    }

}
