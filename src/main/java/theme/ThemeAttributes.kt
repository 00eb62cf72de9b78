package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.common.ThemeUtils

/**
 * The resource id this theme attribute points to in the current context's theme. An attribute the
 * theme does not define gives the id itself back, as the icon lookups around it do.
 */
@Composable
fun Int.resolveAttributeResourceId(): Int {
    val theme = LocalContext.current.theme
    return remember(this, theme) { ThemeUtils.resolveAttribute(theme, this)?.resourceId ?: this }
}

/**
 * The value of the theme attribute [attr] in this theme, references resolved; null when the theme
 * does not define it.
 */
fun android.content.res.Resources.Theme.resolveThemeAttribute(attr: Int): android.util.TypedValue? =
    ThemeUtils.resolveAttribute(this, attr)
