/*
 * Single result callback shared by the three launchers in PickerActivityStarter, where kind routes
 * each result to the matching stored callback. Kinds 0 and 1 cast the result to ActivityResult and
 * every other kind casts it to Boolean, so a kind paired with the wrong launcher fails with
 * ClassCastException.
 */
package com.mirilor.ext.photopicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 结果回调
 * @see  PickerActivityStarter
 */
public final class ResultCallback implements ActivityResultCallback {

    public final int kind;
    public final PickerActivityStarter owner;

    public ResultCallback(PickerActivityStarter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = kind;
        Object starter = owner;
        switch(i) {
            case 0:
                final ActivityResult activityResult = (ActivityResult) result;
                ((PickerActivityStarter) starter).onCameraResult.invoke(activityResult);
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) result;
                ((PickerActivityStarter) starter).onGalleryResult.invoke(activityResult2);
                return;
            default:
                // Any kind besides 0 and 1, such as the 2 used for the permission launcher, lands
                // here.
                Boolean bool = (Boolean) result;
                ((PickerActivityStarter) starter).onPermissionResult.invoke(bool);
        }
    }

}
