package elevations

import buttonstyle.ItemsByBreakpoints

/**
 * The items-by-breakpoints token of ComponentTheme. ItemsByBreakpoints declares no members, so the
 * object is the whole token.
 */
object ElevationsProvider : ItemsByBreakpoints
