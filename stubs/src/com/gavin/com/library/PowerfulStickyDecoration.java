// Stand-in for StickyDecoration (not served): ItemDecoration that draws a header view above each group and keeps the current one stuck on top.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener groupListener;
    private int groupHeight = 120;
    private boolean cacheEnable = true;
    private final Paint background = new Paint();
    private OnGroupClickListener clickListener;
    private final SparseArray<View> viewCache = new SparseArray<>();
    private final SparseArray<Rect> drawn = new SparseArray<>();
    private RecyclerView touchParent;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        groupListener = listener;
        background.setColor(0xFFCCCCCC);
    }

    public void clearCache() {
        viewCache.clear();
    }

    private boolean isFirstInGroup(int position) {
        String name = groupListener.getGroupName(position);
        return name != null && (position == 0 || !name.equals(groupListener.getGroupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) outRect.top = groupHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (clickListener != null && touchParent != parent) listenForClicks(parent);
        drawn.clear();
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            String name = groupListener.getGroupName(position);
            if (name == null || (i != 0 && !isFirstInGroup(position))) continue;
            int bottom = child.getTop();
            if (i == 0) {
                bottom = Math.max(groupHeight, bottom);
                if (position + 1 < count && !name.equals(groupListener.getGroupName(position + 1))) bottom = Math.min(bottom, child.getBottom());
            }
            Rect rect = new Rect(left, bottom - groupHeight, right, bottom);
            c.drawRect(rect, background);
            View header = cacheEnable ? viewCache.get(position) : null;
            if (header == null) header = groupListener.getGroupView(position);
            if (header != null) {
                if (cacheEnable) viewCache.put(position, header);
                header.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
                header.layout(0, 0, rect.width(), groupHeight);
                c.save();
                c.translate(rect.left, rect.top);
                header.draw(c);
                c.restore();
            }
            drawn.put(position, rect);
        }
    }

    private void listenForClicks(RecyclerView parent) {
        touchParent = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() != MotionEvent.ACTION_UP || clickListener == null) return false;
                for (int i = 0; i < drawn.size(); i++) {
                    if (drawn.valueAt(i).contains((int) e.getX(), (int) e.getY())) {
                        // The id is always -1 here, so a tap counts for the header as a whole,
                        // unlike the library, which passes the id of a tapped child view of the
                        // header.
                        clickListener.onClick(drawn.keyAt(i), -1);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.background.setColor(color);
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
