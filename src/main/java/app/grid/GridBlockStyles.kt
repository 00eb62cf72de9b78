package app.grid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.layout.template.ContentTemplateMapper
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle
import shapes.ShapesProvider

/**
 * The grid block's style, as the theme model's style provider builds its grid kind, from the
 * values of the app's theme (ComponentTheme, which TornadoTheme provides): the theme's column counts
 * per content template (ContentTemplateMapper), 6 dp between items, 16 dp of horizontal content
 * padding, the default header (no action, not wrapped, long titles, 16 dp of horizontal padding)
 * and the theme's vertical spacing (ShapesProvider), 8 dp above the show-more button. The TV
 * factories module binds it, for the blocks that take it from the scope.
 */
object GridBlockStyles {
    @JvmField
    val grid: GridBlockStyle = GridBlockStyle(
        ContentTemplateMapper.INSTANCE,
        6.dp,
        PaddingValues(horizontal = 16.dp),
        HeaderBlockStyle(false, false, PaddingValues(horizontal = 16.dp), ShapesProvider.style, HeaderBlockStyle.TitleStyle.Long),
        ShapesProvider.style,
        PaddingValues(top = 8.dp),
    )
}
