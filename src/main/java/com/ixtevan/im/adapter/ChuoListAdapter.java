/*
 * RecyclerView adapter that shows one mixed list of received and sent poke records, kept together
 * in a single Object list. onBindViewHolder checks each item's runtime type and hands it to the
 * bind routine for that kind. Both routines fill the same row layout, open the details screen on
 * tap, and then call getFromCid, which looks up the conversation name off the main thread.
 * getFromCid uses the label's tag to ignore results that arrive after a recycled row has been
 * rebound. Callers fill the list through getObjects and may reorder it with sortList.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.activity.PokeDetailsActivity;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.model.im.PokeRecvBean;
import com.ixtevan.tt.retrofit.model.im.PokeSendBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChuoListAdapter extends RecyclerView.Adapter<ChuoListAdapter.ChuoListViewHolder>{

    private Context                context;
    /**
     * Holds PokeRecvBean.DataBean and PokeSendBean.DataBean items. getItemCount counts items of
     * any other type, but onBindViewHolder leaves their rows untouched.
     */
    private List<Object>           objects = new ArrayList<>();

    public ChuoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list, not a copy, so callers add or remove items directly and the
     * adapter raises no change events of its own.
     */
    public List<Object> getObjects() {
        return objects;
    }

    @Override
    public ChuoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params from the row XML apply.
        ChuoListViewHolder listViewHolder = new ChuoListViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_chuo_list, parent, false));
        return listViewHolder;
    }

    @Override
    public void onBindViewHolder(ChuoListViewHolder holder, int position) {
        // Unknown item types fall through both branches, so their row keeps whatever a previous
        // bind left in it.
        Object o = objects.get(position);

        if (o instanceof PokeRecvBean.DataBean) {
            onrecvViewHolder(holder, (PokeRecvBean.DataBean)o);
        } else if (o instanceof PokeSendBean.DataBean) {
            onsendViewHolder(holder, (PokeSendBean.DataBean)o);
        }
    }

    private void onrecvViewHolder(ChuoListViewHolder holder, PokeRecvBean.DataBean bean) {
        // Both branches set a colour because holders are recycled: a row that last showed an
        // unconfirmed poke would otherwise keep the tint.
        if (bean.getConfirmed() == 0) {
            holder.layout.setBackgroundColor(Color.parseColor("#FFFBEF"));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.typeImg.setImageResource(R.drawable.msg_icon_from);
        // Received rows show no avatars. The layout is hidden explicitly because a recycled holder
        // may have last shown a sent item with the layout visible.
        holder.userLayout.setVisibility(View.GONE);

        String name = "来自   " + bean.getName();
        // The whole string is shown, but only the sender name part is coloured.
        ContextUtils.setStrColorForTextView(holder.nameText, name, bean.getName(), context.getResources().getColor(R.color.lan));
        holder.contentText.setText(bean.getContent());
        holder.timeText.setText(DateUtil.getDateToString("yyyy/MM/dd HH:mm", bean.getTime()));
        getFromCid(holder, bean.getCid());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes into the Intent under the key "PokeRecvBean", so the details
                // screen can tell a received record from a sent one by which extra is present.
                context.startActivity(new Intent(context, PokeDetailsActivity.class).putExtra("PokeRecvBean", bean));
            }
        });
    }

    private void onsendViewHolder(ChuoListViewHolder holder, PokeSendBean.DataBean bean) {
        holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.typeImg.setImageResource(R.drawable.msg_icon_to);
        holder.userLayout.setVisibility(View.VISIBLE);

        holder.nameText.setText("我发出的");
        holder.contentText.setText(bean.getContent());
        holder.timeText.setText(DateUtil.getDateToString("yyyy/MM/dd HH:mm", bean.getTime()));
        getFromCid(holder, bean.getCid());

        // Clears the avatars and status text added by an earlier bind of this recycled holder;
        // without it the views would pile up on every rebind.
        holder.userLayout.removeAllViews();
        int size = 0;
        // Example with five users: size becomes 1, 2 and 3 and an avatar is added each time; on
        // the fourth user size is 4 and the loop ends, leaving three avatars.
        if (bean.getUsers() != null && bean.getUsers().size() != 0) {
            for(UserProfileBean userprofile:bean.getUsers()) {
                size++;
                if (size > 3) {break;}//最多显示三个头像

                // Each avatar is a 22dp square with a 10dp top margin and an 8dp right margin, so
                // the avatars sit in a row inside the flow layout.
                CircleImageView cirImg = new CircleImageView(context);
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(
                        ScreenUtil.instance(context).dip2px(22), 
                        ScreenUtil.instance(context).dip2px(22));
                layoutParams.topMargin = ScreenUtil.instance(context).dip2px(10);
                layoutParams.rightMargin = ScreenUtil.instance(context).dip2px(8);
                cirImg.setLayoutParams(layoutParams);
                GlideUtils.loadImageCacheStrategy(userprofile.getAvatar(), cirImg);
                holder.userLayout.addView(cirImg);
            }
        }
        // The read-status text is added last, so it follows the avatars in the flow layout. It is
        // 22dp high and centred vertically to line up with them.
        final TextView textview = new TextView(context);
        FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(
                FluidLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtil.instance(context).dip2px(22));
        layoutParams.topMargin = ScreenUtil.instance(context).dip2px(10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textview.setLayoutParams(layoutParams);
        textview.setTextSize(14);
        textview.setTextColor(context.getResources().getColor(R.color.hui4));
        holder.userLayout.addView(textview);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PokeDetailsActivity.class).putExtra("PokeSendBean", bean));
            }
        });

        // With one recipient whose profile is present, the text is their name followed by "已读".
        // When total equals remain, it reads "全部已读". Otherwise it shows both counts: for total 4
        // and remain 2, "共4人，2人已读".
        if (bean.getTotal() == 1) {
            if (bean.getUsers() != null && bean.getUsers().size() != 0) {
                textview.setText(bean.getUsers().get(0).getName()+"，已读");
            } else {
                textview.setText("共" + bean.getTotal() + "人，" + bean.getRemain() + "人已读");
            }
        } else {
            if (bean.getTotal() == bean.getRemain()) {
                textview.setText("全部已读");
            } else {
                textview.setText("共" + bean.getTotal() + "人，" + bean.getRemain() + "人已读");
            }
        }
    }

    private void gotoPokeDetitle() {
    }

    /**
     * 加载提示人名和群名
     *
     * @param cid
     */
    private void getFromCid(final ChuoListViewHolder holder, final String cid) {
        // Tags the label with this row's cid before the async lookup starts. The subscriber later
        // compares the tag with its cid to tell whether the row has since been rebound to another
        // item.
        holder.formText.setTag(cid);
        Observable.just(cid)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String cid) {
                        // A cid starting with "g" is treated as a group. The group's stored
                        // content is JSON that Gson parses into GroupBean to get the name. Any
                        // other cid is looked up as a user profile. A missing record becomes an
                        // empty string, which hides the label.
                        if (cid.startsWith("g")) {
                            ClouderChatGroupEntity entity = ClouderChatDBUtil.instance().getGroupByGid(cid);
                            if (entity == null) return Observable.just("");
                            GroupBean groupBean = new Gson().fromJson(entity.getContent(), GroupBean.class);
                            return Observable.just(groupBean.getName());
                        } else {
                            UserProfileBean userprofile = ClouderChatDBUtil.instance().getUserprofileBycid(cid);
                            if (userprofile == null) return Observable.just("");
                            return Observable.just(userprofile.getName());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Drops the result when the holder has been recycled for another cid while
                        // the lookup ran; otherwise a slow lookup could write the wrong
                        // conversation name into a reused row.
                        if (!cid.equals(holder.formText.getTag())) {
                            return;
                        }
                        // Visibility is set in both branches because a recycled holder may still
                        // have the label hidden or shown from a previous item.
                        if (TextUtils.isEmpty(s)) {
                            holder.formText.setVisibility(View.GONE);
                        } else {
                            holder.formText.setVisibility(View.VISIBLE);
                            holder.formText.setText("来自会话：" + s);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Sorts the backing list in place, newest time first, mixing both kinds. Items of any other
     * type go after both kinds and keep their order. Callers must notify afterwards.
     */
    public void sortList() {
        // Collections.sort is stable, so items that compare equal, such as two of another type or
        // two records with the same time, keep their relative order.
        Collections.sort(
                objects,
                new Comparator<Object>() {

                    @Override
                    public int compare(Object o, Object t1) {
                        if (o instanceof PokeSendBean.DataBean) {
                            PokeSendBean.DataBean o_send = (PokeSendBean.DataBean)o;
                            if (t1 instanceof PokeRecvBean.DataBean) {
                                PokeRecvBean.DataBean t = (PokeRecvBean.DataBean)t1;
                                // Only time is compared, whatever the kinds. For example, a sent
                                // record at 200 and a received one at 300 gives 1, so the received
                                // record is placed first.
                                return o_send.getTime() > t.getTime() ? -1 : (o_send.getTime() < t.getTime() ? 1 : 0);
                            } else if (t1 instanceof PokeSendBean.DataBean) {
                                PokeSendBean.DataBean t = (PokeSendBean.DataBean)t1;
                                return o_send.getTime() > t.getTime() ? -1 : (o_send.getTime() < t.getTime() ? 1 : 0);
                            }
                            return -1;
                        } else if (o instanceof PokeRecvBean.DataBean) {
                            PokeRecvBean.DataBean o_recv = (PokeRecvBean.DataBean)o;
                            if (t1 instanceof PokeRecvBean.DataBean) {
                                PokeRecvBean.DataBean t = (PokeRecvBean.DataBean)t1;
                                return o_recv.getTime() > t.getTime() ? -1 : (o_recv.getTime() < t.getTime() ? 1 : 0);
                            } else if (t1 instanceof PokeSendBean.DataBean) {
                                PokeSendBean.DataBean t = (PokeSendBean.DataBean)t1;
                                return o_recv.getTime() > t.getTime() ? -1 : (o_recv.getTime() < t.getTime() ? 1 : 0);
                            }
                            return -1;
                        }
                        return (t1 instanceof PokeSendBean.DataBean || t1 instanceof PokeRecvBean.DataBean) ? 1 : 0;
                    }
                });
    }

    /**
     * Both kinds share this one holder; ButterKnife fills these fields from the row's view ids
     * when the holder is built.
     */
    class ChuoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_chuo_list_send_typeImg)        ImageView   typeImg;
        @BindView(R.id.adapter_chuo_list_send_nameText)       TextView    nameText;
        @BindView(R.id.adapter_chuo_list_send_contentText)    TextView    contentText;
        @BindView(R.id.adapter_chuo_list_send_timeText)       TextView    timeText;
        @BindView(R.id.adapter_chuo_list_sendUserLayout)      FluidLayout userLayout;
        @BindView(R.id.adapter_chuo_list_send_formText)       TextView    formText;
        @BindView(R.id.adapter_chuo_list_send_layout)         RelativeLayout layout;

        public ChuoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
