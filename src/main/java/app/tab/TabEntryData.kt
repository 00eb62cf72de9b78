/*
 * Describes a tab entry by its label, its action callback and an icon resource id that defaults to
 * null.
 */
package app.tab

data class TabEntryData(val label: String, val action: () -> Unit, val iconResId: Int? = null)
