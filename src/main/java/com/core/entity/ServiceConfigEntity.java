/*
 * Service configuration made of a logger URL and three nested setting beans, each a small
 * Parcelable of int fields. The outer Parcel form carries only loggerUrl. Each nested bean writes
 * and reads its ints in a fixed order and gets its CREATOR from a separate top-level creator
 * class. All fields are plain values behind getters and setters.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceConfigEntity implements Parcelable {
    private GingerAppSdkBean ginger_app_sdk;
    private GingerDynamicRouteBean ginger_dynamic_route;
    private GingerSdkBean ginger_sdk;
    /**
     * Starts as an empty string, so getLoggerUrl on a default-built instance returns non-null
     * until it is set to null.
     */
    private String loggerUrl = "";

    public String getLoggerUrl() {
        return loggerUrl;
    }

    public void setLoggerUrl(String loggerUrl) {
        this.loggerUrl = loggerUrl;
    }

    public GingerAppSdkBean getGinger_app_sdk() {
        return ginger_app_sdk;
    }

    public GingerDynamicRouteBean getGinger_dynamic_route() {
        return ginger_dynamic_route;
    }

    public GingerSdkBean getGinger_sdk() {
        return ginger_sdk;
    }

    public void setGinger_app_sdk(GingerAppSdkBean ginger_app_sdk) {
        this.ginger_app_sdk = ginger_app_sdk;
    }

    public void setGinger_dynamic_route(GingerDynamicRouteBean ginger_dynamic_route) {
        this.ginger_dynamic_route = ginger_dynamic_route;
    }

    public void setGinger_sdk(GingerSdkBean ginger_sdk) {
        this.ginger_sdk = ginger_sdk;
    }

    /**
     * Its Parcel form is the single int log_level.
     */
    public static class GingerAppSdkBean implements Parcelable {
        private int log_level;

        public GingerAppSdkBean(Parcel in) {
            log_level = in.readInt();
        }

        public GingerAppSdkBean() {
        }


        public int getLog_level() {
            return log_level;
        }

        public void setLog_level(int log_level) {
            this.log_level = log_level;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(log_level);
        }

        /**
         * Delegates to GingerAppSdkBeanCreator, which calls the Parcel constructor above.
         */
        public static final Creator<GingerAppSdkBean> CREATOR = new GingerAppSdkBeanCreator();
    }

    /**
     * Its Parcel form is two ints, log_level and then force_renew.
     */
    public static class GingerDynamicRouteBean implements Parcelable {
        private int log_level;
        private int force_renew;


        public int getLog_level() {
            return log_level;
        }

        public int getForce_renew() {
            return force_renew;
        }

        public GingerDynamicRouteBean(Parcel in) {
            // The read order must match writeToParcel; swapping these lines would exchange the two
            // values.
            log_level = in.readInt();
            force_renew = in.readInt();
        }

        public GingerDynamicRouteBean() {
        }

        public void setLog_level(int log_level) {
            this.log_level = log_level;
        }

        public void setForce_renew(int force_renew) {
            this.force_renew = force_renew;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(log_level);
            dest.writeInt(force_renew);
        }

        /**
         * Delegates to GingerDynamicRouteBeanCreator, which calls the Parcel constructor above.
         */
        public static final Creator<GingerDynamicRouteBean> CREATOR = new GingerDynamicRouteBeanCreator();
    }

    /**
     * Its Parcel form is is_auto_upload_crash_log and then log_level, with log_level second here,
     * unlike in GingerDynamicRouteBean.
     */
    public static class GingerSdkBean implements Parcelable {
        private int is_auto_upload_crash_log;
        private int log_level;


        public int getIs_auto_upload_crash_log() {
            return is_auto_upload_crash_log;
        }

        public int getLog_level() {
            return log_level;
        }

        public GingerSdkBean(Parcel in) {
            // The read order must match writeToParcel below.
            this.is_auto_upload_crash_log = in.readInt();
            this.log_level = in.readInt();
        }

        public GingerSdkBean() {
        }

        public void setIs_auto_upload_crash_log(int is_auto_upload_crash_log) {
            this.is_auto_upload_crash_log = is_auto_upload_crash_log;
        }

        public void setLog_level(int log_level) {
            this.log_level = log_level;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.is_auto_upload_crash_log);
            dest.writeInt(this.log_level);
        }

        /**
         * Delegates to GingerSdkBeanCreator, which calls the Parcel constructor above.
         */
        public static final Creator<GingerSdkBean> CREATOR = new GingerSdkBeanCreator();
    }


    public ServiceConfigEntity() {
    }


    /**
     * Reads the single string that writeToParcel writes; the three bean fields keep their default
     * null.
     */
    public ServiceConfigEntity(Parcel in) {
        this.loggerUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loggerUrl);
    }

    /**
     * CREATOR for the outer class, which rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ServiceConfigEntity> CREATOR = new Parcelable.Creator<ServiceConfigEntity>() {
        @Override
        public ServiceConfigEntity createFromParcel(Parcel source) {
            return new ServiceConfigEntity(source);
        }

        @Override
        public ServiceConfigEntity[] newArray(int size) {
            return new ServiceConfigEntity[size];
        }
    };
}
