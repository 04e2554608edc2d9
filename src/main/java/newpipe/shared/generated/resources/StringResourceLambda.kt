/*
 * Builds, on each invoke(), a new StringResource for one of twenty-four default-locale strings,
 * chosen by the integer classId. Each resource holds a single ResourceItem with no qualifiers that
 * points into strings.commonMain.cvr by byte offset and byte size. The id is passed to the
 * two-argument StringResource function, which derives the key from the text after the colon.
 */
package newpipe.shared.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// The default-locale strings file.
private const val STRINGS = "composeResources/newpipe.shared.generated.resources/values/strings.commonMain.cvr"

// Shared lambda; classId selects which string resource invoke() creates: its default-locale entry in
// strings.commonMain.cvr, as offset and size.
class StringResourceLambda(val classId: Int) : () -> Any {
    /**
     * The explicit cases cover 1 to 23, and any other value falls to the else branch. For example,
     * classId 3 gives tab_about, read from bytes 2641 up to 2665, because 2641 + 25 - 1 = 2665.
     */
    override fun invoke(): Any = when (classId) {
        1 -> StringResource("string:app_license_title", setOf(ResourceItem(emptySet(), STRINGS, 86, 41)))
        2 -> StringResource("string:settings_category_video_audio_title", setOf(ResourceItem(emptySet(), STRINGS, 2548, 63)))
        3 -> StringResource("string:tab_about", setOf(ResourceItem(emptySet(), STRINGS, 2641, 25)))
        // Neighbouring entries here sit one byte apart: tab_about ends at 2641 + 25 = 2666, and
        // tab_licenses starts at 2667.
        4 -> StringResource("string:tab_licenses", setOf(ResourceItem(emptySet(), STRINGS, 2667, 32)))
        5 -> StringResource("string:title_activity_about", setOf(ResourceItem(emptySet(), STRINGS, 2700, 48)))
        6 -> StringResource("string:title_licenses", setOf(ResourceItem(emptySet(), STRINGS, 2749, 50)))
        7 -> StringResource("string:view_on_github", setOf(ResourceItem(emptySet(), STRINGS, 2800, 46)))
        8 -> StringResource("string:faq_description", setOf(ResourceItem(emptySet(), STRINGS, 889, 87)))
        9 -> StringResource("string:website_encouragement", setOf(ResourceItem(emptySet(), STRINGS, 2847, 89)))
        10 -> StringResource("string:website_title", setOf(ResourceItem(emptySet(), STRINGS, 2937, 33)))
        11 -> StringResource("string:content", setOf(ResourceItem(emptySet(), STRINGS, 564, 27)))
        12 -> StringResource("string:contribution_encouragement", setOf(ResourceItem(emptySet(), STRINGS, 592, 90)))
        13 -> StringResource("string:contribution_title", setOf(ResourceItem(emptySet(), STRINGS, 683, 42)))
        14 -> StringResource("string:donation_encouragement", setOf(ResourceItem(emptySet(), STRINGS, 726, 82)))
        15 -> StringResource("string:donation_title", setOf(ResourceItem(emptySet(), STRINGS, 809, 30)))
        16 -> StringResource("string:done", setOf(ResourceItem(emptySet(), STRINGS, 840, 20)))
        17 -> StringResource("string:faq", setOf(ResourceItem(emptySet(), STRINGS, 861, 27)))
        18 -> StringResource("string:faq_title", setOf(ResourceItem(emptySet(), STRINGS, 977, 53)))
        19 -> StringResource("string:give_back", setOf(ResourceItem(emptySet(), STRINGS, 1031, 29)))
        20 -> StringResource("string:license", setOf(ResourceItem(emptySet(), STRINGS, 1061, 27)))
        21 -> StringResource("string:navigate_back", setOf(ResourceItem(emptySet(), STRINGS, 1089, 41)))
        22 -> StringResource("string:not_available", setOf(ResourceItem(emptySet(), STRINGS, 1131, 41)))
        // 23 is the last explicit case. Every other classId, including 0, negative values and 24
        // or more, gets open_in_browser from the else line below.
        23 -> StringResource("string:notifications", setOf(ResourceItem(emptySet(), STRINGS, 1173, 41)))
        else -> StringResource("string:open_in_browser", setOf(ResourceItem(emptySet(), STRINGS, 1215, 43)))
    }
}
