/*
 * Shows a preview list of the files picked in the chat input. Each row is either an image
 * thumbnail or a file card with name, size and type icon. Either close button removes that entry
 * from the list given to setData and reports the shortened list to ItemLisenter.
 */
package com.ixtevan.imui.chatinput;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.view.RoundedCornerImageView;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileListHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount returns zero before setData is first called.
     */
    private List<Msg.MultiFileBean> fileListBeanList = new ArrayList<>();
    private ItemLisenter itemLisenter;

    public FileListAdapter(Context context) {
        this.mContext = context;
    }

    public ItemLisenter getItemLisenter() {
        return itemLisenter;
    }

    public void setItemLisenter(ItemLisenter itemLisenter) {
        this.itemLisenter = itemLisenter;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so deletions made by the close buttons
     * also shrink the caller's list.
     */
    public void setData(List<Msg.MultiFileBean> fileListBeanList) {
        this.fileListBeanList = fileListBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FileListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_input_filepreview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileListHolder holder, int position) {
        Msg.MultiFileBean multiFileBean = fileListBeanList.get(position);
        // The row layout is chosen only from the file name's type; image rows hide the info card
        // and show the rounded image instead.
        if (FileUtils.getFileEnumType(multiFileBean.getFile_name()) == FileUtils.FileEnumType.image) {
            holder.file_info_rl.setVisibility(View.GONE);
            holder.rl_image.setVisibility(View.VISIBLE);
            // With no thumbnail, the image is loaded straight from its local path.
            if (TextUtils.isEmpty(multiFileBean.getThumbnail())) {
                Glide.with(mContext).load(multiFileBean.getFilePath()).into(holder.img_file);
            } else {
                Glide.with(mContext).load(multiFileBean.getThumbnail()).into(holder.img_file);
            }
        } else {
            holder.file_info_rl.setVisibility(View.VISIBLE);
            holder.rl_image.setVisibility(View.GONE);
            holder.file_name.setText(multiFileBean.getFile_name());
            holder.file_size.setText("" + ByteToKB.getPrintSize(multiFileBean.getFile_size()));
            // A failed or pending icon load shows the file_default drawable, and icons are kept in
            // Glide's disk cache.
            RequestOptions requestOptions = (new RequestOptions())
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().placeholder(R.drawable.file_default)
                    .centerCrop().error(R.drawable.file_default);
            Glide.with(mContext).load(FileUtils.getFileIconUrl(multiFileBean.getFile_name())).apply(requestOptions).into(holder.file_image);
        }
        // One listener serves both close buttons: the one on the file card and the one on the
        // image layout.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind, because earlier
                // deletions shift later rows; NO_POSITION means the holder is no longer laid out,
                // so the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                fileListBeanList.remove(pos);
                notifyDataSetChanged();
                // Receives the list after removal and the removed index; for example, removing
                // index 1 from three files passes a two-element list and 1.
                itemLisenter.onDeleted(fileListBeanList, pos);
            }
        };
        holder.file_close.setOnClickListener(close);
        holder.file_close1.setOnClickListener(close);
    }

    @Override
    public int getItemCount() {
        return fileListBeanList.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does no lookups.
     */
    public class FileListHolder extends RecyclerView.ViewHolder {
        ImageView file_image;
        TextView file_name;
        TextView file_size;
        ImageView file_close;
        ImageView file_close1;
        RelativeLayout file_info_rl;
        RelativeLayout rl_image;
        RoundedCornerImageView img_file;
        RelativeLayout rl_file;

        public FileListHolder(@NonNull View itemView) {
            super(itemView);
            file_info_rl = itemView.findViewById(R.id.file_info_rl);
            file_image = itemView.findViewById(R.id.file_image);
            file_close = itemView.findViewById(R.id.file_close);
            file_name = itemView.findViewById(R.id.file_name);
            file_size = itemView.findViewById(R.id.file_size);
            rl_file = itemView.findViewById(R.id.rl_file);
            img_file = itemView.findViewById(R.id.img_file);
            rl_image = itemView.findViewById(R.id.rl_image);
            file_close1 = itemView.findViewById(R.id.file_close1);
        }
    }

    /**
     * Callback for a removal, made after the entry has left the list and the adapter has been
     * refreshed.
     */
    public interface ItemLisenter {
        void onDeleted(List<Msg.MultiFileBean> fileListBeanList, int postion);
    }
}
