package compose.contentadvisory

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.dimens.ComposableResult
import app.theme4.ThemeContainer
import app.ui.text.TornadoTextStyle
import typography.typographyStyle

/**
 * The content advisory style of [theme] (its content-advisory slot, ContentAdvisory2, is a marker):
 * the theme model's advisory kind, by role. The title in the title family's regular text, the
 * description in the subtitle family's; no margin around the container; 4 below the title, the
 * description and each icon (the model's spacing) and 8 after each icon (its padding); 28 high icons
 * (its image height), at most 8, under the text; the text over half the width (its width fraction).
 */
class ContentAdvisoryStyles(private val theme: ThemeContainer) : ComposableResult<ContentAdvisoryStyle> {

    override fun handle(composer: Composer): Any {
        val typography = theme.getColors().typography
        val spacing = 4.dp
        return ContentAdvisoryStyle(
            titleTextStyle = TornadoTextStyle(typography.kinshasa._3.typographyStyle(composer)),
            descriptionTextStyle = TornadoTextStyle(typography.ottawa._3.typographyStyle(composer)),
            containerPaddingHorizontal = 0.dp,
            containerPaddingTop = 0.dp,
            titlePaddingBottom = spacing,
            descriptionPaddingBottom = spacing,
            iconPaddingEnd = 8.dp,
            iconPaddingBottom = spacing,
            iconSize = 28.dp,
            textWidthPercent = 0.5f,
        )
    }
}
