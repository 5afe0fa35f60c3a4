/*
 * Lists user profiles as toggleable rows for choosing poke recipients. The selection state lives
 * on each UserProfileBean, not in the adapter. Binding reads is_select to pick the marker icon. A
 * tap flips that flag and rebinds the row; when the context is a ChuoSelectUserActivity, it also
 * asks the activity to recheck whether all users are selected.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.im.activity.ChuoSelectUserActivity;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class ChuoSelectUserAdapter extends RecyclerView.Adapter<ChuoSelectUserAdapter.ChuoSelectViewHolder>{

    private Context context;
    private List<UserProfileBean> profileBeens = new ArrayList<>();

    public ChuoSelectUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list; callers fill it and then notify the adapter.
     */
    public List<UserProfileBean> getProfileBeens() {
        return profileBeens;
    }

    @Override
    public ChuoSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChuoSelectViewHolder chuoSelectViewHolder = new ChuoSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_chuo_select_user, null, false));
        return chuoSelectViewHolder;
    }

    @Override
    public void onBindViewHolder(ChuoSelectViewHolder holder, final int position) {
        final UserProfileBean userProfileBean = profileBeens.get(position);
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), holder.avatarImg);
        holder.nameText.setText(userProfileBean.getName());
        // The marker is set on both branches, so a recycled row never keeps the previous user's
        // state.
        if (userProfileBean.is_select()) {
            holder.selectImg.setImageResource(R.drawable.msg_icon_chuo_circle_s);
        } else {
            holder.selectImg.setImageResource(R.drawable.msg_icon_chuo_circle);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before checkIsSelectAll runs, so the activity sees the new
                // state; notifyItemChanged makes the row redraw its marker.
                userProfileBean.setIs_select(!userProfileBean.is_select());
                notifyItemChanged(position);
                // Other host contexts still toggle the row but get no select-all update.
                if (context instanceof ChuoSelectUserActivity) {
                    ChuoSelectUserActivity activity = (ChuoSelectUserActivity) context;
                    activity.checkIsSelectAll();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return profileBeens.size();
    }

    class ChuoSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_chuo_select_user_avatarImg) CircleImageView avatarImg;
        @BindView(R.id.adapter_chuo_select_user_nameText)  TextView        nameText;
        @BindView(R.id.adapter_chuo_select_user_selectImg) ImageView       selectImg;
        /**
         * The whole row view, kept as the tap target since it is not bound by id.
         */
        View layout;

        public ChuoSelectViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
