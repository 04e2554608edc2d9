package net.fenrolio.app.navigation

/**
 * Derives the content key of a navigation entry from its string form.
 */
class NavModuleEntryKey(
    classId: Int,
) : (Any) -> String {
    /**
     * classId is ignored; for a data object, toString gives its name, e.g. "About".
     */
    override fun invoke(entry: Any):
        String =
        entry.toString()

    companion object {
        val INSTANCE: NavModuleEntryKey = NavModuleEntryKey(0)

        val INSTANCE_1: NavModuleEntryKey = NavModuleEntryKey(1)
    }
}
