package app.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * A subscription card's tags in one row, in order, 8 dp apart; an empty list draws an empty row.
 * The tree's tag look (the listed StyleProvider's kind 26, a TagStyle) is not built: each tag is its text.
 */
@Composable
fun TagList(tags: ImmutableList<String>, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        for (tag in tags) {
            Text(tag)
        }
    }
}
