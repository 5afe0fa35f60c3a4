/*
 * Maps a file to a drawable resource. Folders get one fixed icon; files are looked up by suffix,
 * first in three type lists and then in a switch over office, pdf and archive suffixes.
 */
package com.fendetra.dfileselector.provide.icon;

import android.content.Context;

import com.fendetra.dfileselector.R;
import com.fendetra.dfileselector.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Icon by file suffix: images and videos get the png/mp4 type icons, office, pdf, archive and
 * audio files their own, anything else the default file icon.
 */
public class FileIconProvideDefault extends FileIconProvide {
    /**
     * Suffixes are matched exactly, case included. The png and mp4 icons chosen for images and
     * videos are also what FileSelectorLayout checks before handing a row to the ImageEngine.
     */
    private static final List<String> IMAGE = Arrays.asList("png", "jpg", "jpeg", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "amr", "wav", "ogg", "wma", "flac");

    @Override
    public int getFileDrawableResId(Context context, File file) {
        // Folders always get the empty-folder icon, whatever they contain.
        if (file.isDirectory()) {
            return R.drawable.dfileselector_icon_folder_empty;
        }
        String suffix = FileUtils.getFileSuffixWithOutPoint(file);
        if (IMAGE.contains(suffix)) {
            return R.drawable.dfileselector_file_type_png;
        } else if (VIDEO.contains(suffix)) {
            return R.drawable.dfileselector_file_type_mp4;
        } else if (AUDIO.contains(suffix)) {
            return R.drawable.icon_file_selector_voice;
        }
        // Example: report.docx gives docx and the word icon, while notes.txt matches no list and
        // no case and gets file_default.
        switch (suffix) {
            case "doc":
            case "docx":
                return R.drawable.me_icon_attachment_word;
            case "xls":
            case "xlsx":
                return R.drawable.me_icon_attachment_excel;
            case "ppt":
            case "pptx":
                return R.drawable.me_icon_attachment_ppt;
            case "pdf":
                return R.drawable.me_icon_attachment_pdf;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.me_icon_attachment_zip;
            default:
                return R.drawable.file_default;
        }
    }
}
