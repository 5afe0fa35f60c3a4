package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * An avatar image loaded from a URL, with rounded corners and a default picture while loading or
 * when there is none.
 */
public class IMBaseImageView extends AppCompatImageView {
    private int defaultImageRes;
    private int corner;

    public IMBaseImageView(Context context) {
        super(context);
    }

    public IMBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageRes(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }

    /** Corner radius in dp. */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setImageUrl(String url) {
        RequestOptions options = new RequestOptions().placeholder(defaultImageRes).error(defaultImageRes);
        if (corner > 0) {
            options = options.transform(new RoundedCorners((int) (corner * getResources().getDisplayMetrics().density)));
        }
        Glide.with(getContext()).load(url).apply(options).into(this);
    }
}
