/*
 * Handles commenting on and liking an item in a message list. showCommentDialog shows an input
 * dialog at the bottom of the screen, and pressing Enter sends the text through
 * FindApi.post_comment. up_message toggles a like by calling post_message_up or delete_message_up
 * depending on the item's is_up flag. Each request carries the stored session token and the item's
 * id. On success the callbacks change the shared MessageListBean.DataBean in place and call
 * notifyDataSetChanged so the adapter redraws its rows; failures leave the item unchanged.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.UpBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FinderDialogUtil {

    /*
    *
    * 弹起评论框 （并发送评论）
    * */
    public static void showCommentDialog(Context mContext, final MessageListBean.DataBean dataBean, final RecyclerView.ViewHolder holder, final RecyclerView.Adapter adapter) {
        final Dialog replyDialog = new Dialog(mContext, R.style.inputDialog);
        replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        // Inflated without a parent; the layout params are supplied instead when the view is
        // passed to setContentView below.
        View rootView = layoutInflater.inflate(R.layout.dialog_reply_input, null);

        final EditText etReply = rootView.findViewById(R.id.et_content);


        etReply.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;

                // The key action is not checked, so both key-down and key-up reach here; the first
                // sends and dismisses, and the isShowing check then keeps the second from sending
                // again.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //接收到回车的操作，发送评论
                    String replyContent = etReply.getText().toString();
                    if (!TextUtils.isEmpty(replyContent)) {
                        if (replyDialog != null && replyDialog.isShowing()) {
                            sendComment(replyContent,dataBean,holder,adapter);
                        }
                        replyDialog.dismiss();
                    }
                    // Enter is consumed even when the text is empty, so the EditText does not
                    // handle it further and the dialog stays open.
                    handled = true;
                }
                return handled;
            }
        });

        replyDialog.setContentView(rootView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = replyDialog.getWindow();
        // Zero padding, full width, bottom gravity and a zero dim amount make the dialog a
        // full-width strip along the bottom edge that does not darken the list behind it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Tapping outside closes the dialog without sending anything.
        replyDialog.setCanceledOnTouchOutside(true);
        replyDialog.show();

    }
    /*
    *
    * 发送评论
    * */
    private static void sendComment(String replyContent, final MessageListBean.DataBean dataBean, RecyclerView.ViewHolder holder, final RecyclerView.Adapter adapter) {
        Map<String, String> request = new HashMap<>();
        request.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The numeric id is turned into a string by concatenating it with "".
        request.put("message_id", dataBean.getId() + "");
        request.put("content", replyContent);

        FindApi.post_comment(request, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                //接口调用成功才可以进行评论数+1
                ToastUtils.showToast("评论成功");
                // The comment count is raised locally by one and is not reloaded from the server.
                dataBean.setComments_count(dataBean.getComments_count() + 1);
                adapter.notifyDataSetChanged();
            }

            // A failed post shows no message and leaves the count as it was.
            @Override
            public void onFail(int code, String message) {

            }
        });
    }


    public static void  up_message(MessageListBean.DataBean dataBean, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter) {
        // An is_up value of 0 means not yet liked and sends a like; any other value removes it.
        if (dataBean.getIs_up()==0){
            //置为 1
            post_up_message (dataBean,holder,adapter);
        }else {
            //置为 0
            delete_up_message (dataBean,holder,adapter);
        }
    }


    /*
    *
    * 点赞
    * */
    private static void post_up_message(final MessageListBean.DataBean dataBean, RecyclerView.ViewHolder holder, final RecyclerView.Adapter adapter) {
        Map<String, String> request = new HashMap<>();

        request.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        request.put("message_id",dataBean.getId()+"");
        FindApi.post_message_up(request,new DefaultObserver<UpBean>() {
            @Override
            public void onSuccess(UpBean upBean) {
                // Even in onSuccess, the item changes only when the response's error_code is 0.
                if (upBean.getError_code() == 0) {

                    dataBean.setIs_up(1);
                    dataBean.setUps_count(dataBean.getUps_count() + 1);
                    // The adapter redraws every row, not just the one for this holder.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });


    }
    /*
    *
    * 取消点赞
    * */
    private static void delete_up_message(final MessageListBean.DataBean dataBean, RecyclerView.ViewHolder holder, final RecyclerView.Adapter adapter) {
        Map<String, String> request = new HashMap<>();

        request.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        request.put("message_id", dataBean.getId() + "");
        FindApi.delete_message_up(request, new DefaultObserver<UpBean>() {
            @Override
            public void onSuccess(UpBean feedBackBean) {
                // Uses the same error_code check as the like path, then clears the flag and lowers
                // the count by one.
                if (feedBackBean.getError_code() == 0) {
                    dataBean.setIs_up(0);
                    dataBean.setUps_count(dataBean.getUps_count() - 1);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });

    }
}
