/*
 * Keeps a process-wide Stack of Activity objects, so other code can find or finish screens outside
 * their own lifecycle. getAppManager lazily creates both the instance and the static stack, so it
 * must run before any method that touches activityStack. addActivity pushes entries, and
 * removeActivity or the single-activity finishActivity overloads take them off. The bulk finishers
 * call finish() on matching entries but leave those entries in the stack. Lookups match by exact
 * class or by getLocalClassName() text and return the first hit in stack order, which runs from
 * the oldest entry to the newest.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.activity.VideoInCallActivity;
import com.ixtevan.im.activity.VideoMeetActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public class AppManager {

    /**
     * Created in getAppManager, not at class load, so it stays null until that first call.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            // Null is ignored. Adding the same activity twice stores it twice, and each remove()
            // call takes out only the first occurrence.
            activityStack.add(activity);
        }
    }

    /**
     * 获取当前Activity
     */
    public Activity currentActivity() {
        try {
            // lastElement throws NoSuchElementException on an empty stack; that case is turned
            // into null here.
            return activityStack.lastElement();
        } catch (NoSuchElementException e) {
            return null;
        }

    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        try {
            // Finishes the newest entry; on an empty stack this does nothing.
            Activity activity = activityStack.lastElement();
            finishActivity(activity);
        } catch (NoSuchElementException e) {
            return;
        }

    }

    //获得堆栈中最后一个activity
    public Activity getLastActivity() {
        Activity activity = null;
        try {
            activity = activityStack.lastElement();
        } catch (NoSuchElementException e) {
            return null;
        }
        return activity;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity is removed before finish(), so the stack stops reporting it while it
            // closes.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack != null && !activityStack.empty()) {
            // Removes through the iterator, because removing through the stack inside a for-each
            // would throw ConcurrentModificationException. Matching uses the exact class, so
            // subclasses of cls are not finished.
            for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
                Activity activity = it.next();
                if (activity.getClass().equals(cls)) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack != null && !activityStack.empty()) {
            // Entries stay in the stack after finish().
            for (Activity activity : activityStack) {
                activity.finish();
            }
        }
    }

    /**
     * 除特定activity 其他全部finish()
     */
    public void finishOtherActivity(Activity anActivity) {
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                // The kept activity is compared by reference. Entries that isVideoClass accepts
                // are also left running.
                if (anActivity != activity) {
                    if (!isVideoClass(activity)) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * 除CompanyMainActivity其他全部finish()
     */
    public void finishOtherActivity() {
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                // Compares fully qualified class names, so every CompanyMainActivity instance
                // keeps running.
                if (!activity.getClass().getName().equals(CompanyMainActivity.class.getName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * finish() VideoInCallActivity
     */
    public void finishVideoInCallActivity() {
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                if (activity.getClass().getName().equals(VideoInCallActivity.class.getName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * finish()VideoMeetActivity
     */
    public void finishVideoMeetActivity() {
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                if (activity.getClass().getName().equals(VideoMeetActivity.class.getName())) {
                    activity.finish();
                }
            }
        }
    }

    private boolean isVideoClass(Activity activity) {
        // Compares the text from getLocalClassName() against the full dotted class name.
        return activity != null && !TextUtils.isEmpty(activity.getLocalClassName()) && activity.getLocalClassName()
                .equals("com.ixtevan.im.activity.VideoMeetActivity");
    }

    public Activity findActivity(String activityName) {
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                // activityName must be in the form getLocalClassName() returns; the oldest
                // matching entry wins.
                if (activity.getLocalClassName().equals(activityName)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Stack<Activity> getStack() {
        // Returns the live stack, not a copy, so any change a caller makes alters the tracked
        // list.
        return activityStack;
    }

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // The two checks are independent, so the stack is still created if the instance already
        // exists while activityStack is null.
        if (instance == null) {
            instance = new AppManager();
        }
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    public boolean isMainActivityExist(Context context) {

        Stack<Activity> activityStack = AppManager.getAppManager()
                .getStack();
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                // Either main screen class counts as present.
                if (activity.getClass()
                        .equals(MainActivity.class)) {
                    return true;
                }
                if (activity.getClass()
                        .equals(CompanyMainActivity.class)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 判断VideoMeetActivity是否存在
     */
    public boolean isVideoMeetActivityExist() {

        Stack<Activity> activityStack = AppManager.getAppManager()
                .getStack();
        if (activityStack != null && !activityStack.empty()) {
            for (Activity activity : activityStack) {
                if (activity.getClass()
                        .equals(VideoMeetActivity.class)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 找到mainActivity
     */
    public Activity findMainActivity() {
        Stack<Activity> activityStack = AppManager.getAppManager()
                .getStack();
        if (activityStack != null && !activityStack.empty()) {
            // Returns the oldest entry of either main class.
            for (Activity activity : activityStack) {
                if (activity.getClass()
                        .equals(MainActivity.class)) {
                    return activity;
                }
                if (activity.getClass()
                        .equals(CompanyMainActivity.class)) {
                    return activity;
                }

            }
        }
        return null;
    }
}
