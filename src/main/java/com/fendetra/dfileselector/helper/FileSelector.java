/*
 * Collects selector settings in public fields through chained setters, then hands itself to a
 * FileSelectorLayout when setup() is called. The layout keeps a reference to this object, so it
 * reads listeners, selection mode, the maximum and the image engine again on every bind and tap.
 * Path and submit-button visibility, the empty-folder image and the start folder take effect only
 * when setup() runs.
 */
package com.fendetra.dfileselector.helper;

import android.graphics.drawable.Drawable;

import com.fendetra.dfileselector.widget.FileSelectorLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Builder that configures a FileSelectorLayout; setup() applies the settings and opens the
 * default folder.
 */
public class FileSelector {

    public interface OnFileCheckListener {
        void onCheck(boolean add, File file);
    }

    /**
     * When this is set and returns a non-null map, the layout stores the selection in that map
     * instead of its own, putting and removing entries keyed by absolute path.
     */
    public interface OnGetChooseMapListener {
        Map<String, File> onChooseMap();
    }

    public interface OnFileSelectListener {
        void onSelected(ArrayList<String> list);
    }

    private final FileSelectorLayout layout;
    public OnFileCheckListener onFileCheckListener;
    public OnGetChooseMapListener onGetChooseMapListener;
    public OnFileSelectListener onFileSelectListener;
    /**
     * Defaults are: toast on, no real maximum (Integer.MAX_VALUE), submit button shown and path
     * shown. A check is refused once the map already holds multiModelMaxSize files.
     */
    public boolean multiModelShowToast = true;
    public String multiModelToastText;
    public boolean multiSelectionModel;
    public int multiModelMaxSize = Integer.MAX_VALUE;
    public boolean multiModelShowSubmitButton = true;
    public boolean showPath = true;
    public Drawable emptyTopImage;
    public int emptyTopImageWidthDP;
    public int emptyTopImageHeightDP;
    public File defaultFile;
    public ImageEngine imageEngine;

    private FileSelector(FileSelectorLayout layout) {
        this.layout = layout;
    }

    public static FileSelector with(FileSelectorLayout layout) {
        return new FileSelector(layout);
    }

    /**
     * The three listen overloads differ in the parameter count of their interface method (two,
     * none, one), so a lambda is matched to its overload by its own parameter count.
     */
    public FileSelector listen(OnFileCheckListener listener) {
        onFileCheckListener = listener;
        return this;
    }

    public FileSelector listen(OnGetChooseMapListener listener) {
        onGetChooseMapListener = listener;
        return this;
    }

    public FileSelector listen(OnFileSelectListener listener) {
        onFileSelectListener = listener;
        return this;
    }

    /**
     * @param isShow whether the text is toasted when a check goes beyond the maximum
     */
    public FileSelector setMultiModelToast(boolean isShow, String text) {
        multiModelShowToast = isShow;
        multiModelToastText = text;
        return this;
    }

    public FileSelector setMultiSelectionModel(boolean multi) {
        multiSelectionModel = multi;
        return this;
    }

    public FileSelector setMultiModelMaxSize(int maxSize) {
        multiModelMaxSize = maxSize;
        return this;
    }

    public FileSelector setMultiModelIsShowSubmitButton(boolean show) {
        multiModelShowSubmitButton = show;
        return this;
    }

    public FileSelector setIsShowPath(boolean show) {
        showPath = show;
        return this;
    }

    public FileSelector setEmptyTopImageDP(Drawable drawable, int widthDP, int heightDP) {
        emptyTopImage = drawable;
        emptyTopImageWidthDP = widthDP;
        emptyTopImageHeightDP = heightDP;
        return this;
    }

    public FileSelector setDefaultFile(File file) {
        defaultFile = file;
        return this;
    }

    public FileSelector setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /**
     * Call this last: it applies the settings and lists the start folder, and the layout's adapter
     * does not exist before it runs.
     */
    public void setup() {
        layout.setup(this);
    }
}
