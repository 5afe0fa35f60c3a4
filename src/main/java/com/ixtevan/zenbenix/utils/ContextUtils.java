/*
 * Stateless helpers that each take what they need as arguments. They inflate views, colour parts
 * of a TextView's text, validate input through StringUtils, read package and device information,
 * find the last known location, decode base64 images, and start an SMS. putBean and getBean form a
 * pair: an object is Java-serialized, Base64-encoded and kept under a key in one private
 * SharedPreferences file, then read back the same way. Failures mostly end in null, 0 or "" rather
 * than in exceptions.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Small context-bound helpers: inflating, coloured text, version info, stored objects.
 */
public class ContextUtils {
    /**
     * The one SharedPreferences file that putBean and getBean share; keys from different callers
     * collide within it.
     */
    private static final String BEAN_PREFS = "context_utils_bean";

    /**
     * With a null root the layout's own root LayoutParams are not applied, so the caller sets
     * params when adding the view.
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Shows text with the first occurrence of highLight in color. */
    public static void setStrColorForTextView(TextView textView, String text, String highLight, int color) {
        // Wraps the single highlight in an array so both overloads share the same search loop.
        setStrColorForTextView(textView, text, color, new String[]{highLight});
    }

    /** Shows text with each of highLights (searched in order) in color. */
    public static void setStrColorForTextView(TextView textView, String text, int color, String[] highLights) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // from is where the next search begins, so repeated highlights colour successive
        // occurrences, e.g. "ab ab" with {"ab","ab"} colours positions 0 and 3.
        int from = 0;
        for (String h : highLights) {
            if (h == null || h.isEmpty()) {
                continue;
            }
            int start = text.indexOf(h, from);
            // When no occurrence follows the previous match, the search falls back to the first
            // occurrence in the whole text, which may colour one already coloured.
            if (start < 0) {
                start = text.indexOf(h);
            }
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + h.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + h.length();
            }
        }
        textView.setText(builder);
    }

    /** Shows text with the characters start..end in color. */
    public static void reseTextColour(TextView textView, String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // end is clamped to the text length, e.g. length 5 with start 2 and end 9 colours 2..5; a
        // negative start or start >= end leaves the text uncoloured but still set.
        end = Math.min(end, text.length());
        if (start >= 0 && start < end) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    public static boolean isPhone(String phone) {
        return StringUtils.isPhone(phone);
    }

    public static boolean isEmail(String email) {
        return StringUtils.isEmail(email);
    }

    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            // Flags any code point from 0x1F000 up, the 0x2600..0x27BF block, and unpaired
            // surrogates (codePointAt returns a lone surrogate as is); "a😀" is caught at U+1F600.
            if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || Character.getType(cp) == Character.SURROGATE) {
                return true;
            }
            // Steps by 2 chars for a supplementary code point, so each surrogate pair is read once
            // as a whole.
            i += Character.charCount(cp);
        }
        return false;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Stores a Serializable under key (any other value clears it). */
    public static void putBean(Context context, String key, Object bean) {
        SharedPreferences.Editor editor = context.getSharedPreferences(BEAN_PREFS, Context.MODE_PRIVATE).edit();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A bean that is not Serializable makes writeObject throw, which lands in the catch
            // and removes any old value under the key.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            editor.remove(key);
        }
        // apply writes to disk asynchronously; the in-memory value is visible to getBean at once.
        editor.apply();
    }

    public static Object getBean(Context context, String key) {
        String data = context.getSharedPreferences(BEAN_PREFS, Context.MODE_PRIVATE).getString(key, null);
        // A key never stored, or removed by a failed putBean, reads as null.
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            Object bean = in.readObject();
            in.close();
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /** The last location the system knows, as "lat-lng", or null. */
    public static String getLocationForLat(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are tried, in the order the system lists them; the first one
            // with a cached fix wins, and no new fix is requested.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    // Joins the two numbers with "-", e.g. 31.2 and 121.5 give "31.2-121.5".
                    return l.getLatitude() + "-" + l.getLongitude();
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf(',');
        // Everything up to the first comma is dropped, so "data:image/png;base64,XXXX" decodes
        // only XXXX; decodeByteArray returns null for bytes that are not an image.
        byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 1) : base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Opens the SMS app with message for phone. */
    public static void sendSMS(Context context, String phone, String message) {
        // The smsto: scheme limits the chooser to messaging apps; startActivity throws
        // ActivityNotFoundException when none is installed.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }
}
