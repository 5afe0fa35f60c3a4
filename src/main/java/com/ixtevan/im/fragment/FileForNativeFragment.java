/*
 * Lists history files in a paged, multi-select list. Each view creation makes a presenter and
 * requests a page of limit items. Results arrive in OnGetHistoryFilelSuccess, which appends them
 * to fileList and updates the adapter's load-more state. Reaching the end requests the next page,
 * using the last item's file id. Taps toggle an item's selected flag and its membership in
 * fileSelectList, and when the host is HistoryFileActivity it is asked for a selection cap. Each
 * change posts the new count on RxBus, and the host reads or resets the selection through
 * getSelectedDatas and cleanSelectedDatas.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.HistoryFileActivity;
import com.ixtevan.im.adapter.FileAdapter;
import com.ixtevan.im.presenter.FilePresenter;
import com.ixtevan.im.presenter.view.HistoryFileView;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有文件
 */

public class FileForNativeFragment extends IMBaseFragment implements HistoryFileView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FileAdapter fileAdapter;
    private List<Msg.MultiFileBean> fileList=new ArrayList<>();
    /**
     * Selected items in tap order. getSelectedDatas returns this same list, so callers see later
     * changes until cleanSelectedDatas replaces it.
     */
    public ArrayList<Msg.MultiFileBean> fileSelectList=new ArrayList<>();

    private FilePresenter filePresenter;
    private Unbinder unbinder;
    //每页加载数量
    private int limit=50;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first creation inflates, binds and registers on RxBus. Later ones reuse the
        // cached root and detach it from its previous parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(com.ixtevan.zenbenix.R.layout.fragment_file_native, container, false);
            ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
        }else{
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        // Runs on every view creation, so each recreation makes a new presenter and requests a
        // fresh page with no file id.
        bindPresenter();
        filePresenter.getHistoryFile(getContext(),"",limit);
        initView();
        // Stored so onDestroyView can unbind.
        unbinder=ButterKnife.bind(this,mRootView);
        return mRootView;
    }


    private void initView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration=new SpacesItemDecoration(ScreenUtil.dip2px(12));
        recyclerView.addItemDecoration(spacesItemDecoration);
        fileAdapter=new FileAdapter(fileList);
        fileAdapter.bindToRecyclerView(recyclerView);
        fileAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.empty_view);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a new item is refused once the host reports the cap is reached, but
                // deselecting is always allowed. No File is involved here, so null is passed.
                if (!fileList.get(position).isSelected() && isMaxSelectedCount(null)) {
                    return;
                }
                if(fileList.get(position).isSelected()){
                    fileList.get(position).setSelected(false);
                    fileSelectList.remove(fileList.get(position));
                }else{
                    fileList.get(position).setSelected(true);
                    fileSelectList.add(fileList.get(position));
                }
                // Posts the current selection size under the "FILE_SELETE_CANCEL" tag, e.g. 3
                // after a third item is picked.
                RxBus.get().post("FILE_SELETE_CANCEL",fileSelectList.size());
                fileAdapter.notifyDataSetChanged();
            }
        });
        fileAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The last loaded item's file id marks where the next page starts.
                filePresenter.getHistoryFile(getContext(),fileList.get(fileList.size()-1).getFile_id(),limit);
            }
        },recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        // The presenter is released here because onCreateView creates a new one for each view.
        filePresenter.onDestory();
        unbinder.unbind();
    }

    @Override
    public void OnGetHistoryFilelSuccess(AllFileBean msgListBeans) {

        // A response without data or a file list is ignored and leaves the load-more state
        // unchanged.
        if (msgListBeans == null || msgListBeans.getData() == null || msgListBeans.getData().getFile_list() == null) {
            return;
        }
        // When isNext is false, the adapter ends load-more so no further page is requested.
        // Otherwise it stays ready to ask for the next one.
        if(!msgListBeans.getData().isNext()) {
            fileAdapter.loadMoreEnd();
        }else{
            fileAdapter.loadMoreComplete();
        }
        // Pages are appended, so items keep their received order across pages.
        fileList.addAll(msgListBeans.getData().getFile_list());
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnGetHistoryFilelFail() {
        // Puts the adapter's load-more footer into its failed state for the current page.
        fileAdapter.loadMoreFail();

    }

    @Override
    public void bindPresenter() {
        filePresenter=new FilePresenter();
        filePresenter.setmHistoryFileView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    public ArrayList<Msg.MultiFileBean> getSelectedDatas() {
        return fileSelectList;
    }

    public void cleanSelectedDatas() {
        // Clearing before replacing means a caller still holding the list from getSelectedDatas
        // also sees it empty.
        fileSelectList.clear();

        fileSelectList = new ArrayList<>();
        //取消所有条目的选中状态
        for (int i = 0; i < fileList.size(); i++) {
            // Every loaded item is deselected so the redraw shows no selections.
            fileList.get(i).setSelected(false);
        }
        // The adapter does not exist if the view was never created.
        if (null != fileAdapter) fileAdapter.replaceData(fileList);
    }

    public boolean isMaxSelectedCount(File file) {
        boolean isMax = false;
        // Outside HistoryFileActivity there is no cap, and this returns false.
        if (getActivity() instanceof HistoryFileActivity) {
            isMax = ((HistoryFileActivity) getActivity()).isMaxSelectedCount(file);
        }
        return isMax;
    }

}
