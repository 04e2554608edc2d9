/*
 * Reports build properties from the Android application info. The debuggable flag is read once
 * when the object is built, while the release-APK answer is computed on first request and then
 * cached.
 */
package net.fenrolio.app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AndroidBuildInfo implements BuildInfo {

    public final Context context;

    public AndroidBuildInfo(Context context) {
        this.context = context;

        this.isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The lambda gets this instance and first runs on the first isReleaseApk call, after
        // construction has finished.
        this.isReleaseApk$delegate = LazyKt.lazy(new AndroidBuildInfoLambda(this, 2));
    }

    public final boolean isDebug;

    public final Lazy isReleaseApk$delegate;

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public boolean isReleaseApk() {
        return (Boolean) isReleaseApk$delegate.getValue();
    }
}
