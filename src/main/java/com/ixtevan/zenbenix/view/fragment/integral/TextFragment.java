/*
 * Fragment that only inflates the rank child layout and keeps the inflated view in mView; it loads
 * no data.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixtevan.zenbenix.R;

public class TextFragment extends Fragment {

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.fragment_integral_rank_child, container, false);
        return mView;
    }
}
