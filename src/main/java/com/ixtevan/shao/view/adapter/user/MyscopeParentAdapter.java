/*
 * Lists the domains of a ScopeListBean as tabs, highlighting the one whose name equals selectName
 * with blue text and a visible underline. A tap makes that domain selected and passes its position
 * to MyScopeEditActivity, which can then show its scopes. setScopeListBean does not redraw, so a
 * caller must trigger a refresh, for example through setSelectName, before the new domains appear.
 */
package com.ixtevan.shao.view.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.activity.user.MyScopeEditActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.ScopeListBean;

public class MyscopeParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    ScopeListBean scopeListBean;
    /**
     * Selection is matched by name, so domains sharing a name highlight together; null highlights
     * none.
     */
    String selectName;


    public MyscopeParentAdapter(Context context) {
        this.context = context;
    }

    public void setScopeListBean(ScopeListBean scopeListBean) {
        this.scopeListBean = scopeListBean;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
        notifyDataSetChanged();
    }

    public String getSelectName() {
        return selectName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ScopeParentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scope_edit_parent,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ScopeParentViewHolder){
            ScopeParentViewHolder scopeParentViewHolder = (ScopeParentViewHolder) holder;
            final ScopeListBean.DomainsBean domainsBean = scopeListBean.getDomains().get(position);

            scopeParentViewHolder.title.setText(domainsBean.getName());
            // Every row is set explicitly to one of the two looks, because recycled holders keep
            // the colour and underline of their last binding.
            if(selectName != null && selectName.equals(domainsBean.getName())){
                scopeParentViewHolder.title.setTextColor(context.getResources().getColor(R.color.lan));
                scopeParentViewHolder.line.setVisibility(View.VISIBLE);
            }else {
                scopeParentViewHolder.title.setTextColor( context.getResources().getColor(R.color.hui4));
                scopeParentViewHolder.line.setVisibility(View.GONE);
            }
            scopeParentViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setSelectName redraws all rows, so the old tab loses its highlight as the
                    // new one gains it.
                    setSelectName(domainsBean.getName());
                    if(context instanceof MyScopeEditActivity){
                        MyScopeEditActivity activity = (MyScopeEditActivity)context;
                        activity.selectScopeName(position);
                    }
                }
            });

            //item高度固定为110dp
            ViewGroup.LayoutParams layoutParams = scopeParentViewHolder.relativeLayout.getLayoutParams();
            layoutParams.height = ScreenUtil.instance(context).dip2px(110);
            scopeParentViewHolder.layout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // With no bean set the list stays empty.
        return scopeListBean == null ? 0 : scopeListBean.getDomains().size();
    }

    class ScopeParentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.adapter_scope_parent_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.adapter_scope_parent_line)
        View line;
        @BindView(R.id.adapter_scope_parent_title)
        TextView title;
        /**
         * The whole item view, used as the tap target and given the fixed height.
         */
        View layout;
        public ScopeParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            layout = itemView;
        }
    }
}
