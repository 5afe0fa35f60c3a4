/*
 * Base fragment that makes every subclass provide a getData() method.
 */
package com.ixtevan.zenbenix.view.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseComonFragment extends Fragment {
    public abstract void getData();
}
