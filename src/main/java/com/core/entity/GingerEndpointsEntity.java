/*
 * Holds four string lists, ws, wss, http and https, behind getters and setters. It copies them
 * through a Parcel in that fixed order. The Parcel constructor reads them in the same order, so
 * changing the order on one side alone would put each list into the wrong field.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GingerEndpointsEntity implements Parcelable {
    private ArrayList<String> ws;
    private ArrayList<String> wss;
    private ArrayList<String> http;
    private ArrayList<String> https;

    public GingerEndpointsEntity(Parcel in) {
        // createStringArrayList returns null for a list that was written as null, so any of these
        // fields may be null after unparcelling.
        this.ws = in.createStringArrayList();
        this.wss = in.createStringArrayList();
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
    }

    public GingerEndpointsEntity() {
    }

    /**
     * The getters return the stored list itself, not a copy, so changes a caller makes show up in
     * this entity.
     */
    public ArrayList<String> getWs() {
        return ws;
    }

    public ArrayList<String> getWss() {
        return wss;
    }

    public ArrayList<String> getHttp() {
        return http;
    }

    public ArrayList<String> getHttps() {
        return https;
    }

    public void setWs(ArrayList<String> ws) {
        this.ws = ws;
    }

    public void setWss(ArrayList<String> wss) {
        this.wss = wss;
    }

    public void setHttp(ArrayList<String> http) {
        this.http = http;
    }

    public void setHttps(ArrayList<String> https) {
        this.https = https;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a null list as a marker that reads back as null on the other
        // side.
        dest.writeStringList(this.ws);
        dest.writeStringList(this.wss);
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
    }

    @Override
    public String toString() {
        // Prints all four lists, with null fields shown as "null".
        return "GingerEndpointsEntity{" +
                "ws=" + ws +
                ", wss=" + wss +
                ", http=" + http +
                ", https=" + https +
                '}';
    }

    /**
     * Rebuilds an instance by calling the Parcel constructor.
     */
    public static final Parcelable.Creator<GingerEndpointsEntity> CREATOR = new Parcelable.Creator<GingerEndpointsEntity>() {
        @Override
        public GingerEndpointsEntity createFromParcel(Parcel source) {
            return new GingerEndpointsEntity(source);
        }

        @Override
        public GingerEndpointsEntity[] newArray(int size) {
            return new GingerEndpointsEntity[size];
        }
    };
}
