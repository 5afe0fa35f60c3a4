/*
 * Abstract RecyclerView holder that looks up its child views once, when it is constructed, and
 * then fills them from one data item per bound position through onBind.
 */
package com.ixtevan.zenbenix.widget.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    protected abstract void initView(View itemView);

    public Holder(@NonNull View itemView) {
        super(itemView);
        // initView runs before any subclass field initializers, so a subclass field with an
        // initializer would overwrite what initView assigned to it.
        initView(itemView);
    }

    public abstract void onBind(Context context, List<T> dataList, @Nullable T item, int position);
}
