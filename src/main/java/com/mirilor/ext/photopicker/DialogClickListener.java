/*
 * Click handler for the picker's bottom-sheet buttons. Kind 0 starts the camera flow on the owning
 * ImagePicker and any other value starts the gallery; the dialog is dismissed right after either
 * launch.
 */
package com.mirilor.ext.photopicker;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 选择dialog按钮点击监听器
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * 0 selects the camera; every other value, such as the 1 used for the gallery button, selects
     * the gallery.
     */
    public final int kind;
    public final ImagePicker owner;
    public final BottomSheetDialog dialog;

    public DialogClickListener(ImagePicker owner, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final AppCompatDialog dialog = this.dialog;
        final ImagePicker owner = this.owner;
        switch(kind) {
            case 0:
                owner.launchCamera();
                dialog.dismiss();
                return;
            default:
                owner.launchGallery();
                dialog.dismiss();
                return;
        }

    }

}
