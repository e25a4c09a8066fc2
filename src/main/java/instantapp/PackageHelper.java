/*
 * Wraps a Context to look up application and package info through its PackageManager, and to
 * decide whether the current Binder caller is an instant app. Lookups let NameNotFoundException
 * reach the caller. When the caller is this process, the instant-app check defers to
 * InstantAppChecker's cached answer; otherwise it resolves the caller uid to a package name first.
 */
package instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import t3.VersionUtils;

public class PackageHelper {
    /**
     * Stored exactly as passed; the helper does not switch to the application context itself.
     */
    @RecentlyNonNull
    public final Context context;

    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }


    @RecentlyNonNull
    public ApplicationInfo getAppInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public PackageInfo getPkgInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Calls from this process's own uid reuse the cached per-context check instead of a
        // by-name lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(this.context);
        }
        String nameForUid;
        // Below Android O, or when the calling uid maps to no package name, the answer is false
        // without asking by name.
        if (!VersionUtils.isAtLeastO() || (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return this.context.getPackageManager().isInstantApp(nameForUid);
    }
}
