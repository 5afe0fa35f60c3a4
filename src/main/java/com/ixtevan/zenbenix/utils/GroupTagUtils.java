/*
 * Shows or hides a small group-type label on a TextView for company users only. The label appears
 * for all-member organisation groups and for personal team groups whose business type is project
 * or department, each with its own background, text colour and text.
 */
package com.ixtevan.zenbenix.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.imsdk.enumdef.ChatBussType;
import com.ixtevan.imsdk.enumdef.ChatType;

public class GroupTagUtils {

    public static void setTag(TextView tv_tag, int chatType, String bussType) {
        if (tv_tag == null) {
            return;
        }
        // Hidden first so that every path that returns or matches no case leaves the label hidden;
        // this matters when the view is reused.
        tv_tag.setVisibility(View.GONE);
        if (!UserProvider.isCompany()) {
            return;
        }
        if (chatType == ChatType.groupTeamOrg.value()) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setBackgroundResource(R.drawable.bg_tag_f46a00);
            tv_tag.setTextColor(tv_tag.getContext().getResources().getColor(R.color.color_tag_f46a00));
            tv_tag.setText("全员");
        } else if (chatType == ChatType.groupTeamPersonal.value() && !TextUtils.isEmpty(bussType)) {
            if (ChatBussType.project.value().equals(bussType)) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setBackgroundResource(R.drawable.bg_tag_41aef0);
                tv_tag.setTextColor(tv_tag.getContext().getResources().getColor(R.color.color_tag_41aef0));
                tv_tag.setText("项目");
            } else if (ChatBussType.department.value().equals(bussType)) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setBackgroundResource(R.drawable.bg_tag_f9b725);
                tv_tag.setTextColor(tv_tag.getContext().getResources().getColor(R.color.color_tag_f9b725));
                tv_tag.setText("部门");
            }
        }
    }
}
