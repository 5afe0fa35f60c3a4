/*
 * Holds a list of AddressEntity items under addresses. The list is returned as stored, so any edit
 * to it changes this bean.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.entity.clouderwoek.AddressEntity;
import java.util.List;

public class AddressesListBean extends BaseBean {

    private List<AddressEntity> addresses;

    public List<AddressEntity> getAddresses() {
        return addresses;
    }
}
