/*
 * Shows the WeChat or QQ files found by TencentFileUtils in a list and exposes the user's
 * selection from it. newInstance stores the source type in the arguments, and onCreate reads it
 * back. onCreateView inflates or reuses the root view and sets up the RecyclerView, then
 * onViewCreated loads the matching file list into LocalFileTencentAdapter. The adapter is given
 * this fragment and can call isMaxSelectedCount, which defers to a hosting HistoryFileActivity.
 * The host reads selected paths through getSelectedDatas or resets them with cleanSelectedDatas.
 */
package com.ixtevan.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendetra.dfileselector.util.TencentFileUtils;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.HistoryFileActivity;
import com.ixtevan.im.adapter.LocalFileTencentAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileForTencentFragment  extends IMBaseFragment {


    /**
     * @param type 0:wechat  1:qq
     * @return FileForTencentFragment
     */
    public static FileForTencentFragment newInstance(int type) {
        // The type goes into the arguments Bundle so it survives the framework recreating the
        // fragment, where a constructor argument would be lost.
        FileForTencentFragment fragment = new FileForTencentFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private View view;
    private RecyclerView mRecyclerView;
    private LocalFileTencentAdapter localFileTencentAdapter;
    private List<File> mDatas = new ArrayList<>();
    private View mRootView;

    private Unbinder unbinder;

    private int type;  //0:wechat  1:qq

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 0, so the fragment lists WeChat files unless a type of 1
            // was passed.
            type = getArguments().getInt("type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreations; a reused view is first detached from its
        // previous parent, because adding a view that still has a parent throws.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_file_tencent, container, false);
            ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDatas();
    }

    private void initDatas() {
        // Any type other than 0 loads the QQ list, not only 1.
        if (type == 0) {
            mDatas = TencentFileUtils.getWechatListFiles();
        } else {
            mDatas = TencentFileUtils.getQQListFiles();
        }
        // The adapter is built once, bound to the RecyclerView and given an empty-state layout;
        // later calls only swap in the freshly read list.
        if (localFileTencentAdapter == null) {
            localFileTencentAdapter = new LocalFileTencentAdapter(mDatas, this);
            localFileTencentAdapter.bindToRecyclerView(mRecyclerView);
            localFileTencentAdapter.setEmptyView(R.layout.empty_view);
        } else {
            localFileTencentAdapter.replaceData(mDatas);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    private void initView(View view) {
        // The id comes from the imsdk R class, while the layout was inflated through the zenbenix
        // R class.
        mRecyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        mRecyclerView.addItemDecoration(spacesItemDecoration);
    }

    /**
     * 判断是否超过最大可选择数
     */
    public boolean isMaxSelectedCount(File file) {
        // Outside a HistoryFileActivity there is no limit, so any file may be selected.
        if (getActivity() instanceof HistoryFileActivity) {
            return ((HistoryFileActivity) getActivity()).isMaxSelectedCount(file);
        } else {
            return false;
        }
    }

    /**
     * 获取已选中的数据
     */
    public List<String> getSelectedDatas() {
        // Paths are collected in the iteration order of the adapter's map; before the adapter
        // exists the result is an empty list.
        List<String> list = new ArrayList<>();
        if (localFileTencentAdapter != null) {
            Map<String, File> datas = localFileTencentAdapter.getSelectedDatas();
            for (Map.Entry<String, File> entry : datas.entrySet()) {
                File file = entry.getValue();
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }

    /**
     * 清除已选中的数据
     */
    public void cleanSelectedDatas() {
        if (localFileTencentAdapter != null) {
            localFileTencentAdapter.cleanSelectedDatas();
        }
    }
}
