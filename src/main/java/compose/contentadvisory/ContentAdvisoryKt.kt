/*
 * Draws a content advisory panel: a box with a gradient background holding a column of optional
 * icons, title and description. The style defaults to the current theme's contentAdvisory entry,
 * passed through rememberStyle, and every spacing, size and text style comes from it. The column
 * is padded from the start safe-drawing inset, so content stays clear of it. Icons are capped at
 * maxIconsNumber and drawn either above the text, overlaid with offsets, or below it in a Row; any
 * other position value draws none.
 */
package compose.contentadvisory

import android.graphics.drawable.Drawable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.times

import app.atom.DrawableIcons
import app.atom.StyledText
import app.background.BackgroundLayer
import app.background.layeredBackground
import theme.LocalAppColors
import ui.model.DrawingAction
import app.style.rememberStyle
import app.theme.LocalTheme
import app.theme.styles

import com.obnomex.tornado.compose.molecule.contentadvisory.ContentAdvisoryIconsPosition

@Composable
fun ContentAdvisory(
    modifier: Modifier,
    title: String?,
    description: String?,
    icons: List<Pair<Drawable, String>>,
    style: ContentAdvisoryStyle = run {
        rememberStyle(LocalTheme.current.styles.contentAdvisory)
    },
) {
    // Keeps the content clear of the start window inset
    val startInset = WindowInsets.safeDrawing.asPaddingValues().calculateStartPadding(LocalLayoutDirection.current)

    // The background is a single layer whose angled gradient uses the current app colors'
    // background.
    Box(
        modifier = modifier.layeredBackground(
            listOf(BackgroundLayer(DrawingAction.AngledGradient(LocalAppColors.current.background), true)),
        ),
    ) {
        // Only the start edge adds the inset, and there is no bottom padding. For example, 16dp
        // horizontal padding with a 24dp inset gives 40dp start and 16dp end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = style.containerPaddingHorizontal + startInset,
                    top = style.containerPaddingTop,
                    end = style.containerPaddingHorizontal,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // In the Top layout the icons share one Box and are spread out by offset rather than
            // by a Row.
            if (style.iconsPosition == ContentAdvisoryIconsPosition.Top) {
                Box(
                    Modifier.padding(
                        bottom = style.iconPaddingBottom,
                    ),
                ) {
                    // take keeps at most maxIconsNumber icons, or all of them when there are
                    // fewer; an empty list draws nothing.
                    val allIcons = icons.take(style.maxIconsNumber)

                    // Icon i is shifted by i times (end padding plus size). With 24dp icons and
                    // 8dp padding, the icons land at 0, 32 and 64dp. Offset moves drawing without
                    // changing measured size, so the Box measures as one icon plus its bottom
                    // padding.
                    allIcons.forEachIndexed { index, (icon, contentDescription) ->
                        DrawableIcons.drawableIcon(
                            drawable = icon,
                            contentDescriptor = contentDescription,
                            modifier = Modifier
                                .size(style.iconSize)
                                .offset(
                                    x = index * (style.iconPaddingEnd + style.iconSize),
                                ),
                            tintColor = Color.Unspecified,
                        )
                    }
                }
            }

            // A null title skips the text, while an empty string still lays it out with its bottom
            // padding. Width is textWidthPercent of the column width.
            if (title != null) {
                StyledText(
                    text = title,
                    style = style.titleTextStyle,
                    modifier = Modifier
                        .fillMaxWidth(style.textWidthPercent)
                        .padding(
                            bottom = style.titlePaddingBottom,
                        ),
                )
            }

            // Same rule as the title: null skips it, and the width fraction and bottom padding
            // come from the style.
            if (description != null) {
                StyledText(
                    text = description,
                    style = style.descriptionTextStyle,
                    modifier = Modifier
                        .fillMaxWidth(style.textWidthPercent)
                        .padding(
                            bottom = style.descriptionPaddingBottom,
                        ),
                )
            }

            // In the Bottom layout the Row places icons side by side, so the spacing comes from
            // each icon's own padding.
            if (style.iconsPosition == ContentAdvisoryIconsPosition.Bottom) {
                Row {
                    val allIcons = icons.take(style.maxIconsNumber)

                    allIcons.forEach {
                        // Padding comes before size, so it spaces the icons. A 24dp size with
                        // 8dp end and 4dp bottom padding draws the icon at 24x24dp.
                        DrawableIcons.drawableIcon(
                            drawable = it.first,
                            contentDescriptor = it.second,
                            modifier = Modifier
                                .padding(
                                    end = style.iconPaddingEnd,
                                    bottom = style.iconPaddingBottom,
                                )
                                .size(style.iconSize),
                            tintColor = Color.Unspecified,
                        )
                    }
                }
            }
        }
    }
}
