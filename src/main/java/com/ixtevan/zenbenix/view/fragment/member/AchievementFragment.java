/*
 * Shows the member's medals in two grids, split by medal type. onCreateView binds the views, reads
 * an int mode from the arguments and calls initData. initData requests the medal list with the
 * stored session token. On success, showMedalList sorts each medal into one of the two lists and
 * gives each grid its own adapter. Mode 0 shows every medal. Any other mode shows only medals
 * whose is_get flag is false.
 */
package com.ixtevan.zenbenix.view.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.holder.member.AchievementAdapter;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AchievementFragment extends Fragment{
    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;
    @BindView(R.id.text_member_coupon)
    TextView textMemberCoupon;
    @BindView(R.id.gridview_member_achievement_lifelong)
    NonScrollGridView mGridViewLifelong;
    @BindView(R.id.gridview_member_achievement_particularly)
    NonScrollGridView mGridViewParticularly;
    /**
     * Read from the "achievement_i" argument. 0 keeps all medals; any other value keeps only
     * medals not yet gotten.
     */
    private int achievement_i;
    private AchievementAdapter mAchievementAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root is not attached to, or sized
        // against, the container.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_mumber_achievement, null);
        // Binding must come before initData, because the success callback writes into the grid
        // fields.
        ButterKnife.bind(this, view);
        // The fragment must have been given an arguments bundle; with none, getArguments returns
        // null and this line throws.
        achievement_i = getArguments().getInt("achievement_i");
        initView();
        initData();
        return view;
    }

    private void initData() {
        MyProgressUtil.showProgress(getActivity());
        ZenbeNixApi.get_member_medal(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MedalBean>(){
            @Override
            public void onSuccess(MedalBean bean) {
                // Runs only on a successful response; onFail leaves both grids without adapters.
                showMedalList(bean.getMedals());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public void initView() {
    }

    private void showMedalList(List<MedalBean.MedalsBean> medales){
        int size = medales.size();
        // An empty medal list returns here, so neither grid gets an adapter.
        if (size == 0){
            return;
        }
        List<MedalBean.MedalsBean> lifelongList = new ArrayList<>();
        List<MedalBean.MedalsBean> particularlyList = new ArrayList<>();
        for (int i=0; i<size; i++){
            // Example: medals (mtype 1, gotten), (mtype 2, not gotten), (mtype 1, not gotten).
            // Mode 0 gives lifelong 2 and particularly 1; mode 1 gives lifelong 1 and particularly
            // 1.
            if (achievement_i == 0){
                // Only mtype 1 goes to the lifelong grid; every other mtype value goes to the
                // particularly grid.
                if (medales.get(i).getMtype() == 1){
                    lifelongList.add(medales.get(i));
                } else {
                    particularlyList.add(medales.get(i));
                }
            } else {
                if (!medales.get(i).isIs_get()){
                    if (medales.get(i).getMtype() == 1){
                        lifelongList.add(medales.get(i));
                    } else {
                        particularlyList.add(medales.get(i));
                    }
                }
            }
        }

        // The field is reassigned below, so afterwards it refers to the particularly grid's
        // adapter; each grid keeps its own instance.
        mAchievementAdapter = new AchievementAdapter(getActivity(), lifelongList);
        mGridViewLifelong.setAdapter(mAchievementAdapter);

        mAchievementAdapter = new AchievementAdapter(getActivity(), particularlyList);
        mGridViewParticularly.setAdapter(mAchievementAdapter);
    }
}
