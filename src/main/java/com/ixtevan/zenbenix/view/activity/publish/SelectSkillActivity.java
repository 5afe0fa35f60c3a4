/*
 * Shows and edits a list of skill strings. The screen takes a category name and the list from its
 * intent, draws one removable row per skill, and enables Next only while the list is not empty.
 * Edits come either from a row's delete icon or from MoreSkillActivity's result. Next posts the
 * list as a sticky PublishBean and opens PublishDescribeActivity. A sticky ScopeEvent fills the
 * title, and a CloseEvent, which tv_close itself posts, finishes the screen.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SelectSkillActivity extends BaseActivity {


    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_layout_skill)
    LinearLayout llLayoutSkill;
    private Disposable rxSubscription;
    private Disposable scopeSubscription;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    /**
     * Intent extra key for the incoming skill list. Callers starting this screen use it to attach
     * the list.
     */
    public static String skills = "skills";
    private String mSortName;
    /**
     * Serves both as the request code when opening MoreSkillActivity and as the result code that
     * marks a returned list.
     */
    public static int KILL = 110;
    private boolean nextText;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Working list read by setNextText, posted on Next, and sent to MoreSkillActivity. initView
     * and onActivityResult both replace the reference rather than copying into it.
     */
    ArrayList<String> mListSkill = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIndicator();
        // initView runs before initRxBus, so mSortName is set before the ScopeEvent handler uses
        // its length.
        initView();
        initRxBus();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        mSortName = bundle.getString("name");
        // Extras must carry both "name" and the skills list. getExtras() returns null when the
        // intent has none.
        mListSkill = (ArrayList<String>) bundle.getSerializable(skills);
        tvName.setText("更多技能");
        tvName.setTextColor(getResources().getColor(R.color.hui4));
        setSkill(mListSkill);
        setNextText();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_skill;
    }

    private void initRxBus() {
        // Sticky subscription: the last posted ScopeEvent is delivered even if it was posted
        // before this screen existed.
        scopeSubscription = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScopeEvent>() {
                    @Override
                    public void accept(PublishBean.ScopeEvent mEvent) throws Exception {
                        String name = mEvent.getName();
                        SpannableStringBuilder ss = new SpannableStringBuilder("你选择了" + name + "的" + mSortName + "，你可以要求服务方具备哪些技能");
                        // "你选择了" is 4 chars, so name spans [4, 4+len). "的" adds 1, so mSortName
                        // starts at len+5. For example, a name of length 3 colours 4–7 and then 8
                        // to 8+sortLen.
                        ss.setSpan(new ForegroundColorSpan(0xff54c1f6), 4, name.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0xff54c1f6), name.length() + 5, name.length() + 5 + mSortName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitle.setText(ss);
                    }
                });
        // Not sticky: only CloseEvents posted while this screen is subscribed finish it, including
        // the one its own tv_close posts.
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent mEvent) throws Exception {
                        finish();
                    }
                });
    }

    private void initIndicator() {
        int mScreenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Divides before multiplying. A 1080-pixel screen gives 1080 / 5 = 216, times 2 = 432,
        // which is two fifths of the width.
        lp.width = mScreenWidth / 5 * 2;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds every row from scratch. A null list leaves the current rows untouched.
     */
    public void setSkill(final List<String> mScopeBean) {
        if (mScopeBean != null) {
            llLayoutSkill.removeAllViews();
            int size = mScopeBean.size();
            for (int i = 0; i < size; i++) {
                // The index is captured per row so the delete click reads the entry shown in that
                // row.
                final int position = i;
                View mView = ContextUtils.inflate(SelectSkillActivity.this, R.layout.adapter_publish_sskill);
                // tv_name and img_icon are looked up inside the inflated row, so they do not
                // resolve to the activity's own views with the same ids.
                TextView tvname = (TextView) ButterKnife.findById(mView, R.id.tv_name);
                ImageView imgVideo = (ImageView) ButterKnife.findById(mView, R.id.img_icon);
                imgVideo.setImageResource(R.drawable.release_icon_delete_two);
                tvname.setText(mScopeBean.get(i));
                imgVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal is by value, so with duplicate entries the first equal string
                        // goes. The rows are then rebuilt so positions match the shortened list.
                        mListSkill.remove(mScopeBean.get(position));
                        setSkill(mListSkill);
                        setNextText();
                    }
                });
                llLayoutSkill.addView(mView);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_next, R.id.ll_more_skill, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                PublishBean mBean = new PublishBean();
                mBean.setSkill(mListSkill);
                // Posted sticky before starting the next screen, so PublishDescribeActivity
                // receives the skills when it subscribes.
                RxBus.getDefault().postSticky(mBean);
                Intent intent = new Intent(SelectSkillActivity.this, PublishDescribeActivity.class);
                // Request code 210 marks a return from the describe step, after which
                // onActivityResult shows tv_close whatever the result code.
                startActivityForResult(intent, 210);
                break;
            case R.id.ll_more_skill:
                Intent mIntent = new Intent(SelectSkillActivity.this, MoreSkillActivity.class);
                // The current list is passed so MoreSkillActivity starts from it, and the edited
                // list comes back under the same key.
                mIntent.putStringArrayListExtra(MoreSkillActivity.skillList, mListSkill);
                startActivityForResult(mIntent, KILL);
                break;
            case R.id.tv_close:
                // Posting instead of finishing directly lets any CloseEvent subscriber react, this
                // screen included through initRxBus.
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the data test, so tv_close appears even when the describe screen returns
        // no Intent.
        if (requestCode == 210) {
            tvClose.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            // MoreSkillActivity signals an edited list through result code KILL. The returned list
            // replaces mListSkill entirely.
            if (resultCode == KILL) {
                mListSkill = data.getStringArrayListExtra(MoreSkillActivity.skillList);
                setSkill(mListSkill);
                setNextText();
            }
        }
    }

    public void setNextText() {
        // Next is enabled only while at least one skill remains.
        if (mListSkill.size() != 0) {
            tvNext.setSelected(true);
            tvNext.setEnabled(true);
        } else {
            tvNext.setSelected(false);
            tvNext.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops bus events from reaching this destroyed activity. The
        // null checks cover an onCreate that stopped before initRxBus ran.
        if (scopeSubscription != null)
            scopeSubscription.dispose();
        if (rxSubscription != null)
            rxSubscription.dispose();
    }
}
