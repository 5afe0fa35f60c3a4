/*
 * Shows the member's medals in two grids: medals with mtype 1 go in the lifelong grid and all
 * others in the particular grid. onCreateView reads achievement_i from the arguments and then
 * requests the medal list with the stored session token. When achievement_i is 0 every medal is
 * listed; any other value lists only medals not yet obtained.
 */
package com.ixtevan.shao.view.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.holder.member.AchievementAdapter;
import com.ixtevan.shao.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AchievementFragment extends Fragment {

    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;
    @BindView(R.id.text_member_coupon)
    TextView textMemberCoupon;
    @BindView(R.id.gridview_member_achievement_lifelong)
    NonScrollGridView mGridViewLifelong;
    @BindView(R.id.gridview_member_achievement_particularly)
    NonScrollGridView mGridViewParticularly;

    private AchievementAdapter mAchievementAdapter;
    /**
     * Filter mode read from the arguments: 0 shows all medals, any other value only those whose
     * is_get is false.
     */
    private int achievement_i;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_mumber_achievement, null);
        ButterKnife.bind(this, mView);

        // A missing key reads as 0, which shows all medals.
        achievement_i = getArguments().getInt("achievement_i");

        initView();
        initData();
        return mView;
    }

    public void initView() {

    }

    /**
     * 获取成就
     */
    private void initData() {
        // The progress dialog is shown before the request; a failed request leaves the grids
        // without adapters.
        MyProgressUtil.showProgress(getActivity());
        ZenbeNixApi.get_member_medal(SharedPreferencesUtil.instance().getSession_token(),
                new DefaultObserver<MedalBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(MedalBean mMedalBean) {
                        showMedalList(mMedalBean.getMedals());
                    }
                });
    }

    /**
     * 展示成就列表
     */
    private void showMedalList(List<MedalBean.MedalsBean> medals) {
        // An empty list leaves both grids unset. Example: with achievement_i 1, medal A (mtype 1,
        // obtained) and medal B (mtype 2, not obtained) produce an empty lifelong grid and a
        // particular grid holding B.
        int size = medals.size();
        if (size != 0) {
            List<MedalBean.MedalsBean> achievementAll = new ArrayList<>();//永久勋章
            List<MedalBean.MedalsBean> achievementNotAll = new ArrayList<>();//特别勋章

            for (int i = 0; i < size; i++) {
                if (achievement_i == 0) {
                    if (medals.get(i).getMtype()==1){
                        achievementAll.add(medals.get(i));
                    }else {
                        achievementNotAll.add(medals.get(i));
                    }
                } else {
                    if (!medals.get(i).isIs_get()) {//未获得
                        if (medals.get(i).getMtype()==1){
                            achievementAll.add(medals.get(i));
                        }else {
                            achievementNotAll.add(medals.get(i));
                        }
                    }
                }
            }

            // The same field is reused for both grids, so afterwards it refers only to the
            // particular grid's adapter.
            mAchievementAdapter = new AchievementAdapter(getActivity(), achievementAll);
            mGridViewLifelong.setAdapter(mAchievementAdapter);
            mAchievementAdapter = new AchievementAdapter(getActivity(), achievementNotAll);
            mGridViewParticularly.setAdapter(mAchievementAdapter);
        }
    }

}
