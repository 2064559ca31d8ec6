/*
 * Maps each EasyImagePicker$MODE ordinal to a case number: BOTH to 1, GALLERY_ONLY to 2 and
 * CAMERA_ONLY to 3. A constant missing at run time raises NoSuchFieldError, which is caught,
 * leaving that slot 0.
 */
package com.mirilor.ext.photopicker;

/**
 * EasyImagePicker$MODE 的 switch 映射表
 */
public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$com$mirilor$ext$photopicker$EasyImagePicker$MODE;

    static {
        int[] mapping = new int[EasyImagePicker$MODE.values().length];
        try {
            mapping[EasyImagePicker$MODE.BOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EasyImagePicker$MODE.GALLERY_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EasyImagePicker$MODE.CAMERA_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mirilor$ext$photopicker$EasyImagePicker$MODE = mapping;
    }
}
