/*
 * Builds the emoji picker. It loads emoji data through EmojiUtils and replaces the container's
 * contents with a seven-column grid whose extra last cell is a delete key. Taps go to the listener
 * set with setFaceOpreateListener. A selected emoji's word is first run through EmojiParseUtil, so
 * the listener receives it already carrying its image span.
 */
package com.ixtevan.imui.chatinput.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Emoji panel: a grid of all emojis followed by a delete key, built into the given container.
 */
public class EmojiSelectHelper {

    /**
     * Tap callbacks: a chosen emoji as styled text, or the delete key.
     */
    public interface OnEmojiOprateListener {
        void onEmojiSelected(SpannableString key);

        void onEmojiDeleted();
    }

    private static final int COLUMNS = 7;
    private final Context mContext;
    private OnEmojiOprateListener mListener;

    public EmojiSelectHelper(Context context, LinearLayout container) {
        mContext = context;
        // This call runs before the adapter reads EmojiUtils.getMsgEmojiData().
        EmojiUtils.getEmoji(context);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        grid.setAdapter(new EmojiAdapter(EmojiUtils.getMsgEmojiData()));
        // Any views already in the container are dropped in favour of the grid.
        container.removeAllViews();
        container.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setFaceOpreateListener(OnEmojiOprateListener listener) {
        mListener = listener;
    }

    /**
     * The adapter has one cell per emoji plus a trailing delete cell. With 20 emojis, positions 0
     * to 19 are emojis and 20 is delete.
     */
    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<EmojiBean> mData;

        EmojiAdapter(List<EmojiBean> data) {
            mData = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell is 44 dp tall and as wide as its column.
            int size = (int) (44 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout cell = new LinearLayout(mContext);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            // Cells are recycled, so old children are cleared and the click listener is replaced
            // on every bind.
            cell.removeAllViews();
            if (position == mData.size()) {
                ImageView delete = new ImageView(mContext);
                delete.setImageResource(android.R.drawable.ic_input_delete);
                cell.addView(delete);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onEmojiDeleted();
                        }
                    }
                });
                return;
            }
            final EmojiBean bean = mData.get(position);
            // An id of 0 means no drawable was resolved, so the word itself is shown as text.
            if (bean.getId() != 0) {
                ImageView image = new ImageView(mContext);
                image.setImageResource(bean.getId());
                cell.addView(image);
            } else {
                TextView word = new TextView(mContext);
                word.setText(bean.getWord());
                cell.addView(word);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at click time, so a listener set after the panel is built
                    // still receives taps.
                    if (mListener != null) {
                        mListener.onEmojiSelected(EmojiParseUtil.getExpressionString(mContext, new SpannableString(bean.getWord())));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra item is the delete cell.
            return mData.size() + 1;
        }
    }
}
