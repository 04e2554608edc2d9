package newpipe.shared.generated.resources;

import kotlin.SynchronizedLazyImpl;

import net.fenrolio.app.screen.about.LicensePageKt$$ExternalSyntheticLambda1;

import org.jetbrains.compose.resources.ImageResourcesKt$$ExternalSyntheticLambda0;

/**
 * Each string resource is built on first access and cached; the synchronized lazy runs each
 * initializer once across threads. The int argument is the only thing that tells two lambdas of
 * one class apart, so reusing a number would make two fields yield the same resource.
 * LicensePageKt$$ExternalSyntheticLambda1 takes 16 to 29 here and 4 to 15 in
 * Drawable0_commonMainKt. ImageResourcesKt$$ExternalSyntheticLambda0 takes 1 to 24 here. A new
 * string must take a number free for its lambda class in both files. The numbers do not follow
 * field order, for example app_description 26 and faq_description 8, so renaming or reordering
 * fields must keep each field's own number.
 */
public abstract class String0_commonMainKt {
    public static final SynchronizedLazyImpl app_description$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(26));

    public static final SynchronizedLazyImpl app_license$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(18));

    public static final SynchronizedLazyImpl app_license_title$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(1));

    public static final SynchronizedLazyImpl content$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(11));

    public static final SynchronizedLazyImpl contribution_encouragement$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(12));

    public static final SynchronizedLazyImpl contribution_title$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(13));

    public static final SynchronizedLazyImpl donation_encouragement$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(14));

    public static final SynchronizedLazyImpl donation_title$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(15));

    public static final SynchronizedLazyImpl done$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(16));

    public static final SynchronizedLazyImpl faq$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(17));

    public static final SynchronizedLazyImpl faq_description$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(8));

    public static final SynchronizedLazyImpl faq_title$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(18));

    public static final SynchronizedLazyImpl give_back$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(19));

    public static final SynchronizedLazyImpl license$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(20));

    public static final SynchronizedLazyImpl navigate_back$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(21));

    public static final SynchronizedLazyImpl not_available$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(22));

    public static final SynchronizedLazyImpl notifications$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(23));

    public static final SynchronizedLazyImpl open_in_browser$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(24));

    public static final SynchronizedLazyImpl privacy_policy_encouragement$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(16));

    public static final SynchronizedLazyImpl privacy_policy_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(17));

    public static final SynchronizedLazyImpl read_full_license$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(19));

    public static final SynchronizedLazyImpl read_privacy_policy$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(20));

    public static final SynchronizedLazyImpl search$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(21));

    public static final SynchronizedLazyImpl settings$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(22));

    public static final SynchronizedLazyImpl settings_category_appearance_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(23));

    public static final SynchronizedLazyImpl settings_category_backup_restore_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(24));

    public static final SynchronizedLazyImpl settings_category_debug_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(25));

    public static final SynchronizedLazyImpl settings_category_downloads_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(27));

    public static final SynchronizedLazyImpl settings_category_history_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(28));

    public static final SynchronizedLazyImpl settings_category_updates_title$delegate = new SynchronizedLazyImpl(new LicensePageKt$$ExternalSyntheticLambda1(29));

    public static final SynchronizedLazyImpl settings_category_video_audio_title$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(2));

    public static final SynchronizedLazyImpl tab_about$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(3));

    public static final SynchronizedLazyImpl tab_licenses$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(4));

    public static final SynchronizedLazyImpl title_activity_about$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(5));

    public static final SynchronizedLazyImpl title_licenses$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(6));

    public static final SynchronizedLazyImpl view_on_github$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(7));

    public static final SynchronizedLazyImpl website_encouragement$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(9));

    public static final SynchronizedLazyImpl website_title$delegate = new SynchronizedLazyImpl(new ImageResourcesKt$$ExternalSyntheticLambda0(10));
}
