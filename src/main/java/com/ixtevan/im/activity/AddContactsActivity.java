/*
 * Shows the add-contacts screen with a toolbar and routes its two entries to IMRouter: one opens
 * phone-contact picking, the other manual entry of a contact.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.common.IMRouter;

/** "添加联系人": add from the phone's address book or by entering name and phone. */
public class AddContactsActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加联系人");
        findViewById(R.id.tv_add_phone_contacts).setOnClickListener(v -> IMRouter.startAddPhoneContacts(this));
        findViewById(R.id.tv_add_manual_contacts).setOnClickListener(v -> IMRouter.startManualAddContacts(this));
    }
}
