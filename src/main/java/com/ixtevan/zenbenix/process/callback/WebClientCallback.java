/*
 * Routes messages arriving from the other process to the hosting activity, keyed by an integer
 * code. A DebugWebViewActivity only shows toasts: code 100 toasts only when the payload is a
 * TestProcessBean, and any other code toasts the raw payload. A WorkLineWebActivity first drops
 * any ProcessBean whose id is neither the default id nor the activity's current request id. It
 * then passes the bean, or one part of it, to the activity method matched to the code. Codes with
 * no matching branch are ignored.
 */
package com.ixtevan.zenbenix.process.callback;

import androidx.fragment.app.FragmentActivity;

import com.ixtevan.zenbenix.process.abs.AbsClientCallback;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.process.bean.TestProcessBean;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.tt.debug.DebugWebViewActivity;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

/**
 * 功能：App进程作为客户端接收主进程发送的数据回调处理
 */

public class WebClientCallback extends AbsClientCallback {

    /**
     * The activity given at construction; its runtime type decides which of the two branches in
     * onProcessCallback runs.
     */
    private FragmentActivity activity;

    public WebClientCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProcessCallback(int process, Object processBean) {
        if (activity instanceof DebugWebViewActivity) {
            DebugWebViewActivity debugActivity = (DebugWebViewActivity) activity;
            if (100 == process) {
                 if (processBean instanceof TestProcessBean) {
                    TestProcessBean testProcessBean = (TestProcessBean) processBean;
                    debugActivity.showToast("接收到服务端数据--testProcessBean：" + processBean);
                }
            } else {
                debugActivity.showToast("接收到服务端数据：" + processBean);
            }
        }

        if (activity instanceof WorkLineWebActivity) {

            WorkLineWebActivity workLineWebActivity = (WorkLineWebActivity) activity;
            String processRequestId = workLineWebActivity.getProcessRequestId();
            ProcessBean  processBean_ = (ProcessBean) processBean;
            // Only beans that do not carry the default id are checked against the request id. For
            // example, with request id "a", a bean with id "b" is dropped, while a bean with the
            // default id passes no matter what the request id is.
            if (!processBean_.getId().equals(ProcessBean.defalut_id)) {
                if (!processBean_.getId().equals(processRequestId)) {
                    XLogUtils.i("进程消息id不一致，不处理，processRequestId：" + processRequestId);
                    return;
                }
            }


            // The process value is a single int and every code below is distinct, so one call
            // reaches at most one activity method even though these are separate if statements.
            if (500 == process) {
                workLineWebActivity.getAuthToken((ProcessBean) processBean);
            }
            if (501 == process) {
                workLineWebActivity.init((ProcessBean) processBean);
            }
            if (502 == process) {
                workLineWebActivity.upFileSuccess((ProcessBean) processBean);
            }
            if (600 == process) {
                // Codes 600 and 700 hand the activity only one part of the bean, the login bean or
                // the org map, rather than the whole ProcessBean.
                workLineWebActivity.loginSuccess(((ProcessBean) processBean).getLoginBean());
            }
            if (700 == process) {
                workLineWebActivity.getOrgMembers(((ProcessBean) processBean).getOrgSerializableMap());
            }
            if (604 == process) {
                workLineWebActivity.loadUrl((ProcessBean) processBean);
            }
            if (605 == process) {
                workLineWebActivity.openNativeFilePre((ProcessBean) processBean);
            }
            if (606 == process) {
                workLineWebActivity.wxPayCallback((ProcessBean) processBean);
            }
            // 701：取消收藏成功
            if (701 == process) {
                workLineWebActivity.setFileCollectStateChanged((ProcessBean) processBean,false);
            }
            // 702：收藏成功
            if (702 == process) {
                workLineWebActivity.setFileCollectStateChanged((ProcessBean) processBean,true);
            }
            if (703 == process) {
                workLineWebActivity.setFileRenameSuccess((ProcessBean) processBean);
            }
        }


    }
}
