/*
 * Marks one PermissionManageActivity permission as granted and switches that permission's icon to
 * the open image. Type 0 is the microphone on imageSecond, 1 is the camera on imageFirst, and any
 * other value is the photo permission on imageThird.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.R;

import checks.NullChecks;
import app.databinding.QuadImageBaseBinding;

public final class PermissionFlagRunnable implements Runnable {
    public final int type;
    public final PermissionManageActivity activity;

    /**
     * The activity comes first and the type second, unlike BookStudyRunnable, so arguments must be
     * passed in this order.
     */
    public PermissionFlagRunnable(PermissionManageActivity permissionManageActivity, int i) {
        this.type = i;
        this.activity = permissionManageActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        PermissionManageActivity this$0 = this.activity;
        switch (i) {
            case 0:
                int noFieldPlaceholder = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                // Each flag set to true here is set back to false by the matching
                // PermissionResultConsumer type: 1, 3 or the default.
                this$0.micPermissionGranted = true;
                ((QuadImageBaseBinding) this$0.getBinding()).imageSecond.setImageResource(R.mipmap.icon_auto_page_open);
                return;
            case 1:
                int noFieldPlaceholder2 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                this$0.cameraPermissionGranted = true;
                ((QuadImageBaseBinding) this$0.getBinding()).imageFirst.setImageResource(R.mipmap.icon_auto_page_open);
                return;
            default:
                int noFieldPlaceholder3 = PermissionManageActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                this$0.photoPermissionGranted = true;
                ((QuadImageBaseBinding) this$0.getBinding()).imageThird.setImageResource(R.mipmap.icon_auto_page_open);
                return;
        }
    }
}
