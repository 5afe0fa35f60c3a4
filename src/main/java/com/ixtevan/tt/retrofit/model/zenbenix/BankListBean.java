/*
 * Holds a list of BankBean entries under banks and returns it by reference, without copying.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BankBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.util.List;

public class BankListBean extends BaseBean {

    private List<BankBean> banks;

    public List<BankBean> getBanks() {
        return banks;
    }
}
