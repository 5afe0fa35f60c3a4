package com.ixtevan.tt.retrofit.model.exmail;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ExMailCorpInfo extends BaseBean {
}
