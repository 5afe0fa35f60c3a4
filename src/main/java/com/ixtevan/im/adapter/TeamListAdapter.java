/*
 * Shows a list of names, each shortened to a display width of 8 units, in recycled header_item
 * views held by a BaseAdapter. getView reuses a convertView through its ViewHolder1 tag and passes
 * each name through handleText before setting it. setDatas swaps in a new list and refreshes the
 * view.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

import java.util.ArrayList;

public class TeamListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<String> addname = new ArrayList<String>();
    /**
     * Width budget passed to handleText, in units where an ASCII char costs 1 and any other char
     * costs 2.
     */
    private static final int maxLen = 8;
    private Context context;

    public TeamListAdapter(Context context, ArrayList<String> addname) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.addname = addname;
    }

    public void setDatas(ArrayList<String> datas) {
        this.addname = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder;
        // Inflates and tags a holder only for new views; reused views take their holder from the
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.header_item, null);
            viewHolder = new ViewHolder1();
            viewHolder.tvGoodsName = convertView.findViewById(com.ixtevan.imsdk.R.id.iv_avatar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder1) convertView.getTag();
        }
        if (addname.get(position).toString() != null) {
            String retName = handleText(addname.get(position).toString(), maxLen);
            viewHolder.tvGoodsName.setText(retName);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Row count comes straight from the current list, so setDatas must be used to change it
        // for the view to refresh.
        return addname.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder1 {
        TextView tvGoodsName;
    }

    // Non-ASCII chars count as two; text longer than maxLen is cut and ends with "..."
    public String handleText(String text, int maxLen) {
        String ret = text;
        int charLen = 0;
        int stopIndex = 0;
        int index = 0;
        for (; index < text.length(); index++) {
            char tmpChar = text.charAt(index);
            if (tmpChar < 0x80) {
                charLen++;
            } else {
                charLen += 2;
            }
            if (maxLen == charLen) {
                stopIndex = index;
            } else if (tmpChar >= 0x80 && (maxLen + 1) == charLen) {
                stopIndex = index;
            }
        }
        if (charLen > maxLen) {
            ret = text.substring(0, stopIndex) + "...";
        }
        return ret;
    }
}
