/*
 * Shows the details of one clock-in record in a centered dialog: time, address, a text remark and
 * a remark image. The values come from a Builder filled in by the caller. onCreate shows each
 * field only when it is non-empty, and hides the whole remark section when there is neither remark
 * text nor an image. Tapping the image opens it in the file preview screen, and the close icon
 * dismisses the dialog.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.FilePreviewActivity;

public class ClockInDetailPopup extends CenterPopupView {
    private TextView tvTime;
    private TextView tvAddr;
    private TextView tvRemark;
    private ImageView ivRemark;
    private ImageView ivClose;
    private LinearLayout llRemarkInfo;

    /**
     * Kept by reference and read in onCreate, so values set on it after build() but before the
     * popup is first created still take effect.
     */
    private Builder builder;

    public ClockInDetailPopup(@NonNull Builder builder) {
        super(builder.getContext());
        this.builder = builder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTime = findViewById(R.id.tv_clockIn_time);
        tvAddr = findViewById(R.id.tv_clockIn_addr);
        tvRemark = findViewById(R.id.tv_clockIn_remark);
        ivRemark = findViewById(R.id.iv_clockIn_remark);
        ivClose = findViewById(R.id.iv_close);
        llRemarkInfo = findViewById(R.id.ll_remark_info);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // TextUtils.isEmpty treats null and "" alike, so an unset field hides its view instead of
        // showing blank text.
        if (!TextUtils.isEmpty(builder.getTime())) {
            tvTime.setText(builder.getTime());
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.getAddress())) {
            tvAddr.setText(builder.getAddress());
            tvAddr.setVisibility(View.VISIBLE);
        } else {
            tvAddr.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.getRemark())) {
            tvRemark.setText(builder.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        // The same string goes to the image loader and to the preview activity, so one value
        // serves both the thumbnail and the full view.
        if (!TextUtils.isEmpty(builder.getImage())) {
            GlideUtils.loadImageGrayPlaceholder(builder.getImage(), ivRemark);
            ivRemark.setVisibility(View.VISIBLE);
            // The listener is attached only when there is an image, so a hidden image view has no
            // click action.
            ivRemark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilePreviewActivity.open(builder.getContext(), builder.getImage());
                }
            });
        } else {
            ivRemark.setVisibility(View.GONE);
        }

        // Decided from the visibilities set just above, so it must stay after them. For example, a
        // remark "late" with no image keeps the block visible with only the text.
        if (ivRemark.getVisibility() == View.GONE
                && tvRemark.getVisibility() == View.GONE) {
            llRemarkInfo.setVisibility(View.GONE);
        } else {
            llRemarkInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_clockin_detail;
    }

    /**
     * Holds the display values. Setters other than setContext return the builder for chaining, and
     * build() hands the builder itself to the popup.
     */
    public static class Builder {
        private Context context;
        private String time;
        private String address;
        private String remark;
        private String image;

        /**
         * This context creates the popup and also starts the preview activity.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public ClockInDetailPopup build() {
            return new ClockInDetailPopup(this);
        }
    }
}
