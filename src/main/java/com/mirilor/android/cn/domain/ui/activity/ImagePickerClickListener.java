/*
 * Click handling for the feedback screen. Action 0 closes the activity. Any other action opens the
 * image picker if the media-read and camera permissions are already held. Otherwise it first shows
 * a confirmation dialog explaining the need, and on confirm it requests both permissions through
 * the activity's permission helper.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.os.Build;
import android.view.View;

import java.util.Arrays;

import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog;
import com.mirilor.ext.permission.PermissionHelper;
import com.mirilor.ext.photopicker.ImagePicker;

import kotlin.Unit;

/**
 * 意见反馈界面点击事件
 */
public final class ImagePickerClickListener implements View.OnClickListener {

    public final int action;
    public final FeedbackActivity activity;

    public ImagePickerClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default: {
                // Android 13 起读取图片需要 READ_MEDIA_IMAGES 权限
                String[] permissions = {Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                        : "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                // Arrays.copyOf passes a fresh copy of the two-entry array as the varargs
                // argument.
                if (this.activity.getPermissionChecker().hasPermissions(Arrays.copyOf(permissions, permissions.length))) {
                    ImagePicker picker = this.activity.easyImagePicker;
                    ImagePicker.pickImage(picker);
                } else {
                    // Kept in a final local so the dialog's confirm lambda can reach the activity
                    // after onClick returns.
                    final FeedbackActivity activity = this.activity;
                    // The confirm lambda makes the permission request; the cancel lambda only
                    // returns Unit, so declining the dialog requests nothing.
                    new ConfirmDialog(this.activity, "权限",
                            "为了正常使用使用相机、选取照片/截图进行反馈，请您开启拍照/读取图片权限",
                            "下一步", "取消", false, false,
                            () -> {
                                // The request result goes to three callbacks:
                                // ActivityActionRunnable with action 1, PermissionRequestConsumer
                                // with action 0 (which calls handlePermissionResult on the
                                // feedback activity), and ListLoggingConsumer with 2.
                                PermissionHelper.requestPermissions(activity.getPermissionHelper(), permissions,
                                        new ActivityActionRunnable(activity, 1),
                                        new PermissionRequestConsumer(activity, 0), new ListLoggingConsumer(2));
                                return Unit.INSTANCE;
                            },
                            () -> Unit.INSTANCE, null, 608).show();
                }
                break;
            }
        }
    }
}
