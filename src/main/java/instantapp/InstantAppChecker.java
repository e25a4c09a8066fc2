/*
 * Decides whether the app runs as an instant app and caches the answer in two static fields keyed
 * by the application context. On Android O and later it asks the PackageManager; earlier, it tests
 * whether a supervisor runtime class can be loaded.
 */
package instantapp;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import t3.VersionUtils;

public class InstantAppChecker {
    public static Boolean cachedInstant;
    public static Context appContext;


    public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        // A cache hit needs both fields set and the very same application context instance; any
        // other context recomputes.
        if (!(cachedContext == null || cachedInstant == null || cachedContext != applicationContext)) {
            return cachedInstant;
        }
        // Cleared first, so a query that throws leaves no cached answer to hit next time.
        cachedInstant = null;
        if (VersionUtils.isAtLeastO()) {
            cachedInstant = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Loading succeeds gives TRUE; ClassNotFoundException gives FALSE.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstant = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstant = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return cachedInstant;
    }
}
