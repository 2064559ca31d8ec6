/*
 * Holds the callback and dialog style for a new ImagePicker; create stores the callback first
 * because the ImagePicker constructor reads it from this builder.
 */
package com.mirilor.ext.photopicker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public final class ImagePickerBuilder {

    public Function1 callback;

    /**
     * Style resource passed on as the picker's theme; the default 0 selects the platform dialog
     * theme.
     */
    public int mode;

    /**
     * 创建对象
     *
     * @param savedInstanceState 保存的状态
     * @param activity 活动对象
     * @param callback 接收已选择的图像的uri列表的回调
     **/

    public final ImagePicker create(Bundle savedInstanceState, AppCompatActivity activity, Function1 callback) {
        this.callback = callback;
        return new ImagePicker(this, savedInstanceState, activity, EmptyUriCallback.INSTANCE);
    }

}
