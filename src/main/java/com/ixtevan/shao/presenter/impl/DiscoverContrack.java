/*
 * Contract whose view fills an adapter with NavsBean items and then receives extra items after
 * loading more, while the presenter requests the activity list. Both nested interfaces extend the
 * empty NewBaseView.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;

import java.util.List;

public interface DiscoverContrack {

    interface View extends NewBaseView{

        //填充数据
        void setAdapter(List<DiscoverBean.NavsBean> models);
        //加载更多数据后
        void loadMore(List<?> models);

    }

    interface Presenter<T> extends NewBaseView{

        //获取活动列表
        void getActiveList();
    }

}
