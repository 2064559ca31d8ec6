/*
 * Owns the three result launchers the image picker uses, all registered on the activity when this
 * object is built. Camera and gallery go through StartActivityForResult and the camera permission
 * through RequestPermission. Each launcher's result goes to a ResultCallback whose kind picks
 * which of the three stored Function1 callbacks receives it. kind selects the host type; the shown
 * constructor always sets 0 with an AppCompatActivity host, so every switch takes its first
 * branch.
 */
package com.mirilor.ext.photopicker;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * 启动器
 * 包含相机或相册启动器和权限启动器
 */
public final class PickerActivityStarter implements ActivityStarterInterface {

    public final int kind;
    public final Object host;

    public final Function1 onCameraResult;
    public final Function1 onGalleryResult;
    public final Function1 onPermissionResult;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher galleryLauncher;
    /**
     * Delivers a Boolean grant result to onPermissionResult.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Must be built before the activity reaches STARTED, since registerForActivityResult throws
     * IllegalStateException after that.
     */
    public PickerActivityStarter(AppCompatActivity activity, Function1 cameraCallback, Function1 galleryCallback, Function1 permissionCallback) {
        this.kind = 0;
        this.host = activity;
        this.onCameraResult = cameraCallback;
        this.onGalleryResult = galleryCallback;
        this.onPermissionResult = permissionCallback;
        ActivityResultLauncher registerLauncher;
        // The kind numbers 0, 1 and 2 must match the branches in ResultCallback: camera, gallery,
        // then permission as the default.
        registerLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 0));
        this.cameraLauncher = registerLauncher;
        registerLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        this.galleryLauncher = registerLauncher;
        registerLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 2));
        this.permissionLauncher = registerLauncher;
    }

    @Override
    public final Context getContext() {
        int i = this.kind;
        Object host = this.host;
        switch(i) {
            // An activity is its own Context.
            case 0: return ((AppCompatActivity)host);
            // Any kind other than 0 expects host to be a Fragment; the shown constructor never takes
            // this path.
            default: return ((Fragment)host).requireContext();
        }
    }

    @Override
    public final void requestCameraPermission(){
        final int i = kind;
        final ActivityResultLauncher permissionLauncher =  this.permissionLauncher;
        switch(i) {
            case 0: {
                // Asks only for CAMERA; the answer arrives later as a Boolean through the
                // permission launcher.
                permissionLauncher.launch("android.permission.CAMERA");
                return;
            }
            default: {
                permissionLauncher.launch("android.permission.CAMERA");
            }
        }
        return;
    }

    @Override
    public final void startCamera(Intent intent) {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                // The outcome returns as an ActivityResult to onCameraResult.
                cameraLauncher.launch(intent);
                return;
            }
            default: {
                cameraLauncher.launch(intent);
                return;
            }
        }
    }

    @Override
    public final void startGallery(Intent intent) {
        int i = this.kind;
        final ActivityResultLauncher galleryLauncher = this.galleryLauncher;
        switch(i) {
            case 0: {
                // The picked Uris return inside an ActivityResult to onGalleryResult.
                galleryLauncher.launch(intent);
                return;
            }
            default: {
                galleryLauncher.launch(intent);
            }
        }
    }

}
