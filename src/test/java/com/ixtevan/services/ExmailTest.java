/*
 * Robolectric journeys for the mailbox app on the workbench: binding an account and opening the
 * mail in a web view, and the bind failing when the token request is refused. The mailbox helper
 * adds the app and answers two calls: the entity's email settings, with a corpId built from the
 * workspace id, and the login-URL call. It then taps the app. Each test sets its own gettoken
 * reply first. tokenRequests counts the gettoken requests carrying that corpId, which is how the
 * number of tries is checked.
 */
package com.ixtevan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtevan.company.CompanyBase;
import com.ixtevan.im.activity.ExmailActivity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.WebViewActivity;

import org.junit.Test;

/** J59: bind the enterprise mailbox (Tencent Exmail) from the Co[Work] app 'mailbox' and open the mail. */
public class ExmailTest extends CompanyBase {
    /**
     * QQ is the host whose calls are answered and counted; LOGIN is the URL the web view must
     * open.
     */
    private static final String QQ = "api.exmail.qq.com", LOGIN = "https://exmail.qq.com/cgi-bin/login?agent=t1";

    private static Activity mailbox(String ws) {
        Activity workbench = workbench(ws, app("mailbox", "邮箱", 1, 0));
        server.answer("org.sample-corp.example", "/api/v1.3/entities/" + ws + "/email", "{\"code\":0,\"content\":{\"corpId\":\"corp-" + ws + "\",\"corpSecret\":\"secret1\"}}");
        server.answer(QQ, "/cgi-bin/service/get_login_url", "{\"errcode\":0,\"login_url\":\"" + LOGIN + "\"}");
        tap(workbench.findViewById(R.id.workline_app_store), "邮箱");
        return workbench;
    }

    private static long tokenRequests(String ws) {
        return server.requests().stream().filter(r -> r.contains(QQ + "/cgi-bin/gettoken") && r.contains("corpid=corp-" + ws)).count();
    }

    @Test
    public void mailboxBindsTheAccountAndOpensTheMail() {
        server.answer(QQ, "/cgi-bin/gettoken", "{\"errcode\":0,\"access_token\":\"t1\"}");
        mailbox("ws59");
        Activity bind = await(ExmailActivity.class);
        type(bind, R.id.et_account, "li@corp.example");
        click(bind, R.id.iv_next);
        Activity mail = await(WebViewActivity.class);
        assertEquals(LOGIN, mail.getIntent().getStringExtra("url"));
        // One token request is enough when the first succeeds; the account is then bound and the
        // bind screen finishes.
        assertEquals(1, tokenRequests("ws59"));
        assertTrue(called("POST im.sample-corp.example/api/v1/user.bind.email"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void refusedTokenIsAskedForOnceMoreThenReported() {
        server.answer(QQ, "/cgi-bin/gettoken", "{\"errcode\":40013,\"errmsg\":\"invalid corpid\"}");
        mailbox("ws591");
        Activity bind = await(ExmailActivity.class);
        type(bind, R.id.et_account, "li@corp.example");
        click(bind, R.id.iv_next);
        waitFor(() -> "账号绑定失败".equals(toast()));
        // A refused token is requested a second time, then the failure toast shows and the bind
        // screen stays open.
        assertEquals(2, tokenRequests("ws591"));
        assertFalse(bind.isFinishing());
    }
}
