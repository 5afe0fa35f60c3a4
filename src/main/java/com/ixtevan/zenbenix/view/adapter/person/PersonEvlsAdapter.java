/*
 * Shows a list of evaluation entries, optionally followed by one extra footer row that reports a
 * default evaluation count. Callers fill the list in place through getUserEvlsBeen and set the
 * count with setDfEvlsNum. getItemCount and getItemViewType both read dfEvlsNum, so they agree on
 * whether the footer exists and where it sits. When it is shown, the footer is always the row at
 * index userEvlsBeen.size(), after all the list entries.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.holder.person.EvlsDfView;
import com.ixtevan.zenbenix.view.holder.person.EvlsView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonEvlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list, created once in the constructor; getUserEvlsBeen hands out this same instance
     * so callers add and clear entries directly.
     */
    private List<UserEvaluateBean.ContractsBean> userEvlsBeen;
    /**
     * 默认有效评价数
     */
    private int dfEvlsNum = 3;

    public PersonEvlsAdapter(Context context) {
        userEvlsBeen = new ArrayList<>();
        this.context = context;
    }


    /**
     * Returns the live list rather than a copy; after changing it the adapter has to be notified
     * so RecyclerView re-reads the count and types.
     */
    public List<UserEvaluateBean.ContractsBean> getUserEvlsBeen() {
        return userEvlsBeen;
    }


    /**
     * viewType is whatever getItemViewType returned: 0 builds an entry holder, and every other
     * value builds the footer holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //如果是0就是评价View，1代表的是默认有效评价。
        if (viewType == 0) {
            EvlsView view = new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
            return view;
        } else {
            EvlsDfView piew = new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.adapter_client_df_evl, parent, false));
            return piew;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than on position, so each holder type always gets
        // its matching bind method.
        if (holder instanceof EvlsView) {
            onBindElesView((EvlsView) holder, position);
        } else if (holder instanceof EvlsDfView) {
            onBindElesDfView((EvlsDfView) holder, position);
        }
    }

    /**
     * Indexes the list directly by position; this is only reached for view type 0, whose positions
     * are all below userEvlsBeen.size().
     */
    public void onBindElesView(EvlsView holder, int position) {
        UserEvaluateBean.ContractsBean evaluateBean = userEvlsBeen.get(position);
        holder.name.setText(evaluateBean.getUser().getName());
        GlideUtils.loadImageCacheStrategy(evaluateBean.getUser().getAvatar(), holder.avatar);
        // Content is preferred, tags are the fallback, and the text view is hidden only when both
        // are empty. Visibility is set on every branch because a recycled holder may still be GONE
        // from an earlier row.
        if(TextUtils.isEmpty(evaluateBean.getContent())){
            if(TextUtils.isEmpty(evaluateBean.getTags())){
                holder.content.setVisibility(View.GONE);
            }else{
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(evaluateBean.getTags());
            }
        }else{
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(evaluateBean.getContent());
        }
        holder.jobnameText.setText(evaluateBean.getName());
        // One decimal place with at least one integer digit; for example a score of 3.67 shows as
        // "(3.7)".
        DecimalFormat de = new DecimalFormat("#0.0");
        holder.message.setText("(" + de.format(evaluateBean.getScore()) + ")");
        // Parses the score's text form, so the bar gets the unrounded value, not the one-decimal
        // label.
        holder.messageRatingBar.setRating(Float.valueOf("" + evaluateBean.getScore()));
        // The bean's end flag hides the divider under the last entry; both states are set because
        // holders are reused.
        if (evaluateBean.isEnd()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    public void onBindElesDfView(EvlsDfView holder, int position) {
        // Formats the string resource with the count passed in as text.
        holder.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), dfEvlsNum + ""));
    }

    /**
     * Only stores the value; it takes effect the next time RecyclerView asks for the count and
     * view types.
     */
    public void setDfEvlsNum(int dfEvlsNum) {
        this.dfEvlsNum = dfEvlsNum;
    }

    @Override
    public int getItemCount() {
        // With no default count there is no footer, so the count is just the list size.
        if(dfEvlsNum<=0){
            return userEvlsBeen.size();
        }
        return userEvlsBeen.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must mirror getItemCount: the footer type is returned only when it is enabled, and only
        // for the position just past the last entry.
        if (dfEvlsNum > 0 && position == userEvlsBeen.size()) {
            return 1;
        }
        return 0;
    }
}
