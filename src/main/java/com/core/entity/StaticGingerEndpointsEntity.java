/*
 * Same shape as GingerEndpointsEntity: four string lists, ws, wss, http and https, behind getters
 * and setters. Its Parcel form writes and reads them in that order. It does not override toString,
 * so printing an instance shows the default Object form.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticGingerEndpointsEntity implements Parcelable {
    private ArrayList<String> ws;
    private ArrayList<String> wss;
    private ArrayList<String> http;
    private ArrayList<String> https;

    public StaticGingerEndpointsEntity(Parcel in) {
        // Reads must stay in the order ws, wss, http, https to match writeToParcel; lists written
        // as null come back as null.
        this.ws = in.createStringArrayList();
        this.wss = in.createStringArrayList();
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
    }

    public StaticGingerEndpointsEntity() {

    }

    /**
     * The getters return the live list, not a copy.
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
        dest.writeStringList(this.ws);
        dest.writeStringList(this.wss);
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
    }

    /**
     * Rebuilds an instance by calling the Parcel constructor.
     */
    public static final Parcelable.Creator<StaticGingerEndpointsEntity> CREATOR = new Parcelable.Creator<StaticGingerEndpointsEntity>() {
        @Override
        public StaticGingerEndpointsEntity createFromParcel(Parcel source) {
            return new StaticGingerEndpointsEntity(source);
        }

        @Override
        public StaticGingerEndpointsEntity[] newArray(int size) {
            return new StaticGingerEndpointsEntity[size];
        }
    };
}
