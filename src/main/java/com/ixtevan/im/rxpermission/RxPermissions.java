/*
 * Asks for Android runtime permissions and returns the answers as RxJava Observables. requestEach
 * adds a retained headless fragment, or reuses the existing one, which calls requestPermissions
 * and holds one PublishSubject per pending permission. When the system delivers the result, the
 * fragment emits and completes each subject. requestEachCombined then folds the per-permission
 * results into one Permission, and request reduces that to a Boolean.
 */
package com.ixtevan.im.rxpermission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Runtime permission requests as Observables, via a headless fragment that receives the results. */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Below API 23 every permission counts as granted, because the runtime check does not exist
     * there.
     */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** Emits one Permission that is granted only if all are. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // defer means the fragment is added and the request is sent only on subscription, again
        // for each subscriber; toList waits until every per-permission Observable has completed,
        // so one combined value is emitted after all answers are in.
        return Observable.defer(() -> requestEach(permissions)).toList().toObservable().map(list -> {
            boolean granted = true, rationale = false;
            List<String> names = new ArrayList<>();
            for (Permission p : list) {
                names.add(p.name);
                granted &= p.granted;
                // The rationale flag is true if any denied permission would still show a
                // rationale: CAMERA granted with RECORD_AUDIO denied and rationale true gives
                // granted false and rationale true.
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            return new Permission(TextUtils.join(", ", names), granted, rationale);
        });
    }

    private Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>();
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = getFragment();
        for (String permission : permissions) {
            // Permissions that are already granted get an immediate result and never reach the
            // system dialog.
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            // An existing subject means a request for this permission is still waiting for its
            // answer, so the new caller joins it instead of asking again.
            PublishSubject<Permission> subject = fragment.subjects.get(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.subjects.put(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            // All new permissions go into one system request; the result handler ignores the
            // request code 42.
            fragment.requestPermissions(unrequested.toArray(new String[0]), 42);
        }
        // concat emits the results in the order the permissions were passed.
        return Observable.concat(list);
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it straight away.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RxPermissionsFragment extends Fragment {
        /**
         * Holds only pending requests, keyed by permission name; each entry is removed when its
         * answer arrives.
         */
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public RxPermissionsFragment() {
            // Retaining the instance keeps the pending subjects across configuration changes such
            // as rotation.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                // Removing the subject lets a later request for the same permission ask the system
                // again; names with no waiting subject are skipped.
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // The rationale is read after the user has answered, so it reflects that answer.
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
