/*
 * Pairs a discover-screen view, fed navigation items and further pages, with a presenter whose one
 * call requests the active list.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;

import java.util.List;

public interface DiscoverContrack {

  interface View extends NewBaseView {
    void setAdapter(List<DiscoverBean.NavsBean> navsBeanList);

    void loadMore(List<?> activitiesBeanList);
  }

  interface Presenter<T> extends NewBaseView {
    void getActiveList();
  }
}
