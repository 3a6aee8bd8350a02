package com.selnera.core.ui.onboarding

import androidx.lifecycle.Observer

/**
 * Turns each change of the onboarding states into LoadingFragment's calls. Only states that were
 * added or removed since the last change count, so a restored fragment replays the last change.
 */
class StateObserver(private val fragment: LoadingFragment) : Observer<Set<OnboardingState>> {

    override fun onChanged(states: Set<OnboardingState>) = with(fragment) {
        previousStates = currentStates
        currentStates = states
        val added = currentStates - previousStates

        if (OnboardingState.API_CHECK in added) setDataSource(splashyDataSource, splashy)
        if (OnboardingState.GENERAL_ERROR in added) respondToError(OnboardingState.GENERAL_ERROR)
        if (OnboardingState.BETA_KEY_ERROR in added)
            respondToError(OnboardingState.BETA_KEY_ERROR, onboardingViewModel.betaKey)
        if (OnboardingState.BETA_KEY_REQUIRED in added) {
            showBetaKeyPrompt()
            checkVideoView()
        }
        if (OnboardingState.BETA_KEY_REQUIRED in previousStates - currentStates) hideBetaKeyPrompt()
        if (OnboardingState.BETA_KEY_INVALID in added) showInvalidBetaKeyDialog()
        if (OnboardingState.CONTENT_DOWNLOAD in added) checkVideoView()
        if (OnboardingState.CONTENT_READY in added) warpSpeedDataSource?.let { setDataSource(it, warpSpeed) }
        Unit
    }
}
