/*
 * Shares a single file through Android's send intent. systemShare picks a MIME type from the
 * file's suffix and turns the file into a Uri: on API 24 and above this goes through getFileUri,
 * and below that it is a plain file Uri. It then either hands the intent to the stock system
 * chooser, or builds its own chooser limited to a fixed allow-list of package and activity pairs.
 * getFileUri picks a MediaStore lookup helper by MIME type, and any null result falls back to the
 * raw file Uri from forceGetFileUri. The class holds only constants and keeps no state between
 * calls.
 */
package com.ixtevan.tt.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.imui.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * MIME type constants; IMAGE, VIDEO, AUDIO and FILE are also the case labels in getFileUri, so
     * changing a value changes which lookup helper a type reaches.
     */
    static final String TEXT = "text/plain";
    static final String IMAGE = "image/*";
    static final String VIDEO = "video/*";
    static final String AUDIO = "audio/*";
    static final String FILE = "*/*";

    /**
     * Same as the three-argument overload with the stock system chooser shown.
     */
    public static void systemShare(Context context, File file) {
        systemShare(context, file, true);
    }

    /**
     * With isShowSystemChooser true, every app that accepts the intent is offered; with false,
     * only the allow-listed apps below appear, and nothing is shown when none of them is
     * installed.
     */
    public static void systemShare(Context context, File file, boolean isShowSystemChooser) {
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The suffix decides the category, and anything that is not image, audio or video takes
        // the type FileUtils derives from the name. If that is a concrete type such as
        // application/pdf, no case in getFileUri matches and the forced file Uri is used.
        String fileSuffix = FileUtils.getFileSuffix(file.getAbsolutePath());
        FileUtils.FileEnumType fileTypeBySuffix = FileUtils.getFileTypeBySuffix(fileSuffix);
        String shareType;
        if (FileUtils.FileEnumType.image.value().equals(fileTypeBySuffix)) {
            shareType = IMAGE;
        } else if (FileUtils.FileEnumType.audio.value().equals(fileTypeBySuffix)) {
            shareType = AUDIO;
        } else if (FileUtils.FileEnumType.video.value().equals(fileTypeBySuffix)) {
            shareType = VIDEO;
        } else {
            shareType = FileUtils.getMIMEType(file.getName());
        }

        Uri shareFile = null;
        // From API 24 the read grant lets the receiving app open the content Uri; below that the
        // file Uri is passed as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareFile = getFileUri(context, shareType, file);
        } else {
            shareFile = Uri.fromFile(file);
        }

        intent.setType(shareType);
        // Only this branch puts EXTRA_STREAM on the base intent; the custom branch queries with
        // the base intent and attaches the stream to each target intent instead.
        if (isShowSystemChooser) {
            intent.putExtra(Intent.EXTRA_STREAM, shareFile);

            // When no activity can take the chooser the exception is swallowed and nothing is
            // shown.
            try {
                context.startActivity(Intent.createChooser(intent, "文件分享"));
            } catch (android.content.ActivityNotFoundException ex) {

            }
            return;
        }


        // Every activity accepting ACTION_SEND for this MIME type; each is kept only if its
        // package is allow-listed and, for most packages, its activity is the one named below.
        List<ResolveInfo> installedAppList = context.getPackageManager().queryIntentActivities(intent, 0);
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        for (ResolveInfo resInfo : installedAppList) {
            LogUtils.e("======", "info---start");
            String title = resInfo.loadLabel(context.getPackageManager()).toString();
            // The LabeledIntent built below uses the resource id from resInfo.icon, not the
            // drawable loaded here.
            resInfo.loadIcon(context.getPackageManager());
            int icon = resInfo.icon;
            LogUtils.e("======", "lableName：" + title);
            LogUtils.e("======", "packageName：" + resInfo.activityInfo.packageName);
            LogUtils.e("======", "className：" + resInfo.activityInfo.name);
            LogUtils.e("======", "info---end");
            Intent target = new Intent(Intent.ACTION_SEND);
            target.setType(shareType);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The lower-cased name is used for the allow-list match and as the LabeledIntent
            // source package; setClassName, setPackage and setComponent use the unmodified name.
            String packageName = resInfo.activityInfo.packageName.toLowerCase();
            String className = resInfo.activityInfo.name;

            // Package allow-list. com.ixtevan.tt has no activity rule in the next condition, so
            // every send activity of that package is kept.
            if (packageName.equals("com.tencent.mm") ||
                    packageName.equals("com.tencent.mobileqq") ||
                    packageName.equals("com.alibaba.android.rimet") ||//钉钉
                    packageName.equals("cn.wps.moffice_eng") ||
                    packageName.equals("com.ss.android.lark") ||//飞书
                    packageName.equals("com.immomo.momo") ||
                    packageName.equals("com.tencent.wework") ||//微信企业版
                    packageName.equals("com.baidu.netdisk") ||//百度网盘
                    packageName.equals("cn.wps.yun") ||//金山云文档
                    packageName.equals("com.microsoft.office.officehub") ||//Office
                    packageName.equals("jp.naver.line.android") ||//Line
                    packageName.equals("com.whatsapp") ||//WhatsApp
                    packageName.equals("com.slack") ||//Slack
                    packageName.equals("com.twitter.android") ||//Twitter
                    packageName.equals("com.facebook.katana") ||//Facebook
                    packageName.equals("com.ixtevan.tt")
            ) {
                // Per-package activity rule: for each listed package except com.ixtevan.tt, only
                // the named activity passes. A package exposing several send targets therefore
                // shows once, and its other targets hit the continue.
                if (packageName.equals("com.facebook.katana") && !className.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")
                        || packageName.equals("com.twitter.android") && !className.equals("com.twitter.composer.ComposerActivity")
                        || packageName.equals("com.slack") && !className.equals("slack.app.ui.HomeActivity")
                        || packageName.equals("com.whatsapp") && !className.equals("com.whatsapp.ContactPicker")
                        || packageName.equals("jp.naver.line.android") && !className.equals("com.linecorp.line.share.common.view.FullPickerLaunchActivity")
                        || packageName.equals("com.microsoft.office.officehub") && !className.equals("com.microsoft.office.officesuite.DoctoPdfAliasActivity")
                        || packageName.equals("cn.wps.yun") && !className.equals("cn.wps.yun.start.StartActivity")
                        || packageName.equals("com.baidu.netdisk") && !className.equals("com.baidu.netdisk.ui.EnterShareFileActivity")
                        || packageName.equals("com.tencent.wework") && !className.equals("com.tencent.wework.launch.AppSchemeLaunchActivity")
                        || packageName.equals("com.immomo.momo") && !className.equals("com.immomo.momo.feed.activity.SharePublishFeedActivity")
                        || packageName.equals("com.tencent.mm") && !className.equals("com.tencent.mm.ui.tools.ShareImgUI")
                        || packageName.equals("com.tencent.mobileqq") && !className.equals("com.tencent.mobileqq.activity.JumpActivity")
                        || packageName.equals("com.alibaba.android.rimet") && !className.equals("com.alibaba.android.rimet.biz.BokuiActivity")
                        || packageName.equals("cn.wps.moffice_eng") && !className.equals("cn.wps.moffice.documentmanager.PreStartActivity3")
                        || packageName.equals("com.ss.android.lark") && !className.equals("com.ss.android.lark.share.impl.systemshare.ShareActivity")
                ) {
                    continue;
                }

                // Class name, package and component all point at the same activity, so each target
                // intent is explicit.
                target.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);
                target.putExtra(Intent.EXTRA_STREAM, shareFile);
                target.putExtra(Intent.EXTRA_SUBJECT, title);
                target.setPackage(resInfo.activityInfo.packageName);

                target.setComponent(new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
                // LabeledIntent gives the chooser the app's label and icon; the same label is also
                // sent as EXTRA_SUBJECT.
                targetShareIntents.add(new LabeledIntent(target, packageName, title, icon));
            }
        }

        // No allow-listed app is installed, so the method returns without showing anything.
        if (targetShareIntents.size() <= 0) {
            return;
        }

        // The first target becomes the chooser's main intent and the rest go into
        // EXTRA_INITIAL_INTENTS. Removing it first keeps it from being listed twice, and with a
        // single match the extra is an empty array.
        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "文件分享");
        if (chooserIntent == null) {
            return;
        }
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[] {}));
        try {
            context.startActivity(chooserIntent);
        } catch (android.content.ActivityNotFoundException ex) {

        }
    }


    /**
     * On API 18 and above this replaces the process-wide VM StrictMode policy with one built from
     * a new builder; it runs at the start of every systemShare call.
     */
    private static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Returns null when context is null or the file does not exist. Otherwise it gives a
     * MediaStore content Uri on API 24 and above, a file Uri below that, or the forced file Uri
     * when the lookup yields null. An empty type is treated as FILE.
     */
    public static Uri getFileUri(Context context, String type, File file) {
        if (context == null)
            return null;

        Uri fileContentUri = null;
        if (null != file && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (TextUtils.isEmpty(type)) {
                    type = FILE;
                }
                switch (type) {
                    case IMAGE:
                        fileContentUri = getImageContentUri(context, file);
                        break;
                    case VIDEO:
                        fileContentUri = getVideoContentUri(context, file);
                        break;
                    case AUDIO:
                        fileContentUri = getAudioContentUri(context, file);
                        break;
                    case FILE:
                        fileContentUri = getFileContentUri(context, file);
                        break;
                }
            } else {
                fileContentUri = Uri.fromFile(file);
            }

            if (fileContentUri == null) {
                fileContentUri = forceGetFileUri(file);
            }
        }

        return fileContentUri;
    }

    /**
     * Looks the path up in the external Files table by its DATA column and builds a content Uri
     * from the first row's id. Unlike the media helpers it never inserts a row, so a file with no
     * row returns null.
     */
    private static Uri getFileContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[]{filePath}, null);

        Uri imageUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                imageUri = MediaStore.Files.getContentUri("external", id);
            }
            cursor.close();
        }

        return imageUri;
    }

    private static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        Uri imageUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                imageUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);

            }
            cursor.close();
        }

        // When no row matches the path, a row holding only the path is inserted, and a later share
        // of the same file then finds it by query. The insert may return null, which getFileUri
        // replaces with the forced file Uri.
        if (imageUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        return imageUri;
    }

    /**
     * Same query-then-insert steps as getImageContentUri, against the video table and its base
     * path.
     */
    private static Uri getVideoContentUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri videoUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                videoUri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + id);
            }
            cursor.close();
        }

        if (videoUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, filePath);
            videoUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        return videoUri;
    }

    /**
     * Same query-then-insert steps as getImageContentUri, against the audio table and its base
     * path.
     */
    private static Uri getAudioContentUri(Context context, File audioFile) {
        String filePath = audioFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri audioUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                audioUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/media"), "" + id);
            }
            cursor.close();
        }

        if (audioUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, filePath);
            audioUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        return audioUri;
    }

    private static Uri forceGetFileUri(File file) {
        //反射强制获取uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Any failure to find or call the method is ignored; the file Uri below is returned
            // either way.
            try {
                Method method = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {

            }
        }

        return Uri.parse("file://" + file.getAbsolutePath());
    }
}
