/*
 * Holds a user's identity image and phone number, and is parcelable so it can pass between Android
 * components. writeToParcel writes identityImage and then phone, and the Parcel constructor reads
 * them back in that same order. Changing the order on only one side would swap the two values. The
 * platform uses CREATOR to rebuild instances.
 */
package com.zenrevo.daas.guard.apiTest;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetailBean implements Parcelable {
    private String identityImage;
    private String phone;
    protected UserDetailBean(Parcel in) {
        identityImage = in.readString();
        phone = in.readString();
    }

    public UserDetailBean() {

    }

    public String getIdentityImage() {
        return identityImage;
    }

    public void setIdentityImage(String identityImage) {
        this.identityImage = identityImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identityImage);
        dest.writeString(phone);
    }
    public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
        @Override
        public UserDetailBean createFromParcel(Parcel in) {
            return new UserDetailBean(in);
        }

        @Override
        public UserDetailBean[] newArray(int size) {
            return new UserDetailBean[size];
        }
    };
}
