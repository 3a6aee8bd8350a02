/*
 * The main screen. Dagger injects it before it builds its layout. Through CommonViewManager it
 * holds references to the reader fragment, top navigation bar and next-chapter button, which other
 * components register and read back. Top-bar requests are forwarded to the reader fragment. A
 * shared spinner dialog is shown and hidden by its fragment tag. When the activity is finishing,
 * it logs a deactivate event once, from onStop or else from onDestroy.
 */
package com.selnera.core.ui.main

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.AppEventsLogger
import com.selnera.core.R
import com.selnera.core.ui.FullScreenActivity
import com.selnera.core.ui.content.ReaderFragment
import com.selnera.core.widget.TopNavBarView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class MainActivity : FullScreenActivity(), HasAndroidInjector, CommonViewManager {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    /**
     * Makes sure the deactivate event is logged at most once across onStop and onDestroy.
     */
    private var caughtSessionEnd = false

    private var nextChapterButton: AppCompatImageButton? = null

    private var readerFragment: ReaderFragment? = null

    override fun getReaderFragment(): ReaderFragment? = readerFragment

    override fun setReaderFragment(readerFragment: ReaderFragment?) {
        this.readerFragment = readerFragment
    }

    private var topNavBarView: TopNavBarView? = null

    override fun getTopNavBarView(): TopNavBarView? = topNavBarView

    override fun setTopNavBarView(topNavBarView: TopNavBarView?) {
        this.topNavBarView = topNavBarView
    }

    override fun getNextChapterButton(): AppCompatImageButton? = nextChapterButton

    override fun setNextChapterButton(nextChapterButton: AppCompatImageButton?) {
        this.nextChapterButton = nextChapterButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before any fragments are
        // restored.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Dismissing the spinner first keeps it out of the saved fragment state.
        hideSpinnerDialog()

        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()

        if (isFinishing) {
            caughtSessionEnd = true

            appEventsLogger.logEvent("fb_mobile_deactivate_app")
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Covers the case where isFinishing was still false at onStop but is true by onDestroy.
        if (isFinishing && !caughtSessionEnd) {
            caughtSessionEnd = true

            appEventsLogger.logEvent("fb_mobile_deactivate_app")
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun showTopNavBar(
        show: Boolean,
        animate: Boolean
    ) {
        // Does nothing until a reader fragment has been registered.
        readerFragment?.showTopNavBar(show, animate)
    }

    fun showSpinnerDialog() {
        // An existing spinner found by tag is reused; otherwise a new one is created.
        val dialogFragment =
            (supportFragmentManager.findFragmentByTag(SpinnerDialogFragment.FRAGMENT_TAG)
                    as? DialogFragment) ?: SpinnerDialogFragment.newInstance()

        // showNow commits at once and can throw, for example once state has been saved. The
        // exception is only printed and the spinner is not shown.
        try {
            dialogFragment.showNow(supportFragmentManager, SpinnerDialogFragment.FRAGMENT_TAG)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Does nothing when no spinner is present. It allows state loss, so it is usable from
     * onSaveInstanceState.
     */
    fun hideSpinnerDialog() {
        (supportFragmentManager.findFragmentByTag(SpinnerDialogFragment.FRAGMENT_TAG)
                as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
