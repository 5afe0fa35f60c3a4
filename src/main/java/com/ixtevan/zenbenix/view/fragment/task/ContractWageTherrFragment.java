/*
 * Collects a contract's name, amount, requirement and a day count picked from a fixed list, and
 * enables the host activity's next button only while all four are filled. onCreateView binds the
 * views, and initView caches the host as a ContractProtocolActivity, watches the three edit fields
 * and pre-fills the name. The day choices are then loaded. Tapping the day view opens a picker
 * whose choice also rechecks the button. postRxBus publishes the values as a sticky OnceEvent and
 * drops the stage and hourly sticky events.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.task.ContractProtocolActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractWageTherrFragment extends Fragment implements TextWatcher {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.et_require)
    EditText etRequire;

    private String mName;
    private String mMoney;
    private String mDay;
    private String mRequire;

    /**
     * Holds the picker's choices as strings, and a picked index is read back from it.
     */
    List<String> mList = new ArrayList<>();

    private ContractProtocolActivity protocolContractActivity;
    private CharacterPickerWindow mPickerWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_wage_therr,null);

        ButterKnife.bind(this,mView);

        initView();

        // Clearing keeps the list at five entries if the view is created again for the same
        // fragment. Without it a second pass would give ten.
        mList.clear();
        mList.add("5");
        mList.add("15");
        mList.add("30");
        mList.add("60");
        mList.add("90");

        return mView;
    }

    public void postRxBus() {
        // The values are those read by the last setNextText call.
        RxBus.getDefault().postSticky(new ContractBean.OnceEvent(mName, mMoney, mRequire, mDay, 2));
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    public void initView(){
        // The host must be a ContractProtocolActivity, and it must be set before the setText
        // below, which triggers setNextText.
        protocolContractActivity = (ContractProtocolActivity) getActivity();
        etName.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);
        etName.setText(protocolContractActivity.JobName);
    }

    /**
     * tvDay has no text watcher, so the picker callback calls this method itself after setting the
     * day.
     */
    private void setNextText() {
        mName = etName.getText().toString();
        mMoney = etMoney.getText().toString();
        mRequire = etRequire.getText().toString();
        mDay = tvDay.getText().toString();
        // Any empty field, including the day before anything is picked, disables the next button.
        if (!TextUtils.isEmpty(mName) &&
                !TextUtils.isEmpty(mMoney) &&
                !TextUtils.isEmpty(mRequire) &&
                !TextUtils.isEmpty(mDay)){
            protocolContractActivity.setNextText(true);
        }else{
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

    @OnClick({R.id.tv_day})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_day:
                // Each tap creates and shows a new picker window over the tapped view.
                mPickerWindow = new CharacterPickerWindow(getActivity());
                mPickerWindow.getPickerView().setPicker(mList);
                mPickerWindow.showAtLocation(view, Gravity.TOP,0,0);
                mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        // option1 indexes mList, so for example index 2 gives "30". The other two
                        // options are ignored.
                        tvDay.setText(mList.get(option1));
                        setNextText();
                    }
                });
                break;
        }
    }
}
