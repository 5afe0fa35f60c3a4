/*
 * A shared static list records open SwipeItemLayout rows. Callers add rows through the getter, and
 * closing them all animates each row shut and then empties the list.
 */
package com.ixtevan.zenbenix.utils;

import com.ixtevan.zenbenix.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 中仅一个滑动SwipeItemLayout 处于打开状态，其他关闭
 */
public class SwipeItemLayoutUtil {
    private static List<SwipeItemLayout> mOpenedSil=new ArrayList<>();

    /**
     * 使Item的滑动菜单 打开的变量集合的所有 开启项关闭  清除所有
     */
    public static void closeOpenedSwipeItemLayoutWithAnim(){
        for (SwipeItemLayout sil:mOpenedSil){
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    public static List<SwipeItemLayout> getmOpenedSil() {
        return mOpenedSil;
    }
}
