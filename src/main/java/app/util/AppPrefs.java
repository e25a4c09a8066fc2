/*
 * Wraps the private "app_prefs" SharedPreferences behind a single static instance that init
 * replaces; getInstance returns null until init has run.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in SharedPreferences. init is called once at start by the Application. */
public class AppPrefs {
    private static AppPrefs instance;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Keeping the application context means the static instance holds on to no activity.
        instance = new AppPrefs(context.getApplicationContext());
    }

    public static AppPrefs getInstance() {
        return instance;
    }

    public void putData(String key, Boolean value) {
        // apply writes to disk in the background, but later reads from the same SharedPreferences
        // see the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putData(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public Boolean getData(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public Long getData(String key, Long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
