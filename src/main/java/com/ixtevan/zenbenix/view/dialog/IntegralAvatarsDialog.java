/*
 * Shows a four-column grid of avatar frames that the user's level allows, with a preview of the
 * user's avatar inside the selected frame. The avatar URL, the frame in use and the level come in
 * through arguments from newInstance and are read in onCreate; initView then calls initData, which
 * fetches the list, keeps entries whose lv is at most the level, moves the frame in use to the
 * front and hands the list to the adapter. Tapping a grid item previews it and shows the use
 * button; pressing that button posts the chosen URL, and only on success does the frame in use
 * change and the listener get notified.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.integral.IntegralAvatarsAdapter;
import com.ixtevan.imui.view.AvatarWithBoxView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.integral.IntegralAvatarsBean;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头像框选择 Dialog
 */
public class IntegralAvatarsDialog extends BaseFragmentDialog implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private LinearLayout empty_view;
    private ImageView mBtnClose;
    private TextView mBtnUse;
    private IntegralAvatarsAdapter integralAvatarsAdapter;
    /**
     * Rebuilt on each successful load and given to the adapter as is.
     */
    private List<IntegralAvatarsBean.ResultEntity> mDatas;
    private AvatarWithBoxView avatar_box_view;
    private String clickAvatarBoxUrl = "";//选择之后返回的url--当前请求接口的url
    private String realAvatarBoxUrl = "";//原始传入的url，点击上传成功之后，会赋值给它
    private String avatarUrl = "";//头像框显示--头像
    private int level = 0;//当前用户的等级

    /**
     * Receives the new frame URL only after the server has accepted an update.
     */
    private OnAvatarBgUpdateListener onAvatarBgUpdateListener;


    public interface OnAvatarBgUpdateListener {
        void onUpdate(String url);
    }

    /**
     * The keys put here must match the ones read in onCreate.
     */
    public static IntegralAvatarsDialog newInstance(String url, String avatarBoxUrl, int level) {
        IntegralAvatarsDialog fragment = new IntegralAvatarsDialog();
        Bundle args = new Bundle();
        args.putString("avatarUrl", url);
        args.putString("avatarUrlBox", avatarBoxUrl);
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep "" and 0, so only frames with lv 0 or below pass the
        // filter.
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatarUrl");
            realAvatarBoxUrl = getArguments().getString("avatarUrlBox");
            level = getArguments().getInt("level", 0);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_integral_avatars, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        empty_view = view.findViewById(R.id.empty_view);
        mBtnClose = view.findViewById(R.id.btn_close);
        mBtnUse = view.findViewById(R.id.btn_use);
        avatar_box_view = view.findViewById(R.id.avatar_box_view);

        mBtnClose.setOnClickListener(this);
        mBtnUse.setOnClickListener(this);

        // Four frames per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Runs after the lookups above, because initData and its callbacks use those views.
        initData();
        return view;
    }

    /**
     * 拉取头像框列表，按等级过滤
     */
    private void initData() {
        // Shows the frame in use right away, before the list request returns.
        avatar_box_view.updateAvatarAndBox(realAvatarBoxUrl, avatarUrl);
        MyProgressUtil.showProgress(getContext());
        IntegralApi.getAvatarsList(getContext(), new DefaultObserver<IntegralAvatarsBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                mRecyclerView.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(IntegralAvatarsBean bean) {
                mDatas = new ArrayList<>();
                if (bean != null) {
                    //过滤掉等级不够的数据
                    for (IntegralAvatarsBean.ResultEntity data : bean.getResult()) {
                        // For example, level 3 keeps entries with lv 0 to 3 and drops one with lv
                        // 4.
                        if (data.getLv() <= level) {
                            mDatas.add(data);
                        }
                    }

                    //依次遍历，查找当前已选中的
                    IntegralAvatarsBean.ResultEntity temp = null;
                    for (int i = 0; i < mDatas.size(); i++) {
                        IntegralAvatarsBean.ResultEntity data = mDatas.get(i);
                        // Matched by URL, and the first match wins.
                        if (realAvatarBoxUrl.equals(data.getUrl())) {
                            temp = data;
                            break;
                        }
                    }
                    //如果当前的正好在列表中，先移除，然后添加到第一位
                    if (temp != null) {
                        // Moves the frame in use to the top: with [A, B, C] and C in use, the list
                        // becomes [C, A, B].
                        mDatas.remove(temp);
                        mDatas.add(0, temp);
                    }

                    initAdapter();
                }
            }
        });
    }


    /**
     * 设置到ui上
     */
    private void initAdapter() {
        // The first load creates the adapter and registers the tap callback once; later loads only
        // swap in the new list.
        if (integralAvatarsAdapter == null) {
            integralAvatarsAdapter = new IntegralAvatarsAdapter(getContext(), mDatas);
            mRecyclerView.setAdapter(integralAvatarsAdapter);

            //设置适配器接口回调
            integralAvatarsAdapter.setOnChooseAvatarUpdate(new IntegralAvatarsAdapter.OnChooseAvatarUpdate() {
                @Override
                public void onUpdate(String url) {
                    // A tap only records and previews the choice; nothing is sent until the use
                    // button is pressed.
                    clickAvatarBoxUrl = url;
                    //选中的不是当前使用的，显示使用按钮

                    if (!clickAvatarBoxUrl.equals(realAvatarBoxUrl)) {
                        mBtnUse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnUse.setVisibility(View.INVISIBLE);
                    }

                    //头像框切换
                    avatar_box_view.updateAvatarBox(clickAvatarBoxUrl);
                }
            });
        } else {
            integralAvatarsAdapter.replaceData(mDatas);
        }

        //设置当前选中的头像框
        integralAvatarsAdapter.setClickChooseUrl(realAvatarBoxUrl);
        //当前实际选中的，更新到adapter中使用
        integralAvatarsAdapter.setRealChooseUrl(realAvatarBoxUrl);

        // Hidden after each load, since nothing new has been chosen yet.
        mBtnUse.setVisibility(View.INVISIBLE);

        //无头像列表的说明
        if (mDatas.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_use:

                //这里是提交修改请求，在成功会，才更新头像框显示
                MyProgressUtil.showProgress(getActivity());
                // The request body carries one key, "url", holding the tapped frame.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("url", clickAvatarBoxUrl);

                IntegralApi.avatarUpdate(getActivity(), map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // On failure realAvatarBoxUrl is left alone, so the use button stays
                        // visible and the press can be retried.
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showToast("头像修改成功");

                        //只有请求成功，才会更新显示
                        realAvatarBoxUrl = clickAvatarBoxUrl;

                        //当前实际选中的，更新到adapter中使用
                        integralAvatarsAdapter.setRealChooseUrl(realAvatarBoxUrl);
                        mBtnUse.setVisibility(View.INVISIBLE);
                        avatar_box_view.updateAvatarBox(clickAvatarBoxUrl);
                        if (onAvatarBgUpdateListener != null) {
                            // Passes the confirmed URL out to the caller.
                            onAvatarBgUpdateListener.onUpdate(realAvatarBoxUrl);
                        }
                    }
                });
                break;
        }
    }


    /**
     * 设置监听
     *
     * @param onAvatarBgUpdateListener
     */
    public void setOnAvatarBgUpdateListenere(OnAvatarBgUpdateListener onAvatarBgUpdateListener) {
        // Can be set at any time, since the field is checked for null when an update succeeds.
        this.onAvatarBgUpdateListener = onAvatarBgUpdateListener;
    }
}
