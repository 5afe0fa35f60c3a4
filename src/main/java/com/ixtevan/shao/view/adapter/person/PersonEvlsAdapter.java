/*
 * Shows a list of evaluation entries in a RecyclerView, optionally followed by one footer row that
 * states a count of default good reviews. Callers fill the adapter's own list through
 * getUserEvlsBeen and set the footer count with setDfEvlsNum. getItemCount and getItemViewType
 * both depend on dfEvlsNum: when it is positive, one extra row of type 1 is placed at the index
 * equal to the list size. onCreateViewHolder turns type 0 into an EvlsView and any other type into
 * an EvlsDfView, and onBindViewHolder dispatches on the holder's class.
 */
package com.ixtevan.shao.view.adapter.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.holder.person.EvlsDfView;
import com.ixtevan.shao.view.holder.person.EvlsView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonEvlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The getter hands out this same list, so callers change rows by editing it in place and must
     * notify the adapter themselves.
     */
    private List<UserEvaluateBean.ContractsBean> userEvlsBeen = new ArrayList<>();
    /**
     * Starts at 3; zero or a negative value removes the footer row from the count and from the
     * type mapping.
     */
    private int dfEvlsNum = 3;


    public PersonEvlsAdapter(Context context) {
        this.context = context;
    }

    public List<UserEvaluateBean.ContractsBean> getUserEvlsBeen() {
        return userEvlsBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType)
        {
            // Type 0 is every list entry; the footer's type 1 reaches the default branch.
            case 0:

                holder = new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
                break;
            default:
                holder = new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.adapter_client_df_evl, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvlsView) {
            onBindElesView((EvlsView) holder, position);
        } else if (holder instanceof EvlsDfView) {
            onBindElesDfView((EvlsDfView) holder, position);
        }
    }

    /**
     * 显示单个评价内容
     * @param evlsView
     * @param position
     */
    public void onBindElesView(EvlsView evlsView, int position) {
        // Only list positions reach here, because the footer position always gets an EvlsDfView
        // holder, so position is below the list size.
        UserEvaluateBean.ContractsBean contractsBean = userEvlsBeen.get(position);
        evlsView.name.setText(contractsBean.getUser().getName());
        GlideUtils.loadImageCacheStrategy(contractsBean.getUser().getAvatar(), evlsView.avatar);

        // Content wins over tags; if both are empty, the text view is hidden instead of showing an
        // empty line.
        if (TextUtils.isEmpty(contractsBean.getContent())) {
            if (TextUtils.isEmpty(contractsBean.getTags())) {
                evlsView.content.setVisibility(View.GONE);
            } else {
                evlsView.content.setVisibility(View.VISIBLE);
                evlsView.content.setText(contractsBean.getTags());
            }
        } else {
            evlsView.content.setVisibility(View.VISIBLE);
            evlsView.content.setText(contractsBean.getContent());
        }


        evlsView.jobnameText.setText(contractsBean.getName());
        // One decimal place, so a score of 3.67 shows as "(3.7)", while the rating bar below gets
        // the unrounded value.
        DecimalFormat format = new DecimalFormat("#0.0");
        evlsView.message.setText("(" + format.format(contractsBean.getScore()) + ")");
        evlsView.messageRatingBar.setRating(Float.valueOf(contractsBean.getScore() + ""));
        // The entry flagged as the end hides its separator line.
        if (contractsBean.isEnd()) {
            evlsView.line.setVisibility(View.GONE);
        } else {
            evlsView.line.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 显示默认好评数
     * @param evlsDfView
     * @param position
     */
    public void onBindElesDfView(EvlsDfView evlsDfView, int position) {
        evlsDfView.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), dfEvlsNum + ""));

    }


    public void setDfEvlsNum(int dfEvlsNum) {
        this.dfEvlsNum = dfEvlsNum;
    }

    @Override
    public int getItemCount() {
        // With 5 entries and dfEvlsNum 3 there are 6 rows; with dfEvlsNum 0 there are 5.
        return dfEvlsNum <= 0 ? userEvlsBeen.size() : userEvlsBeen.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 entries and a positive count, only position 5 returns 1 (the footer); positions 0
        // to 4 return 0.
        return dfEvlsNum > 0 && position == userEvlsBeen.size() ? 1 : 0;
    }
}
