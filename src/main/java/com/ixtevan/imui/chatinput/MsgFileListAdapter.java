/*
 * Renders the file attachments of one chat message as rows, in one of three modes. When the
 * preview is closed, each row shows only the file name. A lone image is shown large, scaled to its
 * stored size. Otherwise each row is a file card with name, size and an icon or thumbnail. A local
 * path is used only when the file's device id equals this device's id from AppUtils.getid and the
 * file exists; otherwise remote URLs are loaded. Clicks and long clicks go to ItemLisenter with
 * the row position. setFileNameMaxWidth must be called before rows are created, because holders
 * read the width in their constructor.
 */
package com.ixtevan.imui.chatinput;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.msgview.MsgSoupportMode;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.view.RoundedCornerImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgFileListAdapter extends RecyclerView.Adapter<MsgFileListAdapter.FileListHolder> {
    private Context mContext;
    private List<Msg.MultiFileBean> fileList = new ArrayList<>();
    private ItemLisenter itemLisenter;
    /**
     * Its description decides the bubble background in single-image mode, so it must be set
     * whenever linearLayout is set and that mode can occur.
     */
    private IMessage message;
    private boolean isSender;
    /**
     * Enclosing message layout whose background colour binding changes; when it is null, no
     * background is touched.
     */
    private LinearLayoutCompat linearLayout;
    /**
     * This device's id, fetched once, compared with each file's device id to decide whether its
     * local path can be used.
     */
    private String IMEI;
    private int fileNameMaxWidth;
    /**
     * When true, every row collapses to a clickable file name, whatever the file types.
     */
    private boolean isCloseFilesPreview;
    //隐藏文件预览，为文件名称
    public void setCloseFilesPreview(boolean isCloseFilesPreview) {
        this.isCloseFilesPreview = isCloseFilesPreview;
    }

    public void setFileNameMaxWidth(int fileNameMaxWidth) {
        this.fileNameMaxWidth = fileNameMaxWidth;
    }

    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public boolean isSender() {
        return isSender;
    }

    public void setSender(boolean sender) {
        isSender = sender;
    }

    public LinearLayoutCompat getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayoutCompat linearLayout) {
        this.linearLayout = linearLayout;
    }

    public ItemLisenter getItemLisenter() {
        return itemLisenter;
    }

    public void setItemLisenter(ItemLisenter itemLisenter) {
        this.itemLisenter = itemLisenter;
    }

    public void setData(List<Msg.MultiFileBean> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }

    public MsgFileListAdapter(Context context) {
        this.mContext = context;
        IMEI = AppUtils.getid(context);
    }

    @NonNull
    @Override
    public FileListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FileListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_files, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileListHolder holder, int position) {
        Msg.MultiFileBean multiFileBean = fileList.get(position);
        // Clears tags left on recycled views, so a pending video-frame callback for an earlier row
        // fails its tag check and cannot paint over this row.
        holder.file_image.setTag(null);
        holder.file_RoundedCornerImageView.setTag(null);
        if (isCloseFilesPreview) {
            holder.rl_file.setVisibility(View.GONE);
            holder.img_file.setVisibility(View.GONE);
            holder.txt_file_name.setVisibility(View.VISIBLE);
            holder.txt_file_name.setText(multiFileBean.getFile_name());
            holder.txt_file_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemLisenter != null) {
                        // Reports the position captured when this row was bound.
                        itemLisenter.onItemClick(position);
                    }
                }
            });

            holder.txt_file_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemLongClick(position);
                    }
                    return true;
                }
            });
        } else if (fileList.size() == 1 && FileUtils.getFileEnumType(multiFileBean.getFile_name()) == FileUtils.FileEnumType.image) {
            holder.rl_file.setVisibility(View.GONE);
            holder.txt_file_name.setVisibility(View.GONE);
            holder.img_file.setVisibility(View.VISIBLE);
            if (linearLayout != null) {
                // The bubble is transparent around a bare image and white when a caption is shown.
                if (TextUtils.isEmpty(message.getDesc())) {
                    linearLayout.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    linearLayout.setBackgroundColor(Color.WHITE);
                }
            }
            if (!TextUtils.isEmpty(multiFileBean.getFilePath())) {
                if (isSender) {
                    String filePath = multiFileBean.getFilePath();
                    String deviceID = multiFileBean.getDeviceId();
                    // The path recorded by the sender is trusted only on the same device and only
                    // while the file still exists there.
                    File file = null;
                    if (!TextUtils.isEmpty(filePath)) {
                        file = new File(filePath);
                    }
                    // 本地文件不可用时改用网络地址
                    if (deviceID == null || !deviceID.equals(IMEI) || file == null || !file.exists()) {
                        // The thumbnail URL is preferred; the full file URL is the fallback.
                        if (!TextUtils.isEmpty(multiFileBean.getThumbnail_url())) {
                            filePath = multiFileBean.getThumbnail_url();
                        } else {
                            filePath = multiFileBean.getFile_url();
                        }
                    }
                    // Height is passed before width; the returned map is read by its "w" and "h"
                    // keys.
                    Map<String, Integer> wh = FileUtils.getScaleWAndH(multiFileBean.getHeight(), multiFileBean.getWidth());
                    MsgSoupportMode.getInstance().getImageLoader().loadImage1(holder.img_file, filePath, wh.get("w"), wh.get("h"));
                } else {
                    // On the receiving side, only remote URLs are used, even when a local path is
                    // present.
                    Map<String, Integer> wh = FileUtils.getScaleWAndH(multiFileBean.getHeight(), multiFileBean.getWidth());
                    String file_url;
                    if (!TextUtils.isEmpty(multiFileBean.getThumbnail_url())) {
                        file_url = multiFileBean.getThumbnail_url();
                    } else {
                        file_url = multiFileBean.getFile_url();
                    }
                    MsgSoupportMode.getInstance().getImageLoader().loadImage1(holder.img_file, file_url, wh.get("w"), wh.get("h"));
                }
            } else {
                // Without a local path, only the thumbnail URL is tried, with no fallback to the
                // file URL.
                Map<String, Integer> wh = FileUtils.getScaleWAndH(multiFileBean.getHeight(), multiFileBean.getWidth());
                MsgSoupportMode.getInstance().getImageLoader().loadImage1(holder.img_file, multiFileBean.getThumbnail_url(), wh.get("w"), wh.get("h"));
            }
            holder.img_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemClick(position);
                    }

                }
            });
            holder.img_file.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemLongClick(position);
                    }
                    return true;
                }
            });
            // Gravity is set on every bind because recycled holders keep whatever gravity an
            // earlier message left; the cast requires the image's parent to be a LinearLayout.
            if (isSender) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.img_file.getLayoutParams();
                layoutParams.gravity = Gravity.RIGHT;
                holder.img_file.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.img_file.getLayoutParams();
                layoutParams.gravity = Gravity.LEFT;
                holder.img_file.setLayoutParams(layoutParams);
            }
        } else {
            // Card mode always shows a white bubble.
            if (linearLayout != null) {
                linearLayout.setBackgroundColor(Color.WHITE);
            }
            holder.rl_file.setVisibility(View.VISIBLE);
            holder.img_file.setVisibility(View.GONE);
            holder.txt_file_name.setVisibility(View.GONE);
            holder.file_name.setText(multiFileBean.getFile_name());
            // A size of zero is treated as missing, so file_size is shown instead; for example,
            // size 0 and file_size 2048 print ByteToKB.getPrintSize(2048).
            if (multiFileBean.getSize() == 0) {
                holder.file_size.setText("" + ByteToKB.getPrintSize(multiFileBean.getFile_size()));
            } else {
                holder.file_size.setText("" + ByteToKB.getPrintSize(multiFileBean.getSize()));
            }
            // Generic files use the plain icon view. If the name classifies as video, a frame from
            // file_url is also requested and replaces the icon once it arrives.
            if ("file".equals(multiFileBean.getType())) {
                holder.file_image.setVisibility(View.VISIBLE);
                holder.file_RoundedCornerImageView.setVisibility(View.GONE);
                loadImage(holder.file_image, FileUtils.getFileIconUrl(multiFileBean.getFile_name()));
                if ("video".equals(FileUtils.getFileEnumType(multiFileBean.getFile_name()).value())) {
                    loadVideoImage(holder.file_image, multiFileBean.getFile_url());
                }
            } else {
                // Other types use the rounded view; video types get the type icon first, then the
                // frame when it loads.
                holder.file_image.setVisibility(View.GONE);
                holder.file_RoundedCornerImageView.setVisibility(View.VISIBLE);
                if ("video".equals(multiFileBean.getType())) {
                    loadImage(holder.file_RoundedCornerImageView, FileUtils.getFileIconUrl(multiFileBean.getFile_name()));
                    loadVideoImage(holder.file_RoundedCornerImageView, multiFileBean.getFile_url());
                } else {
                    // Without a thumbnail URL, a usable local path is loaded, otherwise the file
                    // URL. With no local path at all, the row switches back to the plain view and
                    // shows the type icon.
                    if (TextUtils.isEmpty(multiFileBean.getThumbnail_url())) {
                        if (!TextUtils.isEmpty(multiFileBean.getFilePath())) {
                            String fillPath = multiFileBean.getFilePath();
                            String fileDeviceId = multiFileBean.getDeviceId();
                            if (fileDeviceId == null || !fileDeviceId.equals(IMEI) || !new File(fillPath).exists()) {
                                fillPath = multiFileBean.getFile_url();
                            }
                            MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(holder.file_RoundedCornerImageView, fillPath);
                        } else {
                            holder.file_image.setVisibility(View.VISIBLE);
                            holder.file_RoundedCornerImageView.setVisibility(View.GONE);
                            String fileIcon = FileUtils.getFileIconUrl(multiFileBean.getFile_name());
                            MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(holder.file_image, fileIcon);
                        }
                    } else {
                        MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(holder.file_RoundedCornerImageView, multiFileBean.getThumbnail_url());
                    }
                }
            }
            holder.rl_file.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemClick(position);
                    }
                }
            });

            holder.rl_file.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemLongClick(position);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Tags the view with the path before the asynchronous frame extraction. The callback sets the
     * bitmap only if the tag still equals that path, so a view rebound in the meantime is left
     * alone. A missing bitmap leaves the current icon in place.
     */
    private void loadVideoImage(final ImageView imageView, final String path) {
        imageView.setTag(path);
        MediaUtils.getImageForVideo(mContext, path, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(MediaUtils.VideoInfoBean videoInfo) {
                if (videoInfo != null && path != null && path.equals(imageView.getTag())) {
                    if (videoInfo.bitmap != null) {
                        imageView.setImageBitmap(videoInfo.bitmap);
                    }
                }
            }
        });
    }

    /**
     * Loads a type icon with no disk caching; file_default is shown while loading and on failure.
     */
    private void loadImage(@NonNull ImageView target, String url) {
        RequestOptions requestOptions = (new RequestOptions())
                .fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate().placeholder(R.drawable.file_default)
                .centerCrop().error(R.drawable.file_default);
        MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(target, url, requestOptions);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Looks up the child views once per inflated row and applies the name width limit at creation.
     */
    public class FileListHolder extends RecyclerView.ViewHolder {
        ImageView file_image;
        TextView file_name;
        TextView file_size;
        LinearLayout fileView;
        RelativeLayout rl_file;
        RoundedCornerImageView file_RoundedCornerImageView;
        RoundedCornerImageView img_file;
        TextView txt_file_name;

        public FileListHolder(@NonNull View itemView) {
            super(itemView);
            fileView = itemView.findViewById(R.id.ll_file);
            file_image = itemView.findViewById(R.id.file_image);
            file_name = itemView.findViewById(R.id.file_name);
            file_size = itemView.findViewById(R.id.file_size);
            img_file = itemView.findViewById(R.id.img_file);
            rl_file = itemView.findViewById(R.id.rl_file);
            txt_file_name = itemView.findViewById(R.id.txt_file_name);
            file_RoundedCornerImageView = itemView.findViewById(R.id.file_RoundedCornerImageView);
            // A positive width makes the card wrap its content, with the name capped at that many
            // pixels; holders created before setFileNameMaxWidth keep their old layout.
            if (fileNameMaxWidth > 0) {
                fileView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                file_name.setMaxWidth(fileNameMaxWidth);
            }
        }
    }

    /**
     * Both callbacks receive the adapter position that was bound when the listener was attached.
     */
    public interface ItemLisenter {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
}
