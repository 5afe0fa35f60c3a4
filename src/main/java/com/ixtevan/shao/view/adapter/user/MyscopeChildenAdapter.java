/*
 * Shows the scopes of one domain, picked by index from a ScopeListBean, as tappable labels and
 * tracks which are selected. Selection is kept two ways: selectScopeIds, a string of ids each
 * followed by a comma, and selectList, a list of scope names. During binding, a scope whose name
 * is in selectList but whose id is missing gets its id appended, so scopes sharing a selected name
 * are marked too. A tap toggles both, reports the id string to a MyScopeEditActivity host and
 * redraws every row.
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
import com.ixtevan.shao.view.activity.user.MyScopeEditActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.ScopeListBean;

import java.util.ArrayList;
import java.util.List;

public class MyscopeChildenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    ScopeListBean scopeListBean;
    /**
     * Index into getDomains(); every read of the scope list uses it, so it must be valid whenever
     * scopeListBean is non-null.
     */
    int selectPostion;
    /**
     * Ids are stored like "3,7,"; membership tests prepend a comma and search for ",id," so id 3
     * does not match inside "13,".
     */
    String selectScopeIds = "";
    List<String> selectList = new ArrayList<String>();


    public MyscopeChildenAdapter(Context context, ScopeListBean scopeListBean, int selectPostion) {
        this.context = context;
        this.scopeListBean = scopeListBean;
        this.selectPostion = selectPostion;
    }

    /**
     * Switching domain drops both selection forms, so nothing chosen under the previous domain
     * stays selected.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        selectScopeIds = "";
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Besides returning the string, this appends to selectScopeIds the ids of current-domain
     * scopes whose names are in selectList and whose ids are not yet present.
     */
    public String getSelectScopeIds() {
        if(scopeListBean != null){
            for(ScopeListBean.DomainsBean.ScopesBean scopesBean : scopeListBean.getDomains().get(selectPostion).getScopes()){
                if(selectList.contains(scopesBean.getName()) && !("," + selectScopeIds).contains("," + scopesBean.getId()+",")){
                    selectScopeIds = selectScopeIds +  scopesBean.getId()+",";
                }
            }
        }
        return selectScopeIds;
    }

    public void setSelectScopeIds(String selectScopeIds) {
        this.selectScopeIds = selectScopeIds;
        notifyDataSetChanged();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Unlike setSelectScopeIds, this replaces the list without a redraw.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ScopeChildenViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scope_edit_childen,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof  ScopeChildenViewHolder){
            final ScopeListBean.DomainsBean.ScopesBean scopesBean = scopeListBean.getDomains().get(selectPostion).getScopes().get(position);

            ScopeChildenViewHolder scopeChildenViewHolder = (ScopeChildenViewHolder) holder;
            scopeChildenViewHolder.title.setText(scopesBean.getName());

            // The id test runs first, so an explicitly chosen scope is drawn selected whether or
            // not its name is in selectList.
            if(("," + selectScopeIds).contains("," + scopesBean.getId()+",")){
                //主动选中
                scopeChildenViewHolder.title.setTextColor(context.getResources().getColor(R.color.lan));
                scopeChildenViewHolder.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_lan);
            }else if(selectList.contains(scopesBean.getName())){
                //被动选中----一个领域中，名称
                selectScopeIds = selectScopeIds +  scopesBean.getId()+",";
                // This branch is reached only when the id is absent, so the append above adds no
                // duplicate.
                scopeChildenViewHolder.title.setTextColor(context.getResources().getColor(R.color.lan));
                scopeChildenViewHolder.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_lan);
            }else {
                scopeChildenViewHolder.title.setTextColor(context.getResources().getColor(R.color.hui1));
                scopeChildenViewHolder.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_5_5 );
            }
            scopeChildenViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(("," + selectScopeIds).contains("," + scopesBean.getId()+",")){
                        // Worked example: removing 7 from "3,7," gives ",3,7," then ",3," then
                        // "3,"; removing 3 gives ",7," then "7,".
                        selectScopeIds = ("," + selectScopeIds).replace("," + scopesBean.getId()+"," ,",").substring(1);
                        // List.remove(Object) drops only the first matching name.
                        selectList.remove(scopesBean.getName());
                    }else {
                        selectScopeIds = selectScopeIds +  scopesBean.getId()+",";
                        selectList.add(scopesBean.getName());
                    }
                    if(context instanceof MyScopeEditActivity){
                        MyScopeEditActivity activity = (MyScopeEditActivity)context;
                        // The reported string goes through getSelectScopeIds, so name matches are
                        // folded in before the host sees it.
                        activity.selectChilden(getSelectScopeIds());
                    }
                    // Every row is redrawn because a name change can alter how other rows with the
                    // same name are shown.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Zero when there is no data; otherwise the size of the selected domain's scope list.
        return scopeListBean == null ? 0 : scopeListBean.getDomains().get(selectPostion).getScopes().size() ;
    }


    class ScopeChildenViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.adapter_scope_childen_layout)
        RelativeLayout titlelayout;
        @BindView(R.id.adapter_scope_childen_title)
        TextView title;
        /**
         * The whole item view is the click target, while the background and text changes go to the
         * bound child views.
         */
        View layout;
        public ScopeChildenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.layout = itemView;
        }
    }
}
