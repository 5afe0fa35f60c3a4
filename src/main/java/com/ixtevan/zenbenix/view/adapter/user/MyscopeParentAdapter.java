/*
 * Lists the domains of a ScopeListBean as tabs and marks the one whose name equals selectName.
 * Binding colours the title and shows or hides the underline by that name. A tap stores the
 * domain's name, redraws, and passes the position to MyScopeEditActivity when that is the context.
 * The bean is set apart from construction and without a redraw, so the caller decides when rows
 * appear.
 */
package com.ixtevan.zenbenix.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.user.MyScopeEditActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;

public class MyscopeParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ScopeListBean scopeListBean;
    Context context;
    /**
     * Matched by name, so every domain with that name is drawn as selected; null selects none.
     */
    String selectName;


    public MyscopeParentAdapter(Context context) {
        this.context = context;


    }


    /**
     * Stores the bean only; nothing is redrawn until a later notify or setSelectName.
     */
    public void setScopeListBean(ScopeListBean scopeListBean) {
        this.scopeListBean = scopeListBean;

    }

    /**
     * Setting the name redraws every row so that only the matching tab is highlighted.
     */
    public void setSelectName(String selectName) {
        this.selectName = selectName;
        notifyDataSetChanged();
    }

    public String getSelectName() {
        return selectName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ScopeParentViewHolder vh = new ScopeParentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scope_edit_parent, parent, false));

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ScopeParentViewHolder) {
            ScopeParentViewHolder holdera = (ScopeParentViewHolder) holder;

            // Each row shows the domain at the same position in the bean.
            final ScopeListBean.DomainsBean domainsBean = scopeListBean.getDomains().get(position);


            holdera.title.setText(domainsBean.getName());
            if (selectName != null && selectName.equals(domainsBean.getName())) {
                holdera.title.setTextColor(context.getResources().getColor(R.color.lan));
                holdera.line.setVisibility(View.VISIBLE);
            } else {
                holdera.title.setTextColor(context.getResources().getColor(R.color.hui4));
                holdera.line.setVisibility(View.GONE);
            }
            holdera.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight changes here before the activity hears of the tap.
                    setSelectName(domainsBean.getName());
                    if (context instanceof MyScopeEditActivity) {
                        ((MyScopeEditActivity) context).selectScopeName(position);
                    }
                }
            });

            // Reuses the params of relativeLayout, sets their height to 110 dp in pixels, and
            // applies them to the row's root view, after ScreenUtil.instance(context) has been
            // called.
            ViewGroup.LayoutParams params = holdera.relativeLayout.getLayoutParams();
            ScreenUtil.instance(context);
            params.height = ScreenUtil.dip2px(110);
            holdera.layout.setLayoutParams(params);

        }
    }

    @Override
    public int getItemCount() {

        // With no bean there are no rows; otherwise one row per domain.
        if (scopeListBean == null) {
            return 0;
        } else {
            return scopeListBean.getDomains().size();
        }

    }


    class ScopeParentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_scope_parent_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.adapter_scope_parent_title)
        TextView title;
        @BindView(R.id.adapter_scope_parent_line)
        View line;

        View layout;

        public ScopeParentViewHolder(View layout) {
            super(layout);
            ButterKnife.bind(this, layout);
            this.layout = layout;
        }

    }


}
