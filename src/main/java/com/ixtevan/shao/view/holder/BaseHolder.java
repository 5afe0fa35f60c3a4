/*
 * Base RecyclerView holder that keeps the item view and its Context, binds ButterKnife fields and
 * then calls initView. setData stores the current item in mData for subclasses and their click
 * handlers.
 */
package com.ixtevan.shao.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView ViewHolder 基类
 **/
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected View mView;
    protected T mData;

    public View getView() {
        return mView;
    }

    public BaseHolder(View view) {
        super(view);
        mView = view;
        mContext = mView.getContext();
        // Views are bound before initView, so an override can use them. initView runs inside this
        // constructor, before the subclass's own field initializers.
        ButterKnife.bind(this, mView);
        initView();
    }

    public void initView() {
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    //activity 跳转
    public void startIntent(Class cls) {
        // Starts the screen from the item view's own Context.
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }


}
