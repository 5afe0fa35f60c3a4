/*
 * Builds a row of equal-width filter tabs, one per attribute group, each opening a shared
 * GoodsManagerPop with that group's values after a leading "all" entry whose id is "-1". initView
 * creates the tabs, tags each with its index as a string, and stores each group's entry list in
 * mChildBeansMap under that same string. A tab tap saves its tag in mIndex, and the popup
 * callbacks read mIndex to flip that tab's arrow and retitle it. Chosen entries are kept per tab
 * in mSelectItem, exposed through getSelectItem, and OnPopSelectListener fires after every row
 * tap. initView creates the popup, so it must run before any tab is tapped.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.SkuResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSkuAttrView extends LinearLayout implements View.OnClickListener {

    /**
     * Index of the tab whose popup was opened last; it is set in onClick before the popup shows,
     * and every popup callback depends on it.
     */
    private String mIndex;
    private ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans;
    /**
     * Keys are tab indices as strings, such as "0" and "1"; each list starts with the synthetic
     * "all" entry.
     */
    private Map<String, List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> mChildBeansMap = new HashMap();
    /**
     * Holds the last entry picked per tab, including the "all" entry with id "-1" if that was
     * tapped.
     */
    private Map<String, CommonSelectedBean> mSelectItem = new HashMap();
    private GoodsManagerPop mPop;
    private Context mContext;
    private OnPopSelectListener mOnPopSelectListener;


    public GoodsSkuAttrView(Context context) {
        this(context, null);
    }

    public GoodsSkuAttrView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSkuAttrView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public Map<String, CommonSelectedBean> getSelectItem() {
        return mSelectItem;
    }

    public interface OnPopSelectListener {
        void onPopSelect();
    }

    public void setOnPopSelectListener(OnPopSelectListener onPopSelectListener) {
        this.mOnPopSelectListener = onPopSelectListener;
    }

    /**
     * Null or empty input adds no tabs, but the popup is still created.
     */
    public void initView(ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans) {
        if (mAttrGroupBeans != null && !mAttrGroupBeans.isEmpty()) {

            this.mAttrGroupBeans = new ArrayList<>();
            this.mAttrGroupBeans.addAll(mAttrGroupBeans);
            for (int i = 0; i < mAttrGroupBeans.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_goods_sku_attr_title, null, false);
                TextView mTvMenu = view.findViewById(R.id.tv_menu_spec);
                mTvMenu.setText("全部" + mAttrGroupBeans.get(i).getClassX());
                // The string tag both recovers the tab's position in setTitle and setImageViewRes
                // and serves as the key into both maps.
                view.setTag(String.valueOf(i));
                view.setOnClickListener(this);
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                params.weight = 1;
                addView(view, params);

                List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> bean = mAttrGroupBeans.get(i).getAttrs();
                // A group with null attrs still gets a tab, but has no map entry, so tapping it
                // opens nothing.
                if (bean != null) {
                    // 第一项为"全部"，id 为 -1
                    List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> listBean = new ArrayList();
                    SkuResultBean.ResultBean.AttrGroupBean.AttrsBean attrsBean = new SkuResultBean.ResultBean.AttrGroupBean.AttrsBean();
                    // Id "-1" marks the "all" entry; showPop falls back to "-1" when nothing is
                    // chosen, so this row starts out checked.
                    attrsBean.setId("-1");
                    attrsBean.setName("全部" + mAttrGroupBeans.get(i).getClassX());
                    listBean.add(attrsBean);
                    for (int j = 0; j < bean.size(); j++) {
                        listBean.add(bean.get(j));
                    }
                    mChildBeansMap.put(String.valueOf(i), listBean);
                }
            }
        }
        initPop();

    }

    /**
     * The index is taken as the child position, which holds because initView adds exactly one
     * child per group, in order.
     */
    private void setTitle(int index, String title) {

        View view = getChildAt(index);
        TextView mTvMenu = view.findViewById(R.id.tv_menu_spec);
        mTvMenu.setText(title);
    }

    /**
     * Shows the up arrow while that tab's popup is open and the down arrow once it closes.
     */
    private void setImageViewRes(int index, boolean isShow) {
        View view = getChildAt(index);
        TextView arrow = view.findViewById(R.id.tv_menu_spec);
        if (isShow) {
            Tools.setTextDrawable(mContext, R.drawable.search_order_arrow_up, arrow, 2);
        } else {
            Tools.setTextDrawable(mContext, R.drawable.search_order_arrow_down, arrow, 2);
        }

    }


    private void initPop() {
        // The popup is anchored on this bar and spans its width; the context passed in must be an
        // Activity.
        mPop = new GoodsManagerPop(mContext, this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mPop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                setImageViewRes(Integer.parseInt(mIndex), true);
            }

            @Override
            public void dismiss() {
                setImageViewRes(Integer.parseInt(mIndex), false);

            }

            @Override
            public void selectItem(int index) {
                List<CommonSelectedBean> list = mPop.getDataList();
                // Positions beyond the shown list store nothing, but the select listener below
                // still fires.
                if (list != null && list.size() > index) {
                    CommonSelectedBean bean = list.get(index);
                    mSelectItem.put(mIndex, bean);
                    setTitle(Integer.parseInt(mIndex), bean.getName());

                }
                if (mOnPopSelectListener != null) {
                    mOnPopSelectListener.onPopSelect();
                }

            }
        });
    }

    /**
     * Rebuilds the popup rows from the tab's entries on every open, marking only the row whose id
     * matches the stored choice.
     */
    private void showPop(String index) {
        List<CommonSelectedBean> commonSelectedBeans = new ArrayList<>();
        List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> childBeans = mChildBeansMap.get(index);
        if (childBeans == null) {
            return;
        }
        CommonSelectedBean selectedBean = mSelectItem.get(index);
        String selectId="";
        if(selectedBean!=null){
            selectId=selectedBean.getId();
        }
        // For example, with no choice yet the id becomes "-1" and the "all" row is checked; after
        // picking id "7" in tab "0", reopening tab "0" checks that row.
        if(TextUtils.isEmpty(selectId)){
            selectId="-1";
        }
        for (SkuResultBean.ResultBean.AttrGroupBean.AttrsBean info : childBeans) {
            CommonSelectedBean c = new CommonSelectedBean();
            c.setId(info.getId());
            c.setName(info.getName());
            c.setSelected(selectId.equals(info.getId()));
            commonSelectedBeans.add(c);
        }
        mPop.setRecyclerData(commonSelectedBeans);
        mPop.showAsDropDown(this);
    }

    @Override
    public void onClick(View view) {
        // The tag was set in initView, so only those tabs should carry this listener.
        mIndex = view.getTag().toString();
        showPop(mIndex);


    }
}
