/*
 * View callback that receives a NoticeBean when the notice load succeeds.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.presenter.view.IMBaseView;
import com.ixtevan.tt.retrofit.model.zenbenix.NoticeBean;

public interface NoticeView  extends IMBaseView {

    void onNoticeSuccess(NoticeBean noticeListView);
}
