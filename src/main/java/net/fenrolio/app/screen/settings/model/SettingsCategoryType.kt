/*
 * Pairs each settings category with its title string and icon; SettingsViewModel filters the
 * entries in declaration order, so this order is the order of the rows.
 */
package net.fenrolio.app.screen.settings.model

import newpipe.shared.generated.resources.Res
import newpipe.shared.generated.resources.ic_bug_report
import newpipe.shared.generated.resources.ic_cloud_download
import newpipe.shared.generated.resources.ic_file_download
import newpipe.shared.generated.resources.ic_headset
import newpipe.shared.generated.resources.ic_history
import newpipe.shared.generated.resources.ic_notifications
import newpipe.shared.generated.resources.ic_palette
import newpipe.shared.generated.resources.ic_settings_backup_restore
import newpipe.shared.generated.resources.notifications
import newpipe.shared.generated.resources.settings_category_appearance_title
import newpipe.shared.generated.resources.settings_category_backup_restore_title
import newpipe.shared.generated.resources.settings_category_debug_title
import newpipe.shared.generated.resources.settings_category_downloads_title
import newpipe.shared.generated.resources.settings_category_history_title
import newpipe.shared.generated.resources.settings_category_updates_title
import newpipe.shared.generated.resources.settings_category_video_audio_title
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The settings categories, each title with its icon.
enum class SettingsCategoryType(val title: StringResource, val icon: DrawableResource) {
    /**
     * The first row in every build.
     */
    Appearance(Res.string.settings_category_appearance_title, Res.drawable.ic_palette),
    VideoAudio(Res.string.settings_category_video_audio_title, Res.drawable.ic_headset),
    Downloads(Res.string.settings_category_downloads_title, Res.drawable.ic_file_download),
    History(Res.string.settings_category_history_title, Res.drawable.ic_history),
    /**
     * The only entry whose title is not a settings_category_ string.
     */
    Notifications(Res.string.notifications, Res.drawable.ic_notifications),
    /**
     * The last entry that is always kept; the two below depend on the build.
     */
    BackupRestore(Res.string.settings_category_backup_restore_title, Res.drawable.ic_settings_backup_restore),
    /**
     * With isDebug false and isReleaseApk true, the list has seven rows, ending with BackupRestore
     * and Updates.
     */
    Updates(Res.string.settings_category_updates_title, Res.drawable.ic_cloud_download),
    /**
     * With isDebug true and isReleaseApk false, seven rows remain, ending with BackupRestore and
     * Debug; with both false, six remain.
     */
    Debug(Res.string.settings_category_debug_title, Res.drawable.ic_bug_report),
}
