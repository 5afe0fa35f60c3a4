/*
 * Renders a message that carries a list of files: an optional description above a RecyclerView of
 * the files, both inside lin_file_parent. init needs the MsgParentViewAttr from setLayoutAttr, and
 * it picks padding, divider, background and text limits from the attr's pin, file-collect, stroke
 * and grouping flags. It then builds a fresh MsgFileListAdapter over message.getFilesList(). The
 * constructor records the parent's inflated padding so init can restore it after an earlier bind
 * cleared it for a lone image. Mention and link taps in the description, and taps or long presses
 * on list rows, are forwarded to the FilesMsgListener when one is set.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.chatinput.MsgFileListAdapter;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.StringUtils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

public class FilesMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private TextView txt_desc;
    private RecyclerView recyclerView;
    private MsgFileListAdapter msgFileListAdapter;
    private FilesMsgListener filesMsgListener;
    private LinearLayoutCompat lin_file_parent;
    private MsgParentViewAttr msgParentViewAttr;
    /**
     * Padding of lin_file_parent as inflated from XML, recorded once so that later binds can
     * restore it.
     */
    private int parentPaddingLeft, parentPaddingTop, parentPaddingRight, parentPaddingBottom;

    public FilesMsgView(Context context) {
        this(context, null);
    }

    public FilesMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilesMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_filesmsg_view, this);
        txt_desc = contentView.findViewById(R.id.txt_desc);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        lin_file_parent = contentView.findViewById(R.id.lin_file_parent);
        parentPaddingLeft = lin_file_parent.getPaddingLeft();
        parentPaddingTop = lin_file_parent.getPaddingTop();
        parentPaddingRight = lin_file_parent.getPaddingRight();
        parentPaddingBottom = lin_file_parent.getPaddingBottom();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Requires setLayoutAttr to have been called first, since msgParentViewAttr is read with no
     * null check.
     */
    @Override
    public void init(final IMessage message) {

        // Padding is scaled by the real density. At 2.75 padding8 is 22 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        // The int cast truncates, so at a density of 1.33 the 10.64 result becomes 10 px.
        int padding8 = (int) (8 * density);

        // Pin and file-collect styles give the description only a bottom gap above the list. Other
        // styles pad all four sides.
        if (msgParentViewAttr.isPinStyle() || msgParentViewAttr.isFileCollectStyle()) {
            txt_desc.setPadding(0, 0, 0, padding8);
        } else {
            txt_desc.setPadding(padding8, padding8,
                    padding8, padding8);
        }
        if (msgParentViewAttr.isShowFileDivider()) {
            lin_file_parent.setDividerDrawable(
                    mContext.getResources().getDrawable(R.drawable.im_divider));
            lin_file_parent.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        } else {
            lin_file_parent.setDividerDrawable(null);
            lin_file_parent.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_NONE);
        }
        String desc = message.getDesc();
        // True only when exactly one file is present and its name maps to the image type. Because
        // of &&, get(0) is never reached for an empty list.
        boolean isImageFile = (message.getFilesList().size() == 1
                && FileUtils.getFileEnumType(message.getFilesList().get(0).getFile_name()) == FileUtils.FileEnumType.image);
        // A lone image without a description loses the parent's background and padding, so the
        // picture stands on its own.
        if (isImageFile && TextUtils.isEmpty(desc)) {
            lin_file_parent.setBackground(null);
            lin_file_parent.setPadding(0, 0, 0, 0);
        } else {
            // Restores the recorded XML padding, because an earlier bind of this reused view may
            // have zeroed it.
            lin_file_parent.setPadding(parentPaddingLeft, parentPaddingTop,
                    parentPaddingRight, parentPaddingBottom);
        }
        if (TextUtils.isEmpty(desc)){
            txt_desc.setVisibility(GONE);
        } else {
            //描述个文件
            txt_desc.setVisibility(VISIBLE);
            boolean showAtColor = msgParentViewAttr.isShowAtColor();

            // Pin style also caps the description at two lines. File-collect style only flattens
            // line breaks here and sets its own limit further down.
            if (msgParentViewAttr.isPinStyle()) {
                txt_desc.setMaxWidth(Integer.MAX_VALUE);
                txt_desc.setMaxLines(2);
                txt_desc.setEllipsize(TextUtils.TruncateAt.END);
                desc = StringUtils.replaceLineBreak(desc, true);
            } else if (msgParentViewAttr.isFileCollectStyle()) {
                desc = StringUtils.replaceLineBreak(desc, true);
            }
            TextViewUtils.setText(mContext, txt_desc, desc, showAtColor, new MsgListAdapter.OnAtInfoClickListener() {
                @Override
                public void onAtInfoClick(String atName) {
                    if (filesMsgListener != null) {
                        filesMsgListener.filesMsgAtClick(atName, message);
                    }
                }
            }, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int type) {
                    if (filesMsgListener != null) {
                        filesMsgListener.onLinkClick(url, type);
                    }
                }
            });

            // A positive attr limit runs after the pin style's 2 lines and replaces it.
            if (msgParentViewAttr.getTextMaxLines() > 0) {
                txt_desc.setMaxLines(msgParentViewAttr.getTextMaxLines());
                txt_desc.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

        //描述和文件用一套布局,所以判断一下
        if (msgParentViewAttr.isShowStroke()) {
            //边框
            if (msgParentViewAttr.isShowfilesForChuo()) {
                //作为分组显示,隐藏首行描述
                txt_desc.setVisibility(GONE);
                // Grouped display hides the description even though it was made visible above, and
                // it puts the bubble on the list alone.
                recyclerView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            } else {
                if (msgParentViewAttr.isFileCollectStyle()) {
                    txt_desc.setMaxWidth(Integer.MAX_VALUE);
                    // This runs after the attr limit, so with a stroke in file-collect style the
                    // description is always held to 3 lines.
                    txt_desc.setMaxLines(3);
                    txt_desc.setEllipsize(TextUtils.TruncateAt.END);
                    if (isImageFile) {
                        recyclerView.setBackground(null);
                    }else {
                        recyclerView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                    }
                } else if (msgParentViewAttr.isPinStyle()) {
                    if (isImageFile) {
                        recyclerView.setBackground(null);
                    }else {
                        recyclerView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                    }
                } else {
                    // For the default stroked style, the bubble wraps the description and the list
                    // together on the parent.
                    lin_file_parent.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                }
            }
        } else {
            lin_file_parent.setBackground(null);
        }
        // A new layout manager and adapter are created on every init, so no row state carries over
        // from the previous message.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        msgFileListAdapter = new MsgFileListAdapter(mContext);
        recyclerView.setAdapter(msgFileListAdapter);
        msgFileListAdapter.setData(message.getFilesList());
        // Passes the attr's close-files-detail flag on to the adapter.
        msgFileListAdapter.setCloseFilesPreview(msgParentViewAttr.isCloseFilesDetail());

        msgFileListAdapter.setItemLisenter(new MsgFileListAdapter.ItemLisenter() {
            @Override
            public void onItemClick(int position) {
                if (filesMsgListener != null) {
                    // The adapter was given this same list through setData, so its row position
                    // indexes message.getFilesList() directly.
                    filesMsgListener.filesMsgClick(message, position, message.getFilesList().get(position));
                }
            }

            @Override
            public void onItemLongClick(int position) {
                if (filesMsgListener != null) {
                    filesMsgListener.filesMsgLongClick(message, position, message.getFilesList().get(position));
                }
            }
        });
    }

    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public FilesMsgListener getFilesMsgListener() {
        return filesMsgListener;
    }

    public void setFilesMsgListener(FilesMsgListener filesMsgListener) {
        this.filesMsgListener = filesMsgListener;
    }

    /**
     * Row callbacks carry the row position and its MultiFileBean. The mention callback gets the
     * name that TextViewUtils reports, passed as uid.
     */
    public interface FilesMsgListener {
        void filesMsgClick(IMessage message, int position, Msg.MultiFileBean multiFileBean);

        void filesMsgLongClick(IMessage message, int position, Msg.MultiFileBean multiFileBean);

        void filesMsgAtClick(String uid, IMessage message);

        void onLinkClick(String url, int filetype);
    }
}
