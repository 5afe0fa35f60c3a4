/*
 * An Android screen for picking notice receivers from one conversation's members. onCreate reads
 * the conversation id and the earlier chosen receivers from the intent, sets up the list, then
 * requests the members. The success callback copies each member into a reader bean, fills the
 * adapter and checks the earlier choices again. The adapter reports each selection change to
 * onItemSelected, which updates the select-all label, the checkbox and whether the right toolbar
 * text responds to clicks. Confirming posts the selected receivers on RxBus and closes the screen.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.ReceiversListAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChuoReceiverListActivity extends BaseActivity implements View.OnClickListener, ReceiversListAdapter.OnItemSelectListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_select)
    TextView mSelectTv;


    private ReceiversListAdapter mAdapter;

    private String conversationId = "";

    private List<ReaderListBean.DataBean.ReadersBean> dataList = new ArrayList<>();
    /**
     * Replaced in onCreate by the choicedList extra, which is null when the intent lacks it.
     */
    private List<ReaderListBean.DataBean.ReadersBean> noticePersonList = new ArrayList<>();//已选中的接收人

    @BindView(com.lxj.xpopup.R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected int getViewId() {
        return R.layout.activity_chuo_receivers;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择接收人");
        conversationId = getIntent().getStringExtra("conversation_id");
        noticePersonList = (List<ReaderListBean.DataBean.ReadersBean>) getIntent().getSerializableExtra("choicedList");
        // initView must run before the request, because the network callback uses mAdapter.
        initView();
        getConversationMemberList();
    }

    private void initView() {
        mAdapter = new ReceiversListAdapter(this, dataList);
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSelectTv.setOnClickListener(this);
        checkbox.setOnClickListener(this);

        // The right text starts grey and with no click listener, so nothing can be confirmed until
        // onItemSelected reports a selection.
        setRightText("确定提醒", null);
        setRightTextColor(ContextCompat.getColor(this, R.color.hui13));
    }

    private void getConversationMemberList() {
        // isEmpty is true for both null and "", so a missing conversation_id extra sends no
        // request and leaves the list empty.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.getTeamAddDellist(this, map, new DefaultObserver<TeamADListBean>() {

            @Override
            public void onFail(int code, String message) {

                ToastUtils.showToast(TextUtils.isEmpty(message) ? "获取成员列表失败" : message);
            }

            @Override
            public void onSuccess(TeamADListBean teamADListBean) {

                if (teamADListBean == null || teamADListBean.getData() == null || teamADListBean.getData().getMembers() == null || teamADListBean.getData().getMembers().isEmpty()) {
                    return;
                }

                // Each member is copied field by field into a ReadersBean, so the adapter and the
                // RxBus payload deal with one bean type.
                for (TeamADListBean.DataBean.MembersBean bean : teamADListBean.getData().getMembers()) {

                    ReaderListBean.DataBean.ReadersBean readerBean = new ReaderListBean.DataBean.ReadersBean();
                    readerBean.setAvatar(bean.getAvatar());
                    readerBean.setName(bean.getName());
                    readerBean.setNickname(bean.getNickname());
                    readerBean.setUser_id(bean.getUser_id());
                    readerBean.setStatus(bean.getStatus());
                    dataList.add(readerBean);
                }

                mAdapter.updateList(dataList);
                // This runs after updateList, so the earlier choices are matched against rows that
                // already exist.
                mAdapter.setItemChecked(noticePersonList);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The checkbox and the label both toggle the whole list. It is cleared when selectStatus
        // is 1 and fully selected otherwise.
        if (view.getId() == com.lxj.xpopup.R.id.checkbox || view.getId() == R.id.tv_select) {
            mAdapter.setAllItemChecked(selectStatus != 1 ? true : false);
        } else if (view.getId() == R.id.top_bat_right_text) {
            confirm();
        }
    }

    /**
     * Kept in step by onItemSelected and read by onClick to decide which way select-all toggles.
     */
    private int selectStatus = 0;// 0 可以全选，1已全选

    @Override
    public void onItemSelected(List<ReaderListBean.DataBean.ReadersBean> receiversBeanList) {

        if (receiversBeanList == null || receiversBeanList.isEmpty()) {

            mSelectTv.setText(getString(R.string.select_all));
            setRightText(getString(R.string.confirm_notice2), null);
            selectStatus = 0;
        } else {

            int size = receiversBeanList.size();
            // With 5 rows and 5 selected, the status becomes 1 and the label text is left as it
            // is. With 3 of 5 selected, the status becomes 0 and the label reads select-all.
            if (mAdapter.getItemCount() == size) {
                selectStatus = 1;
            } else {
                mSelectTv.setText(getString(R.string.select_all));
                selectStatus = 0;
            }

            // The count fills the confirm_notice format string, and this activity becomes the
            // click listener of the right text.
            setRightText(getString(R.string.confirm_notice, size), this);
        }
        checkbox.setChecked(selectStatus !=0);
        // This asks the adapter again instead of using receiversBeanList, so colour and listener
        // follow the adapter's current selection.
        if (isSelectedItem()) {
            setRightTextColor(ContextCompat.getColor(this, R.color.tab_selected_color));
            getRightText().setOnClickListener(this);
        } else {
            setRightTextColor(ContextCompat.getColor(this, R.color.hui13));
            getRightText().setOnClickListener(null);
        }
    }

    // 是否选择了 item
    private boolean isSelectedItem() {

        // Assumes getSelectedItem returns a list and never null, unlike the null check in confirm.
        if (!mAdapter.getSelectedItem().isEmpty()) {
            return true;
        }
          return  false;
    }

    private void confirm() {


        ArrayList<ReaderListBean.DataBean.ReadersBean> list = mAdapter.getSelectedItem();
        if (list == null || list.isEmpty()) {
            ToastUtils.showToast("请选择接收人");
            return;
        }
        // Subscribers registered for the "CHUO_RECEIVERS" tag receive the selected ArrayList. The
        // screen then finishes, so the list is handed over only once per confirm.
        RxBus.get().post("CHUO_RECEIVERS", list);
        finish();

    }
}
