/*
 * Shows a list of selected users as rows with name, first scope name, price unit label, an
 * editable price and a delete button. The adapter holds the caller's list itself, so deleting a
 * row and editing a price change that list and its beans directly. Each change is reported through
 * RxBus: "price_chage" carries the new price, "delete_select_user" signals a removal, and
 * "edit_focus" carries the focused row position. setUserProfileBeanList must be called before rows
 * appear, and it does not refresh the view itself.
 */
package com.ixtevan.shao.view.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.MyEditView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class BidTeamSelectAdapter extends RecyclerView.Adapter<BidTeamSelectAdapter.BidTeamSelectViewHoder> {

    private List<UserProfileBean> userProfileBeanList;
    private Context context;
    private boolean isZhuchang;

    public BidTeamSelectAdapter(Context context) {
        this.context = context;
    }

    public void setUserProfileBeanList(List<UserProfileBean> userProfileBeanList, boolean isZhuchang) {
        this.userProfileBeanList = userProfileBeanList;
        this.isZhuchang = isZhuchang;
    }

    @Override
    public BidTeamSelectViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        BidTeamSelectViewHoder hoder = new BidTeamSelectViewHoder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_team_select, parent, false));


        return hoder;
    }

    @Override
    public void onBindViewHolder(final BidTeamSelectViewHoder holder, final int position) {
        final UserProfileBean userProfileBean = userProfileBeanList.get(position);
        holder.nameText.setText(userProfileBean.getName());
        if (userProfileBean.getScopes() == null || userProfileBean.getScopes().size() == 0) {
            holder.scopeText.setText("");
        } else
            holder.scopeText.setText(userProfileBean.getScopes().get(0).getName());
        // The flag picks the unit label: yuan per person-month when true, yuan per hour otherwise.
        if (isZhuchang) holder.selectlabelText.setText("元/人月");
        else holder.selectlabelText.setText("元/小时");

        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is zeroed before removal, so the removed bean no longer carries a
                // proposal price.
                userProfileBean.setProposal__price(0);
                // The index is looked up at click time rather than using the bound position, which
                // can be out of date after earlier rows were removed.
                int index = userProfileBeanList.indexOf(userProfileBean);
                userProfileBeanList.remove(userProfileBean);
                notifyItemRemoved(index);
                RxBus.get().post("delete_select_user", "");
            }
        });
        // Watchers from an earlier bind of this recycled holder are cleared before setText.
        // Otherwise the old watcher would fire and write this row's text into another row's bean.
        holder.priceEdit.removeAllTextChagedListener();
        if (userProfileBean.getProposal__price() > 0)
            holder.priceEdit.setText(userProfileBean.getProposal__price() + "");
        else holder.priceEdit.setText("");
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    int price = 0;
                    if (TextUtils.isEmpty(holder.priceEdit.getText().toString())) {
                        // An emptied field keeps a stored price of 50 or more and drops lower ones
                        // to 0. For example, a stored 80 stays 80, while a stored 30 becomes 0.
                        if (userProfileBean.getProposal__price() >= 50)
                            price = userProfileBean.getProposal__price();
                    } else {
                        // Text that is not a number, or does not fit in an int, throws here. The
                        // catch below then leaves the bean unchanged and posts no event.
                        price = Integer.valueOf(holder.priceEdit.getText().toString());
                    }
                    userProfileBean.setProposal__price(price);

                    RxBus.get().post("price_chage", Integer.valueOf(price));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.priceEdit.addTextChangedListener(textWatcher);
        holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int current = holder.getAdapterPosition();
                    // Only rows before the last one post focus. With 3 rows, positions 0 and 1
                    // post; position 2 does not.
                    if (current != RecyclerView.NO_POSITION && current < getItemCount() - 1)
                        RxBus.get().post("edit_focus", Integer.valueOf(current));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return userProfileBeanList == null ? 0 : userProfileBeanList.size();
    }

    class BidTeamSelectViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bid_team_select_deleteImg)
        ImageView deleteImg;
        @BindView(R.id.adapter_bid_team_select_nameText)
        TextView nameText;
        @BindView(R.id.adapter_bid_team_select_scopeText)
        TextView scopeText;
        @BindView(R.id.adapter_bid_team_select_priceEdit)
        MyEditView priceEdit;
        @BindView(R.id.adapter_bid_team_select_labelText)
        TextView selectlabelText;

        public BidTeamSelectViewHoder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from the inflated row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
