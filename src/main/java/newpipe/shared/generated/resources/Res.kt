/*
 * Gives each string and drawable resource a typed accessor. The empty objects Res.string and
 * Res.drawable serve as receivers for extension properties. Each getter reads a delegate's value
 * in String0_commonMainKt or Drawable0_commonMainKt and casts it, and the screens pass these names
 * to stringResource or painterResource while composing.
 */
package newpipe.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The app's Compose resources: Res.string.* and Res.drawable.*, each built once by its lazy field.
object Res {
    /**
     * Holds no members; it exists so that Res.string.name reads as a path.
     */
    object string

    /**
     * The same role for drawables.
     */
    object drawable
}

/**
 * The paragraph at the top of the About page.
 */
val Res.string.app_description: StringResource get() = String0_commonMainKt.`app_description$delegate`.value as StringResource
/**
 * Body text of the About page's licence section.
 */
val Res.string.app_license: StringResource get() = String0_commonMainKt.`app_license$delegate`.value as StringResource
/**
 * Heading of the About page's licence section.
 */
val Res.string.app_license_title: StringResource get() = String0_commonMainKt.`app_license_title$delegate`.value as StringResource
val Res.string.content: StringResource get() = String0_commonMainKt.`content$delegate`.value as StringResource
/**
 * Body text of the contribution section.
 */
val Res.string.contribution_encouragement: StringResource get() = String0_commonMainKt.`contribution_encouragement$delegate`.value as StringResource
/**
 * Heading of the contribution section.
 */
val Res.string.contribution_title: StringResource get() = String0_commonMainKt.`contribution_title$delegate`.value as StringResource
/**
 * Body text of the donation section.
 */
val Res.string.donation_encouragement: StringResource get() = String0_commonMainKt.`donation_encouragement$delegate`.value as StringResource
/**
 * Heading of the donation section.
 */
val Res.string.donation_title: StringResource get() = String0_commonMainKt.`donation_title$delegate`.value as StringResource
/**
 * Label of the licence dialog's confirm button, which closes it.
 */
val Res.string.done: StringResource get() = String0_commonMainKt.`done$delegate`.value as StringResource
/**
 * Button label of the FAQ section.
 */
val Res.string.faq: StringResource get() = String0_commonMainKt.`faq$delegate`.value as StringResource
/**
 * Body text of the FAQ section.
 */
val Res.string.faq_description: StringResource get() = String0_commonMainKt.`faq_description$delegate`.value as StringResource
/**
 * Heading of the FAQ section.
 */
val Res.string.faq_title: StringResource get() = String0_commonMainKt.`faq_title$delegate`.value as StringResource
/**
 * Button label of the donation section.
 */
val Res.string.give_back: StringResource get() = String0_commonMainKt.`give_back$delegate`.value as StringResource
val Res.string.license: StringResource get() = String0_commonMainKt.`license$delegate`.value as StringResource
/**
 * Content description of the back arrow on both the About and Settings top bars.
 */
val Res.string.navigate_back: StringResource get() = String0_commonMainKt.`navigate_back$delegate`.value as StringResource
val Res.string.not_available: StringResource get() = String0_commonMainKt.`not_available$delegate`.value as StringResource
/**
 * Title of the Notifications settings row.
 */
val Res.string.notifications: StringResource get() = String0_commonMainKt.`notifications$delegate`.value as StringResource
/**
 * Label of the dialog button shown only when a licence has an address.
 */
val Res.string.open_in_browser: StringResource get() = String0_commonMainKt.`open_in_browser$delegate`.value as StringResource
/**
 * Body text of the privacy policy section.
 */
val Res.string.privacy_policy_encouragement: StringResource get() = String0_commonMainKt.`privacy_policy_encouragement$delegate`.value as StringResource
/**
 * Heading of the privacy policy section.
 */
val Res.string.privacy_policy_title: StringResource get() = String0_commonMainKt.`privacy_policy_title$delegate`.value as StringResource
/**
 * Button label of the licence section.
 */
val Res.string.read_full_license: StringResource get() = String0_commonMainKt.`read_full_license$delegate`.value as StringResource
/**
 * Button label of the privacy policy section.
 */
val Res.string.read_privacy_policy: StringResource get() = String0_commonMainKt.`read_privacy_policy$delegate`.value as StringResource
val Res.string.search: StringResource get() = String0_commonMainKt.`search$delegate`.value as StringResource
/**
 * Title of the Settings top bar.
 */
val Res.string.settings: StringResource get() = String0_commonMainKt.`settings$delegate`.value as StringResource
/**
 * Titles of the settings category rows, paired with icons in SettingsCategoryType.
 */
val Res.string.settings_category_appearance_title: StringResource get() = String0_commonMainKt.`settings_category_appearance_title$delegate`.value as StringResource
val Res.string.settings_category_backup_restore_title: StringResource get() = String0_commonMainKt.`settings_category_backup_restore_title$delegate`.value as StringResource
val Res.string.settings_category_debug_title: StringResource get() = String0_commonMainKt.`settings_category_debug_title$delegate`.value as StringResource
val Res.string.settings_category_downloads_title: StringResource get() = String0_commonMainKt.`settings_category_downloads_title$delegate`.value as StringResource
val Res.string.settings_category_history_title: StringResource get() = String0_commonMainKt.`settings_category_history_title$delegate`.value as StringResource
val Res.string.settings_category_updates_title: StringResource get() = String0_commonMainKt.`settings_category_updates_title$delegate`.value as StringResource
val Res.string.settings_category_video_audio_title: StringResource get() = String0_commonMainKt.`settings_category_video_audio_title$delegate`.value as StringResource
/**
 * Tab titles, read through Page.title.
 */
val Res.string.tab_about: StringResource get() = String0_commonMainKt.`tab_about$delegate`.value as StringResource
val Res.string.tab_licenses: StringResource get() = String0_commonMainKt.`tab_licenses$delegate`.value as StringResource
/**
 * Title of the About screen's top bar.
 */
val Res.string.title_activity_about: StringResource get() = String0_commonMainKt.`title_activity_about$delegate`.value as StringResource
val Res.string.title_licenses: StringResource get() = String0_commonMainKt.`title_licenses$delegate`.value as StringResource
/**
 * Button label of the contribution section.
 */
val Res.string.view_on_github: StringResource get() = String0_commonMainKt.`view_on_github$delegate`.value as StringResource
/**
 * Body text of the website section.
 */
val Res.string.website_encouragement: StringResource get() = String0_commonMainKt.`website_encouragement$delegate`.value as StringResource
/**
 * Both the heading and the button label of the website section.
 */
val Res.string.website_title: StringResource get() = String0_commonMainKt.`website_title$delegate`.value as StringResource

/**
 * The back arrow icon of both top bars; this cast throws ClassCastException if the delegate's
 * value is not a DrawableResource.
 */
val Res.drawable.ic_arrow_back: DrawableResource get() = Drawable0_commonMainKt.`ic_arrow_back$delegate`.value as DrawableResource
/**
 * Category row icons, one for each SettingsCategoryType entry.
 */
val Res.drawable.ic_bug_report: DrawableResource get() = Drawable0_commonMainKt.`ic_bug_report$delegate`.value as DrawableResource
val Res.drawable.ic_cloud_download: DrawableResource get() = Drawable0_commonMainKt.`ic_cloud_download$delegate`.value as DrawableResource
val Res.drawable.ic_file_download: DrawableResource get() = Drawable0_commonMainKt.`ic_file_download$delegate`.value as DrawableResource
val Res.drawable.ic_foreground: DrawableResource get() = Drawable0_commonMainKt.`ic_foreground$delegate`.value as DrawableResource
val Res.drawable.ic_headset: DrawableResource get() = Drawable0_commonMainKt.`ic_headset$delegate`.value as DrawableResource
val Res.drawable.ic_history: DrawableResource get() = Drawable0_commonMainKt.`ic_history$delegate`.value as DrawableResource
val Res.drawable.ic_language: DrawableResource get() = Drawable0_commonMainKt.`ic_language$delegate`.value as DrawableResource
val Res.drawable.ic_notifications: DrawableResource get() = Drawable0_commonMainKt.`ic_notifications$delegate`.value as DrawableResource
val Res.drawable.ic_palette: DrawableResource get() = Drawable0_commonMainKt.`ic_palette$delegate`.value as DrawableResource
val Res.drawable.ic_search: DrawableResource get() = Drawable0_commonMainKt.`ic_search$delegate`.value as DrawableResource
val Res.drawable.ic_settings_backup_restore: DrawableResource get() = Drawable0_commonMainKt.`ic_settings_backup_restore$delegate`.value as DrawableResource
