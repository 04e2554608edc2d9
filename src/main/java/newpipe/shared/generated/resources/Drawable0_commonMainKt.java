package newpipe.shared.generated.resources;

import kotlin.SynchronizedLazyImpl;

import net.fenrolio.app.screen.about.LicensePageKt$$ExternalSyntheticLambda1;

/**
 * Each icon resource is built on first access and then cached; the synchronized lazy keeps
 * initialization to one run across threads. The int argument alone tells one lambda of this class
 * from another, and 4 to 15 are used here while String0_commonMainKt uses 16 to 29, so a new entry
 * needs a number unused in both files.
 */
public abstract class Drawable0_commonMainKt {
    public static final SynchronizedLazyImpl ic_arrow_back$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(4));

    public static final SynchronizedLazyImpl ic_bug_report$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(9));

    public static final SynchronizedLazyImpl ic_cloud_download$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(10));

    public static final SynchronizedLazyImpl ic_file_download$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(11));

    public static final SynchronizedLazyImpl ic_foreground$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(12));

    public static final SynchronizedLazyImpl ic_headset$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(13));

    public static final SynchronizedLazyImpl ic_history$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(14));

    public static final SynchronizedLazyImpl ic_language$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(15));

    public static final SynchronizedLazyImpl ic_notifications$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(5));

    public static final SynchronizedLazyImpl ic_palette$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(6));

    public static final SynchronizedLazyImpl ic_search$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(7));

    public static final SynchronizedLazyImpl ic_settings_backup_restore$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(8));
}
