/*
 * Empty marker interface with no methods; the discover contract's view and presenter extend it.
 */
package com.ixtevan.zenbenix.presenter.impl;

public interface NewBaseView {
}
