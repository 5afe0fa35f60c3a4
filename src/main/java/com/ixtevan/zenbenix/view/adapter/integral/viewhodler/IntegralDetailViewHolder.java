/*
 * Binds one points record row: the constructor looks up the time, description and score views
 * once, and convert copies the bean's date, text and score into them.
 */
package com.ixtevan.zenbenix.view.adapter.integral.viewhodler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordBean;

public class IntegralDetailViewHolder extends RecyclerView.ViewHolder{

    private TextView txt_time,txt_record_desc,txt_record_num;

    public IntegralDetailViewHolder(View itemView) {
        super(itemView);
        txt_time=itemView.findViewById(R.id.txt_time);
        txt_record_desc=itemView.findViewById(R.id.txt_record_desc);
        txt_record_num=itemView.findViewById(R.id.txt_record_num);
        // A false tag marks this as an ordinary row; only the month holder sets it to true.
        itemView.setTag(false);
    }

    public void convert(IntegralRecordBean bean, int position) {

        txt_time.setText(bean.getDate());
        txt_record_desc.setText(bean.getText());
        // The score always gets a leading plus sign, so 5 shows as +5.
        txt_record_num.setText("+"+bean.getScore());

    }

}
