/*
 * Fills member rows for a search-all result list. Each bind loads the avatar and shows the display
 * name with the keyword coloured, using the keyword taken from the hosting context. It shows the
 * position when there is one and wires three taps. The video meet tap goes to a listener set by
 * the adapter's owner. The card tap opens the person's detail. A row tap fetches a conversation
 * over HTTP and then opens the chat.
 */
package com.ixtevan.im.adapter.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.SearchAllActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.SpanUtils;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.search.SearchBaseDataBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.List;

public class SearchAllMemberAdapter extends BaseQuickAdapter<SearchBaseDataBean.UsersEntity, BaseViewHolder> {

    public SearchAllMemberAdapter(List<SearchBaseDataBean.UsersEntity> data) {
        super(R.layout.fragment_search_all_adapter_member, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SearchBaseDataBean.UsersEntity item) {
        CircleImageView image = baseViewHolder.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = baseViewHolder.getView(R.id.tv_member_name);
        TextView tv_describe = baseViewHolder.getView(R.id.tv_member_post);
        ImageView iv_video_meet = baseViewHolder.getView(R.id.iv_video_meet);
        ImageView iv_info_card = baseViewHolder.getView(R.id.iv_info_card);



        // Utils.getName picks the shown name from nickname and user name, and
        // SearchAllAdapter.getKeyword(mContext) supplies the term that SpanUtils colours in it.
        GlideUtils.loadImage(item.getAvatar(), image);//个人头像
        //个人名字
        SpanUtils.showForegroundColorSpan(tv_name,Utils.getName(item.getNickname(),item.getUser_name()), SearchAllAdapter.getKeyword(mContext));

        // An empty or null position hides the line and clears its text, so a recycled row shows
        // nothing from an earlier member.
        String position = item.getPosition();
        if (TextUtils.isEmpty(position)) {
            tv_describe.setVisibility(View.GONE);
            tv_describe.setText("");
        } else {
            tv_describe.setText(position);
            tv_describe.setVisibility(View.VISIBLE);
        }
        // The video meet button is hidden on the row whose user id equals the current UUID from
        // IMToken. getUUID() is dereferenced first, so it must be non-null whenever a row is
        // bound.
        if (IMToken.init().getUUID().equals(item.getUser_id())){
            iv_video_meet.setVisibility(View.GONE);
        } else {
            iv_video_meet.setVisibility(View.VISIBLE);
            iv_video_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set through setOnVideoMeetClickListener, the tap does
                    // nothing.
                    if (onVideoMeetClickListener!=null){
                        onVideoMeetClickListener.onClickVideoMeet(item);
                    }
                }
            });
        }

        iv_info_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the row's context to be a SearchAllActivity, otherwise the tap
                // throws ClassCastException. Its support fragment manager and the member's user id
                // are passed to staPersonDetail.
                SearchAllActivity searchAllActivity = (SearchAllActivity) iv_info_card.getContext();
                //个人名片
                IMRouter.staPersonDetail(searchAllActivity,searchAllActivity.getSupportFragmentManager(),item.getUser_id());

            }
        });
        // The conversation is looked up with "0" and the user id. A null conversation opens the
        // chat with an empty id, and a failure shows its message.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator is shown before the request is sent.
                MyProgressUtil.showProgress(mContext);
                IMHttpClient.getConversationId("0", item.getUser_id(), new IMHttpConversationIdCallback() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        String convId="";
                        if (conversation!=null) {
                            convId = conversation.getChatId();
                        }
                        IMRouter.startChat(mContext,convId);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });


            }
        });

    }

    /**
     * Optional handler for the video meet button; it stays null until the owner sets it.
     */
    private OnVideoMeetClickListener onVideoMeetClickListener;

    public void setOnVideoMeetClickListener(OnVideoMeetClickListener onVideoMeetClickListener) {
        this.onVideoMeetClickListener = onVideoMeetClickListener;
    }

    /**
     * Implemented by the adapter's owner to act on a video meet tap for the given member row.
     */
    public interface OnVideoMeetClickListener{
        void onClickVideoMeet(SearchBaseDataBean.UsersEntity usersEntity);
    }
}
