/*
 * Shared helpers for the marketplace tests. They register canned answers on the marketplace host,
 * start Main signed in as one fixed number, and serve one job to both the hall search and the
 * detail request. They also find, click and inspect views, and check what the server recorded.
 * Answers must be registered before the screen that requests them is opened.
 */
package com.ixtevan.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.AppTestBase;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;

/** A signed-in freelancer on Main, with the marketplace server's answers set per test. */
abstract class TaskBase extends AppTestBase {
    static final String ZNX = "www.jobplatform.example", ME = "13600000001";

    static void znx(String path, String json) {
        server.answer(ZNX, path, json);
    }

    static MainActivity main() {
        return startSignedIn(ME);
    }

    /** A job of the hall and its detail page (extra JSON fields of the job). */
    static void job(String extra) {
        // extra is pasted after the job's last field, so it must be empty or begin with a comma,
        // as in ",\"owner\":true".
        String job = "\"id\":\"j1\",\"name\":\"小程序开发\",\"paymethod\":\"fixed\",\"min_budget\":1000,\"max_budget\":3000,"
                + "\"period\":30,\"status\":\"normal\",\"description\":\"<p>需求</p>\",\"client\":{\"id\":\"c1\",\"name\":\"王五\"},"
                + "\"attachments\":[],\"user_id\":\"c1\"" + extra;
        // The same job fills the search list and the single-job answer, so the hall row and its
        // detail page agree.
        znx("/api/v2/jobs/search", "{\"error_code\":0,\"pagenum\":1,\"count\":1,\"jobs\":[{" + job + "}]}");
        znx("/api/v2/jobs", "{\"error_code\":0,\"job\":{" + job + "}}");
    }

    /** Main's task hall: opens the first job of the list. */
    static Activity hallDetail(MainActivity main) {
        click(main, R.id.activity_main_bottom_task);
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        // With one job served, the first job sits at position 2, so more than two items means the
        // list has loaded.
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        row(rv, 2).performClick();
        Activity detail = next();
        waitFor(() -> text(detail, R.id.task_detitle_titletop).length() > 0);
        return detail;
    }

    static View row(RecyclerView rv, int position) {
        return all(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean sent(String methodPath) {
        return server.requests().stream().anyMatch(r -> r.startsWith(methodPath.replaceFirst(" /", " " + ZNX + "/")));
    }

    /** Clicks the view showing this text under root (or its nearest ancestor that takes clicks). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from the matched text to the nearest view with a click listener. It stops at the
        // top of the tree and clicks that view even without one.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    protected static TextView find(View v, String text) {
        // Searches depth-first and returns the first match. contentEquals demands the whole text,
        // so a partial or differently spaced label gives null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String title(Activity a) {
        return text(a, R.id.top_bat_title);
    }
}
