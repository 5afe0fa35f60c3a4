/*
 * Empty marker interface with no methods, so extending it adds no obligations.
 */
package com.ixtevan.shao.presenter.impl;

public interface NewBaseView {
}
