package com.selnera.core.ui.profile

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.example.igistnetworkhelper.Helpers
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.AppExecutors
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.billing.BillingManager
import com.selnera.core.db.SelneraDb
import com.selnera.core.di.NetworkModule
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ChallengeRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.UserRepository
import com.selnera.core.session.AppSessionManager
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.authentication.AuthenticationActivity
import com.selnera.core.ui.authentication.RegisterFragment
import com.selnera.core.ui.authentication.RegisterFragment_MembersInjector
import com.selnera.core.ui.main.MainViewModel
import com.selnera.server.AppServer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider

/**
 * Gives the sign-in and profile screens what the app component gives them, built the way the app
 * builds it, against the server stand-in on this machine.
 */
class ProfileTestApp : Application(), HasAndroidInjector {

    val server by lazy {
        AppServer(0).also { System.setProperty("selnera.api.url", it.apiUrl()) }
    }
    val prefs by lazy { getSharedPreferences("profile", Context.MODE_PRIVATE) }
    val userSessionManager by lazy { UserSessionManager(prefs) }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            server
            val module = NetworkModule()
            val gson = module.provideGson(BooleanSerializerDeserializer(), ContentListDeserializer(), BookDeserializer())
            val webservice = module.provideRetrofit(module.provideOkHttpClient(), gson).create(AppWebservice::class.java)
            val db = Room.inMemoryDatabaseBuilder(this@ProfileTestApp, SelneraDb::class.java).allowMainThreadQueries().build()
            val executors = AppExecutors()
            val helpers = Helpers()
            return MainViewModel(this@ProfileTestApp, gson,
                BookRepository(executors, gson, db.bookDao(), db.chapterDao()),
                ContentRepository(executors, prefs, db.contentListDao(), db.contentFileDao(), webservice),
                TrackingRepository(executors, prefs, webservice, helpers),
                UserRepository(this@ProfileTestApp, gson, executors, prefs, webservice, db.userDao(), helpers),
                ChallengeRepository(executors, webservice, helpers),
                prefs, webservice, AppSessionManager(prefs), userSessionManager, helpers,
                BillingManager(this@ProfileTestApp), LocalBroadcastManager.getInstance(this@ProfileTestApp)) as T
        }
    }

    private fun <T> injector(inject: (T) -> Unit) = Provider<AndroidInjector.Factory<*>> {
        AndroidInjector.Factory<T> { AndroidInjector { inject(it) } }
    }

    private val fragmentInjector: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance<Any>(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            RegisterFragment::class.java to injector<RegisterFragment> {
                RegisterFragment_MembersInjector.injectViewModelFactory(it, viewModelFactory)
                RegisterFragment_MembersInjector.injectAppEventsLogger(it, AppEventsLogger.newLogger(this))
                RegisterFragment_MembersInjector.injectFirebaseAnalytics(it, FirebaseAnalytics.getInstance(this))
            },
            ProfileFragment::class.java to injector<ProfileFragment> {
                ProfileFragment_MembersInjector.injectViewModelFactory(it, viewModelFactory)
                ProfileFragment_MembersInjector.injectUserSessionManager(it, userSessionManager)
                ProfileFragment_MembersInjector.injectSharedPreferences(it, prefs)
                ProfileFragment_MembersInjector.injectAppEventsLogger(it, AppEventsLogger.newLogger(this))
                ProfileFragment_MembersInjector.injectFirebaseAnalytics(it, FirebaseAnalytics.getInstance(this))
            },
            EmporiumFragment::class.java to injector<EmporiumFragment> {
                EmporiumFragment_MembersInjector.injectViewModelFactory(it, viewModelFactory)
                EmporiumFragment_MembersInjector.injectBillingManager(it, BillingManager(this))
                EmporiumFragment_MembersInjector.injectUserSessionManager(it, userSessionManager)
                EmporiumFragment_MembersInjector.injectSharedPreferences(it, prefs)
                EmporiumFragment_MembersInjector.injectAppEventsLogger(it, AppEventsLogger.newLogger(this))
                EmporiumFragment_MembersInjector.injectFirebaseAnalytics(it, FirebaseAnalytics.getInstance(this))
            },
            EmporiumPurchaseDialogFragment::class.java to injector<EmporiumPurchaseDialogFragment> {
                EmporiumPurchaseDialogFragment_MembersInjector.injectSharedPreferences(it, prefs)
                EmporiumPurchaseDialogFragment_MembersInjector.injectGson(it, com.google.gson.Gson())
            },
            ChallengeFragment::class.java to injector<ChallengeFragment> {
                ChallengeFragment_MembersInjector.injectViewModelFactory(it, viewModelFactory)
                ChallengeFragment_MembersInjector.injectSharedPreferences(it, prefs)
            },
            SelectPortraitDialogFragment::class.java to injector<SelectPortraitDialogFragment> {
                SelectPortraitDialogFragment_MembersInjector.injectUserSessionManager(it, userSessionManager)
                SelectPortraitDialogFragment_MembersInjector.injectViewModelFactory(it, viewModelFactory)
            },
            SputnikFragment::class.java to injector<SputnikFragment> {
                SputnikFragment_MembersInjector.injectViewModelFactory(it, viewModelFactory)
                SputnikFragment_MembersInjector.injectSharedPreferences(it, prefs)
            }
        ),
        emptyMap()
    )

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is AuthenticationActivity -> target.dispatchingAndroidInjector = fragmentInjector
            is ProfileActivity -> target.dispatchingAndroidInjector = fragmentInjector
        }
    }

    override fun onCreate() {
        super.onCreate()
        @Suppress("DEPRECATION")
        com.facebook.FacebookSdk.sdkInitialize(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        server.stop()
        System.clearProperty("selnera.api.url")
    }
}
