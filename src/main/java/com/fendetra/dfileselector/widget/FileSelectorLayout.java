/*
 * Builds a file browser in code: a path label, a list with an empty-folder overlay, and a submit
 * button. setup() takes the FileSelector's settings, creates the adapter and opens the start
 * folder; open() refills the shared files list that the adapter reads. Tapping a folder row opens
 * that folder. Tapping a file row submits that one path at once in single mode, or toggles it in
 * the map from chooseMap() in multi mode. setup() must run before any row is bound or tapped,
 * because the adapter and the selector are only set there.
 */
package com.fendetra.dfileselector.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetra.dfileselector.helper.FileSelector;
import com.fendetra.dfileselector.provide.icon.FileIconProvide;
import com.fendetra.dfileselector.provide.icon.FileIconProvideDefault;
import com.fendetra.dfileselector.provide.size.FileSizeProvide;
import com.fendetra.dfileselector.util.FileUtils;
import com.fendetra.dfileselector.util.SizeUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Folder browser: lists the current folder (folders first), opens folders on tap and checks
 * files, in single or multi selection mode as the FileSelector set it up.
 */
public class FileSelectorLayout extends LinearLayout {
    /**
     * Hides names starting with a dot, both from folder listings and from the folder item counts
     * passed to the size provider.
     */
    private static final FileFilter NOT_HIDDEN = f -> !f.getName().startsWith(".");
    private final TextView pathView;
    private final RecyclerView recyclerView;
    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final Button submitButton;
    private final FileIconProvide iconProvide = new FileIconProvideDefault();
    /**
     * Files show a formatted byte size. Folders show their item count followed by 项, and a null
     * array counts as 0.
     */
    private final FileSizeProvide sizeProvide = new FileSizeProvide() {
        @Override
        public String getFileLengthIfFile(@NonNull Context context, @NonNull File file) {
            return Formatter.formatFileSize(context, file.length());
        }

        @Override
        public String getFileCountIfFolder(@NonNull Context context, @NonNull File[] fileArr) {
            return (fileArr == null ? 0 : fileArr.length) + "项";
        }
    };
    /**
     * Holds the selection when the selector supplies no map of its own; keys are absolute paths.
     */
    private final Map<String, File> ownChooseMap = new HashMap<>();
    /**
     * Holds the current folder's entries in display order; the adapter reads positions straight
     * from this list.
     */
    private final List<File> files = new ArrayList<>();
    private FileSelector selector;
    private FileAdapter adapter;
    private File rootFile;
    private File currentFile;

    public FileSelectorLayout(Context context) {
        this(context, null);
    }

    public FileSelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = SizeUtils.dp2px(context, 12);
        pathView = new TextView(context);
        pathView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(pathView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        content.addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyView.addView(emptyImage);
        TextView emptyText = new TextView(context);
        emptyText.setText("空文件夹");
        emptyView.addView(emptyText);
        emptyView.setVisibility(GONE);
        content.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the list area take all the height left between the path
        // label and the button. The empty view lies over the list inside the same FrameLayout.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        submitButton = new Button(context);
        submitButton.setText("确定");
        // Submits a copy of the selected paths, in the key order of whichever map chooseMap()
        // returns.
        submitButton.setOnClickListener(v -> submit(new ArrayList<>(chooseMap().keySet())));
        addView(submitButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called by FileSelector.setup().
     */
    public void setup(FileSelector selector) {
        this.selector = selector;
        pathView.setVisibility(selector.showPath ? VISIBLE : GONE);
        // The button only appears in multi mode; in single mode a tap submits directly.
        submitButton.setVisibility(selector.multiSelectionModel && selector.multiModelShowSubmitButton ? VISIBLE : GONE);
        if (selector.emptyTopImage != null) {
            emptyImage.setImageDrawable(selector.emptyTopImage);
            emptyImage.setLayoutParams(new LayoutParams(SizeUtils.dp2px(getContext(), selector.emptyTopImageWidthDP),
                    SizeUtils.dp2px(getContext(), selector.emptyTopImageHeightDP)));
        }
        // A null default folder falls back to FileUtils.getRootFile(). This folder is also the
        // limit for going back.
        rootFile = selector.defaultFile != null ? selector.defaultFile : FileUtils.getRootFile();
        adapter = new FileAdapter();
        recyclerView.setAdapter(adapter);
        open(rootFile);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Also true before setup(), when no folder has been opened yet, so onBackPressed() does
     * nothing at that point.
     */
    public boolean checkIsRootPath() {
        return currentFile == null || currentFile.equals(rootFile);
    }

    /**
     * Goes up one folder, never above the default folder.
     */
    public void onBackPressed() {
        // Folders are only entered from the current listing, and each child's parent path equals
        // the listed folder's path. Stepping up therefore reaches a File equal to rootFile and
        // stops there.
        if (!checkIsRootPath()) {
            open(currentFile.getParentFile());
        }
    }

    private void open(File dir) {
        currentFile = dir;
        files.clear();
        // listFiles returns null for a missing, unreadable or non-folder path; the list then stays
        // empty and the empty view shows.
        File[] list = dir == null ? null : dir.listFiles(NOT_HIDDEN);
        if (list != null) {
            // Folders come first, then names sort case-insensitively, for example docs, Music,
            // A.png, b.txt.
            Arrays.sort(list, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            files.addAll(Arrays.asList(list));
        }
        pathView.setText(dir == null ? "" : dir.getAbsolutePath());
        emptyView.setVisibility(files.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
        // Jumps to the top so that a newly opened folder does not keep the previous scroll offset.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Called on every bind and tap, so the listener's map is fetched each time and edited in
     * place. A null from the listener falls back to the layout's own map.
     */
    private Map<String, File> chooseMap() {
        if (selector != null && selector.onGetChooseMapListener != null) {
            Map<String, File> map = selector.onGetChooseMapListener.onChooseMap();
            if (map != null) {
                return map;
            }
        }
        return ownChooseMap;
    }

    private void onFileClick(File file) {
        // In single mode the tapped file is submitted alone, with no change to the selection and
        // no check callback.
        if (!selector.multiSelectionModel) {
            ArrayList<String> list = new ArrayList<>();
            list.add(file.getAbsolutePath());
            submit(list);
            return;
        }
        Map<String, File> map = chooseMap();
        boolean add = !map.containsKey(file.getAbsolutePath());
        // The limit only blocks adding. With a maximum of 3 and 3 files chosen, a new file is
        // refused, with a toast when enabled and text is set. Tapping a chosen file still unchecks
        // it.
        if (add && map.size() >= selector.multiModelMaxSize) {
            if (selector.multiModelShowToast && selector.multiModelToastText != null) {
                Toast.makeText(getContext(), selector.multiModelToastText, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (add) {
            map.put(file.getAbsolutePath(), file);
        } else {
            map.remove(file.getAbsolutePath());
        }
        // The callback runs after the map is updated, and the full refresh then redraws every
        // checkbox from that map.
        if (selector.onFileCheckListener != null) {
            selector.onFileCheckListener.onCheck(add, file);
        }
        adapter.notifyDataSetChanged();
    }

    private void submit(ArrayList<String> list) {
        // Without a select listener, submitting does nothing.
        if (selector != null && selector.onFileSelectListener != null) {
            selector.onFileSelectListener.onSelected(list);
        }
    }

    private class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;
            final TextView size;
            final CheckBox checkBox;

            /**
             * Child indexes must match the row built in onCreateViewHolder: the icon at 0, a text
             * column at 1 holding name then size, and the checkbox at 2.
             */
            Holder(LinearLayout row) {
                super(row);
                icon = (ImageView) row.getChildAt(0);
                LinearLayout texts = (LinearLayout) row.getChildAt(1);
                name = (TextView) texts.getChildAt(0);
                size = (TextView) texts.getChildAt(1);
                checkBox = (CheckBox) row.getChildAt(2);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = SizeUtils.dp2px(context, 12);
            int iconSize = SizeUtils.dp2px(context, 40);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(icon, new LayoutParams(iconSize, iconSize));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            texts.addView(new TextView(context));
            texts.addView(new TextView(context));
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            CheckBox checkBox = new CheckBox(context);
            // The checkbox ignores touches, so only the row click toggles selection and the box
            // just mirrors the map.
            checkBox.setClickable(false);
            row.addView(checkBox);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final File file = files.get(position);
            Context context = holder.itemView.getContext();
            holder.name.setText(file.getName());
            holder.size.setText(sizeProvide.getFileSize(context, file, NOT_HIDDEN));
            int resId = iconProvide.getFileDrawableResId(context, file);
            // Rows whose icon is the png or mp4 type icon are images or videos. When an
            // ImageEngine is set, their thumbnail is loaded instead of the icon.
            boolean media = resId == com.fendetra.dfileselector.R.drawable.dfileselector_file_type_png
                    || resId == com.fendetra.dfileselector.R.drawable.dfileselector_file_type_mp4;
            if (media && selector.imageEngine != null) {
                selector.imageEngine.loadImage(context, file.getAbsolutePath(), holder.icon);
            } else {
                holder.icon.setImageResource(resId);
            }
            // Checkboxes appear only on files in multi mode, and are checked when the file's
            // absolute path is a key of the selection map.
            holder.checkBox.setVisibility(file.isFile() && selector.multiSelectionModel ? View.VISIBLE : View.GONE);
            holder.checkBox.setChecked(chooseMap().containsKey(file.getAbsolutePath()));
            // The listener is set again on every bind so that it captures the file now at this
            // position.
            holder.itemView.setOnClickListener(v -> {
                if (file.isDirectory()) {
                    open(file);
                } else {
                    onFileClick(file);
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
