package newpipe.shared.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Shared lambda; classId selects which string resource invoke() creates: its default-locale entry in
// strings.commonMain.cvr, as offset and size.
class StringResourceLambda(val classId: Int) : () -> Any {
    override fun invoke(): Any = when (classId) {
        1 -> StringResource("string:app_license_title", "app_license_title", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 86, 41)))
        2 -> StringResource("string:settings_category_video_audio_title", "settings_category_video_audio_title", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2548, 63)))
        3 -> StringResource("string:tab_about", "tab_about", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2641, 25)))
        4 -> StringResource("string:tab_licenses", "tab_licenses", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2667, 32)))
        5 -> StringResource("string:title_activity_about", "title_activity_about", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2700, 48)))
        6 -> StringResource("string:title_licenses", "title_licenses", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2749, 50)))
        7 -> StringResource("string:view_on_github", "view_on_github", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2800, 46)))
        8 -> StringResource("string:faq_description", "faq_description", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 889, 87)))
        9 -> StringResource("string:website_encouragement", "website_encouragement", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2847, 89)))
        10 -> StringResource("string:website_title", "website_title", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 2937, 33)))
        11 -> StringResource("string:content", "content", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 564, 27)))
        12 -> StringResource("string:contribution_encouragement", "contribution_encouragement", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 592, 90)))
        13 -> StringResource("string:contribution_title", "contribution_title", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 683, 42)))
        14 -> StringResource("string:donation_encouragement", "donation_encouragement", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 726, 82)))
        15 -> StringResource("string:donation_title", "donation_title", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 809, 30)))
        16 -> StringResource("string:done", "done", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 840, 20)))
        17 -> StringResource("string:faq", "faq", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 861, 27)))
        18 -> StringResource("string:faq_title", "faq_title", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 977, 53)))
        19 -> StringResource("string:give_back", "give_back", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 1031, 29)))
        20 -> StringResource("string:license", "license", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 1061, 27)))
        21 -> StringResource("string:navigate_back", "navigate_back", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 1089, 41)))
        22 -> StringResource("string:not_available", "not_available", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 1131, 41)))
        23 -> StringResource("string:notifications", "notifications", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 1173, 41)))
        else -> StringResource("string:open_in_browser", "open_in_browser", setOf(ResourceItem(emptySet(), "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr", 1215, 43)))
    }
}
