package com.fendetra.dfileselector.provide.icon;

import android.content.Context;

import java.io.File;

/**
 * Chooses the icon shown for a file or folder.
 */
public abstract class FileIconProvide {

    public abstract int getFileDrawableResId(Context context, File file);
}
