package net.fenrolio.app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.SynchronizedLazyImpl;

import org.koin.core.scope.Scope$$ExternalSyntheticLambda0;

/**
 * Holds build facts read from the installed app's own Context; both values are fixed per instance.
 */
public final class AndroidBuildInfo implements BuildInfo {

    public final Context context;

    public AndroidBuildInfo(Context context) {
        this.context = context;

        // The debuggable flag is read once here, so isDebug never changes for this instance.
        this.isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Evaluated only on first access; the synchronized lazy runs the initializer once even
        // across threads.
        this.isReleaseApk$delegate = new SynchronizedLazyImpl(new Scope$$ExternalSyntheticLambda0(this, 2));
    }

    public final boolean isDebug;

    public final SynchronizedLazyImpl isReleaseApk$delegate;
}
