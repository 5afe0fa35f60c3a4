/*
 * Turns an incoming share or view Intent into a list of local file paths. Content URIs are
 * resolved through ShareUriUtils.getPath, and only paths that exist on disk are kept. Call
 * initIntent once per intent; it fills mFiles and returns that same list. Paths accumulate across
 * calls on one instance because the list is never cleared. Plain text found in clip data is kept
 * in shareText.
 */
package com.ixtevan.tt.share;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class ShareIntentDataController {
    private Intent intent;
    private ArrayList<String> mFiles = new ArrayList<>();
    private String shareText;
    private Context mContext;

    public ShareIntentDataController(Context context) {
        this.mContext = context;
    }

    public ArrayList<String> initIntent(Intent intent) {
        this.intent = intent;
        initShareIntent();
        return mFiles;
    }

    private void initShareIntent() {
        String action = intent.getAction();
        String type = intent.getType();
        // SEND and SEND_MULTIPLE are handled only when a MIME type is present. An EXTRA_STREAM URI
        // takes priority, and clip data is read only when that extra is absent.
        if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) && !TextUtils.isEmpty(type)) {

            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                String url = ShareUriUtils.getPath(mContext, uri);
                if (!TextUtils.isEmpty(url) && new File(url).exists()) {
                    mFiles.add(url);
                }
            } else {
                ClipData clipData = intent.getClipData();
                if (clipData != null && clipData.getItemCount() > 0) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        if (item != null) {
                            if (item.getUri() != null) {
                                String url = ShareUriUtils.getPath(mContext, item.getUri());
                                if (!TextUtils.isEmpty(url) && new File(url).exists()) {
                                    mFiles.add(url);
                                }
                            } else {
                                // Items without a URI are treated as text, and each one overwrites
                                // shareText, so only the last such item remains.
                                this.shareText = String.valueOf(item.getText());
                            }
                        }
                    }
                }
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            Uri intentData = intent.getData();
            String uriPath = Uri.decode(intentData.getEncodedPath());
            // A decoded path under /storage/ is used directly with no existence check, but only if
            // it has no .. segment. Any other data URI is resolved the same way as in the send
            // case.
            if (!TextUtils.isEmpty(uriPath) && uriPath.startsWith("/storage/")) {
                if (!containsParentSegment(uriPath)) {
                    mFiles.add(uriPath);
                }
            } else {
                String url = ShareUriUtils.getPath(mContext, intentData);
                if (!TextUtils.isEmpty(url) && new File(url).exists()) {
                    mFiles.add(url);
                }
            }
        }
    }

    /**
     * Splits the path on / and looks for an exact .. segment. For example, /storage/a/../b returns
     * true, while /storage/a..b returns false.
     */
    private static boolean containsParentSegment(String path) {
        for (String segment : path.split("/")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }
}
