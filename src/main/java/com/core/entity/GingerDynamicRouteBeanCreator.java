/*
 * Parcelable.Creator used as the CREATOR of ServiceConfigEntity.GingerDynamicRouteBean. It
 * rebuilds a bean from a Parcel and allocates arrays of that type.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class GingerDynamicRouteBeanCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ServiceConfigEntity.GingerDynamicRouteBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceConfigEntity.GingerDynamicRouteBean[size];
    }
}
