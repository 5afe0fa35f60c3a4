/*
 * Abstract fragment base that adds nothing to SimpleImmersionFragment; subclasses inherit its
 * behaviour.
 */
package com.ixtevan.im.fragment;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseImmersionFragment extends SimpleImmersionFragment {
}
