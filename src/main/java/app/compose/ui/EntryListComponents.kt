/*
 * Draws tab entries in a spaced row and remembers which index is selected through recomposition
 * and saved-state restore; tapping an entry selects it, and a new value of result sends the
 * selection back to the first entry.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tab.TabEntryData
import tabs.TabStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

const val DEFAULT_INDEX = 0

private val previewEntries = persistentListOf(
    TabEntryData("Left 1", {}),
    TabEntryData("Middle 2", {}),
    TabEntryData("Right 3", {}),
)

/**
 * Row of tab entries; the clicked entry becomes the selected one.
 */
@Composable
fun drawEntries(entries: ImmutableList<TabEntryData>, style: TabStyle, modifier: Modifier, result: Int) {
    val selectedIndex = rememberSaveable { mutableIntStateOf(DEFAULT_INDEX) }
    val lastResult = rememberSaveable { mutableIntStateOf(result) }
    // Runs on first composition and whenever result changes; comparing with the saved last value
    // keeps a restored screen from resetting, while result going from 3 to 4 sets the selection
    // back to index 0.
    LaunchedEffect(result) {
        if (lastResult.intValue != result) {
            lastResult.intValue = result
            selectedIndex.intValue = DEFAULT_INDEX
        }
    }
    Row(
        modifier = modifier.padding(end = style.spacing),
        horizontalArrangement = Arrangement.spacedBy(style.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        entries.forEachIndexed { index, entry ->
            TabEntryItem(entry, style, null, index == selectedIndex.intValue, { selectedIndex.intValue = index })
        }
    }
}
