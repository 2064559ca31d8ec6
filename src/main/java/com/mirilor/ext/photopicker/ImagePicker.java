/*
 * Lets the user take a photo or pick gallery images, recompresses each image into a new JPEG under
 * the app's external Pictures directory, and hands the resulting Uris to the builder's callback.
 * The constructor wires a PickerActivityStarter with camera, gallery and permission callbacks
 * bound to this picker. currentPhotoPath is shared state: createImageFile sets it, launchCamera
 * creates the file before the camera runs, and handleCameraResult later compresses that same file.
 * The path must therefore survive until the result arrives, which is why the constructor reads it
 * back from savedInstanceState.
 */
package com.mirilor.ext.photopicker;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.dialog.DialogCancelListener;
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * 选择器实体
 * 包含相机或相册选择图片
 */
public final class ImagePicker {

    /**
     * Dialog style for the selection sheet; 0 falls back to the platform Theme_Dialog in
     * pickImage.
     */
    public final int theme;
    public final PickerActivityStarter starter;

    public int maxCount = 9;

    /**
     * Absolute path of the latest file from createImageFile; each call replaces it, and
     * handleCameraResult reads it after the camera returns.
     */
    public String currentPhotoPath;
    /**
     * Receives an ArrayList of Uris from handleGalleryResult; it is skipped when null.
     */
    public final Function1 onUrisSelected;
    /**
     * Prefix handed to File.createTempFile; the real file name also gains a unique part and the
     * .jpg suffix.
     */
    public String currentPhotoDisplayName;

    public final Function1 starterFactory;

    /**
     * Must run before the activity reaches STARTED, because PickerActivityStarter registers its
     * result launchers in its own constructor and registerForActivityResult rejects later calls.
     */
    public ImagePicker(ImagePickerBuilder builderModel, Bundle savedInstanceState, AppCompatActivity composeActivity, Function1 starterFactory) {
        this.starterFactory = starterFactory;
        theme = builderModel.mode;
        this.maxCount = 9;
        onUrisSelected = builderModel.callback;
        // Restoring both values lets a camera result that arrives after the activity is recreated
        // still find its target file.
        currentPhotoPath = savedInstanceState != null ? savedInstanceState.getString("CURRENT_PHOTO_PATH_KEY") : null;
        currentPhotoDisplayName =  savedInstanceState != null ? savedInstanceState.getString("CURRENT_PHOTO_DISPLAY_NAME_KEY") : null;
        // A null activity is rejected with IllegalArgumentException before any launcher is
        // registered.
        if (composeActivity != null) {
            this.starter = new PickerActivityStarter(
                composeActivity,
                new CameraResultCallback(this),
                new GalleryResultCallback(this, composeActivity),
                new CameraPermissionCallback(this)
            );
        } else
            throw new IllegalArgumentException("No fragment or activity provided");
    }

    /**
     * 相机选择图片
     *
     * 用于处理相机拍摄的结果。它接受一个 ActivityResult 对象作为输入，并返回一个 Uri 对象
     */
    public static final Uri handleCameraResult(ImagePicker owner, ActivityResult activityResult) {
        // Throws NullPointerException at once when owner is null.
        owner.getClass();
        Uri uri = null;
        // -1 is Activity.RESULT_OK; a cancelled capture or a missing path returns null.
        if (activityResult.getResultCode() == -1) {
            String photoPath = owner.currentPhotoPath;
            if (photoPath != null) {
                try {
                    // Source and destination are the same path, so the photo is recompressed in
                    // place; any exception is swallowed and the method returns null.
                    kotlin.reflect.AppState.compressImageFile(photoPath, 1024, 90, photoPath);
                    // The Uri is parsed from a bare file path, so it has no scheme.
                    uri = Uri.parse(photoPath);
                } catch(Exception ex) {
                }
            }
        }
        return uri;
    }

    /**
     * 将图片根据上下文写进文件并输出为Uri的形式
     */
    public static final Uri copyToImageFile(ImagePicker owner, Uri uri, Context context) {
        owner.getClass();
        // Returns null for a null source or on any failure; otherwise it returns a Uri for a fresh
        // compressed copy.
        Uri uri2 = null;
        if (uri != null) {
            try {
                // Side effect: currentPhotoPath now points at the new copy, replacing any earlier
                // path.
                owner.createImageFile(context);
                String photoPath = owner.currentPhotoPath;
                if (photoPath != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    kotlin.reflect.AppState.compressImage(uri, photoPath, contentResolver, 1024, 90);
                    uri2 = Uri.parse(photoPath);
                }
            } catch(Exception ex) {
            }
        }
        return uri2;
    }

    /**
     * 相册选择图片
     */
    public static final void handleGalleryResult(ImagePicker owner, ActivityResult activityResult, Context context) {
        owner.getClass();
        final Intent data = activityResult.getData();
        // Multiple selections arrive in ClipData and take precedence; only without it is the
        // single data Uri used. A pick that returns no Intent leaves the list empty.
        ClipData clipData = data != null ? data.getClipData() : null;
        final Intent data2 = activityResult.getData();
        Uri uri = data2 != null ? data2.getData() : null;
        final List uris = new ArrayList();
        if (clipData != null) {
            int itemCount = clipData.getItemCount();
            int i = 0;
            while (i < itemCount) {
                Object itemAt = clipData.getItemAt(i).getUri();
                uris.add(itemAt);
                i++;
            }
        } else if (uri != null) {
            uris.add(uri);
        }
        // Each source gets its own new temp file and a source that fails is skipped, so picking
        // three images where one fails yields two Uris.
        ArrayList uri2 = new ArrayList();
        for (Uri uri3 : (List<Uri>) uris) {
            try {
                // Several files created in the same second do not collide, since createTempFile
                // adds a unique part to the name.
                owner.createImageFile(context);
                String temp = owner.currentPhotoPath;
                if (temp != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    kotlin.reflect.AppState.compressImage(uri3, temp, contentResolver, 1024, 90);
                    uri2.add(Uri.parse(temp));
                }
            } catch(Exception ex) {
            }
        }
        // The callback runs even when the list is empty, for example after a cancelled pick.
        Function1 onUrisSelected = owner.onUrisSelected;
        if (onUrisSelected != null) {
            onUrisSelected.invoke(uri2);
        }
    }

    /**
     * Start image selection, possibly including get access to the camera permission check.
     */

    public static void pickImage(ImagePicker picker) {
        // The mode is fixed to BOTH here, so only the dialog branch below runs.
        EasyImagePicker$MODE pickerMode = EasyImagePicker$MODE.BOTH ;

        switch(pickerMode) {
            case CAMERA_ONLY:
                picker.launchCamera();
                return;
            case GALLERY_ONLY:
                picker.launchGallery();
                return;
            case BOTH:
                final Context context = picker.starter.getContext();
                // Inflated without a parent because the view is handed to the dialog as its
                // content.
                final View inflate = LayoutInflater.from(context).inflate(R.layout.select_picker_dialog, null, false);
                final int i2 = R.id.select_camera;
                // Required views are looked up in the order camera, cancel, gallery; a missing one
                // throws NullPointerException naming its resource.
                final TextView textView = (TextView) inflate.findViewById(i2);
                if (textView != null) {
                    final int i3 = R.id.select_cancel;
                    final TextView textView2 = (TextView) inflate.findViewById(i3);
                    if (textView2 != null) {
                        final int i4 = R.id.select_gallery;
                        final TextView textView3 = (TextView) inflate.findViewById(i4);
                        if (textView3 != null) {
                            // A theme of 0 means no style was set on the builder, so the platform
                            // dialog theme is used.
                            final BottomSheetDialog dialog = new BottomSheetDialog(context, picker.theme == 0 ? android.R.style.Theme_Dialog : picker.theme);
                            dialog.setContentView((LinearLayout) inflate);
                            dialog.setOnCancelListener(new DialogCancelListener(picker, 1));
                            // Kinds 0 and 1 tell DialogClickListener to open the camera or the
                            // gallery.
                            textView.setOnClickListener(new DialogClickListener(picker, dialog, 0));
                            textView2.setOnClickListener(new ActionClickListener(dialog, 11));
                            textView3.setOnClickListener(new DialogClickListener(picker, dialog, 1));
                            dialog.show();
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }

    /**
     * Creates an image file on the specified context.
     *
     * @param context the context to create the file on.
     * @return the created image file.
     * @throws IOException if the file cannot be created.
     */

    public final File createImageFile(Context context) throws IOException {
        // The name prefix is "image_", a second-resolution timestamp and an underscore;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        StringBuilder sb = new StringBuilder("image_");
        sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
        sb.append("_");
        this.currentPhotoDisplayName = sb.toString();
        // Returns null when shared storage is unavailable, which ends in an IOException with no
        // message.
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFilesDir != null) {
            // The file is created empty on disk, and its absolute path becomes currentPhotoPath.
            File createTempFile = File.createTempFile(this.currentPhotoDisplayName, ".jpg", externalFilesDir);
            this.currentPhotoPath = createTempFile.getAbsolutePath();
            return createTempFile;
        }
        throw new IOException();
    }

    /**
     * Launches the camera activity so the user can take a photo. Before that, it confirms if it has permission for
     * doing so in the Manifest and asks the permission on runtime if needed.
     */

    public final void launchCamera() {
        // Each call either asks for the camera permission or starts the capture, never both.
        Context context = starter.getContext();
        boolean cameraDeclared = false;
        try {
            // Reads the permissions the app requests in its manifest; any lookup error leaves
            // cameraDeclared false.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            if (requestedPermissions != null) {
                cameraDeclared = ArraysKt.contains(requestedPermissions, "android.permission.CAMERA");
            }
        } catch (Exception e) {
        }
        // Only a declared but ungranted CAMERA permission triggers a request, after which this
        // call returns without opening the camera; an undeclared permission skips the check
        // entirely.
        if (cameraDeclared && androidx.core.content.ContextCompat.checkSelfPermission(starter.getContext(), "android.permission.CAMERA") != 0) {
            starter.requestCameraPermission();
            return;
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no app handles the capture intent, nothing happens and the caller is not told.
        if (intent.resolveActivity(starter.getContext().getPackageManager()) != null) {
            File file = null;
            try {
                // The file must exist before the camera starts, so the camera app can write into
                // it and handleCameraResult can find it through currentPhotoPath; on failure
                // nothing is launched.
                file = createImageFile(starter.getContext());
            } catch (IOException e) {
            }
            if (file != null) {
                // The authority built from the package name plus .EasyImagePickerFileProvider must
                // match a FileProvider declared in the manifest, otherwise getUriForFile throws
                // IllegalArgumentException.
                intent.putExtra("output", FileProvider.getUriForFile(starter.getContext(), starter.getContext().getPackageName() + ".EasyImagePickerFileProvider", file));
                starter.startCamera(intent);
            }
        }
    }

    /**
     * Launches gallery activity so the user can select pictures from there.
     */

    public final void launchGallery() {
        // GET_CONTENT with ALLOW_MULTIPLE can return several images as ClipData, which
        // handleGalleryResult reads; OPENABLE limits results to Uris that can be opened as
        // streams.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.addCategory("android.intent.category.OPENABLE");
        starter.startGallery(intent);
    }

}
