/*
 * Handles a list result for PermissionManageActivity, with one permission per pair of types: 0 and
 * 1 are the microphone, 2 and 3 the camera, and 4 and any other value the photo album or files.
 * The first type of each pair opens a confirm dialog that explains what the permission is for and
 * offers a settings button and a cancel button. The second type clears the matching granted flag
 * that PermissionFlagRunnable sets. The list is null-checked, but its contents never change the
 * outcome.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog;

import java.util.List;
import java.util.function.Consumer;

import checks.NullChecks;

public final class PermissionResultConsumer implements Consumer {
    /**
     * Values above 4 or below 0 all take the default branch, which clears the photo flag.
     */
    public final int type;
    public final PermissionManageActivity activity;

    /**
     * The activity comes first and the type second, matching PermissionFlagRunnable.
     */
    public PermissionResultConsumer(PermissionManageActivity permissionManageActivity, int i) {
        this.type = i;
        this.activity = permissionManageActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        PermissionManageActivity this$0 = this.activity;
        switch (i) {
            case 0:
                List it = (List) obj;
                int noFieldPlaceholder = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("it", it);
                // The confirm action of each dialog is that permission's own settings callback:
                // RequestMicPermissionSettings, RequestCameraPermissionSettings or
                // RequestPhotoPermissionSettings.
                new ConfirmDialog(
                        this$0, "\"示例应用\"想访问你的麦克风",
                        "若不允许，将无法使用跟读评测、背诵录音等功能",
                        "去设置",
                        "取消", false, false,
                        new RequestMicPermissionSettings(this$0),
                        null, null, 864).show();
                return;
            case 1:
                List it2 = (List) obj;
                int noFieldPlaceholder2 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("it", it2);
                // This branch changes only the flag; the icon that PermissionFlagRunnable switched
                // is left as it is.
                this$0.micPermissionGranted = false;
                return;
            case 2:
                List it3 = (List) obj;
                int noFieldPlaceholder3 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("it", it3);
                // The camera prompt says taking photos is unavailable without the permission.
                new ConfirmDialog(
                        this$0, "\"示例应用\"想访问你的相机",
                        "若不允许，将无法使用拍照功能",
                        "去设置",
                        "取消", false, false,
                        new RequestCameraPermissionSettings(this$0),
                        null, null, 864).show();
                return;
            case 3:
                List it4 = (List) obj;
                int noFieldPlaceholder4 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("it", it4);
                this$0.cameraPermissionGranted = false;
                return;
            case 4:
                List it5 = (List) obj;
                int noFieldPlaceholder5 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("it", it5);
                new ConfirmDialog(
                        this$0, "\"示例应用\"想访问你的相册/文件",
                        "若不允许，将无法使用选择图片功能",
                        "去设置",
                        "取消", false, false,
                        new RequestPhotoPermissionSettings(this$0),
                        null, null, 864).show();
                return;
            default:
                List it6 = (List) obj;
                int noFieldPlaceholder6 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("it", it6);
                this$0.photoPermissionGranted = false;
                return;
        }
    }
}
