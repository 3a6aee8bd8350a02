package com.selnera.core.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.example.igistnetworkhelper.Helpers
import com.selnera.core.AppExecutors
import com.selnera.core.R
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.billing.BillingManager
import com.selnera.core.db.SelneraDb
import com.selnera.core.di.NetworkModule
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.StoreItem
import com.selnera.core.model.User
import com.selnera.core.model.UserContent
import com.selnera.core.model.UserProgress
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ChallengeRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.UserRepository
import com.selnera.core.repository.idleUntil
import com.selnera.core.session.AppSessionManager
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.main.UnlockDialogFragment
import com.selnera.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = CameraTestApp::class)
class StickersFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as CameraTestApp
    private val server = AppServer(0)
    private val db = Room.inMemoryDatabaseBuilder(app, SelneraDb::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        server.stop()
        db.close()
        System.clearProperty("selnera.api.url")
    }

    /** The main view model as the app builds it, against the server stand-in, and a user owning Sadee's sticker. */
    private fun injectStickers() {
        System.setProperty("selnera.api.url", server.apiUrl())
        val module = NetworkModule()
        val gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
        val webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
        val prefs = app.getSharedPreferences("main", Context.MODE_PRIVATE)
        val executors = AppExecutors()
        val sessions = UserSessionManager(prefs)
        sessions.user = User("u1", "Ann", "Lee", "ann@mail.example", "ann", UserProgress("u1", 0, 0, 1, ""),
            listOf(UserContent("sadee_sticker", "sadee_sticker", StoreItem.StoreItemType.STICKER)), "")
        val viewModel = MainViewModel(app, gson,
            BookRepository(executors, gson, db.bookDao(), db.chapterDao()),
            ContentRepository(executors, prefs, db.contentListDao(), db.contentFileDao(), webservice),
            TrackingRepository(executors, prefs, webservice, Helpers()),
            UserRepository(app, gson, executors, prefs, webservice, db.userDao(), Helpers()),
            ChallengeRepository(executors, webservice, Helpers()),
            prefs, webservice, AppSessionManager(prefs), sessions, Helpers(),
            BillingManager(app), LocalBroadcastManager.getInstance(app))
        app.injectStickers = { fragment ->
            fragment.userSessionManager = sessions
            fragment.viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }
        }
        // The sticker images, as the file download service leaves them.
        File(app.getStorefrontDir()).mkdirs()
        for (name in listOf("sadee_sticker.png", "orin_sticker.png")) {
            File("stubs/server/data/files/storefront/$name").copyTo(File(app.getStorefrontDir(), name), true)
        }
    }

    @Test
    fun photoFromTheCameraGetsOwnedStickersRotatesAndShares() {
        injectStickers()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        val intent = Intent(app, CameraActivity::class.java).addCategory("com.selnera.core.intent.category.STICKERS")
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The source dialog opens first. Back from the gallery without a picture, it opens again;
        // the camera then writes the photo into the file it is handed.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Capture"; applicationInfo = ApplicationInfo() } })
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(activity).nextStartedActivityForResult
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.selnera.core.fileprovider", output.authority)
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val photoImg = activity.findViewById<ImageView>(R.id.photo_img)
        assertEquals(40, (photoImg.drawable as BitmapDrawable).bitmap.width)

        activity.findViewById<View>(R.id.rotate_btn).performClick()
        assertEquals(20, (photoImg.drawable as BitmapDrawable).bitmap.width)

        // One sticker per character group; Sadee's is owned and goes on the photo, Orin's is not.
        val recycler = activity.findViewById<RecyclerView>(R.id.sticker_recycler)
        idleUntil { recycler.childCount == 3 }
        val trash = activity.findViewById<View>(R.id.trash_btn)
        assertFalse(trash.isEnabled)
        recycler.getChildAt(0).performClick()
        assertTrue(trash.isEnabled)
        trash.performClick()
        assertFalse(trash.isEnabled)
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
    }
}
