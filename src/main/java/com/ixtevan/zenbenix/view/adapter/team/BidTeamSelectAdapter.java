/*
 * Shows each UserProfileBean in a RecyclerView row with a name, its first scope, a price field and
 * a delete button. The caller passes in a list and the isZhuchang flag through
 * setUserProfileBeanList. The adapter then changes that same list and its beans in place, so the
 * caller sees removals and price edits. Price edits, deletions and focus moves are posted on RxBus
 * under the tags price_chage, delete_select_user and edit_focus.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.MyEditView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class BidTeamSelectAdapter extends RecyclerView.Adapter<BidTeamSelectAdapter.BidTeamSelectViewHoder> {
    private Context context;
    private List<UserProfileBean> userProfileBeanList;
    private boolean isZhuchang;

    public BidTeamSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and does not refresh the views, so rows already on screen
     * change only when the adapter is next notified.
     */
    public void setUserProfileBeanList(List<UserProfileBean> userProfileBeanList,boolean isZhuchang) {
        this.userProfileBeanList = userProfileBeanList;
        this.isZhuchang=isZhuchang;
    }


    @Override
    public BidTeamSelectViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BidTeamSelectViewHoder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_team_select, parent,false));
    }

    @Override
    public void onBindViewHolder(final BidTeamSelectViewHoder holder, final int position) {
        final UserProfileBean userProfileBean = userProfileBeanList.get(position);
        holder.nameText.setText(userProfileBean.getName());
        // A null or empty scope list leaves the scope text blank; otherwise only the first scope's
        // name is shown.
        if(userProfileBean.getScopes()==null||userProfileBean.getScopes().size()==0){
            holder.scopeText.setText("");
        }else{
            holder.scopeText.setText(userProfileBean.getScopes().get(0).getName());
        }
        // isZhuchang picks which of two price unit labels appears beside the field.
        if(isZhuchang){
            holder.selectlabelText.setText("元/人月");
        }else{
            holder.selectlabelText.setText("元/小时");
        }
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is reset to 0 before removal. The index comes from the bean, not the
                // bound position, because earlier deletions shift the rows while the captured
                // position stays the same.
                userProfileBean.setProposal__price(0);
                int index = userProfileBeanList.indexOf(userProfileBean);
                userProfileBeanList.remove(userProfileBean);
                notifyItemRemoved(index);
                // This is posted after the list has shrunk, so subscribers that read the list see
                // it without the removed user.
                RxBus.get().post("delete_select_user","");
            }
        });
        holder.priceEdit.removeAllTextChagedListener();
        // A price of 0 or less shows an empty field instead of "0".
        if(userProfileBean.getProposal__price()>0){
            holder.priceEdit.setText(userProfileBean.getProposal__price()+"");
        }else{
            holder.priceEdit.setText("");
        }
        // The watcher is added only after the setText calls above, so filling in the stored price
        // does not run this row's onTextChanged.
        TextWatcher watcher =new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int prise=0;
                    // When the field is empty, a stored price of 50 or more is kept; anything
                    // lower becomes 0. For example, clearing a stored 80 keeps and posts 80, while
                    // clearing a stored 30 sets and posts 0.
                    if(TextUtils.isEmpty(holder.priceEdit.getText().toString())){
                        if(userProfileBean.getProposal__price()>=50){
                            prise=userProfileBean.getProposal__price();
                        }
                    }else{
                        // Text that is not a number, or is outside the int range, makes
                        // Integer.valueOf throw. The catch then skips both the update and the
                        // post, so the previous price stays.
                        prise=Integer.valueOf(holder.priceEdit.getText().toString());
                    }
                    userProfileBean.setProposal__price(prise);
                    RxBus.get().post("price_chage",prise);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.priceEdit.addTextChangedListener(watcher);
        holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is reported for every row but the last, with the holder's current position.
                int current = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or before layout; focus events
                // in that state are dropped.
                if(hasFocus&&current!=RecyclerView.NO_POSITION&&current<getItemCount()-1){
                    RxBus.get().post("edit_focus",current);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setUserProfileBeanList is called the list is null, and the adapter shows no rows.
        return userProfileBeanList==null?0:userProfileBeanList.size();
    }



    class BidTeamSelectViewHoder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this, itemView);
        }
    }
}
