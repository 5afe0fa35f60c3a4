/*
 * Shows an image message as one rounded image. Its size is scaled from the message's stored height
 * and width, and it is loaded from the local send path or, if that is empty, from the receive
 * path. Single and long taps go to a PhotoMsgListener, which can be set before or after init
 * because the handlers read the field when a tap happens.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.view.RoundedCornerImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

import java.util.Map;

public class PhotoMsgView extends LinearLayout implements BaseMsgView {



    /**
     * Read when a tap happens, not when init runs; while it is null, taps are ignored.
     */
    private PhotoMsgListener photoMsgListener;

    private Context mContext;

    private RoundedCornerImageView photo;

    public PhotoMsgView(Context context) {
        this(context, null);
    }

    public PhotoMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photomsg_view, this);
        photo = view.findViewById(R.id.photo);
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public PhotoMsgListener getPhotoMsgListener() {
        return photoMsgListener;
    }

    public void setPhotoMsgListener(PhotoMsgListener photoMsgListener) {
        this.photoMsgListener = photoMsgListener;

    }



    @Override
    public void init(IMessage message) {

        // getScaleWAndH takes height first and then width, and its result is read with the keys
        // "w" and "h". The send path wins whenever it is non-empty; TextUtils.isEmpty treats null
        // and "" alike, so a message without a send path uses its receive path.
        Map<String, Integer> scaleWAndH = FileUtils.getScaleWAndH(message.getHeight(), message.getWidth());
        MsgSoupportMode.getInstance().getImageLoader().loadImage1(
                photo, TextUtils.isEmpty(message.getSendFilePath()) ? message.getReceiveFilePath() : message.getSendFilePath(),
                scaleWAndH.get("w"), scaleWAndH.get("h"));




        // Each init replaces the previous handlers, so the handlers capture the current message
        // and a rebound view never reports an older one.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoMsgListener!=null){
                    photoMsgListener.photoMsgSingleClick(message,photo);
                }
            }
        });

        photo.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (photoMsgListener!=null){
                    photoMsgListener.photoMsgLongClick(message);
                }
                // Returning true consumes the long press, so a single click is not also delivered
                // after it.
                return true;
            }
        });
    }

    public interface PhotoMsgListener{


        public void photoMsgSingleClick(IMessage message,View view);
        public void photoMsgLongClick(IMessage message);
    }

}
