/*
 * Shows cash-account entries in one of two modes fixed at construction. Type mode lists account
 * categories with a name, a description and a local logo; a tap opens AddFundAccountListActivity
 * for that category's account type. List mode lists entries with a name and a remote logo; a tap
 * opens AddFundAccountActivity with the chosen entry. onCreateViewHolder and convert branch on the
 * same mode, so convert always receives the holder subclass that onCreateViewHolder built.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.onlineshop.AddFundAccountActivity;
import com.ixtevan.im.activity.onlineshop.AddFundAccountListActivity;
import com.ixtevan.tt.retrofit.model.shop.FundAccountAllBean;

import java.util.List;

public class FundAccountListAdapter extends BaseQuickAdapter<FundAccountAllBean.ResultBean.CashBean, BaseViewHolder> {

    /**
     * Set only in the constructor, which keeps the casts in convert matching the holders created.
     */
    private FundListItemType mItemType;
    private List<FundAccountAllBean.ResultBean.CashBean> mData;

    public enum FundListItemType
    {
        type , list
    }

    public FundAccountListAdapter(Context context, @Nullable List<FundAccountAllBean.ResultBean.CashBean> data, FundListItemType type) {
        super(data);

        // Sets the inherited context before any holder is created, because the overridden
        // onCreateViewHolder inflates with it and does not call the base method.
        this.mContext = context;
        this.mData = data;
        this.mItemType = type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored; the mode alone chooses the layout and holder class.
        if (mItemType == FundListItemType.type)
            return new FundAccountTypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_type_item, parent, false));
        else
            return new FundAccountListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_list_item, parent, false));
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FundAccountAllBean.ResultBean.CashBean item) {
        int position = 0;

        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = helper.getLayoutPosition() - getHeaderLayoutCount();
        }

        // The cast matches the holder class that onCreateViewHolder picked for the same mode.
        if (mItemType == FundListItemType.type)
            ((FundAccountTypeViewHolder)helper).convert(item);
        else
            ((FundAccountListViewHolder)helper).convert(item);
    }

    class FundAccountTypeViewHolder extends BaseViewHolder {
        private ImageView logoIv;
        private TextView nameTv , descTv;
        private View main;

        public FundAccountTypeViewHolder(View view) {
            super(view);

            logoIv = view.findViewById(R.id.account_iv);
            nameTv = view.findViewById(R.id.account_name_tv);
            descTv = view.findViewById(R.id.account_desc_tv);
            main   = view.findViewById(com.ixtevan.imsdk.R.id.main_rl);
        }

        /**
         * A null item returns early and leaves the views as they were last bound.
         */
        public void convert(final FundAccountAllBean.ResultBean.CashBean item) {
            if (item == null)
            {
                return;
            }

            nameTv.setText(item.getName());
            descTv.setText(item.getDesc());
            // The logo comes from a drawable resource id carried on the item, not from a remote
            // load.
            logoIv.setImageResource(item.getLogoRes());
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the account type on to the next screen.
                    AddFundAccountListActivity.open(mContext, item.getAccount_type());
                }
            });
        }
    }

    class FundAccountListViewHolder extends BaseViewHolder {
        private ImageView logoIv;
        private TextView nameTv;
        private View main;

        public FundAccountListViewHolder(View view) {
            super(view);

            logoIv = view.findViewById(R.id.account_iv);
            nameTv = view.findViewById(R.id.account_name_tv);
            main   = view.findViewById(com.ixtevan.imsdk.R.id.main_rl);
        }

        public void convert(final FundAccountAllBean.ResultBean.CashBean item) {
            if (item == null)
            {
                return;
            }

            // A missing name shows as blank.
            nameTv.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

            GlideUtils.loadImage(item.getLogo(), R.drawable.icon_account_default, logoIv);
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole entry on to the add screen.
                    AddFundAccountActivity.open(mContext, item); //添加资金账号
                }
            });
        }
    }
}
