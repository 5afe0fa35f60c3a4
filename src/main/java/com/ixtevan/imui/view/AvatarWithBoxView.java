/*
 * Shows a circular user avatar with an optional frame ("box") image layered over it, inside one
 * FrameLayout. The constructor reads the avatarGap attribute as dp (default 8), converts it to
 * pixels and inflates the two child views. updateAvatarBox loads the frame through Glide and
 * insets the avatar by the gap on all sides when a frame URL is given, or removes the inset when
 * it is empty. The nested Utils class provides the dp conversion and the margin setter.
 */
package com.ixtevan.imui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.GlideHelper;

public class AvatarWithBoxView extends FrameLayout {
    public CircleImageView iv_avatar;
    public ImageView iv_avatar_box;

    /**
     * Holds pixels after the constructor; the attribute itself is read as a dp integer.
     */
    private int gap;// px

    public AvatarWithBoxView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarWithBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWithBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarWithBoxView);
        gap = typedArray.getInteger(R.styleable.AvatarWithBoxView_avatarGap, 8);
        typedArray.recycle();
        // For example, at density 3.0 the default 8dp becomes (int)(24 + 0.5) = 24px.
        gap = Utils.dip2px(getContext(), gap);

        getViews();
    }

    public void updateAvatarAndBox(String boxUrl, String userAvatarUrl) {
        updateAvatarBox(boxUrl);
        updateAvatar(userAvatarUrl);
    }

    public void updateAvatarBox(String boxUrl) {

        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter();
        Glide.with(getContext()).load(boxUrl).apply(options).into(iv_avatar_box);

        // With a frame, each side of the avatar is inset by gap, e.g. 24px, so the avatar fits
        // inside the frame.
        if (!TextUtils.isEmpty(boxUrl)) { // 有挂件的情况, 要缩小一点
            Utils.setMargins(iv_avatar, gap, gap, gap, gap);
        } else {
            Utils.setMargins(iv_avatar, 0, 0, 0, 0);
        }
    }

    public void updateAvatar(String userAvatarUrl) {
        GlideHelper.loadImageCircle(userAvatarUrl, iv_avatar);
    }

    public void updateAvatar(int resId) {
        iv_avatar.setImageResource(resId);
    }

    private void getViews() {
        // Attaches the layout directly to this view, so the findViewById calls below search it.
        inflate(getContext(), R.layout.layout_avatar_box_view, this);

        this.iv_avatar = findViewById(R.id.iv_avatar);
        this.iv_avatar_box = findViewById(R.id.iv_avatar_box);

        // Starts with zero margins, matching the no-frame state.
        Utils.setMargins(iv_avatar, 0, 0, 0, 0);
    }

    public static class Utils {
        /**
         * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 8 × 2.75 = 22 + 0.5 =
         * 22.5, giving 22.
         */
        public static int dip2px(Context context, float dipValue) {
            float m = context.getResources().getDisplayMetrics().density; //屏幕密度
            //(0.5f)为了四舍五入
            return (int) (dipValue * m + 0.5f);
        }

        public static void setMargins(View v, int left, int top, int right, int bottom) {
            // Only views whose layout params support margins are changed; any other view is left
            // untouched.
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                v.requestLayout();
            }
        }
    }
}
