package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.atom.DrawableIcons
import app.tornado2.TornadoIncentive
import com.obnomex.tornado.template.TornadoIncentiveItemType

/**
 * A template's incentives in one row, gap apart. Each incentive draws its items in order with the
 * themed icon TornadoIncentiveItem.iconResource picks: a stamp is its icon alone (its text is the
 * content description), a text item is its icon followed by the text.
 */
@Composable
fun IncentiveChips(incentives: List<TornadoIncentive>, gap: Dp, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
        for (incentive in incentives) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                for (item in incentive.items) {
                    when (item.type) {
                        TornadoIncentiveItemType.Stamp -> DrawableIcons.themedIcon(item.iconResource(incentive), item.text)
                        TornadoIncentiveItemType.Text -> {
                            DrawableIcons.themedIcon(item.iconResource(incentive), null)
                            Text(item.text)
                        }
                    }
                }
            }
        }
    }
}
