/*
 * A member record with an int type and Strings for name, role, cellphone and avatar. It is
 * Parcelable, so Android can pass it between components through a Parcel.
 */
package com.ixtevan.tt.retrofit.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopMemberBean implements Parcelable {

    private int type;
    private String name;
    private String role;
    private String cellphone;
    private String avatar;

    public ShopMemberBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: one int, then four Strings.
     * A new field must go at the same position in both places, or later reads shift onto the wrong
     * values.
     */
    protected ShopMemberBean(Parcel in) {
        type = in.readInt();
        name = in.readString();
        role = in.readString();
        cellphone = in.readString();
        avatar = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<ShopMemberBean> CREATOR = new Creator<ShopMemberBean>() {
        @Override
        public ShopMemberBean createFromParcel(Parcel in) {
            return new ShopMemberBean(in);
        }

        @Override
        public ShopMemberBean[] newArray(int size) {
            return new ShopMemberBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(cellphone);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAvatar() {
        return avatar;
    }
}
