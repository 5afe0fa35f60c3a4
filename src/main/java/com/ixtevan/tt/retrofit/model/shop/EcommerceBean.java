/*
 * Carries a single logo String with a getter and no setter.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class EcommerceBean implements Serializable {

    private String logo;

    public String getLogo() {
        return logo;
    }
}
