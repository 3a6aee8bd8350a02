/*
 * Keeps the chapter being read in the shared preferences under one key, as a singleton.
 */
package com.selnera.core.session;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's own session state: the chapter being read.
 */
@Singleton
public class AppSessionManager {
    private static final String KEY_CURRENT_CHAPTER = "com.selnera.core.SESSION_CURRENT_CHAPTER";

    private final SharedPreferences sharedPreferences;

    @Inject
    public AppSessionManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setCurrentChapter(int chapter) {
        // apply() changes the in-memory value at once and writes to disk in the background,
        // returning no result.
        sharedPreferences.edit().putInt(KEY_CURRENT_CHAPTER, chapter).apply();
    }
}
