package com.ixtevan.zenbenix.view.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jiguang.api.utils.JCollectionAuth;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.view.activity.privacy.PrivacyActivity;

public class PrivacyAgreementDialog extends BaseFragmentDialog implements View.OnClickListener {
    private OnAgreeListener onAgreeListener;

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_privacy_agreement, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView btn_no = view.findViewById(R.id.btn_no);
        TextView btn_yes = view.findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        initSpanText(tv_content);
        return view;
    }

    private void initSpanText(TextView tv_content) {
        String content = "为了向您提供即时通讯、项目外包、项目管理等服务，我们需要收集、使用设备信息等个人信息，"
                + getString(R.string.privacy_text)
                + "您可阅读《用户协议》和《用户隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务";

        String agreement = "《用户协议》";
        String privacy = "《用户隐私政策》";

        // Index of the first occurrence: the text before it is the first split piece. If the term
        // were missing, the start would equal content.length() and setSpan would throw. If
        // privacy_text contained the term, the span would land there instead.
        int agree_start_index = content.split(agreement)[0].length();
        int agree_end_index = agree_start_index + agreement.length();
        int privacy_start_index = content.split(privacy)[0].length();
        int privacy_end_index = privacy_start_index + privacy.length();

        final SpannableStringBuilder mSpan = new SpannableStringBuilder(content);

        mSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")),
                agree_start_index, agree_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")),
                privacy_start_index, privacy_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Both spans cover the same ranges as the color spans. The color span sets the orange, so
        // each ClickableSpan only turns the underline off.
        mSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.open(getContext(), "用户协议", content_legal);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Skipping super keeps the default link color from replacing the orange set above.
                ds.setUnderlineText(false);
            }
        }, agree_start_index, agree_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置类型为Spanned.SPAN_EXCLUSION_EXCLUSIVE的方法则表示都不包括两端

        mSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.open(getContext(), "用户隐私政策", content_privacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacy_start_index, privacy_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置类型为Spanned.SPAN_EXCLUSION_EXCLUSIVE的方法则表示都不包括两端

        // Without LinkMovementMethod the ClickableSpans never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT); //clicked span background
        tv_content.setText(mSpan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no:
                // Collection consent is switched off before the process is killed, since nothing
                // after killProcess runs.
                JCollectionAuth.setAuth(getContext(), false);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case R.id.btn_yes:
                // Consent is granted and the agreement flag saved before dismissing, so the
                // listener sees both already done. The listener is optional.
                JCollectionAuth.setAuth(getContext(), true);
                MMKVUtils.putBoolean(MMKVUtils.mmapIdProcess, MMKVUtils.PrivacyAgreement, true);
                dismiss();
                if (onAgreeListener != null) {
                    onAgreeListener.onAgree();
                }
                break;
            default:
                break;
        }
    }


    public interface OnAgreeListener {
        void onAgree();
    }
}
