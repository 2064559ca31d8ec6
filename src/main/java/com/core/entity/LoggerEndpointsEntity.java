/*
 * Parcelable pair of string lists, http and then https. writeToParcel and the Parcel constructor
 * handle them in that order, and toString prints both.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LoggerEndpointsEntity implements Parcelable {
    private ArrayList<String> http;
    private ArrayList<String> https;

    public LoggerEndpointsEntity(Parcel in) {
        // The order must match writeToParcel; a list written as null reads back as null.
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
    }

    public LoggerEndpointsEntity() {
    }

    @Override
    public String toString() {
        return "LoggerEndpointsEntity{" +
                "http=" + http +
                ", https=" + https +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
    }

    /**
     * Rebuilds an instance by calling the Parcel constructor.
     */
    public static final Parcelable.Creator<LoggerEndpointsEntity> CREATOR = new Parcelable.Creator<LoggerEndpointsEntity>() {
        @Override
        public LoggerEndpointsEntity createFromParcel(Parcel source) {
            return new LoggerEndpointsEntity(source);
        }

        @Override
        public LoggerEndpointsEntity[] newArray(int size) {
            return new LoggerEndpointsEntity[size];
        }
    };
}
