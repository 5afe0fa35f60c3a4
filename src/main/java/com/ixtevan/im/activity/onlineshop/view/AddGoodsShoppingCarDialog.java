/*
 * Shows the chosen goods in a bottom dialog built on AddGoodsShoppingCarAdapter, with cancel and
 * OK buttons. The type from newInstance, the list from setDatas and the data-change listener reach
 * the adapter only when the view is created, so all three must be set before the dialog is shown.
 * OK closes the dialog and then calls OnShoppingCarOkListener.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.im.activity.onlineshop.adpater.AddGoodsShoppingCarAdapter;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;

import java.util.ArrayList;

public class AddGoodsShoppingCarDialog extends BaseFragmentDialog {

    private RecyclerView mRecyclerView;
    private ArrayList<AddGoodsCarBean> mDatas=new ArrayList<>();
    private AddGoodsShoppingCarAdapter mAdapter;
    private OnShoppingCarDataChangeListener onShoppingCarDataChangeListener;
    private OnShoppingCarOkListener onShoppingCarOkListener;
    private TextView mTvCancle;

    /**
     * onCreate falls back to 1 when the argument is missing; the type is only passed on to the
     * adapter.
     */
    public static AddGoodsShoppingCarDialog newInstance( int type) {

        AddGoodsShoppingCarDialog fragment=new AddGoodsShoppingCarDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not refresh an adapter that already
     * exists.
     */
    public void setDatas(ArrayList<AddGoodsCarBean> datas) {
        mDatas = datas;
    }

    private TextView mTvOk;
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View mView= inflater.inflate(R.layout.dialog_add_goods_shopping_car,null);
        RelativeLayout rootView=mView.findViewById(com.ixtevan.imsdk.R.id.root_view);
        // Tapping the root view closes the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvCancle = mView.findViewById(R.id.tv_cancle);
        mTvOk = mView.findViewById(R.id.tv_ok);
        mRecyclerView = mView.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (onShoppingCarOkListener != null) {
                    onShoppingCarOkListener.onChooseOk();
                }
            }
        });
        initAdapter();
        return mView;
    }

    /**
     * The first view creation builds the adapter and attaches the data-change listener. Later
     * calls only swap in mDatas and keep the listener attached at creation.
     */
    private void initAdapter() {

        if (mAdapter == null) {
            mAdapter = new AddGoodsShoppingCarAdapter(mActivity,type, mDatas);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnShoppingCarListener(onShoppingCarDataChangeListener);
        } else {
            mAdapter.replaceData(mDatas);
        }
    }

    public void setOnShoppingCarDataChangeListener(OnShoppingCarDataChangeListener onShoppingCarDataChangeListener) {
        this.onShoppingCarDataChangeListener = onShoppingCarDataChangeListener;
    }

    public void setOnShoppingCarOkListener(OnShoppingCarOkListener onShoppingCarOkListener) {
        this.onShoppingCarOkListener = onShoppingCarOkListener;
    }

    public interface OnShoppingCarDataChangeListener {
        void onDataChangeed(ArrayList<AddGoodsCarBean> datas);
    }

    public interface OnShoppingCarOkListener {
        void onChooseOk();
    }


    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int initGravity() {
        return Gravity.BOTTOM;
    }

}
