/*
 * Reads the phone's address book into GroupMemberBean objects that carry a name, a phone number
 * and an avatar bitmap. getContacts runs a single query over phone-number rows. For each row with
 * a non-empty number it builds one bean, decoding the contact's own photo or a bundled default
 * image, and it closes the cursor after the loop.
 */
package com.ixtevan.im.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContactsUtils {
    /**
     * 手机通讯录联系人信息
     *
     */
    // 联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    // 电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    // 头像ID
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    // 联系人的ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    // 查询的列
    private static final String[] PHONES_PROJECTION = new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID};

    /**
     * 得到手机通讯录联系人信息
     */
    public static List<GroupMemberBean> getContacts(Context context) {
        List<GroupMemberBean> groupMemberBeens = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
        //游标不为空
        if (phoneCursor != null) {
            // Each row is one phone number, so a contact with two numbers yields two beans with
            // the same name, and a contact with no number yields none.
            while (phoneCursor.moveToNext()) {
                GroupMemberBean bean = new GroupMemberBean();
                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                Bitmap contactHead = null;
                //得到联系人ID
                Long contactId = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                //得到联系人头像ID
                Long photoId = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);
                //得到联系人头像Bitamp
                if (photoId > 0) {
                    // A positive photo ID means a photo row exists, but the stream is opened
                    // through the contact URI built from the contact ID, not from the photo ID
                    // itself.
                    Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                    contactHead = BitmapFactory.decodeStream(input);
                } else {
                    // Contacts without a photo each get a freshly decoded copy of the default
                    // drawable.
                    contactHead = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_icon_xiangqing_default);
                }
                bean.setName(contactName);
                bean.setHead(contactHead);
                bean.setPhone(phoneNumber);
                groupMemberBeens.add(bean);
            }
            phoneCursor.close();
        }
        // If the query returns a null cursor, the loop is skipped and an empty list is returned.
        return groupMemberBeens;
    }
}
