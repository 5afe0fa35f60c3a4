/*
 * Queries the external MediaStore files table once in onCreate and shows the file paths in a
 * four-column grid. Tapping a cell adds its path to mSelected or removes it, capped at mMaxCount,
 * and each tap rewrites the toolbar's right text. That text is also the button that returns the
 * selection. Both open methods build the same intent through intent, one for an Activity caller
 * and one for a Fragment caller.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxCount local media files, newest first. Extra "type": 1 photos and videos (chat),
 * 2 photos, 3 videos. The chosen file paths come back with RESULT_OK in the string list "uri".
 */
public class SelectPhotosActivity extends BaseActivity {
    /**
     * Used only when the intent has no maxCount extra, which does not happen when the screen is
     * started through open.
     */
    private static final int DEFAULT_MAX = 9;
    private final List<String> mMedia = new ArrayList<>();
    /**
     * Paths in the order they were tapped. This list is passed back as it stands.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;

    public static void open(Activity activity, int type, int maxCount, String title, int requestCode) {
        activity.startActivityForResult(intent(activity, type, maxCount, title), requestCode);
    }

    public static void open(Fragment fragment, int type, int maxCount, String title, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getContext(), type, maxCount, title), requestCode);
    }

    private static Intent intent(android.content.Context context, int type, int maxCount, String title) {
        return new Intent(context, SelectPhotosActivity.class).putExtra("type", type)
                .putExtra("maxCount", maxCount).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "图片" : title);
        // With a maxCount of 0 or less, every tap that would add a cell hits the cap.
        mMaxCount = getIntent().getIntExtra("maxCount", DEFAULT_MAX);
        // Without a type extra, the screen shows photos only.
        loadMedia(getIntent().getIntExtra("type", 2));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new MediaAdapter());
        showCount();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_photos;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void loadMedia(int type) {
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        // A single type repeats its value, so both halves of the OR test match the same type. Any
        // type other than 2 or 3, such as 1, matches images and videos.
        String[] args = type == 2 ? new String[]{image, image} : type == 3 ? new String[]{video, video} : new String[]{image, video};
        // The try-with-resources block closes the cursor even if reading fails, and it skips
        // closing when query returns null.
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor leaves mMedia empty, and the grid then shows nothing.
            while (cursor != null && cursor.moveToNext()) {
                mMedia.add(cursor.getString(0));
            }
        }
    }

    private void showCount() {
        // For example, two picks with a cap of 9 show "完成(2/9)". An empty selection shows a toast
        // and returns nothing.
        setRightText("完成(" + mSelected.size() + "/" + mMaxCount + ")", v -> {
            if (mSelected.isEmpty()) {
                ToastUtils.showToast("请选择文件");
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("uri", mSelected));
            finish();
        });
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String path = mMedia.get(position);
            Glide.with(SelectPhotosActivity.this).load(path).apply(new RequestOptions().centerCrop())
                    .into((ImageView) holder.itemView.findViewById(R.id.iv_picture));
            CheckBox checkBox = holder.itemView.findViewById(R.id.cb_select);
            // Cells are reused, so each bind resets the box from mSelected rather than from the
            // box's previous state.
            checkBox.setChecked(mSelected.contains(path));
            holder.itemView.setOnClickListener(v -> {
                // A selected path is always removed, even at the cap, because the cap is checked
                // only for additions.
                if (mSelected.remove(path)) {
                    checkBox.setChecked(false);
                } else if (mSelected.size() >= mMaxCount) {
                    ToastUtils.showToast("最多选择" + mMaxCount + "个");
                } else {
                    mSelected.add(path);
                    checkBox.setChecked(true);
                }
                showCount();
            });
        }

        @Override
        public int getItemCount() {
            return mMedia.size();
        }
    }
}
