package com.selnera.core.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and requests the camera and storage permissions. Results come back to the activity's
 * onRequestPermissionsResult under request code 0 for the camera and 1 for storage.
 */
object CameraPermissionHelper {

    private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
    private const val WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val CAMERA_PERMISSION_CODE = 0
    const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 1

    fun hasCameraPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED

    fun requestCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(CAMERA_PERMISSION), CAMERA_PERMISSION_CODE)
    }

    fun hasWriteExternalStoragePermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED

    fun requestWriteExternalStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(WRITE_EXTERNAL_STORAGE_PERMISSION), WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
        )
    }

    /**
     * True when a rationale should be shown for a permission that is still missing. False once
     * the user has chosen "Don't ask again" for every missing one, so only the settings can grant
     * it.
     */
    fun shouldShowRequestPermissionRationale(activity: Activity): Boolean =
        arrayOf(CAMERA_PERMISSION, WRITE_EXTERNAL_STORAGE_PERMISSION).any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    /**
     * Opens this app's page in the system settings.
     */
    fun launchPermissionSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
