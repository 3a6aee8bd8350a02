package com.selnera.core.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.selnera.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    private fun unavailableDialogs(activity: CameraActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .count { it is ArUnavailableDialogFragment }

    @Test
    fun j20_arCamera() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        // No Play Store here: ARCore's availability check can't bind its install service.
        app.declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ar_unavailable_text).visibility)
        assertEquals(1, unavailableDialogs(activity))

        activity.findViewById<View>(R.id.info_btn).performClick()
        activity.findViewById<View>(R.id.record_btn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, unavailableDialogs(activity))

        // The prompt is shown once per install, not on every resume.
        controller.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, unavailableDialogs(activity))
    }

    @Test
    fun onceTheArModuleIsInstalledTheArViewLoadsTheVideoModel() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        app.declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val arFragment = activity.cameraActivityListener as AugmentedRealityFragment

        arFragment.onStatusUpdate(SplitInstallSessionStatus.INSTALLED)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val arVideoFragment = arFragment.childFragmentManager.fragments.single() as ArVideoFragment
        assertTrue(activity.findViewById<View>(R.id.record_btn).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.model_loading_progress).visibility)
        assertTrue(arVideoFragment.isResumed)
    }

    @Test
    fun withoutTheCameraPermissionItIsAskedForAndRefusingItOpensTheSettingsAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication())
            .declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
