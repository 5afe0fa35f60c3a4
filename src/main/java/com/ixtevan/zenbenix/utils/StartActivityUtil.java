/*
 * Static helpers that build explicit Intents, fill their extras and start the matching screens, so
 * callers need not know each screen's extra keys. Most methods check required ids first and show a
 * toast instead of navigating when one is empty. gotoJobDetilValidate first asks the server for
 * the project and navigates only from the async callback. gotoUserprofileDetil and gotoPersonDetil
 * route on a type code to either the person or the team profile screen. The class holds no state,
 * so its methods can be called in any order.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.person.PersonDetileActivity;
import com.ixtevan.zenbenix.view.activity.person.TeamDetitleActivity;
import com.ixtevan.zenbenix.view.activity.task.ContractActivity;
import com.ixtevan.zenbenix.view.activity.task.ContractPayActivity;
import com.ixtevan.zenbenix.view.activity.task.FunctionActivityShao;
import com.ixtevan.zenbenix.view.activity.task.InvitationActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskDetilFlowActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskDetitleActivity;
import com.ixtevan.zenbenix.view.activity.team.TeamDetilActivity;
import com.ixtevan.zenbenix.view.activity.team.TeamInfoActivity;
import com.ixtevan.zenbenix.view.activity.zone.DynamicDetitleActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProjectInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class StartActivityUtil {


    /**
     * Opens the task detail screen without any server check; an empty job_id stops with a toast.
     */
    public static void gotoJobDetil(Context context, String job_id) {

        if (TextUtils.isEmpty(job_id)) {
            ToastUtils.showToast("需要传入job_id");
            return;
        }

        Intent intent = new Intent(context, TaskDetitleActivity.class);
        intent.putExtra("job_id", job_id);
        context.startActivity(intent);
    }

    public static void gotoJobDetilValidate(Context context, String job_id) {

        if (TextUtils.isEmpty(job_id)) {
            ToastUtils.showToast("需要传入job_id");
            return;
        }

        // Navigation happens later, inside this callback, so the method returns before the screen
        // opens.
        IMApiBase.projectInfo(context, job_id, new DefaultObserver<ProjectInfoBean>() {
            @Override
            public void onSuccess(ProjectInfoBean bean) {
                // The screen opens only when the job status is exactly "normal"; a null bean, a
                // null job or any other status shows a toast instead.
                if (bean != null && bean.getJob() != null && !TextUtils.isEmpty(bean.getJob().getStatus())
                        && "normal".equals(bean.getJob().getStatus())) {
                    Intent intent = new Intent(context, TaskDetitleActivity.class);
                    intent.putExtra("job_id", job_id);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast("该项目已被对方私有或者关闭，无法查看");
                }
            }

            // A failed request leaves the user on the current screen with no toast.
            @Override
            public void onFail(int code, String message) {

            }
        });

    }

    public static void gotoJobFlowDetil(Context context, String job_id) {

        if (TextUtils.isEmpty(job_id)) {
            ToastUtils.showToast("需要传入job_id");
            return;
        }

        Intent intent = new Intent(context, TaskDetilFlowActivity.class);
        intent.putExtra("job_id", job_id);
        context.startActivity(intent);
    }

    /**
     * An empty type returns silently, with no toast. A non-empty type is passed on with
     * isShowBottom fixed to true.
     */
    public static void gotoUserprofileDetil(Context context, String user_id, String user_name, boolean isShowMore, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        gotoPersonDetil(context, user_id, user_name, isShowMore, true, type);
    }

    public static void gotoPersonDetil(Context context, String user_id, String user_name, boolean isShowMore, boolean isShowBottom, String type) {

        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showToast("需要传入user_id");
            return;
        }
        // Type "f" opens the person screen and "t" opens the team screen using the same user_id.
        // Any other non-empty value does nothing.
        if (type.equals("f")) {
            Intent intent = new Intent(context, PersonDetileActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("user_name", user_name);
            intent.putExtra("isShowMore", isShowMore);
            intent.putExtra("isShowBottom", isShowBottom);
            context.startActivity(intent);
        } else if (type.equals("t")) {
            gotoTeamDetil(context, user_id, user_name, isShowBottom);
        }
    }

    /**
     * Private overload used only by gotoPersonDetil; it writes the id under "user_id", unlike the
     * public team_id overload below.
     */
    private static void gotoTeamDetil(Context context, String user_id, String user_name, boolean isShowBottom) {

        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showToast("需要传入user_id");
            return;
        }

        Intent intent = new Intent(context, TeamDetitleActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("user_name", user_name);
        intent.putExtra("isShowBottom", isShowBottom);
        context.startActivity(intent);
    }

    /**
     * The varargs are copied into an ArrayList so they can travel as one Serializable extra; for
     * example, ("a", "b") gives the list ["a", "b"] under "functionStr".
     */
    public static void gotoFunctionActivity(Context context, String... str) {

        Intent intent = new Intent(context, FunctionActivityShao.class);
        ArrayList<String> list = new ArrayList<>();

        for (String item : str) {
            list.add(item);
        }

        intent.putExtra("functionStr", list);

        // From an Activity the screen starts for a result with request code 100, which comes back
        // to that Activity's onActivityResult.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 100);
        } else {
            // Any other Context has no task of its own, so Android requires
            // FLAG_ACTIVITY_NEW_TASK, and no result can be returned.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void gotoPayActivity(Context context, double amount, String dtype, String trade_no, String pay_user, double margin) {

        // Only the three strings are checked; amount and margin are passed on as given, including
        // zero.
        if (TextUtils.isEmpty(dtype) || TextUtils.isEmpty(trade_no) || TextUtils.isEmpty(pay_user)) {
            ToastUtils.showToast("参数为空");
            return;
        }

        Intent intent = new Intent(context, ContractPayActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("dtype", dtype);
        intent.putExtra("trade_no", trade_no);
        intent.putExtra("pay_user", pay_user);
        intent.putExtra("margin", margin);

        context.startActivity(intent);
    }

    public static void gotoInviteUser(Context context, String ftype, String job_id) {

        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("ftype", ftype);
        intent.putExtra("user_id", job_id);

        context.startActivity(intent);
    }

    public static void gotoContract(Context context, String job_name, String job_id, String ftype, String contractId) {

        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("job_name", job_name);
        intent.putExtra("job_id", job_id);
        intent.putExtra("ftype", ftype);

        // With an empty or null contractId the extra is left out entirely, so the receiver sees it
        // as absent rather than as an empty string.
        if (!TextUtils.isEmpty(contractId)) {
            intent.putExtra("contract_id", contractId);
        }

        context.startActivity(intent);
    }

    /**
     * 去登陆页面
     *
     * @param context
     */
    public static void gotoLoginFirst(Context context) {
        LoginNewActivity.open(context);
    }

    /**
     * 团队详情页
     */
    public static void gotoTeamDetil(Context context, String team_id, boolean isPreview) {
        // The isPreview flag is stored under the "is_owner" key, so the receiving screen must read
        // it by that name.
        Intent intent = new Intent(context, TeamDetilActivity.class);
        intent.putExtra("team_id", team_id);
        intent.putExtra("is_owner", isPreview);
        context.startActivity(intent);
    }

    /**
     * 编辑团队信息
     */
    public static void gotoTeamInfo(Context context, String team_id, boolean isPreview) {
        // Here the same kind of flag goes under "isPreview". This differs from the key used by
        // gotoTeamDetil.
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra("team_id", team_id);
        intent.putExtra("isPreview", isPreview);
        context.startActivity(intent);
    }

    public static void gotoDynamicDetitle(Context context,String message_id) {
        // message_id is not checked, so a null id reaches the screen as a null extra.
        Intent intent = new Intent(context, DynamicDetitleActivity.class);
        intent.putExtra("message_id", message_id);
        context.startActivity(intent);
    }

    public static void gotoContractElec(Context context){
        // Shows a page bundled in the app's assets through the IM module's external web screen, so
        // no network id is needed.
        IMRouter.startExternalWebActivity(context,"file:///android_asset/contract-elec.html","合同条款");
    }
    public static void gotoContractElec(Context context,String contract_id) {
        // contract_id is concatenated into the path as is, with no encoding. For example, "42"
        // gives the path segment /contracts/42/elec, and null becomes the text "null".
        String url = "https://www.workhub.example/contracts/"+contract_id+"/elec";
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "电子合同");
        context.startActivity(intent);
    }

    public static void gotoContractElec(Context context, String job_id, String freelancer, String team_id, String userInfo) {
        // Each argument is concatenated into the query string as is. freelancer is sent as user_id
        // and userInfo as paymethod, and a null argument turns into the text "null".
        String url = "https://www.workhub.example/contracts/elec?job_id="+job_id+"&user_id="+freelancer+"&team_id="+team_id+"&paymethod="+userInfo;
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "电子合同");
        context.startActivity(intent);
    }
}
