/*
 * Renders a file message from the msg_data JSON string after the base class has rendered the
 * shared parts. If a "file" object is present, it shows the file name and a fixed status text
 * asking the user to download on PC, colored huang. The icon is the picture or the generic file
 * drawable, chosen by StringUtils.isImgUrl on the name. The size is shown scaled by powers of
 * 1024. JSON errors are printed and leave any fields already set as they are.
 */
package com.ixtevan.im.clouder.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件消息
 */

public class FileClouderRenderView extends BaseMsgClouderRenderView {


    //文件名字
    TextView fileName;
    //文件大小
    TextView fileSize;
    //文件状态
    TextView fileStatus;
    //文件类型
    ImageView fileTypeImg;

    public FileClouderRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The root of both file layouts has to be a FileClouderRenderView for the cast to succeed. The
     * view is not attached to the group, which is only stored as its parent.
     */
    public static FileClouderRenderView inflater(Context context, ViewGroup viewGroup, boolean isMine) {
        int layout = R.layout.clouder_other_file_message;
        if (isMine) {
            layout = R.layout.clouder_mine_file_message;
        }

        FileClouderRenderView textRenderView= (FileClouderRenderView) LayoutInflater.from(context).inflate(layout,viewGroup,false);
        textRenderView.setMine(isMine);
        textRenderView.setParentView(viewGroup);
        return textRenderView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fileTypeImg = (ImageView) findViewById(R.id.message_file_type_img);
        fileName = (TextView) findViewById(R.id.message_file_type_name);
        fileSize = (TextView) findViewById(R.id.message_file_type_size);
        fileStatus = (TextView) findViewById(R.id.message_file_type_status);
    }

    @Override
    public void render(final MessageBean messageEntity, FriendBean userEntity, Context context) {
        super.render(messageEntity, userEntity, context);
        String mag_data = messageEntity.getMsg_data();
        try {
            // A msg_data string that is not valid JSON throws JSONException, which is caught below
            // with nothing bound. Without a "file" key, the texts stay as the layout left them.
            JSONObject jsonObject = new JSONObject(mag_data);
            if(jsonObject.has("file")){
                JSONObject fileInfoJosnObj = jsonObject.getJSONObject("file");
                fileName.setText(fileInfoJosnObj.getString("name"));
                fileStatus.setText("请前往PC端下载");
                fileStatus.setTextColor(context.getResources().getColor(R.color.huang));
                if(StringUtils.isImgUrl(fileInfoJosnObj.getString("name"))){
                    fileTypeImg.setImageResource(R.drawable.pic);
                }else {
                    fileTypeImg.setImageResource(R.drawable.wenjian);
                }
                // The size text is cleared first, so a failed size read shows a blank size.
                fileSize.setText("");
                // Throws JSONException when "size" is missing or not numeric. It is caught below
                // after the name, status and icon are already set.
                long size =fileInfoJosnObj.getLong("size");
                // Each threshold picks the largest unit the size reaches, with two decimals. 500
                // gives "500.00B", 1536 gives 1536/1024 = "1.50K", and 3145728 gives "3.00M". The
                // 1024*1024*1024 bound still fits in an int.
                DecimalFormat df = new DecimalFormat("#0.00");
                if(size<1024){
                    fileSize.setText(df.format(size) + "B");
                }else if(size < 1024*1024){
                    double siss= size/1024f;
                    fileSize.setText(df.format(siss) + "K");
                }else if(size < 1024*1024*1024){
                    double siss= size/(1024f*1024);
                    fileSize.setText(df.format(siss) + "M");
                }else{
                    double siss= size / (1024f*1024*1024);
                    fileSize.setText(df.format(siss) + "G");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accessors for the base-class fields isMine and parentView, both set by inflater.
     */
    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }
}
