/*
 * Parcelable.Creator used as the CREATOR of ServiceConfigEntity.GingerSdkBean. It rebuilds a bean
 * from a Parcel and allocates arrays of that type.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class GingerSdkBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ServiceConfigEntity.GingerSdkBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceConfigEntity.GingerSdkBean[size];
    }
}
