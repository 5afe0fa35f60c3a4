/*
 * Base RecyclerView holder that keeps the item view, its Context and the last bound item. The
 * constructor binds annotated fields with ButterKnife before calling initView, so subclasses can
 * use bound views there and read mData in later click handlers.
 */
package com.ixtevan.zenbenix.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder <T> extends RecyclerView.ViewHolder{


    protected View mView;
    protected T mData;
    protected Context mContext;


    public View getView() {
        return mView;
    }

    public BaseHolder(View view) {
        super(view);
        this.mView = view;
        this.mContext=mView.getContext();
        ButterKnife.bind(this,mView);
        initView();
    }
    public void initView() {
    }

    public void setData(T data) {
        this.mData = data;
    }

    public void startIntent(Class intentClass){
        Intent mIntent=new Intent(mContext,intentClass);
        mContext.startActivity(mIntent);
    }

}
