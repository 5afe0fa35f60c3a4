/*
 * Shows the details of one poke passed in the intent, either as a received PokeRecvBean or a sent
 * PokeSendBean; when both extras are present, the received branch wins. The received branch fills
 * the header and take rows and calls post_poke_confirm if the poke is unconfirmed. The sent branch
 * shows the count hint and calls loadData to fill the grid from the con and uncon lists. Both
 * branches resolve the source conversation name through getFromCid, and the toolbar button opens a
 * bottom dialog whose delete action calls post_poke_del.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.adapter.PokeGridViewAdapter;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.CodeBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.model.im.PokeReadUserBean;
import com.ixtevan.tt.retrofit.model.im.PokeRecvBean;
import com.ixtevan.tt.retrofit.model.im.PokeSendBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：
 * 戳详情
 */
public class PokeDetailsActivity extends BaseActivity {

    @BindView(R.id.text_poke_herder)
    ImageView textPokeHerder;
    @BindView(R.id.text_poke_name)
    TextView textPokeName;
    @BindView(R.id.text_poke_time)
    TextView textPokeTime;
    @BindView(R.id.text_poke_content)
    TextView textPokeContent;
    @BindView(R.id.text_poke_dialogue)
    TextView textPokeDialogue;
    @BindView(R.id.text_poke_share)
    ImageView textPokeShare;
    @BindView(R.id.text_poke_give_hint)
            TextView textPokeGiveHint;
    @BindView(R.id.grid_view)
    GridView gridView;

    @BindView(R.id.text_poke_line)
    View textPokeLine;
    @BindView(R.id.text_poke_take_herder)
    ImageView textPokeTakeHerder;
    @BindView(R.id.text_poke_take_name)
    TextView textPokeTakeName;
    @BindView(R.id.llayout_poke_take)
    LinearLayout llayoutPokeTake;

    private String team_id;

    /**
     * Both are set from the last successful loadData response and stay null until then.
     */
    public List<UserProfileBean> mUncon;
    public List<UserProfileBean> mCon;

    /**
     * Whichever of these is non-null decides the branch taken by initView, post_poke_del,
     * post_poke_confirm and loadData, with mPokeRecvBean checked first.
     */
    private PokeRecvBean.DataBean mPokeRecvBean;
    private PokeSendBean.DataBean mPokeSendBean;

    private PokeGridViewAdapter pokeGridViewAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_poke_details;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("详情");
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });

        // Both extras are read as Serializable and cast; a missing extra gives null. If both are
        // null, neither branch runs and the layout keeps its default content.
        mPokeRecvBean = (PokeRecvBean.DataBean) getIntent().getSerializableExtra("PokeRecvBean");
        mPokeSendBean = (PokeSendBean.DataBean) getIntent().getSerializableExtra("PokeSendBean");

        if (mPokeRecvBean != null) {
            // Sharing is enabled only for received pokes; the sent branch disables it.
            textPokeShare.setEnabled(true);
            textPokeContent.setText(mPokeRecvBean.getContent() == null ? "" : mPokeRecvBean.getContent());
            textPokeName.setText(mPokeRecvBean.getName() == null ? "" : mPokeRecvBean.getName());
            GlideUtils.loadImageCircle(mPokeRecvBean.getAvatar(), textPokeHerder);
            textPokeTime.setText(DateUtil.getDateToString("yyyy/MM/dd HH:mm", Long.valueOf(mPokeRecvBean.getTime())));
            // This UserProfileBean comes from the clouderwoek package, not the im one imported at
            // the top. It is the last sticky event of that class posted on the zenbenix RxBus, and
            // its avatar and name fill the take row.
            com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean mUserProfileBean = RxBus.getDefault()
                    .getStickyEvent(com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean.class);
            GlideUtils.loadImageCircle(mUserProfileBean.getAvatar(), textPokeTakeHerder);
            textPokeTakeName.setText(mUserProfileBean.getName());
            getFromCid(textPokeDialogue, mPokeRecvBean.getCid());

            // Only a confirmed value of 0 triggers the confirm request, so a poke passed in with
            // any other value sends nothing.
            if (mPokeRecvBean.getConfirmed() == 0) {
                post_poke_confirm();
            }

        } else if (mPokeSendBean != null) {
            // Sent pokes show the grid and the hint and hide the take row, which the received
            // branch leaves at its layout default.
            gridView.setVisibility(View.VISIBLE);
            llayoutPokeTake.setVisibility(View.GONE);
            textPokeGiveHint.setVisibility(View.VISIBLE);
            textPokeShare.setEnabled(false);
            textPokeName.setText(mPokeSendBean.getName() == null ? "" : mPokeSendBean.getName());
            GlideUtils.loadImageCircle(mPokeSendBean.getAvatar(), textPokeHerder);
            textPokeContent.setText(mPokeSendBean.getContent() == null ? "" : mPokeSendBean.getContent());
            textPokeTime.setText(DateUtil.getDateToString("yyyy/MM/dd HH:mm", Long.valueOf(mPokeSendBean.getTime())));
            // When total equals remain, the whole hint 全部已读 is coloured. Otherwise the text is
            // 共{total}人，{remain}人已读 and only the part after the comma is coloured. Example: total
            // 5 and remain 3 give 共5人，3人已读 with indices 4 and 8, which cover 3人已读.
            if (mPokeSendBean.getTotal() == mPokeSendBean.getRemain()) {
                ContextUtils.reseTextColour(textPokeGiveHint, "全部已读", getResources().getColor(R.color.lan), 0, "全部已读".length());
            } else {
                ContextUtils.reseTextColour(textPokeGiveHint, "共" + mPokeSendBean.getTotal() + "人，"
                        + mPokeSendBean.getRemain() + "人已读", getResources().getColor(R.color.lan),("共" + mPokeSendBean.getTotal() + "人，").length()
                ,("共" + mPokeSendBean.getTotal() + "人，").length()+(mPokeSendBean.getRemain() + "人已读").length());
            }
            getFromCid(textPokeDialogue, mPokeSendBean.getCid());
            loadData();
        }

    }

    /**
     * Reuses dialog_project_bid as a one-action sheet: the personage option is hidden and the team
     * option is relabelled 删除 in red. Delete dismisses the dialog right after starting
     * post_poke_del, without waiting for its reply; cancel or a touch outside only dismisses it.
     */
    public void deleteDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, view);
        TextView textBidPersonage = ButterKnife.findById(view, R.id.text_bid_personage);
        textBidPersonage.setVisibility(View.GONE);
        TextView teamText = ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(getResources().getColor(R.color.red));
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post_poke_del();
                dialog.dismiss();
            }
        });

        ButterKnife.findById(view, R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * is_sender is "0" for a received poke and "1" for a sent one; with neither bean, the request
     * goes out with a null id and "0". On success it shows a toast, posts "e_chuo_rcv" on the
     * hwangjr RxBus (a different class from the zenbenix RxBus used in initView) and finishes the
     * activity.
     */
    public void post_poke_del() {
        String mSession_token = SharedPreferencesUtil.instance().getSession_token();
        String mPid = null;
        String is_sender = "0";
        if (mPokeRecvBean != null) {
            mPid = mPokeRecvBean.getPoke_id();
            is_sender = "0";
        } else if (mPokeSendBean != null) {
            mPid = mPokeSendBean.getPoke_id();
            is_sender = "1";
        }

        IMApi.post_poke_del(mPid, mSession_token, is_sender, new DefaultObserver<CodeBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(CodeBean commentListBean) {
                ToastUtils.showToast("删除成功");
                com.hwangjr.rxbus.RxBus.get().post("e_chuo_rcv", "PokeDetailsActivity");
                finish();
            }
        });
    }

    /**
     * Sends an empty body map with the poke id. In this class it is called only from initView's
     * received branch, so there mPid comes from mPokeRecvBean.
     */
    public void post_poke_confirm() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        String mSession_token = SharedPreferencesUtil.instance().getSession_token();
        String mPid = null;
        if (mPokeRecvBean != null) {
            mPid = mPokeRecvBean.getPoke_id();
        } else if (mPokeSendBean != null) {
            mPid = mPokeSendBean.getPoke_id();
        }

        IMApi.post_poke_confirm(mPid, mSession_token, hashMap, new DefaultObserver<CodeBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(CodeBean commentListBean) {
                com.hwangjr.rxbus.RxBus.get().post("e_chuo_rcv", "PokeDetailsActivity"); //状态改变，发个消息
            }
        });
    }


    /**
     * Fetches the users for the poke and builds the grid adapter. When both lists exist, the con
     * entries are appended after the uncon entries, so the grid lists uncon first; when only one
     * list exists, it is used alone.
     */
    public void loadData() {
        String mSession_token = SharedPreferencesUtil.instance().getSession_token();
        String mPid = null;
        if (mPokeRecvBean != null) {
            mPid = mPokeRecvBean.getPoke_id();
        } else if (mPokeSendBean != null) {
            mPid = mPokeSendBean.getPoke_id();
        }

        IMApi.get_pokes_pid(mPid, mSession_token, new DefaultObserver<PokeReadUserBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(PokeReadUserBean commentListBean) {
                mUncon = commentListBean.getData().getUncon();
                mCon = commentListBean.getData().getCon();

                if (commentListBean.getData().getCon() != null && commentListBean.getData().getUncon() != null) {
                    commentListBean.getData().getUncon().addAll(commentListBean.getData().getCon());
                    pokeGridViewAdapter = new PokeGridViewAdapter(PokeDetailsActivity.this, commentListBean.getData().getUncon());
                } else if (commentListBean.getData().getCon() != null) {
                    pokeGridViewAdapter = new PokeGridViewAdapter(PokeDetailsActivity.this, commentListBean.getData().getCon());
                } else if (commentListBean.getData().getUncon() != null) {
                    pokeGridViewAdapter = new PokeGridViewAdapter(PokeDetailsActivity.this, commentListBean.getData().getUncon());
                }
                // If both lists were null, no adapter is built, and the field's current value,
                // null on a first load, is set on the grid.
                gridView.setAdapter(pokeGridViewAdapter);
            }
        });
    }

    /**
     * Resolves the conversation name for cid on the io scheduler and applies it on the main
     * thread, which keeps the database reads off the UI thread.
     */
    private void getFromCid(final TextView text, String cid) {
        Observable.just(cid)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String cid) {
                        Observable<String> observable;
                        // An id starting with g is treated as a group, and its stored content is
                        // parsed as GroupBean JSON to get the name; any other id is looked up as a
                        // user profile. A missing record becomes an empty string.
                        if (cid.startsWith("g")) {
                            ClouderChatGroupEntity groupEntity = ClouderChatDBUtil.instance().getGroupByGid(cid);
                            if (groupEntity == null) {
                                observable = Observable.just("");
                            } else {
                                GroupBean groupBean = new Gson().fromJson(groupEntity.getContent(), GroupBean.class);
                                observable = Observable.just(groupBean.getName());
                            }
                        } else {
                            UserProfileBean userProfileBean = ClouderChatDBUtil.instance().getUserprofileBycid(cid);
                            if (userProfileBean == null) {
                                observable = Observable.just("");
                            } else {
                                observable = Observable.just(userProfileBean.getName());
                            }
                        }

                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A null or empty name hides the label; otherwise the label reads 来自会话：
                        // followed by the name.
                        if (TextUtils.isEmpty(s)) {
                            text.setVisibility(View.GONE);
                        } else {
                            text.setVisibility(View.VISIBLE);
                            text.setText("来自会话：" + s);
                        }
                    }
                });
    }
}
