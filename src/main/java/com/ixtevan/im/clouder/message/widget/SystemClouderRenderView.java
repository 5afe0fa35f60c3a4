/*
 * Renders a system message bubble. A static factory inflates a fixed layout into this view,
 * onFinishInflate caches the title, content, "more" and content-area views, and render fills them
 * from the message's parsed msg_data JSON. Data with a top-level "title" is shown directly, with
 * "c" as the content. Otherwise "c" is tried as nested JSON carrying "title" and "msg", and if
 * that fails "c" is shown as plain text under an empty title.
 */
package com.ixtevan.im.clouder.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemClouderRenderView extends BaseMsgClouderRenderView {
    TextView titleText;
    TextView contentText;
    TextView moreText;
    View contendtLayout;

    public SystemClouderRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * attachToRoot is false, so the new view is returned rather than added, and the caller must
     * add it to viewGroup. The cast only holds if the layout's root element is this class.
     */
    public static SystemClouderRenderView inflater(Context context, ViewGroup viewGroup, boolean
            isMine) {
        int layout = R.layout.clouder_system_message;
        SystemClouderRenderView textRenderView = (SystemClouderRenderView)
                LayoutInflater.from(context).inflate(layout, viewGroup, false);
        textRenderView.setMine(isMine);
        textRenderView.setParentView(viewGroup);
        return textRenderView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation. render writes to these without null checks, so the
        // layout must contain all four ids.
        titleText = (TextView) findViewById(R.id.system_title);
        contentText = (TextView) findViewById(R.id.system_content);
        moreText = (TextView) findViewById(R.id.system_more);
        contendtLayout=findViewById(R.id.message_content_layout);
    }

    @Override
    public void render(MessageBean messageEntity, FriendBean userEntity, Context context) {
        super.render(messageEntity, userEntity, context);
        // Reset first so that a view rendered again for another message does not keep the "more"
        // label or an earlier click handler.
        moreText.setVisibility(GONE);
        contendtLayout.setOnClickListener(null);
        final JSONObject object = messageEntity.getMsgDataObject();
        try {
            if(object!=null){
                if(object.has("title")){
                    String title=object.getString("title");
                    titleText.setText(title);
                    // optString gives "" when "c" is absent, so a title-only message shows an
                    // empty content line.
                    String content=object.optString("c");

                    contentText.setText(content);
                    if(object.getString("type").equals("new_friend")){
                        if(object.has("cid")){
                        }
                    }

                }else{
                    // "c" may itself hold a JSON system message; otherwise shown as plain text
                    String c=object.getString("c");
                    // Any failure here lands in the catch below: c that is not JSON, or JSON
                    // without "title" or "msg". For example, c = "Welcome" shows an empty title
                    // and "Welcome"; {"title":"T","msg":"M"} shows T and M.
                    try {
                        JSONObject objectSys=new JSONObject(c);
                        String title=objectSys.getString("title");
                        String content=objectSys.getString("msg");
                        titleText.setText(title);
                        contentText.setText(content);
                        if(objectSys.has("type") && objectSys.getString("type").equals("sys")){
                            if(objectSys.has("sub_type")){
                                if(objectSys.getString("sub_type").equals("invite_new")){
                                }
                            }
                        }

                    } catch (JSONException e) {
                        titleText.setText("");
                        contentText.setText(c);
                    }


                }

            }

        }catch (Exception e){
            // Also reached when the else branch finds no "c", because getString throws. Views set
            // before the failure keep their new text.
            e.printStackTrace();
        }
    }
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
