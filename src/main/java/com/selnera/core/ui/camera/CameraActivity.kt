/*
 * Hosts the camera screen and keeps the "ar" Play Core feature module installed, showing download
 * progress and reporting each install status. On first creation it may reroute navigation from the
 * launch intent, then checks or starts the module install. Install progress comes through
 * onStateUpdate only while the activity is started, and only for the session id saved in
 * mySessionId, which survives recreation through the saved-state bundle. Each status passes
 * through onStatusUpdate, which updates the loading overlay, can show the models dialog and
 * forwards the status to cameraActivityListener. A failed or cancelled install lets the user retry
 * through that dialog.
 */
package com.selnera.core.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.selnera.core.R
import com.selnera.core.ar.ArManager
import com.selnera.core.databinding.ActivityCameraBinding
import com.selnera.core.ui.FullScreenActivity
import com.selnera.core.util.CameraPermissionHelper
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Arrays
import javax.inject.Inject

class CameraActivity : FullScreenActivity(), HasAndroidInjector, SplitInstallStateUpdatedListener,
    ArModelsNotInstallDialogFragment.DialogResultListener {

    /**
     * Receives each install status, and the current arStatus as soon as it is attached.
     */
    interface CameraActivityListener {
        fun onStatusUpdate(status: Int)
    }

    lateinit var binding: ActivityCameraBinding

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var splitInstallManager: SplitInstallManager

    @Inject
    lateinit var arManager: ArManager

    /**
     * Lazy, so ArManager is first read on use, after injection in onCreate; the result is fixed
     * for this activity's lifetime.
     */
    private val arPossible by lazy { (resources.getBoolean(R.bool.ar_possible) && arManager.arCoreAvailable) }

    /**
     * Kept so showModelsNotLoadedDialog can tell whether a dialog is already showing and not stack
     * a second one.
     */
    private var modelsNotLoadedDialogFragment: ArModelsNotInstallDialogFragment? = null

    /**
     * Zero means no session is tracked yet; onStateUpdate drops updates whose id differs.
     */
    private var mySessionId: Int = 0

    /**
     * Last status passed to onStatusUpdate, or FAILED when AR is not possible on this device.
     */
    var arStatus: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A download started before recreation goes on reporting under its session id.
        mySessionId = savedInstanceState?.getInt(SESSION_ID) ?: 0
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)

        // Routing and the install check run only on first creation, so recreation neither
        // navigates again nor starts a second install.
        if (savedInstanceState == null) {
            val navController = Navigation.findNavController(this, R.id.camera_nav_fragment)

            //routing from intent
            val destinationId = when {
                // Only the stickers category reroutes; any other intent stays on the start
                // destination.
                intent.hasCategory("com.selnera.core.intent.category.STICKERS") -> R.id.action_ar_to_stickers
                else -> 0
            }
            // Zero means no route was chosen, since generated resource ids are positive.
            if (destinationId > 0) {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.ar_fragment, true) //remove the AR Fragment from the back stack since we are routing somewhere
                    .build()
                // The title listener below is attached only in this routed case.
                navController.navigate(destinationId, null, navOptions)

                //update our title
                navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                        setTitle(destination.label)
                    }
                })
            }

            // Runs after navigation so the install status can reach the overlay views bound above.
            ensureArIfAvailable()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so session updates reach onStateUpdate only while the activity is
        // started; changes in between are not delivered here.
        splitInstallManager.registerListener(this)
    }

    override fun onResume() {
        super.onResume()
        // ensure we have permission for the camera
        if (!CameraPermissionHelper.hasCameraPermission(this)) {
            CameraPermissionHelper.requestCameraPermission(this)
        }
    }

    override fun onStop() {
        super.onStop()
        splitInstallManager.unregisterListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets an install already in progress keep being tracked after recreation, since onCreate
        // skips starting a new one then.
        outState.putInt(SESSION_ID, mySessionId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CameraPermissionHelper.CAMERA_PERMISSION_CODE -> {
                if (!CameraPermissionHelper.hasCameraPermission(this)) {
                    Toast.makeText(this, R.string.camera_permission_required, Toast.LENGTH_LONG).show()
                    // When no rationale should be shown, the request is treated as permanently
                    // denied and the user is sent to the settings screen.
                    if (!CameraPermissionHelper.shouldShowRequestPermissionRationale(this)) {
                        // Permission denied with checking "Do not ask again".
                        CameraPermissionHelper.launchPermissionSettings(this)
                    }
                    // The activity closes on any denial, after the toast and any settings launch.
                    finish()
                }
            }
            CameraPermissionHelper.WRITE_EXTERNAL_STORAGE_PERMISSION_CODE -> {
                if (!CameraPermissionHelper.hasWriteExternalStoragePermission(this)) {
                    Toast.makeText(this, R.string.write_external_storage_permission_required, Toast.LENGTH_LONG).show()
                    if (!CameraPermissionHelper.shouldShowRequestPermissionRationale(this)) {
                        // Permission denied with checking "Do not ask again".
                        CameraPermissionHelper.launchPermissionSettings(this)
                    }
                    finish()
                }
            }
        }
    }

    /* handle the activity result of the SplitInstallManager confirmation. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SPLIT_INSTALL_CONFIRMATION -> {
                when {
                    // A declined or cancelled confirmation leaves the module missing, so the
                    // dialog offers a retry.
                    resultCode != Activity.RESULT_OK -> {
                        showModelsNotLoadedDialog()
                    }
                    else -> {
                        // The confirmed session goes on by itself and reports through onStateUpdate.
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onStateUpdate(state: SplitInstallSessionState) {

        Log.d(TAG, "onStateUpdate: state=$state, status=${state.status()}")

        // Updates from other sessions, or any update while no session is tracked, are ignored.
        if (state.sessionId() != mySessionId) {
            return
        }

        // The confirmation result comes back through onActivityResult under
        // REQUEST_CODE_SPLIT_INSTALL_CONFIRMATION. OK lets the session go on; anything else shows
        // the models dialog.
        if (state.status() == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION) {
            // Split Install needs user permission for things like mobile data
            splitInstallManager.startConfirmationDialogForResult(state, this, REQUEST_CODE_SPLIT_INSTALL_CONFIRMATION)
        }

        // Every status, including REQUIRES_USER_CONFIRMATION, is forwarded so the listener sees
        // it.
        onStatusUpdate(state.status())
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 1 is the one showModelsNotLoadedDialog registers; RESULT_FIRST_USER is
            // the dialog's retry answer and starts a new install.
            1 -> {
                when (resultCode) {
                    Activity.RESULT_FIRST_USER -> {
                        installArFeature()
                    }
                }
            }
        }
    }

    var cameraActivityListener: CameraActivityListener? = null
        set(value) {
            // Reassigning the same listener does nothing, so it is not sent the current status
            // twice.
            if (field != value) {
                field = value
                // A listener attached after install events still learns the current state at once.
                value?.onStatusUpdate(arStatus)
            }
        }

    /**
     * Only logs the asset root, read through a newly created context for this package.
     */
    private fun onInstalled(wasJustInstalled: Boolean = true) {
        //list the AR assets
        val assetList = createPackageContext(packageName, 0).assets.list("") ?: emptyArray()
        Log.d(TAG, "onInstalled: wasJustInstalled=$wasJustInstalled, assetList=${Arrays.toString(assetList)}")
    }

    /**
     * With alwaysInstall set, the installed-module and marker-file checks are skipped and an
     * install always starts.
     */
    private fun ensureArIfAvailable(alwaysInstall: Boolean = false) {
        if (arPossible) {
            val installedModules = splitInstallManager.installedModules
            when {
                alwaysInstall -> Log.d(TAG, "ensureArIfAvailable: alwaysInstall=$alwaysInstall")
                // An installed module still has to ship the ArInstalled.txt marker among the
                // package assets to count as complete.
                installedModules.contains("ar") -> {
                    //check to see if the contents have been downloaded and processed
                    val assetList = createPackageContext(packageName, 0).assets.list("") ?: emptyArray()
                    Log.d(TAG, "ensureArIfAvailable: assetList=${Arrays.toString(assetList)}")
                    when {
                        !assetList.contains("ArInstalled.txt") -> {
                            Log.d(
                                TAG,
                                "ensureArIfAvailable: AR module installed, but uninstalling because file not found"
                            )
                            val uninstallList = mutableListOf("ar")
                            // For example, with "ar" installed but no ArInstalled.txt among the
                            // assets, the module is queued for uninstall, and once that task
                            // completes, whether or not it succeeded, this method runs again with
                            // alwaysInstall true and starts a fresh install.
                            splitInstallManager.deferredUninstall(uninstallList)
                                .addOnCompleteListener { task ->
                                    Log.d(
                                        TAG,
                                        "ensureArIfAvailable: deferredUninstall: uninstallList=$uninstallList, isSuccessful=${task.isSuccessful}"
                                    )
                                    //now reinstall
                                    ensureArIfAvailable(true)
                                }
                            // Returns so no install starts while the uninstall is pending.
                            return
                        }
                        else -> {
                            Log.d(TAG, "ensureArIfAvailable: found dummy file")
                            //we are installed, everything is good here too
                        }
                    }
                }
            }
            // Reached in every branch above except the uninstall path, so an install request is
            // made even when the marker file is present.
            installArFeature()
        } else {
            Log.d(TAG, "ensureArIfAvailable: AR is not possible on this device")
            // Set directly rather than through onStatusUpdate, so neither the dialog nor the
            // listener is told now; a listener attached later receives FAILED through the setter.
            arStatus = SplitInstallSessionStatus.FAILED
        }
    }

    private fun installArFeature() {
        // Resetting to UNKNOWN lets onStatusUpdate tell a fresh INSTALLED apart from one that
        // followed download progress.
        arStatus = SplitInstallSessionStatus.UNKNOWN
        val request = SplitInstallRequest.newBuilder()
            .addModule("ar")
            .build()
        // Load and install the requested feature module.
        splitInstallManager.startInstall(request)
            .addOnSuccessListener { sessionId ->
                mySessionId = sessionId
            }
            .addOnFailureListener { exception ->
                exception.printStackTrace()
                // A request that fails to start reports FAILED, which shows the models dialog.
                mySessionId = 0
                onStatusUpdate(SplitInstallSessionStatus.FAILED)
            }
    }

    private fun showModelsNotLoadedDialog() {
        // A null fragment also counts as not added, so the first call always shows the dialog.
        if (modelsNotLoadedDialogFragment?.isAdded != true) {
            modelsNotLoadedDialogFragment = ArModelsNotInstallDialogFragment().apply {
                // Results come back through onDialogResult with request code 1.
                setDialogResultListener(this@CameraActivity, 1)
                show(supportFragmentManager, ArModelsNotInstallDialogFragment.TAG)
            }
        }
    }

    private fun onStatusUpdate(status: Int) {
        // Captured before overwriting so the INSTALLED branch can compare against the previous
        // status.
        val oldStatus = arStatus
        arStatus = status
        when (status) {
            SplitInstallSessionStatus.DOWNLOADING -> {
                binding.dynamicFeatureLoadingTxt.setText(R.string.camera_ar_downloading)
                binding.dynamicFeatureLoadingLayout.visibility = View.VISIBLE
            }
            SplitInstallSessionStatus.DOWNLOADED -> {
                binding.dynamicFeatureLoadingTxt.setText(R.string.camera_ar_downloaded)
                binding.dynamicFeatureLoadingLayout.visibility = View.VISIBLE
            }
            SplitInstallSessionStatus.INSTALLED -> {
                binding.dynamicFeatureLoadingLayout.visibility = View.GONE
                // installArFeature sets arStatus to UNKNOWN before starting, so an INSTALLED with
                // no status before it reports wasJustInstalled as false.
                onInstalled(oldStatus != SplitInstallSessionStatus.UNKNOWN)
            }
            // Installing shows the same text as downloading.
            SplitInstallSessionStatus.INSTALLING -> {
                binding.dynamicFeatureLoadingTxt.setText(R.string.camera_ar_downloading)
                binding.dynamicFeatureLoadingLayout.visibility = View.VISIBLE
            }
            SplitInstallSessionStatus.CANCELING -> {
                binding.dynamicFeatureLoadingTxt.setText(R.string.camera_ar_canceling)
                binding.dynamicFeatureLoadingLayout.visibility = View.VISIBLE
            }
            // Any status not listed here leaves the overlay as it was.
            SplitInstallSessionStatus.CANCELED, SplitInstallSessionStatus.FAILED -> {
                binding.dynamicFeatureLoadingLayout.visibility = View.GONE
                showModelsNotLoadedDialog()
            }
        }
        // The listener receives every status, including ones with no overlay change.
        cameraActivityListener?.onStatusUpdate(status)
    }

    companion object {
        private val TAG = "AugmentedReality: ${CameraActivity::class.java.simpleName}"
        /**
         * Used for the Play Core confirmation dialog and matched in onActivityResult.
         */
        private const val REQUEST_CODE_SPLIT_INSTALL_CONFIRMATION = 100
        /**
         * Bundle key under which mySessionId is saved and restored.
         */
        private const val SESSION_ID = "com.selnera.core.SPLIT_INSTALL_SESSION_ID"
    }
}
