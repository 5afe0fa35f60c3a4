/*
 * RecyclerView adapter that shows a list of strings as text rows. Tapping a row's text reports its
 * position through an AdapterView.OnItemClickListener.
 */
package com.ixtevan.im.clouder.util;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.tt.R;

import java.util.ArrayList;

public class MessagePopupAdapter extends RecyclerView.Adapter<MessagePopupAdapter.ViewHolder> {

     ArrayList<String> list;
     Context context;
     AdapterView.OnItemClickListener onItemClickListener;

    public MessagePopupAdapter(Context context, ArrayList<String> list, AdapterView.OnItemClickListener onItemClickListener) {
        this.list = list;
        this.context=context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_* attributes are not applied
        // against the RecyclerView.
        ViewHolder viewHolder=new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message_popup,null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.adapterMessagePopupText.setText(list.get(position));
        // A new listener is attached on every bind and captures the position current at bind time.
        holder.adapterMessagePopupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // Position is passed as both position and id, with null parent and view, so a
                    // listener may read only those two numbers.
                    onItemClickListener.onItemClick(null,null,position,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so onBindViewHolder never calls list.get on it.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_message_popup_text)
        public TextView adapterMessagePopupText;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills adapterMessagePopupText through the ButterKnife binding class for this holder.
            ButterKnife.bind(this,itemView);
        }

    }
}
