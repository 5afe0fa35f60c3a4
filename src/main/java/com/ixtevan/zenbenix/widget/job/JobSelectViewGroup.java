/*
 * Horizontal filter bar for a job list, holding two JobSelectTextView children: an area selector
 * and an option selector. After inflation it binds both children, gives them default titles and
 * tips, and forwards their taps to a JobSelectListener. The host then pushes state back through
 * setArea, setFilterTxt and showArea, which restyle those same two children.
 */
package com.ixtevan.zenbenix.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class JobSelectViewGroup extends LinearLayout {
    private JobSelectTextView areaTv,optionTv;
    private boolean isAreaChecked,isOptionCheckd;
    private JobSelectListener mListener;

    public void setListener(JobSelectListener listener) {
        mListener = listener;
    }

    public JobSelectViewGroup(Context context) {
        this(context, null);
    }

    public JobSelectViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobSelectViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must exist in the inflated layout under these ids. The setters below
        // dereference them, so they may only be called after inflation has finished.
        areaTv=findViewById(R.id.tv_area);
        optionTv=findViewById(R.id.tv_option);
        areaTv.setTitle("全国");
        optionTv.setTitle("筛选");
        areaTv.showTip(true);
        optionTv.showTip(true);
        areaTv.setJobTextListener(new JobSelectTextView.JobTextListener() {
            @Override
            public void onClick(View view, String title) {
                isAreaChecked=!isAreaChecked;
                // Taps are dropped silently when no listener has been set.
                if (mListener!=null){
                    mListener.onAreaClick();
                }
            }
        });

        optionTv.setJobTextListener(new JobSelectTextView.JobTextListener() {
            @Override
            public void onClick(View view, String title) {
                isOptionCheckd=!isOptionCheckd;
                if (mListener!=null){
                    mListener.onOptionClick();
                }
            }
        });
    }



    public void showArea(boolean isShow){
        areaTv.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setArea(int cityId,String cityName){
        areaTv.setTitle(cityName);
        // A cityId of -1 or lower still shows cityName as the title but leaves it unhighlighted;
        // any id from 0 up highlights it.
        areaTv.setSelected(cityId>-1);
    }

    public void setFilterTxt(int count){
        // For count 3 the title becomes the filter label followed by ·3 and is highlighted. Zero
        // or a negative count restores the plain label.
        if (count>0){
            optionTv.setTitle("筛选·"+count);
            optionTv.setSelected(true);
        }else{
            optionTv.setTitle("筛选");
            optionTv.setSelected(false);
        }
    }


    public interface JobSelectListener{
        void onAreaClick();

        void onOptionClick();
    }
}
