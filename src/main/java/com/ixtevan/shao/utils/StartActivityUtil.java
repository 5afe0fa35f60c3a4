/*
 * Static helpers that open app screens from any Context by building an explicit Intent, copying
 * the arguments into extras under fixed keys, and calling startActivity. Several helpers check a
 * required id or string with TextUtils.isEmpty, which is true for both null and "", and show a
 * toast instead of navigating. Profile navigation goes through gotoUserprofileDetil to
 * gotoPersonDetil, which branches on a type flag to either the person screen or the private
 * team-detail overload. The filter screen is started for a result when the Context is an Activity.
 */
package com.ixtevan.shao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtevan.im.clouder.message.MessageClouderActivity;
import com.ixtevan.shao.view.activity.login.LoginFirstActivity;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.shao.view.activity.person.PersonDetileActivity;
import com.ixtevan.shao.view.activity.person.TeamDetitleActivity;
import com.ixtevan.shao.view.activity.task.ContractActivity;
import com.ixtevan.shao.view.activity.task.ContractPayActivity;
import com.ixtevan.shao.view.activity.task.FunctionActivityShao;
import com.ixtevan.shao.view.activity.task.InvitationActivity;
import com.ixtevan.shao.view.activity.task.TaskDetilFlowActivity;
import com.ixtevan.shao.view.activity.task.TaskDetitleActivity;
import com.ixtevan.shao.view.activity.team.TeamDetilActivity;
import com.ixtevan.shao.view.activity.team.TeamInfoActivity;
import com.ixtevan.shao.view.activity.zone.DynamicDetitleActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.ArrayList;

public class StartActivityUtil {

    //跳转任务详情
    public static void gotoJobDetil(Context context, String job_id){
        // A null or empty job_id only shows a toast, so the caller gets no screen and no error
        // back.
        if(TextUtils.isEmpty(job_id)){
            ToastUtils.showToast("需要传入job_id");
        }else {
            Intent intent = new Intent(context,TaskDetitleActivity.class);
            intent.putExtra("job_id",job_id);
            context.startActivity(intent);
        }
    }

    //跳转合同流水详情
    public static void gotoJobFlowDetil(Context context, String job_id){
        if(TextUtils.isEmpty(job_id)){
            ToastUtils.showToast("需要传入job_id");
        }else {
            Intent intent = new Intent(context,TaskDetilFlowActivity.class);
            intent.putExtra("job_id",job_id);
            context.startActivity(intent);
        }
    }

    /**
     * Forwards to gotoPersonDetil with isShowBottom fixed to true, and only when ftype is
     * non-empty. An empty or null ftype does nothing at all, with no toast.
     */
    public static void gotoUserprofileDetil(Context context,String user_id,String user_name,boolean  isShowMore,String ftype) {
        if (!TextUtils.isEmpty(ftype)) {

            gotoPersonDetil(context, user_id, user_name, isShowMore,true, ftype);

        }
    }
    //跳转个人、工作室信息
    public static void gotoPersonDetil(Context context, String user_id,String user_name,boolean  isShowMore,boolean isShowBottom,String ftype){
        // The user_id check runs first, so an empty id stops here whatever ftype is.
        if(TextUtils.isEmpty(user_id)){
            ToastUtils.showToast("需要传入user_id");
        }else {
            // "f" opens the person screen with all four extras. "t" delegates to the private team
            // overload, which takes no isShowMore. Any other value starts nothing.
            if (ftype.equals("f")) {//个人
                Intent intent = new Intent(context, PersonDetileActivity.class);
                intent.putExtra("user_id", user_id);
                intent.putExtra("user_name", user_name);
                intent.putExtra("isShowMore", isShowMore);
                intent.putExtra("isShowBottom", isShowBottom);
                context.startActivity(intent);
            } else if (ftype.equals("t")) {//团队
                gotoTeamDetil(context, user_id, user_name, isShowBottom);
            }
        }
    }

    //跳转个人、工作室信息
    private static void gotoTeamDetil(Context context, String user_id,String user_name,boolean  isShowBottom){
        if(TextUtils.isEmpty(user_id)){
            ToastUtils.showToast("需要传入user_id");
        }else {
                Intent intent = new Intent(context,TeamDetitleActivity.class);
                intent.putExtra("user_id",user_id);
                intent.putExtra("user_name",user_name);
                intent.putExtra("isShowBottom",isShowBottom);
                context.startActivity(intent);
        }
    }

    //跳转筛选界面
    public static void gotoFunctionActivity(Context context,String...str){
        Intent intent = new Intent(context, FunctionActivityShao.class);
        ArrayList<String> arrayList=new ArrayList<>();
        // The varargs are copied into an ArrayList, which is Serializable, so putExtra can carry
        // it. A call with no strings sends an empty list.
        for (int i=0;i<str.length;i++){
            arrayList.add(str[i]);
        }
        intent.putExtra("functionStr",arrayList);
        // Only an Activity can receive a result, which comes back to its onActivityResult with
        // request code 100. Any other Context falls back to a plain start, so no result is
        // delivered.
        if (context instanceof Activity){
            ((Activity) context).startActivityForResult(intent, 100);
        }else {
            context.startActivity(intent);
        }
    }

    //跳转支付界面
    public static void gotoPayActivity(Context context,double amount,String dtype,String trade_no,String pay_user,double margin){
        // All three strings must be non-empty. amount and margin are doubles and are passed
        // through unchecked, so a zero or negative value still opens the pay screen.
        if(TextUtils.isEmpty(dtype) || TextUtils.isEmpty(trade_no) || TextUtils.isEmpty(pay_user)){
            ToastUtils.showToast("参数为空");
        }else {
            Intent intent = new Intent(context, ContractPayActivity.class);
            intent.putExtra("amount", amount);
            intent.putExtra("dtype", dtype);
            intent.putExtra("trade_no", trade_no);
            intent.putExtra("pay_user", pay_user);
            intent.putExtra("margin", margin);
            context.startActivity(intent);
        }
    }

    //跳转邀请
    public static void gotoInviteUser(Context context,String ftype,String user_id){
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("ftype", ftype);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    //跳转合同详情
    public static void gotoContract(Context context,String job_name,String job_id,String ftype,String contract_id){
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("job_name", job_name);
        intent.putExtra("job_id", job_id);
        intent.putExtra("ftype", ftype);
        // An empty or null contract_id leaves the extra out entirely, so the contract screen sees
        // it as absent rather than as "".
        if (!TextUtils.isEmpty(contract_id)){
            intent.putExtra("contract_id", contract_id);
        }
        context.startActivity(intent);
    }

    //跳转消息界面
    public static void gotoMessage(Context context,String cid){
        Intent intent = new Intent(context, MessageClouderActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }


    //跳转登录
    public static void gotoLoginFirst(Context context){
        Intent intent = new Intent(context, LoginFirstActivity.class);
        context.startActivity(intent);
    }


    /**
     * Public overload with no validation. The flag is stored under the key "is_owner", not under
     * the parameter's spelling.
     */
    public static void gotoTeamDetil(Context context, String team_id, boolean is_owmer){
        Intent intent=new Intent(context, TeamDetilActivity.class);
        intent.putExtra("team_id",team_id);
        intent.putExtra("is_owner",is_owmer);
        context.startActivity(intent);
    }

    /**
     * No validation here; a null team_id is put into the extra as is.
     */
    public static void gotoTeamInfo(Context context, String team_id,boolean isPreview){
        Intent intent=new Intent(context, TeamInfoActivity.class);
        intent.putExtra("team_id",team_id);
        intent.putExtra("isPreview",isPreview);
        context.startActivity(intent);
    }

    public static void gotoDynamicDetitle(Context context,String message_id){
        Intent intent=new Intent(context,DynamicDetitleActivity.class);
        intent.putExtra("message_id",message_id);
        context.startActivity(intent);
    }

    public static void gotoContractElec(Context context){
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("url","file:///android_asset/contract-elec.html");
        intent.putExtra("title","合同条款");
        context.startActivity(intent);
    }
}
