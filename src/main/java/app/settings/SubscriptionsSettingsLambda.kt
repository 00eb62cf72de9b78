/*
 * Lays out a subscription card's content column: the logo or title first, then the texts, then the
 * action buttons pushed to the bottom.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.subscription2.SubscriptionCardStyle
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel

/**
 * Holds the style, the model and the click callback so the card body can be invoked as a
 * composable.
 */
class SubscriptionsSettingsLambda(
    private val styles: SubscriptionCardStyle,
    private val model: SettingsSubscriptionsModel,
    private val onActionClick: (SettingsSubscriptionsModel.Action) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The height comes from the content's intrinsic maximum instead of being left unbounded,
        // which the weighted Spacer below relies on.
        Column(
            modifier = Modifier
                .padding(styles.contentPadding)
                .height(IntrinsicSize.Max),
        ) {
            // Service Logo/Image
            LogoSection(model, styles)

            // Price / messages
            SubscriptionsTexts(model, styles)

            // Takes any leftover height, pushing ActionButtons to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Action Buttons
            ActionButtons(model, onActionClick, styles)
        }
    }
}
