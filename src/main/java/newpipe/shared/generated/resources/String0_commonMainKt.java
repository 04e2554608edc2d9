package newpipe.shared.generated.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.fenrolio.app.screen.about.LicensePageLambda;

/**
 * Each string resource is built on first access and cached; the synchronized lazy runs each
 * initializer once across threads. The int argument is the only thing that tells two lambdas of
 * one class apart, so reusing a number would make two fields yield the same resource.
 * LicensePageLambda takes 16 to 29 here and 4 to 15 in
 * Drawable0_commonMainKt. StringResourceLambda takes 1 to 24 here. A new
 * string must take a number free for its lambda class in both files. The numbers do not follow
 * field order, for example app_description 26 and faq_description 8, so renaming or reordering
 * fields must keep each field's own number.
 */
public abstract class String0_commonMainKt {
    public static final Lazy app_description$delegate = LazyKt.lazy(new LicensePageLambda(26));

    public static final Lazy app_license$delegate = LazyKt.lazy(new LicensePageLambda(18));

    public static final Lazy app_license_title$delegate = LazyKt.lazy(new StringResourceLambda(1));

    public static final Lazy content$delegate = LazyKt.lazy(new StringResourceLambda(11));

    public static final Lazy contribution_encouragement$delegate = LazyKt.lazy(new StringResourceLambda(12));

    public static final Lazy contribution_title$delegate = LazyKt.lazy(new StringResourceLambda(13));

    public static final Lazy donation_encouragement$delegate = LazyKt.lazy(new StringResourceLambda(14));

    public static final Lazy donation_title$delegate = LazyKt.lazy(new StringResourceLambda(15));

    public static final Lazy done$delegate = LazyKt.lazy(new StringResourceLambda(16));

    public static final Lazy faq$delegate = LazyKt.lazy(new StringResourceLambda(17));

    public static final Lazy faq_description$delegate = LazyKt.lazy(new StringResourceLambda(8));

    public static final Lazy faq_title$delegate = LazyKt.lazy(new StringResourceLambda(18));

    public static final Lazy give_back$delegate = LazyKt.lazy(new StringResourceLambda(19));

    public static final Lazy license$delegate = LazyKt.lazy(new StringResourceLambda(20));

    public static final Lazy navigate_back$delegate = LazyKt.lazy(new StringResourceLambda(21));

    public static final Lazy not_available$delegate = LazyKt.lazy(new StringResourceLambda(22));

    public static final Lazy notifications$delegate = LazyKt.lazy(new StringResourceLambda(23));

    public static final Lazy open_in_browser$delegate = LazyKt.lazy(new StringResourceLambda(24));

    public static final Lazy privacy_policy_encouragement$delegate = LazyKt.lazy(new LicensePageLambda(16));

    public static final Lazy privacy_policy_title$delegate = LazyKt.lazy(new LicensePageLambda(17));

    public static final Lazy read_full_license$delegate = LazyKt.lazy(new LicensePageLambda(19));

    public static final Lazy read_privacy_policy$delegate = LazyKt.lazy(new LicensePageLambda(20));

    public static final Lazy search$delegate = LazyKt.lazy(new LicensePageLambda(21));

    public static final Lazy settings$delegate = LazyKt.lazy(new LicensePageLambda(22));

    public static final Lazy settings_category_appearance_title$delegate = LazyKt.lazy(new LicensePageLambda(23));

    public static final Lazy settings_category_backup_restore_title$delegate = LazyKt.lazy(new LicensePageLambda(24));

    public static final Lazy settings_category_debug_title$delegate = LazyKt.lazy(new LicensePageLambda(25));

    public static final Lazy settings_category_downloads_title$delegate = LazyKt.lazy(new LicensePageLambda(27));

    public static final Lazy settings_category_history_title$delegate = LazyKt.lazy(new LicensePageLambda(28));

    public static final Lazy settings_category_updates_title$delegate = LazyKt.lazy(new LicensePageLambda(29));

    public static final Lazy settings_category_video_audio_title$delegate = LazyKt.lazy(new StringResourceLambda(2));

    public static final Lazy tab_about$delegate = LazyKt.lazy(new StringResourceLambda(3));

    public static final Lazy tab_licenses$delegate = LazyKt.lazy(new StringResourceLambda(4));

    public static final Lazy title_activity_about$delegate = LazyKt.lazy(new StringResourceLambda(5));

    public static final Lazy title_licenses$delegate = LazyKt.lazy(new StringResourceLambda(6));

    public static final Lazy view_on_github$delegate = LazyKt.lazy(new StringResourceLambda(7));

    public static final Lazy website_encouragement$delegate = LazyKt.lazy(new StringResourceLambda(9));

    public static final Lazy website_title$delegate = LazyKt.lazy(new StringResourceLambda(10));
}
