/*
 * Runs the camera activity under Robolectric in device setups built from shadows: camera
 * permission granted or not, an ARCore package present or not, and the Play install service made
 * unbindable. The tests check which AR-unavailable or models-not-installed prompts appear, how the
 * AR fragment reacts to an INSTALLED split-install status, that the recording timer stops when the
 * stickers screen opens, and that a refused camera permission opens the app settings and finishes.
 * After each action the main looper is idled so posted work runs before the assertions.
 */
package com.selnera.core.ui.camera

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    /**
     * Counts ArUnavailableDialogFragment instances among the children of each top fragment and
     * their children in turn, so prompts added by nested fragments are counted too.
     */
    private fun unavailableDialogs(activity: CameraActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .count { it is ArUnavailableDialogFragment }

    /** A device with ARCore installed, at the version the manifest asks for. */
    private fun arCoreInstalled() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.google.ar.core"; versionCode = 261960000 })

    @Test
    fun j20_arCamera() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        // No Play Store here: ARCore's availability check can't bind its install service.
        app.declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val activity = controller.get()
        // Idles the main looper so the posted availability check and fragment commits finish.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ar_unavailable_text).visibility)
        // One prompt is shown at start.
        assertEquals(1, unavailableDialogs(activity))

        // Tapping info and then record each adds another prompt, making 3.
        activity.findViewById<View>(R.id.info_btn).performClick()
        activity.findViewById<View>(R.id.record_btn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, unavailableDialogs(activity))

        // The prompt is shown once per install, not on every resume.
        controller.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The count is still 3 after pause and resume.
        assertEquals(3, unavailableDialogs(activity))
    }

    @Test
    fun withArCoreButNoPlayStoreTheArModuleInstallFailsWithTheModelsDialog() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        arCoreInstalled()
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The AR module's install status ends as FAILED, and the latest dialog carries the
        // models-not-installed message.
        assertEquals(SplitInstallSessionStatus.FAILED, activity.arStatus)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.camera_models_not_installed), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // A confirmed install goes on by itself: accepting the confirmation starts no second one.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_OK, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No models-not-installed dialog fragment is left after the result arrives.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(ArModelsNotInstallDialogFragment.TAG))
    }

    @Test
    fun onceTheArModuleIsInstalledTheArViewLoadsTheVideoModel() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        arCoreInstalled()
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // In this setup the activity's listener is the AR fragment, so status updates are fed to
        // it directly.
        val arFragment = activity.cameraActivityListener as AugmentedRealityFragment

        arFragment.onStatusUpdate(SplitInstallSessionStatus.INSTALLED)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // single() fails unless exactly one child fragment exists after INSTALLED, and that child
        // must be an ArVideoFragment.
        val arVideoFragment = arFragment.childFragmentManager.fragments.single() as ArVideoFragment
        assertTrue(activity.findViewById<View>(R.id.record_btn).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.model_loading_progress).visibility)
        assertTrue(arVideoFragment.isResumed)

        // The recording timer stops with the view when the stickers screen opens.
        val timer = activity.findViewById<TextView>(R.id.timer_txt)
        activity.findViewById<View>(R.id.record_btn).performClick()
        // Right after recording starts, the timer reads zero.
        assertEquals("00:00:00", timer.text.toString())
        activity.findViewById<View>(R.id.stickers_btn).performClick()
        // Three seconds of looper time pass after the stickers screen opens. The timer still reads
        // zero, so it stopped with the view instead of ticking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:00:00", timer.text.toString())
    }

    @Test
    fun withoutTheCameraPermissionItIsAskedForAndRefusingItOpensTheSettingsAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication())
            .declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

        // No permission was granted here, so the activity requests CAMERA alone with request code
        // 0.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Returning DENIED for that request starts the application details settings screen and
        // finishes the activity.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
