/*
 * Reuses AllPokeBean's nested RemindsBean type as its data payload on a BaseBean.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class PokeDetailBean extends BaseBean {

    private AllPokeBean.DataBean.RemindsBean data;

    public AllPokeBean.DataBean.RemindsBean getData() {
        return data;
    }
}
