package app.grid

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.basicbutton.BasicButton
import app.markdown.renderRichText
import com.halilibo.richtext.ui.RichTextScope
import app.util.localizedString

/** Footer of a grid block: the "show more" button, drawn only when [showMore] is set. */
@Composable
internal fun ShowMoreFooter(
    showMore: Boolean,
    style: GridBlockStyle,
    onShowMoreClick: () -> Unit,
) {
    if (showMore) {
        BasicButton(
            localizedString(R.string.button_show_more),
            onClick = onShowMoreClick,
            androidx.compose.foundation.layout.d_2.q().padding(style.showMoreButtonPadding),
        )
    }
}

/** Rich text of a block; [onClick] is only handed on when [clickable] is set, else a remembered no-op is used. */
@Composable
internal fun RichTextScope.BlockRichText(
    text: String,
    clickable: Boolean,
    onClick: (String) -> Unit,
) {
    // remember keeps one no-op instance across recompositions, so a non-clickable block hands
    // renderRichText the same lambda each time instead of a new one.
    renderRichText(text, null, if (clickable) onClick else remember<(String) -> Unit> { {} })
}
