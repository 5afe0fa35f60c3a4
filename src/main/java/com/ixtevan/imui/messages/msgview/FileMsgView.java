/*
 * Renders one file message inside a chat bubble, using layout options from a MsgParentViewAttr
 * that setLayoutAttr supplies and the message's file name, description, size and paths. init first
 * sets the divider, the description padding and the bubble background. It then picks one of three
 * bodies: an image preview when the file name maps to the image type, a bare filename line when
 * the attr's file view type is 1, or an icon, name and size row otherwise. Mention and link taps
 * in the description, and taps and long presses on the bubble, go to the FileMsgListener if one is
 * set. Every init path sets the visibility of all three bodies and the bubble background, so the
 * view can be rebound to another message.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.StringUtils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.RoundedCornerImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

import java.util.Map;

public class FileMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private LinearLayout file_image_lin;
    private RelativeLayout msg_file_rl;
    private ImageView file_image;
    private TextView file_name, file_size;
    private TextView msg_des;
    private RoundedCornerImageView file_content_image;
    private TextView msg_filename;
    private LinearLayoutCompat msg_linearCompat;
    private FileMsgListener fileMsgListener;
    /**
     * Set only through setLayoutAttr and read by init with no null check, so it must be set before
     * init runs.
     */
    private MsgParentViewAttr msgParentViewAttr;

    public FileMsgListener getFileMsgListener() {
        return fileMsgListener;
    }

    public void setFileMsgListener(FileMsgListener fileMsgListener) {
        this.fileMsgListener = fileMsgListener;
    }

    public FileMsgView(Context context) {
        this(context, null);
    }

    public FileMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_filemsg_view, this);
        file_image_lin = contentView.findViewById(R.id.file_image_rl);
        msg_linearCompat = contentView.findViewById(R.id.msg_linearCompat);
        msg_des = contentView.findViewById(R.id.msg_des);
        file_name = contentView.findViewById(R.id.file_name);
        file_size = contentView.findViewById(R.id.file_size);
        msg_file_rl = contentView.findViewById(R.id.msg_file_rl);
        file_image = contentView.findViewById(R.id.file_image);
        file_content_image = contentView.findViewById(R.id.file_content_image);
        msg_filename = contentView.findViewById(R.id.msg_filename);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Must be called before init; the attr object is kept by reference and read on every later
     * init.
     */
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    /**
     * Binds one message; the view can be bound again, and each bind overwrites the listeners set
     * by the previous bind.
     */
    @Override
    public void init(final IMessage message) {

        // On a 2.75 screen padding10 becomes 28 px.
        int padding10 = DisplayUtil.dp2px(mContext, 10);
        int padding12 = DisplayUtil.dp2px(mContext, 12);

        // Dividers are drawn only between the description and the file body, because
        // SHOW_DIVIDER_MIDDLE skips the outer edges.
        if (msgParentViewAttr.isShowFileDivider()) {
            msg_linearCompat.setDividerDrawable(
                    mContext.getResources().getDrawable(R.drawable.im_divider));
            msg_linearCompat.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        } else {
            msg_linearCompat.setDividerDrawable(null);
            msg_linearCompat.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_NONE);
        }

        if (msgParentViewAttr.isShowStroke()) {
            msg_des.setPadding(padding10, padding10,
                    padding10, padding10);
        } else {
            // Half of padding10, truncated to int: 28 px gives 14.0, so 14; a 27 px value would
            // give 13.5, so 13.
            int boottom = (int) (padding10 / 2f);
            msg_des.setPadding(0, 0,
                    0, boottom);
        }

        if (!TextUtils.isEmpty(message.getDesc())) {
            msg_des.setVisibility(VISIBLE);

            boolean showAtColor = msgParentViewAttr.isShowAtColor();
            String desc = message.getDesc();
            // Pin style caps the description at two lines with an end ellipsis and flattens its
            // line breaks through replaceLineBreak.
            if (msgParentViewAttr.isPinStyle()) {
                msg_des.setMaxWidth(Integer.MAX_VALUE);
                msg_des.setMaxLines(2);
                msg_des.setEllipsize(TextUtils.TruncateAt.END);

                desc = StringUtils.replaceLineBreak(desc, true);
            }

            // Both callbacks read fileMsgListener when the tap happens, not when init runs, so a
            // listener set after init still receives the events.
            TextViewUtils.setText(mContext, msg_des, desc, showAtColor, new MsgListAdapter.OnAtInfoClickListener() {
                @Override
                public void onAtInfoClick(String atName) {
                    if (fileMsgListener != null) {
                        fileMsgListener.fileMsgAtClick(atName, message);
                    }
                }
            }, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int filetype) {
                    if (fileMsgListener != null) {
                        fileMsgListener.onLinkClick(url, filetype);
                    }
                }
            });

            // A positive attr limit runs after the pin style's 2 lines and replaces it; with a
            // limit of 4, four lines show. Zero or less keeps the earlier setting.
            if (msgParentViewAttr.getTextMaxLines() > 0) {
                msg_des.setMaxLines(msgParentViewAttr.getTextMaxLines());
                msg_des.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            msg_des.setVisibility(GONE);
        }

        // Applied even when the description is hidden, so the cap is already in place if the view
        // is rebound to a message that has a description.
        if (msgParentViewAttr.getTextMaxLines() > 0) {
            msg_des.setMaxLines(msgParentViewAttr.getTextMaxLines());
            msg_des.setEllipsize(TextUtils.TruncateAt.END);
        }

        // For an image with a description and a stroke, the bubble frames both parts and the image
        // gets padding12 on each side. Without a stroke, the margins are zero and there is no
        // background.
        if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
            //没有文字描述,无边框
            if (!TextUtils.isEmpty(message.getDesc())) {
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) file_image_lin.getLayoutParams();
                file_image_lin.setLayoutParams(params);
                if (msgParentViewAttr.isShowStroke()) {
                    msg_linearCompat.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                    params.setMargins(padding12, padding12,
                            padding12, padding12);
                } else {
                    msg_linearCompat.setBackground(null);
                    params.setMargins(0, 0,
                            0, 0);
                }
            } else {
                // An image with no description is shown bare, with no bubble and no margins around
                // the picture.
                msg_linearCompat.setBackground(null);
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) file_image_lin.getLayoutParams();
                params.setMargins(0, 0,
                        0, 0);
                file_image_lin.setLayoutParams(params);
            }
        } else {
            //文件同ui
            if (msgParentViewAttr.isShowStroke()) {
                msg_linearCompat.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                msg_file_rl.setPadding(padding10, padding10,
                        padding10, padding10);
            } else {
                msg_linearCompat.setBackground(null);
                msg_des.setPadding(0, 0, 0, 0);
                msg_file_rl.setPadding(0, 0, 0, 0);
            }
        }

        if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
            msg_file_rl.setVisibility(GONE);
            msg_filename.setVisibility(GONE);
            file_image_lin.setVisibility(VISIBLE);
            // Resets the preview to the not-found drawable before the loader runs, so a rebound
            // view does not keep an earlier message's picture.
            file_content_image.setImageResource(R.drawable.aurora_picture_not_found);
            // The message's height and width are scaled to display size, and the result is read
            // back through the "w" and "h" keys for the loader.
            Map<String, Integer> imagesize = FileUtils.getScaleWAndH(message.getHeight(), message.getWidth());

            // The sender side prefers its local send path and the receiver side prefers its
            // received path. Either side falls back to the thumbnail URL when that path is empty.
            if (msgParentViewAttr.isUsingForSender()) {
                MsgSoupportMode.getInstance().getImageLoader().loadImage1(file_content_image, TextUtils.isEmpty(message.getSendFilePath()) ? message.getFileImageThumbUrl() : message.getSendFilePath(),
                        imagesize.get("w"), imagesize.get("h"));
            } else {
                MsgSoupportMode.getInstance().getImageLoader().loadImage1(file_content_image, TextUtils.isEmpty(message.getReceiveFilePath()) ? message.getFileImageThumbUrl() : message.getReceiveFilePath(),
                        imagesize.get("w"), imagesize.get("h"));
            }
        } else {
            file_image_lin.setVisibility(GONE);
            // File view type 1 shows only the file name as text. Any other value shows the icon,
            // name and size row.
            if (msgParentViewAttr.getFileViewType() == 1) {
                msg_filename.setVisibility(VISIBLE);
                msg_file_rl.setVisibility(GONE);
                msg_filename.setText(message.getFileName());
            } else {
                msg_filename.setVisibility(GONE);
                msg_file_rl.setVisibility(VISIBLE);
                // The raw byte count goes through ByteToKB to produce a readable size string.
                file_size.setText(ByteToKB.getPrintSize(message.getFileSize()));
                // The icon is not disk-cached and is not animated. file_default is shown while
                // loading and is also used when the load fails.
                RequestOptions options = new RequestOptions().fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                        .placeholder(R.drawable.file_default)
                        .centerCrop().error(R.drawable.file_default);
                MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(file_image, FileUtils.getFileIconUrl(message.getFileName()), options);
                file_name.setText(message.getFileName());
            }
        }

        // The listener is replaced on each init so that it captures the message currently bound to
        // this view.
        msg_linearCompat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileMsgListener != null) {
                    fileMsgListener.fileMsgClick(message);
                }
            }
        });

        msg_linearCompat.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (fileMsgListener != null) {
                    fileMsgListener.fileMsgLongClick(message);
                }
                // Returning true consumes the long press, so no normal click fires after it.
                return true;
            }
        });
    }

    /**
     * No setup or teardown happens here; all binding work is done in init.
     */
    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Receives bubble taps, long presses, mention taps and link taps. fileMsgAtClick gets the
     * mention name that TextViewUtils reports, passed in the parameter named uid.
     */
    public interface FileMsgListener {
        void fileMsgClick(IMessage message);

        void fileMsgLongClick(IMessage message);

        void fileMsgAtClick(String uid, IMessage message);

        void onLinkClick(String url, int filetype);
    }
}
