/*
 * Sets up the profile navigation host, picking its start screen from the intent's categories
 * before the graph is handed to the controller. It also serves as the injector that its hosted
 * fragments are injected through.
 */
package com.selnera.core.ui.profile

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.selnera.core.R
import com.selnera.core.ui.FullScreenActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Hosts the profile screens. The intent's category picks the first screen: the emporium (also for
 * the shop), the challenge, the sputnik collection, or else the profile.
 */
class ProfileActivity : FullScreenActivity(), HasAndroidInjector {
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injector is ready when fragments restored
        // by super.onCreate attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        val navController = (supportFragmentManager.findFragmentById(R.id.profile_nav_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.profile_nav)
        // The checks run in order, so an intent carrying both EMPORIUM and CHALLENGE opens the
        // emporium.
        graph.startDestination = when {
            intent.hasCategory(CATEGORY_EMPORIUM) || intent.hasCategory(CATEGORY_SHOP) -> R.id.emporium
            intent.hasCategory(CATEGORY_CHALLENGE) -> R.id.challenge
            intent.hasCategory(CATEGORY_SPUTNIK) -> R.id.sputnik
            else -> R.id.profile
        }
        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination.
        navController.graph = graph
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    companion object {
        const val CATEGORY_EMPORIUM = "com.selnera.core.intent.category.EMPORIUM"
        const val CATEGORY_SHOP = "com.selnera.core.intent.category.SHOP"
        const val CATEGORY_CHALLENGE = "com.selnera.core.intent.category.CHALLENGE"
        const val CATEGORY_SPUTNIK = "com.selnera.core.intent.category.SPUTNIK"
    }
}
