/*
 * Shows the result after a product is added or edited, with the message and the add-another button
 * chosen by the "type" extra. Either button posts "GOODS_ADD_EDIT_DONE", so any registered product
 * form closes, and then this screen finishes. The add-another button also opens a fresh add form.
 * GoodsType is the mode value both screens pass in their intents.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * 新增成功页面
 */
public class GoodsAddDoneActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvGoodsPrompt;
    private TextView mTvToGoodsAdd;
    private TextView mTvToGoodsList;

    public static void open(Context context, GoodsType goodsType) {
        Intent intent = new Intent(context, GoodsAddDoneActivity.class);
        intent.putExtra("type", goodsType);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_add_done;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTvGoodsPrompt = findViewById(R.id.tv_goods_prompt);
        mTvToGoodsAdd = findViewById(R.id.tv_to_goods_add);
        mTvToGoodsList = findViewById(R.id.tv_to_goods_list);
        mTvToGoodsAdd.setOnClickListener(this);
        mTvToGoodsList.setOnClickListener(this);


        if (getIntent() != null) {
            GoodsType type = (GoodsType) getIntent().getSerializableExtra("type");
            // A missing type falls into the edit branch and hides the add-another button.
            if (type == GoodsAddDoneActivity.GoodsType.ADD) {
                mTvGoodsPrompt.setText("新增商品成功");
                mTvToGoodsAdd.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsPrompt.setText("编辑成功");
                mTvToGoodsAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_to_goods_add) {
            // Posted before the new form is started, so the fresh form, which registers in its own
            // onCreate, is not closed by this event.
            RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
            GoodsAddActivity.open(this);

        } else if (v.getId() == R.id.tv_to_goods_list) {
            RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
        }
        // Every click closes this screen, including clicks on either button.
        finish();
    }

    /**
     * Passed as a Serializable intent extra; GoodsAddActivity also uses it to choose between add
     * and edit mode.
     */
    public enum GoodsType {
        ADD, EDIT
    }
}
