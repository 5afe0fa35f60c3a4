/*
 * Starts activities from a retained fragment and routes each result to the callback stored under
 * its request code.
 */
package com.fendetra.dfileselector.util.actcallback;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class ActResultEventDispatcherFragment extends Fragment {
    public static final String TAG = "on_act_result_event_dispatcher";
    private SparseArray<ActResultCallback> mCallbacks = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps pending callbacks alive across configuration changes.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, int requestCode, ActResultCallback callback){
        mCallbacks.put(requestCode,callback);
        startActivityForResult(intent,requestCode);
    }

    public void startForResult(Intent intent, ActResultCallback callback){
        // The callback's hash code becomes the request code, so two callbacks with equal hash
        // codes overwrite each other's registration.
        startForResult(intent,callback.hashCode(),callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActResultCallback callback = mCallbacks.get(requestCode);
        // The entry is removed before the callback runs, so each registration fires at most once.
        mCallbacks.remove(requestCode);
        if (callback != null){
            callback.onActivityResult(requestCode,resultCode,data);
        }
    }
}
