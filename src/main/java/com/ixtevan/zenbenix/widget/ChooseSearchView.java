/*
 * A search bar that lists chosen names in a grid beside an edit text. Callers add and remove id
 * and name pairs; each change rebuilds the name list from the map, resizes the menu area in steps
 * of one row per five names, and moves the search field past the last name. The close-all button
 * clears both collections, restores one-row height and the starting margin, empties the text and
 * notifies an optional listener. removeAll runs that same path through a simulated click. The
 * height of one row is read lazily from the layout params.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.im.adapter.TeamListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ChooseSearchView extends FrameLayout {

    private RelativeLayout reLayoutMenu,reLayoutMenu1;
    private ImageView iv_search,ivCloseAll;
    private GridView grid_list;
    private AppCompatEditText etSearch;

    private TeamListAdapter adapter;

    private View.OnClickListener onCloseAllListener;

    /**
     * Keyed by id, so adding an id again replaces its name rather than adding a second entry.
     */
    private HashMap<String,String> mNameIdMap = new HashMap<>();
    /**
     * The same list instance is handed to the adapter, and getAllNames refills it in place; its
     * order follows HashMap iteration, not insertion order.
     */
    private ArrayList<String> mNames = new ArrayList<>();

    public ChooseSearchView(@NonNull Context context) {
        this(context,null);
    }

    public ChooseSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChooseSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViews();
    }

    /**
     * Height of a single menu row. It is taken from the layout params the first time this is
     * measured or the views are updated, whichever comes first.
     */
    private int height;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read only while still unset, because updateViews later enlarges the same layout params,
        // and reading them again would make each row height grow.
        if (height<=0){
            height = reLayoutMenu.getLayoutParams().height;
        }
    }

    private void getViews(){
        inflate(getContext(), R.layout.top_bar1, this);

        reLayoutMenu = findViewById(R.id.reLayoutMenu);
        iv_search    = findViewById(R.id.iv_search);
        grid_list   = findViewById(R.id.grid_list);
        reLayoutMenu1= findViewById(R.id.reLayoutMenu1);
        etSearch  = findViewById(R.id.et_search);
        ivCloseAll = findViewById(R.id.img_allcosle);


        // The adapter receives mNames itself, so clearing or refilling the list changes what it
        // holds.
        adapter = new TeamListAdapter(getContext(),mNames);
        grid_list.setAdapter(adapter);

        ivCloseAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNames.clear();
                mNameIdMap.clear();

                // Shrinks the menu back to the single-row height learned earlier.
                android.view.ViewGroup.LayoutParams menuParams = reLayoutMenu.getLayoutParams();
                menuParams.height = height;
                reLayoutMenu.setLayoutParams(menuParams);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Same starting margin that updateViews uses for zero names.
                params.leftMargin=10;
                reLayoutMenu1.setLayoutParams(params);
                etSearch.setText("");
                iv_search.setVisibility(View.VISIBLE);

                adapter.setDatas(mNames);

                // The listener receives the close button as the clicked view, including when the
                // click comes from removeAll.
                if (onCloseAllListener!=null){
                    onCloseAllListener.onClick(v);
                }
            }
        });


    }


    public void setOnCloseAllListener(OnClickListener onCloseAllListener) {
        this.onCloseAllListener = onCloseAllListener;
    }

    public AppCompatEditText getEtSearch() {
        return etSearch;
    }


    public void addOne(String id, String name){
        // Every add rebuilds the whole name list and relayouts, not just the new entry.
        mNameIdMap.put(id, name);
        getAllNames();
        updateViews();
    }

    public void removeOne(String id){
        // Removing an unknown id still rebuilds and relayouts, leaving the result unchanged.
        mNameIdMap.remove(id);
        getAllNames();
        updateViews();
    }

    public void removeAll(){
        // performClick runs the close handler, so removeAll also notifies onCloseAllListener.
        ivCloseAll.performClick();
    }

    private void getAllNames(){
        mNames.clear();
        Set<String> keySet = mNameIdMap.keySet();
        for (String key:keySet){
            String name = mNameIdMap.get(key);
            mNames.add(name);
        }
    }

    private void updateViews(){
        // The search icon is shown only while no name is chosen.
        if (mNames.size()>0){
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }


        ViewGroup.LayoutParams menuParams = reLayoutMenu.getLayoutParams();
        // Fallback for when a name is added before the first measure.
        if (height<=0){
            height = menuParams.height;
        }

        // One row for 0 to 4 names, then a further row per five names, each extra size reduced by
        // 30; with height 100, 7 names give 170 and 12 give 270.
        if (mNames.size()<5){
            menuParams.height = height;
            reLayoutMenu.setLayoutParams(menuParams);
        } else if (mNames.size()> 4 &&mNames.size()<10){
            menuParams.height = height*2-30;
            reLayoutMenu.setLayoutParams(menuParams);
        } else if (mNames.size()>9&&mNames.size()<15){
            menuParams.height = height*3-30;
            reLayoutMenu.setLayoutParams(menuParams);
        } else if (mNames.size()>14){
            menuParams.height = height*4-30;
            reLayoutMenu.setLayoutParams(menuParams);
        }

        new ScreenUtil(getContext());

        int width = ScreenUtil.getScreenWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The field is placed after the last name in the current row, at one sixth of the screen
        // width per name, minus 50.
        if (mNames.size()<5){
            if (mNames.size()==0){
                params.leftMargin=10;
            } else {
                // Integer division happens first: width 1080 and 3 names give 180 * 3 - 50 = 490.
                params.leftMargin=width/6*mNames.size()-50;
            }
        } else if (mNames.size()> 4 &&mNames.size()<10){
            // The count restarts for each row and the top margin drops 100 per row: width 1080 and
            // 7 names give 180 * 2 - 50 = 310 with top margin 100.
            params.leftMargin=width/6*(mNames.size()-5)-50;
            params.topMargin=100;

        } else if (mNames.size()>9&&mNames.size()<15){
            params.leftMargin=width/6*(mNames.size()-10)-50;
            params.topMargin=200;
        } else if (mNames.size()>14){
            params.leftMargin=width/6*(mNames.size()-15)-50;
            params.topMargin=300;
        }
        reLayoutMenu1.setLayoutParams(params);

        // Refreshes the grid after the layout params are set.
        adapter.setDatas(mNames);

    }
}
