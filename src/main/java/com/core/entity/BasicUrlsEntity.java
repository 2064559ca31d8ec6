/*
 * Groups endpoint and app configuration objects behind getters and setters. It moves them across a
 * Parcel as nested Parcelables. writeToParcel writes appConfig, gingerEndpoints and
 * loggerEndpoints in that order, and the Parcel constructor reads them back in the same order.
 * Each nested object is rebuilt by its own CREATOR.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicUrlsEntity implements Parcelable {
    private AppConfigEntity appConfig;
    private GingerEndpointsEntity gingerEndpoints;
    private LoggerEndpointsEntity loggerEndpoints;
    private StaticGingerEndpointsEntity staticGingerEndpoints;

    public BasicUrlsEntity(Parcel in) {
        // Each read passes that field class's loader so its CREATOR can be found. The reads must
        // keep the write order, or the wrong data is read into each field.
        this.appConfig = in.readParcelable(AppConfigEntity.class.getClassLoader());
        this.gingerEndpoints = in.readParcelable(GingerEndpointsEntity.class.getClassLoader());
        this.loggerEndpoints = in.readParcelable(LoggerEndpointsEntity.class.getClassLoader());
    }

    public BasicUrlsEntity() {
    }

    public AppConfigEntity getAppConfig() {
        return appConfig;
    }

    public GingerEndpointsEntity getGingerEndpoints() {
        return gingerEndpoints;
    }

    public LoggerEndpointsEntity getLoggerEndpoints() {
        return loggerEndpoints;
    }

    public void setAppConfig(AppConfigEntity appConfig) {
        this.appConfig = appConfig;
    }

    public void setGingerEndpoints(GingerEndpointsEntity gingerEndpoints) {
        this.gingerEndpoints = gingerEndpoints;
    }

    public void setLoggerEndpoints(LoggerEndpointsEntity loggerEndpoints) {
        this.loggerEndpoints = loggerEndpoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name ahead of the contents and writes a null field as a
        // marker, which readParcelable returns as null.
        dest.writeParcelable(this.appConfig, flags);
        dest.writeParcelable(this.gingerEndpoints, flags);
        dest.writeParcelable(this.loggerEndpoints, flags);
    }

    public StaticGingerEndpointsEntity getStaticGingerEndpoints() {
        return staticGingerEndpoints;
    }

    public void setStaticGingerEndpoints(StaticGingerEndpointsEntity staticGingerEndpoints) {
        this.staticGingerEndpoints = staticGingerEndpoints;
    }

    /**
     * Rebuilds an instance by calling the Parcel constructor.
     */
    public static final Parcelable.Creator<BasicUrlsEntity> CREATOR = new Parcelable.Creator<BasicUrlsEntity>() {
        @Override
        public BasicUrlsEntity createFromParcel(Parcel source) {
            return new BasicUrlsEntity(source);
        }

        @Override
        public BasicUrlsEntity[] newArray(int size) {
            return new BasicUrlsEntity[size];
        }
    };
}
