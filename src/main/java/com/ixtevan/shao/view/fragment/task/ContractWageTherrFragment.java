/*
 * Runs a form with three text fields and a day label chosen from a picker, and keeps the hosting
 * ContractProtocolActivity's next button in step with it. Every text edit or picker choice calls
 * setNextText, which re-reads all four values into fields and enables the next step only when none
 * is empty. postRxBus then publishes those cached values as a sticky OnceEvent and drops any
 * sticky StageEvent or HourlyEvent. The host must be a ContractProtocolActivity, because initView
 * casts to it.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.task.ContractProtocolActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  工资
 */
public class ContractWageTherrFragment extends Fragment implements TextWatcher{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_require)
    EditText etRequire;
    @BindView(R.id.tv_day)
    TextView tvDay;

    /**
     * Choices offered by the day picker; the index the picker returns is used directly as a
     * position in this list.
     */
    List<String> mList=new ArrayList<>();
    private ContractProtocolActivity protocolContractActivity;
    private CharacterPickerWindow mPickerWindow;
    /**
     * The four cached values are refreshed only by setNextText, so postRxBus sends what was last
     * read, not the fields' current contents.
     */
    private String mRequire;
    private String mName;
    private String mMoney;
    private String mDay;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView=getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_wage_therr,null);
        ButterKnife.bind(this,mView);
        initView();
        // Rebuilt each time the view is created; the list is cleared first.
        mList.clear();
        mList.add("5");
        mList.add("15");
        mList.add("30");
        mList.add("60");
        mList.add("90");
        return mView;
    }

    /**
     * 发送RxBus 信息
     */
    public void postRxBus() {
        RxBus.getDefault().postSticky(new ContractBean.OnceEvent(mName, mMoney, mRequire,mDay, 2));
        // Removing the other two sticky event types leaves OnceEvent as the only one of the three
        // still held for later subscribers.
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    /**
     * 初始化界面
     */
    public void initView(){
        // The cast throws if the fragment is attached to a different activity, and getActivity
        // must already be non-null.
        protocolContractActivity= (ContractProtocolActivity) getActivity();
        etName.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);
        // This runs after the listeners are attached, so setting the name fires onTextChanged and
        // sets the next button's state right away.
        etName.setText(protocolContractActivity.JobName);
    }
    /**
     * 添加完成填写内容监听
     */
    private void setNextText() {
        mName = etName.getText().toString();
        mMoney = etMoney.getText().toString();
        mRequire = etRequire.getText().toString();
        mDay= tvDay.getText().toString();
        // Next is enabled only when all four strings are non-empty, so clearing any one field
        // disables it again.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mMoney)
                && !TextUtils.isEmpty(mRequire)&&!TextUtils.isEmpty(mDay)) {
            protocolContractActivity.setNextText(true);
        } else {
            protocolContractActivity.setNextText(false);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.tv_day)
    public void onClick(View view) {
        // A new picker window is created on every tap.
        mPickerWindow = new CharacterPickerWindow(getActivity());
        mPickerWindow.getPickerView().setPicker(mList);
        mPickerWindow.showAtLocation(view, Gravity.TOP,0,0);
        //监听确定选择按钮
        mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes mList, so choosing index 2 shows "30". setNextText is called by
                // hand because tvDay has no TextWatcher.
                tvDay.setText(mList.get(options1));
                setNextText();
            }
        });

    }
}
