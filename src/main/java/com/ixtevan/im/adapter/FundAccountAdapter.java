/*
 * Shows fund accounts as a list whose last position is an "add account" row rather than an
 * account. getItemViewType marks every position before the last as body and the last as foot,
 * onCreateViewHolder inflates a matching holder for each, and convert casts the holder back and
 * fills it, so the type rule and the cast rule must stay in step. Account rows open
 * FundAccountDetailActivity with their item; the add row opens AddFundAccountTypeActivity.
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
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.onlineshop.AddFundAccountTypeActivity;
import com.ixtevan.im.activity.onlineshop.FundAccountDetailActivity;
import com.ixtevan.tt.retrofit.model.shop.FundAccountBean;

import java.util.List;

public class FundAccountAdapter extends BaseQuickAdapter<FundAccountBean.ResultBean, BaseViewHolder> {

    /**
     * Used to inflate rows and to start activities from the holders.
     */
    private Context mContext;


    public FundAccountAdapter(Context context, @Nullable List<FundAccountBean.ResultBean> data) {
        super(data);
        this.mContext = context;
    }

    /**
     * Ordinals serve as view type codes: unsport 0, foot 1, body 2; getItemViewType never returns
     * unsport.
     */
    enum FundItemType
    {
        unsport , foot , body
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes outside foot and body, such as the base adapter's own header codes, go to the base
        // implementation.
        if (viewType == FundItemType.foot.ordinal()) {
            return new AddFundAccountViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_add, parent, false));
        }

        if (viewType == FundItemType.body.ordinal()) {
            return new FundAccountListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_item, parent, false));
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FundAccountBean.ResultBean item) {
        //合并头部布局
        int position = 0;

        // Subtracts header rows so position indexes mData; with one header, layout position 3 maps
        // to data index 2.
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = helper.getLayoutPosition() - getHeaderLayoutCount();
        }

        //最后一个Idem是添加银行卡
        if (position >= mData.size() - 1) {
            // Only the exact last index binds the add row, and indexes beyond it bind nothing. The
            // item at the last index is never displayed, so the data list must carry one trailing
            // entry to make room for the add row.
            if (position == mData.size() - 1) {
                ((AddFundAccountViewHolder) helper).convert();
            }
        } else {
            ((FundAccountListViewHolder) helper).convert(item);
        }
    }

    /**
     * 多布局：最后一项为"添加"项，其余为账户项
     */
    @Override
    public int getItemViewType(int position) {
        // A null or empty list still asks for the add row.
        if (mData == null || mData.isEmpty()) {
            return FundItemType.foot.ordinal();
        }

        // With three items, positions 0 and 1 are body and position 2 is foot.
        if (position < mData.size() - 1) {
            return FundItemType.body.ordinal();
        } else {
            return FundItemType.foot.ordinal();
        }
    }

    class FundAccountListViewHolder extends BaseViewHolder {

        private TextView nameTv , noTv , moneyTv;
        private ImageView logoIv;
        private View main;

        public FundAccountListViewHolder(View view) {
            super(view);

            logoIv  = view.findViewById(R.id.account_iv);
            nameTv  = view.findViewById(R.id.account_name_tv);
            noTv    = view.findViewById(R.id.account_no_tv);
            moneyTv = view.findViewById(R.id.money_tv);
            main    = view.findViewById(com.ixtevan.imsdk.R.id.main_rl);
        }

        public void convert(final FundAccountBean.ResultBean item) {
            if (item == null)
            {
                return;
            }

            nameTv.setText(TextUtils.isEmpty(item.getBank()) ? "" : item.getBank());

            StringBuilder builder = new StringBuilder();

            // Default accounts show the shop name in the number line; other types show the card
            // number. When the chosen value is empty the line stays blank.
            if ("default".equals(item.getAccount_type()))
            {
                if (!TextUtils.isEmpty(item.getShop_name()))
                    builder.append(item.getShop_name());
            }
            else
            {
                if (!TextUtils.isEmpty(item.getCard_num()))
                    builder.append(item.getCard_num());
            }

            noTv.setText(builder.toString());

            // The changeF2Y result is shown as is when it has at most 13 characters; a longer one
            // keeps its first 13 characters followed by "...", so 15 characters become 13 plus the
            // ellipsis.
            String balance = DecimalFormatUtils.changeF2Y(String.valueOf(item.getBalance()), true);

            if (!TextUtils.isEmpty(balance) && balance.length() > 13){
                moneyTv.setText(balance.substring(0, 13) + "...");
            } else {
                moneyTv.setText(balance);
            }

            // icon_account_default is passed with the logo URL to GlideUtils.loadImage.
            GlideUtils.loadImage(item.getLogo(), R.drawable.icon_account_default, logoIv);
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FundAccountDetailActivity.open(mContext, item);
                }
            });
        }
    }

    /**
     * 资金账户列表中 "添加" 选项
     */
    class AddFundAccountViewHolder extends BaseViewHolder {
        private View addView;

        public AddFundAccountViewHolder(View view) {
            super(view);

            // The click handler is attached once when the holder is created, since the add row
            // carries no per-item data.
            addView = view.findViewById(com.ixtevan.imsdk.R.id.main_rl);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFundAccountTypeActivity.open(mContext);//添加银行卡
                }
            });
        }

        public void convert() {

        }
    }
}
