/*
 * Two-pane industry picker: a left list of top-level industries and a right two-column grid of
 * their sub-industries, grouped under section headers. init reads hangye.txt through Utils.getJson
 * and parses each JSON object into a HangYeBean with Gson. It then flattens the beans into
 * hangYeSectionList as one header followed by its children, and stores on each bean the index of
 * its header. initView links the two lists through that stored index. Tapping a parent moves the
 * selection flag and scrolls the grid to its header. Tapping a child row resolves its parent and
 * returns both labels and ids to the caller with result code 101.
 */
package com.ixtevan.im.activity.company;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.bean.HangYeBean;
import com.ixtevan.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChoiceIndustryActivty extends BaseActivity {
    @BindView(R.id.tv_seek)
    TextView tvSeek;
    @BindView(R.id.recy_parent)
    RecyclerView recyParent;
    @BindView(R.id.recy_child)
    RecyclerView recyChild;

    private Gson gson = new Gson();
    /**
     * Top-level beans in file order. Each one's position field points at its header row in
     * hangYeSectionList.
     */
    private List<HangYeBean> hangYeBeanList = new ArrayList<>();
    /**
     * Flattened grid data: a header section followed by that parent's child sections, repeated for
     * every parent.
     */
    private List<HangYeBean.HangYeSection> hangYeSectionList = new ArrayList<>();
    private HangyeChildrenAdapter hangyeChildrenAdapter;
    private HangYeParentAdapter hangYeParentAdapter;
    /**
     * Index in hangYeBeanList of the highlighted parent. The click handler clears the flag at the
     * old index before setting it at the new one, so one bean stays flagged.
     */
    private int parentSelectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("行业");
        setLeftTitle("取消", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
        initView();


    }

    private void init() {
        try {
            // A parse failure is caught below and only printed, so any beans added before the
            // failing object are kept.
            JSONArray jsonArray = new JSONArray(Utils.getJson("hangye.txt", mContext));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                hangYeBeanList.add(gson.fromJson(jsonObject.toString(), HangYeBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < hangYeBeanList.size(); i++) {
            HangYeBean hangYeBean = hangYeBeanList.get(i);
            // The position is recorded before the header is added, so it equals the header's index
            // in the flattened list. For example, a first parent with two children has its header
            // at 0, and the second parent's header sits at 3.
            hangYeBeanList.get(i).setPosition(hangYeSectionList.size());
            hangYeSectionList.add(new HangYeBean.HangYeSection(true, hangYeBean.getLabel()));
            // Children come right after their header, so each parent's block runs from its header
            // up to the next header.
            for (HangYeBean.ChildrenBean childrenBean : hangYeBean.getChildren()) {
                hangYeSectionList.add(new HangYeBean.HangYeSection(childrenBean));
            }
        }
        // The first parent starts out highlighted, which needs at least one parsed bean.
        hangYeBeanList.get(parentSelectPosition).setSelect(true);

    }


    private void initView() {
        // The layout manager is final because the parent click handler scrolls it directly.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyParent.setLayoutManager(new LinearLayoutManager(mContext));
        hangYeParentAdapter = new HangYeParentAdapter(hangYeBeanList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // A custom drawable replaces DividerItemDecoration's default line between parent rows.
        Drawable drawable = mContext.getDrawable(R.drawable.item_itemdecoration_hangye);
        dividerItemDecoration.setDrawable(drawable);
        recyParent.addItemDecoration(dividerItemDecoration);
        hangYeParentAdapter.bindToRecyclerView(recyParent);
        hangYeParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hangYeBeanList.get(parentSelectPosition).setSelect(false);
                parentSelectPosition = position;
                hangYeBeanList.get(parentSelectPosition).setSelect(true);
                // The whole list is rebound so that both the old and the new row pick up their
                // changed select flag.
                hangYeParentAdapter.notifyDataSetChanged();
                // Offset 0 puts the chosen parent's header at the top of the grid, rather than
                // just scrolling it into view.
                gridLayoutManager.scrollToPositionWithOffset(hangYeBeanList.get(position).getPosition(), 0);
            }
        });


        recyChild.setLayoutManager(gridLayoutManager);
        hangyeChildrenAdapter = new HangyeChildrenAdapter(R.layout.adapter_item_hangye_child, R.layout.adapter_item_hangye_parent, hangYeSectionList);
        hangyeChildrenAdapter.bindToRecyclerView(recyChild);
        hangyeChildrenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header sections carry a title instead of a ChildrenBean in t, so taps on headers
                // are ignored.
                if (!hangYeSectionList.get(position).isHeader) {
                    String hangyeName = hangYeSectionList.get(position).t.getLabel();
                    Intent intent = new Intent();
                    // The first level is the parent whose header is the last one at or above
                    // the tapped row.
                    int parentIndex = 0;
                    // With headers at 0 and 3, a tap at 4 passes both checks and ends on index 1,
                    // while a tap at 2 passes only the first and stays at 0. This relies on the
                    // stored positions rising with the bean index.
                    for (int i = 0; i < hangYeBeanList.size(); i++) {
                        if (hangYeBeanList.get(i).getPosition() <= position) {
                            parentIndex = i;
                        }
                    }
                    intent.putExtra("hangye1", hangYeBeanList.get(parentIndex).getLabel());
                    intent.putExtra("hangye2", hangyeName);
                    intent.putExtra("hangye1Id", hangYeBeanList.get(parentIndex).getValue());
                    intent.putExtra("hangye2Id", hangYeSectionList.get(position).t.getValue());
                    // Callers must check result code 101. hangye1 and hangye2 carry the labels,
                    // and hangye1Id and hangye2Id carry the matching values.
                    setResult(101, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Section adapter over the flattened list. It uses one layout for child rows and another for
     * headers, and routes each row to convert or convertHead by its header flag.
     */
    private class HangyeChildrenAdapter extends BaseSectionQuickAdapter<HangYeBean.HangYeSection, BaseViewHolder> {


        public HangyeChildrenAdapter(int layoutResId, int sectionHeadResId, List<HangYeBean.HangYeSection> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, HangYeBean.HangYeSection item) {
            helper.setText(R.id.header_text, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, HangYeBean.HangYeSection item) {
            helper.setText(R.id.child_text, item.t.getLabel());
        }
    }


    private class HangYeParentAdapter extends BaseQuickAdapter<HangYeBean, BaseViewHolder> {

        public HangYeParentAdapter(@Nullable List<HangYeBean> data) {
            super(R.layout.adater_hangye_parent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HangYeBean item) {
            final LinearLayout hangyeName = helper.getView(R.id.hangye_parent);
            final TextView parentName = helper.getView(R.id.hangye_name);
            TextView hangyeFlag = helper.getView(R.id.hangye_flag);
            // Every branch sets the flag visibility, the background and the text colour, because
            // recycled rows keep whatever the previous binding left.
            if (item.isSelect()) {
                hangyeFlag.setVisibility(View.VISIBLE);
                hangyeName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                parentName.setTextColor(Color.parseColor("#F46A00"));
            } else {
                hangyeFlag.setVisibility(View.GONE);
                hangyeName.setBackgroundColor(Color.parseColor("#F5F5F5"));
                parentName.setTextColor(Color.parseColor("#d9000000"));
            }
            // The label is set on every binding, whatever the selection state.
            helper.setText(R.id.hangye_name, item.getLabel());
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_industry;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

}
