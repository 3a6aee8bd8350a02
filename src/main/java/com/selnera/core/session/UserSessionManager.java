package com.selnera.core.session;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.selnera.core.model.User;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the logged-in user, kept in the shared preferences so that it outlives the process.
 * Java-style getUser()/setUser(..) serve both Kotlin's property syntax and plain calls.
 */
@Singleton
public class UserSessionManager {
    public static final String KEY_USER = "com.selnera.core.USER";

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    @Inject
    public UserSessionManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Nullable
    public User getUser() {
        String json = sharedPreferences.getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void setUser(@Nullable User user) {
        if (user == null)
            sharedPreferences.edit().remove(KEY_USER).apply();
        else
            sharedPreferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }
}
