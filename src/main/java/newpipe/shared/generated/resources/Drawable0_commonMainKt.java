/*
 * Holds drawable resources as values that are built lazily and then cached. Each field's Lazy runs
 * its LicensePageLambda once, on first access. The int argument picks what that lambda produces,
 * so each field needs a number of its own. The numbers here run from 4 to 15 and do not follow
 * field order; for example, ic_notifications takes 5.
 */
package newpipe.shared.generated.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.fenrolio.app.screen.about.LicensePageLambda;

public abstract class Drawable0_commonMainKt {
    public static final Lazy ic_arrow_back$delegate = LazyKt.lazy(new LicensePageLambda(4));

    public static final Lazy ic_bug_report$delegate = LazyKt.lazy(new LicensePageLambda(9));

    public static final Lazy ic_cloud_download$delegate = LazyKt.lazy(new LicensePageLambda(10));

    public static final Lazy ic_file_download$delegate = LazyKt.lazy(new LicensePageLambda(11));

    public static final Lazy ic_foreground$delegate = LazyKt.lazy(new LicensePageLambda(12));

    public static final Lazy ic_headset$delegate = LazyKt.lazy(new LicensePageLambda(13));

    public static final Lazy ic_history$delegate = LazyKt.lazy(new LicensePageLambda(14));

    public static final Lazy ic_language$delegate = LazyKt.lazy(new LicensePageLambda(15));

    public static final Lazy ic_notifications$delegate = LazyKt.lazy(new LicensePageLambda(5));

    public static final Lazy ic_palette$delegate = LazyKt.lazy(new LicensePageLambda(6));

    public static final Lazy ic_search$delegate = LazyKt.lazy(new LicensePageLambda(7));

    public static final Lazy ic_settings_backup_restore$delegate = LazyKt.lazy(new LicensePageLambda(8));
}
