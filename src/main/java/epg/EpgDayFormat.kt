package epg

import java.time.format.TextStyle
import java.util.Locale

/**
 * The EPG day's name as the date picker shows it: the weekday of its start, in the device's
 * language, in [style] (SHORT on the picker's button, FULL in its list).
 */
fun Timeline.formatDay(style: TextStyle): String = start.dayOfWeek.getDisplayName(style, Locale.getDefault())
