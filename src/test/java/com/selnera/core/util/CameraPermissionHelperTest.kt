package com.selnera.core.util

import android.Manifest
import android.app.Activity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraPermissionHelperTest {

    @Test
    fun requestsUseTheCodesTheCameraActivityAnswers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        CameraPermissionHelper.requestCameraPermission(activity)
        shadowOf(activity).lastRequestedPermission.let {
            assertEquals(0, it.requestCode)
            assertArrayEquals(arrayOf(Manifest.permission.CAMERA), it.requestedPermissions)
        }
        CameraPermissionHelper.requestWriteExternalStoragePermission(activity)
        shadowOf(activity).lastRequestedPermission.let {
            assertEquals(1, it.requestCode)
            assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), it.requestedPermissions)
        }

        assertFalse(CameraPermissionHelper.hasCameraPermission(activity))
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(CameraPermissionHelper.hasCameraPermission(activity))
        assertFalse(CameraPermissionHelper.hasWriteExternalStoragePermission(activity))
    }
}
