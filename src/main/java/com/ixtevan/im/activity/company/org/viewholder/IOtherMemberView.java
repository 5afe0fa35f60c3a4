/*
 * View callback with a single method that receives the loaded result of type T for other members.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.zenbenix.presenter.impl.IBaseView;

public interface IOtherMemberView<T> extends IBaseView {
    void onOtherMemberSuccess(T t);
}
