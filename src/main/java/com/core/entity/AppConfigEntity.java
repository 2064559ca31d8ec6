/*
 * Parcelable holder for one string field, baseic. The Parcel constructor reads back exactly the
 * one string that writeToParcel writes.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppConfigEntity implements Parcelable {
    private String baseic;

    public AppConfigEntity(Parcel in) {
        // Must stay in step with writeToParcel; a null string written there reads back as null
        // here.
        this.baseic = in.readString();
    }

    public AppConfigEntity() {
    }

    @Override
    public String toString() {
        return "AppConfigEntity{" +
                "baseic='" + baseic + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseic);
    }

    /**
     * Android requires this static field to be named CREATOR to rebuild the class from a Parcel,
     * for example when BasicUrlsEntity calls readParcelable.
     */
    public static final Parcelable.Creator<AppConfigEntity> CREATOR = new Parcelable.Creator<AppConfigEntity>() {
        @Override
        public AppConfigEntity createFromParcel(Parcel source) {
            return new AppConfigEntity(source);
        }

        @Override
        public AppConfigEntity[] newArray(int size) {
            return new AppConfigEntity[size];
        }
    };
}
