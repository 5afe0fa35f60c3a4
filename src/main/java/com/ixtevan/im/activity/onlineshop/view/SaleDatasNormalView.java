/*
 * A compound LinearLayout row that inflates item_normal_saledatas_view into itself and shows an
 * icon and two captioned figures. The caption pair is picked by a styled attribute. The
 * constructor chain always ends in the three-argument constructor. That constructor must read the
 * attributes before calling initView, because initView applies imageId and type immediately.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class SaleDatasNormalView extends LinearLayout {
    private ImageView imageView;
    private int imageId;
    private int type;
    private TextView txt1;
    private TextView txt2;
    private TextView txt1Num;
    private TextView txt2Num;

    private Context mContext;

    public SaleDatasNormalView(Context context) {
        this(context,null);
    }

    public SaleDatasNormalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SaleDatasNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 属性下标：0 为图片资源，1 为类型
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SaleDatasNormalView);
        imageId = typedArray.getResourceId(0, 0);
        // A missing attribute yields type 0, so the 销售额/订单量 captions are the default, and any
        // nonzero value selects 收入/支出.
        type = typedArray.getInt(1,0);
        typedArray.recycle();
        mContext = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_normal_saledatas_view, this);
        imageView = view.findViewById(R.id.img);
        txt1 = view.findViewById(R.id.txt1);
        txt1Num = view.findViewById(R.id.txt1_num);
        txt2 = view.findViewById(R.id.txt2);
        txt2Num = view.findViewById(R.id.txt2_num);

        imageView.setImageResource(imageId);
        if (type == 0){
            txt1.setText("销售额");
            txt2.setText("订单量");
        }else
        {
            txt1.setText("收入");
            txt2.setText("支出");
        }
    }


    /**
     * Fills only the two number fields; the captions stay as chosen at construction, and the
     * strings are shown exactly as passed.
     */
    public void setData(String num1 ,String num2){
            txt1Num.setText(num1);
            txt2Num.setText(num2);
    }

}
