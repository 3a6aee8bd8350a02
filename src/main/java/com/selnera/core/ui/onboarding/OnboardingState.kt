package com.selnera.core.ui.onboarding

/**
 * The steps of onboarding; several can hold at once (an error over the key prompt, for example).
 * LoadingFragment saves them by ordinal, so new states go at the end.
 */
enum class OnboardingState {
    // Asking the server whether the app can start.
    API_CHECK,
    // The server can't be reached, answered an error, or isn't live: the "preparing launch" dialog.
    GENERAL_ERROR,
    // The server asks for a beta key: the prompt shows until a key is accepted.
    BETA_KEY_REQUIRED,
    // The server refused the submitted key, until the dialog is acknowledged.
    BETA_KEY_INVALID,
    // The submitted key didn't reach the server.
    BETA_KEY_ERROR,
    // The content list, the book and the listed files are downloading.
    CONTENT_DOWNLOAD,
    // Everything is in place: the warp speed video plays, then the main screen opens.
    CONTENT_READY
}
