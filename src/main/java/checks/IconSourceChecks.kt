package checks

import drawable.icon.IconSource

/** An icon source is defined when there is one to resolve: every [IconSource] names an icon. */
fun IconSource?.isDefined(): Boolean = this != null
