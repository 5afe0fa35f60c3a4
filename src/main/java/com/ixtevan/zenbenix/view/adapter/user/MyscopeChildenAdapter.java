/*
 * Shows the scopes of one chosen domain as selectable chips in a RecyclerView and tracks which
 * ones are picked. Selection is kept in two forms: a comma-terminated string of ids and a list of
 * scope names. Binding and getSelectScopeIds copy a name from the list into the id string when its
 * id is missing. A click toggles both forms, reports the id string to a hosting
 * MyScopeEditActivity, then redraws every row, and setSelectPostion clears both forms.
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
import com.ixtevan.zenbenix.view.activity.user.MyScopeEditActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;

import java.util.ArrayList;
import java.util.List;

public class MyscopeChildenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ScopeListBean scopeListBean;
    Context context;
    /**
     * Index into getDomains(); counting and binding read this domain's scopes, so it must be a
     * valid index whenever scopeListBean is set.
     */
    int selectPostion;
    /**
     * Ids each followed by a comma, e.g. "3,13,"; empty means nothing is selected.
     */
    String selectScopeIds = "";
    /**
     * Names of the chosen scopes; it can be supplied from outside and is merged into the id string
     * lazily.
     */
    List<String> selectList = new ArrayList<>();


    public MyscopeChildenAdapter(Context context, ScopeListBean scopeListBean, int selectPostion) {
        this.context = context;
        this.scopeListBean = scopeListBean;
        this.selectPostion = selectPostion;
    }

    /**
     * Selection belongs to one domain, so both forms are wiped before the rows are redrawn.
     */
    public void setSelectPostion(int position) {
        this.selectPostion = position;
        selectScopeIds = "";
        selectList.clear();
        notifyDataSetChanged();
    }

    /** The id string is "3,13," with no leading comma, so a whole id is matched between commas. */
    private boolean isSelectedId(Object id) {
        return ("," + selectScopeIds).contains("," + id + ",");
    }

    /**
     * Before returning, appends the id of each scope in the current domain whose name is selected
     * but whose id is absent, so a name-only selection is still reported.
     */
    public String getSelectScopeIds() {
        if (scopeListBean != null) {
            for (ScopeListBean.DomainsBean.ScopesBean scopesBean : scopeListBean.getDomains().get(selectPostion).getScopes()) {
                if (selectList.contains(scopesBean.getName()) && !isSelectedId(scopesBean.getId())) {
                    selectScopeIds = selectScopeIds + scopesBean.getId() + ",";
                }
            }
        }
        return selectScopeIds;
    }

    /**
     * Stores the string as given; it must keep the trailing-comma form or isSelectedId misses the
     * last id.
     */
    public void setSelectScopeIds(String scopeIds) {
        this.selectScopeIds = scopeIds;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it alter the selection.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ScopeChildenViewHolder vh = new ScopeChildenViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scope_edit_childen, parent, false));

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ScopeChildenViewHolder) {

            final ScopeListBean.DomainsBean.ScopesBean scopesBean = scopeListBean.getDomains().get(selectPostion).getScopes().get(position);
            ScopeChildenViewHolder holdera = (ScopeChildenViewHolder) holder;
            holdera.title.setText(scopesBean.getName());


            // The id string decides first; the name list only matters for rows whose id is not yet
            // recorded.
            if (isSelectedId(scopesBean.getId())) {
                holdera.title.setTextColor(context.getResources().getColor(R.color.lan));
                holdera.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_lan);
            } else {
                if (selectList.contains(scopesBean.getName())) {
                    // Binding records the id here, so later lookups match this row by id.
                    selectScopeIds = selectScopeIds + scopesBean.getId() + ",";
                    holdera.title.setTextColor(context.getResources().getColor(R.color.lan));
                    holdera.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_lan);
                } else {
                    holdera.title.setTextColor(context.getResources().getColor(R.color.hui1));
                    holdera.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_5_5);

                }
            }

            holdera.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isSelectedId(scopesBean.getId())) {
                        // The leading comma lets the first id match too: removing 3 from "3,13,"
                        // gives ",3,13,", then ",13,", then "13,".
                        selectScopeIds = ("," + selectScopeIds).replace("," + scopesBean.getId() + ",", ",").substring(1);
                        selectList.remove(scopesBean.getName());
                    } else {
                        // The trailing comma keeps the next appended id and isSelectedId aligned.
                        selectScopeIds = selectScopeIds + scopesBean.getId() + ",";
                        selectList.add(scopesBean.getName());
                    }
                    // Only a MyScopeEditActivity host is told of the change; any other context
                    // just gets the redraw.
                    if (context instanceof MyScopeEditActivity) {
                        ((MyScopeEditActivity) context).selectChilden(getSelectScopeIds());
                    }

                    // Rebinds every row so the clicked chip's colour and border match its new
                    // state.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // With no data the list shows nothing instead of reading getDomains().
        if (scopeListBean == null) {
            return 0;
        } else {
            return scopeListBean.getDomains().get(selectPostion).getScopes().size();
        }

    }


    class ScopeChildenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_scope_childen_layout)
        RelativeLayout titlelayout;
        @BindView(R.id.adapter_scope_childen_title)
        TextView title;

        /**
         * The whole row view, which receives the click listener.
         */
        View layout;

        public ScopeChildenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.layout = view;

        }

    }


}
