package app.res

import android.content.Context
import app.common.ThemeUtils

/**
 * The resource [attr] points to in the theme of [context]. A value that is no theme attribute
 * (an explicit style resource) is its own answer, so both forms compare alike.
 */
fun resolveAttribute(context: Context, attr: Int): Int =
    ThemeUtils.resolveAttribute(context.theme, attr)?.resourceId ?: attr
