/*
 * Walks the camera activity's stickers flow under Robolectric against the test server. It first
 * stores a signed-in user owning one sticker and copies two sticker images into the storefront
 * dir. It opens the activity with the stickers category, tries the gallery and cancels, then uses
 * the camera, writing a 40 by 20 PNG into the file the capture intent names. It then checks the
 * loaded photo, rotation, the sticker list with its owned and unowned items, the unlock dialog,
 * the share chooser, and the photo shown after recreation.
 */
package com.selnera.core.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selnera.core.R
import com.selnera.core.TestServer
import com.selnera.core.forgetFileProviderRoots
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.StoreItem
import com.selnera.core.model.User
import com.selnera.core.model.UserContent
import com.selnera.core.model.UserProgress
import com.selnera.core.repository.idleUntil
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.UnlockDialogFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickersFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = TestServer.start()
        @JvmStatic @AfterClass fun stopServer() = TestServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @After fun forgetRoots() = forgetFileProviderRoots()

    /** A user owning Sadee's sticker, kept as the app keeps it, and the sticker images as the file download service leaves them. */
    private fun userWithSadeeSticker() {
        // Stores the user through the session manager in default shared preferences. The user's
        // only content item is a STICKER with id sadee_sticker.
        UserSessionManager(PreferenceManager.getDefaultSharedPreferences(app)).user = User("u1", "Ann", "Lee", "ann@mail.example", "ann",
            UserProgress("u1", 0, 0, 1, ""), listOf(UserContent("sadee_sticker", "sadee_sticker", StoreItem.StoreItemType.STICKER)), "")
        // Creates the storefront dir, then copies both images, overwriting any left from an
        // earlier test.
        File(app.getStorefrontDir()).mkdirs()
        for (name in listOf("sadee_sticker.png", "orin_sticker.png")) {
            File("stubs/server/data/files/storefront/$name").copyTo(File(app.getStorefrontDir(), name), true)
        }
    }

    @Test
    fun j21_stickers() {
        userWithSadeeSticker()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val intent = Intent(app, CameraActivity::class.java).addCategory("com.selnera.core.intent.category.STICKERS")
        val controller = Robolectric.buildActivity(CameraActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The source dialog opens first. Back from the gallery without a picture, it opens again;
        // the camera then writes the photo into the file it is handed.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping item 0 starts a pick from external images for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Capture"; applicationInfo = ApplicationInfo() } })
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(activity).nextStartedActivityForResult
        // The output URI comes from the app's file provider. Its last segment names the file,
        // which is written in the external Pictures dir as a 40 by 20 PNG.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.selnera.core.fileprovider", output.authority)
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // RESULT_OK loads the written file into photo_img, which is why its width is 40.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val photoImg = activity.findViewById<ImageView>(R.id.photo_img)
        assertEquals(40, (photoImg.drawable as BitmapDrawable).bitmap.width)

        activity.findViewById<View>(R.id.rotate_btn).performClick()
        // A quarter turn swaps the sides, so the 40 by 20 photo becomes 20 wide.
        assertEquals(20, (photoImg.drawable as BitmapDrawable).bitmap.width)

        // One sticker per character group; Sadee's is owned and goes on the photo, Orin's is not.
        val recycler = activity.findViewById<RecyclerView>(R.id.sticker_recycler)
        // Waits until three sticker items are laid out.
        idleUntil { recycler.childCount == 3 }
        val trash = activity.findViewById<View>(R.id.trash_btn)
        // Trash stays disabled until a sticker is on the photo. Tapping the first, owned item
        // places it and enables trash, and trash removes it and disables itself again.
        assertFalse(trash.isEnabled)
        recycler.getChildAt(0).performClick()
        assertTrue(trash.isEnabled)
        trash.performClick()
        assertFalse(trash.isEnabled)
        // The second item is not owned, so tapping it opens the unlock dialog in the current nav
        // fragment's child manager.
        recycler.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag(UnlockDialogFragment.FRAGMENT_TAG))

        activity.findViewById<View>(R.id.share_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertEquals("com.selnera.core.fileprovider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // Turned, the screen shows the photo again, not the shared picture with its stickers.
        controller.recreate()
        // controller.get() now returns the recreated activity. Width 40 is the photo as first
        // loaded, not the 20-wide rotated picture.
        assertEquals(40, (controller.get().findViewById<ImageView>(R.id.photo_img).drawable as BitmapDrawable).bitmap.width)
    }
}
