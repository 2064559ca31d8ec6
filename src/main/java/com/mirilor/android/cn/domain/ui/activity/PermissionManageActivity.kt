/*
 * Shows on/off icons for microphone, camera and photo access and lets the user change each one.
 * initView reads the current grants into three flags, initData paints each button's icon from its
 * flag, and initListener wires the buttons. Tapping a button whose flag is set opens this app's
 * system details page through openAppSettings; otherwise permissionHelper requests the permission,
 * and its result callback updates the flag and calls initData to repaint. The photo permission is
 * picked by API level in both places.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseBindingActivity
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.ext.permission.requestPermission
import com.mirilor.ext.permission.requestPermissions
import app.databinding.QuadImageBaseBinding

class PermissionManageActivity : BaseBindingActivity<QuadImageBaseBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_manage
    }

    @JvmField var micPermissionGranted: Boolean = false
    @JvmField var cameraPermissionGranted: Boolean = false
    @JvmField var photoPermissionGranted: Boolean = false

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; its result callback is empty, so nothing here re-reads grants when the settings
     * page closes.
     */
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

    override fun initView() {
        micPermissionGranted = permissionHelper.hasPermissions(Manifest.permission.RECORD_AUDIO)
        cameraPermissionGranted = permissionHelper.hasPermissions(Manifest.permission.CAMERA)
        // READ_MEDIA_IMAGES covers images from API 33 (TIRAMISU) on; older versions use
        // READ_EXTERNAL_STORAGE. The same choice is repeated in initListener.
        photoPermissionGranted = permissionHelper.hasPermissions(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            },
        )
    }

    /**
     * Also called from each grant callback in initListener, so the icons are derived only from the
     * flags and repainted after every result.
     */
    override fun initData() {
        if (micPermissionGranted){
            binding.btnMicPermission.setImageResource(R.mipmap.icon_auto_page_open)
        }else{
            binding.btnMicPermission.setImageResource(R.mipmap.icon_auto_page_close)
        }
        if (cameraPermissionGranted) {
            binding.btnCameraPermission.setImageResource(R.mipmap.icon_auto_page_open)
        } else {
            binding.btnCameraPermission.setImageResource(R.mipmap.icon_auto_page_close)
        }
        if (photoPermissionGranted) {
            binding.btnPhotoPermission.setImageResource(R.mipmap.icon_auto_page_open)
        } else {
            binding.btnPhotoPermission.setImageResource(R.mipmap.icon_auto_page_close)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_INT = 0

        // Opens the system details page of this app
        @JvmStatic
        fun PermissionManageActivity.openAppSettings() {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Uri.fromParts gives a package:<name> URI, which tells the details page which
                    // app to show.
                    data = Uri.fromParts("package", packageName, null)
                }
            settingsLauncher.launch(intent)
        }

    }

    override fun initListener() {
        setDebouncedClick(binding.imgBack) { finish() }
        setDebouncedClick(binding.btnMicPermission) {
            // A set flag means the permission is already held, so the tap goes to system settings
            // instead of a runtime request.
            if (micPermissionGranted) openAppSettings()
            else permissionHelper.requestPermission(
                Manifest.permission.RECORD_AUDIO,
                onGranted = {
                    if (it) micPermissionGranted = it
                    initData()
                },
                RequestMicPermissionSettings(this),
                RequestMicPermissionSettings(this),
            )
        }
        setDebouncedClick(binding.btnCameraPermission) {
            if (cameraPermissionGranted) openAppSettings()
            else permissionHelper.requestPermission(
                Manifest.permission.CAMERA,
                onGranted = {
                    cameraPermissionGranted = it
                    initData()
                },
                RequestCameraPermissionSettings(this),
                RequestCameraPermissionSettings(this),
            )
        }
        setDebouncedClick(binding.btnPhotoPermission) {
            if (photoPermissionGranted) openAppSettings()
            else permissionHelper.requestPermissions(
                arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                ),
                onAllGranted = {
                    if (it) photoPermissionGranted = it
                    initData()
                },
                RequestPhotoPermissionSettings(this),
                RequestPhotoPermissionSettings(this),
            )
        }
    }

}
