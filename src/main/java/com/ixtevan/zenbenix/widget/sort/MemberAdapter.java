package com.ixtevan.zenbenix.widget.sort;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.user.SelectSkillActivity;

import java.util.List;

/**
 * The skill rows of SelectSkillActivity, each with a check box: checking adds the skill to the
 * chosen list, unchecking removes it, and the screen's chip row is rebuilt.
 */
public class MemberAdapter extends SortGroupMemberAdapter {
    private final SelectSkillActivity activity;
    private final List<String> chosen;

    public MemberAdapter(SelectSkillActivity activity, List<GroupMemberBean> list, List<String> chosen) {
        super(activity, list);
        this.activity = activity;
        this.chosen = chosen;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        final String name = list.get(position).getName();
        CheckBox check = view.findViewById(R.id.cb_select);
        check.setVisibility(View.VISIBLE);
        check.setOnCheckedChangeListener(null);
        check.setChecked(chosen.contains(name));
        check.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !chosen.contains(name)) {
                chosen.add(name);
            } else if (!checked) {
                chosen.remove(name);
            }
            activity.setSkill();
        });
        return view;
    }
}
