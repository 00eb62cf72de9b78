/*
 * Draws a subscription settings card from a SettingsSubscriptionsModel and a
 * SubscriptionCardStyle. SubscriptionsContent wraps the card in the theme wrapper imported as
 * ContentContainer and in a focus group. It then hands off to SubscriptionsSettingsLambda, which
 * stacks LogoSection, SubscriptionsTexts and ActionButtons. Each piece reads only the model fields
 * it shows and skips any that are null, so a missing price, state, message, hint or action leaves
 * no row. Button clicks go back to the caller through onActionClick, carrying the chosen action.
 */
package app.settings

import android.net.Uri
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.compose4.focusable
import app.theme.TornadoTheme as ContentContainer
import coil3.compose.AsyncImage
import app.subscription2.SubscriptionCardStyle
import app.tags.TagList
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import kotlinx.collections.immutable.toImmutableList

@Composable
fun SubscriptionsTexts(model: SettingsSubscriptionsModel, styles: SubscriptionCardStyle) {
    Column(Modifier.padding(styles.textsPadding)) {
        // Tags are always drawn, even when the list is empty; only the rows below depend on
        // nullable fields.
        TagList(model.tags.toImmutableList(), modifier = Modifier.fillMaxWidth())

        // Price / messages
        model.price?.let {
            StyledText(
                it,
                style = styles.priceStyle,
                modifier = Modifier.padding(top = styles.priceMarginTop)
            )
        }

        // The state is shown through toString(), so its text is whatever that type prints.
        model.subscriptionState?.let {
            StyledText(
                text = it.toString(),
                style = styles.subscriptionStateStyle,
                modifier = Modifier.padding(top = styles.stateMarginTop)
            )
        }

        model.message?.let {
            StyledText(
                text = it,
                style = styles.messageStyle,
                modifier = Modifier.padding(top = styles.messageMarginTop)
            )
        }
    }
}

@Composable
fun ActionButtons(
    model: SettingsSubscriptionsModel,
    onActionClick: (SettingsSubscriptionsModel.Action) -> Unit,
    styles: SubscriptionCardStyle
) {
    Column {
        // Each button passes its own action to onActionClick, so the caller tells primary from
        // secondary by the action object.
        model.primaryAction?.let { action ->
            BasicButton(
                label = action.title,
                onClick = { onActionClick(action) },
                modifier = Modifier.padding(styles.actionPaddings),
                styleConfig = styles.buttonStyle
            )
        }

        model.secondaryAction?.let { action ->
            BasicButton(
                label = action.title,
                onClick = { onActionClick(action) },
                modifier = Modifier.padding(styles.actionPaddings),
                styleConfig = styles.buttonStyle
            )
        }
    }
}

@Composable
fun LogoSection(model: SettingsSubscriptionsModel, styles: SubscriptionCardStyle) {
    val context = LocalContext.current
    val logoUri = model.logoPath?.let { serviceIcon ->
        Uri.Builder()
            .scheme("content")
            .authority("${context.packageName}.bundle")
            .path(serviceIcon.removePrefix("/"))
            .build()
    }

    Column {
        // With no logo, the title is centred in a box of the same image height, so the card keeps
        // the same layout either way.
        if (logoUri == null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(styles.imageHeight)
                    .padding(styles.titlePadding),
                contentAlignment = Alignment.Center
            ) {
                StyledText(
                    text = model.title,
                    style = styles.titleStyle,
                )
            }
        } else {
            // Coil loads the URI asynchronously, so the space stays blank until the image arrives.
            AsyncImage(
                model = logoUri,
                contentDescription = "Subscription logo",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(styles.imageHeight),
            )
        }
        // The hint sits under either the logo or the title fallback.
        model.hint?.let {
            StyledText(
                text = it,
                style = styles.hintStyle,
            )
        }
    }
}

@Composable
fun SubscriptionsContent(
    model: SettingsSubscriptionsModel,
    onActionClick: (SettingsSubscriptionsModel.Action) -> Unit,
    modifier: Modifier,
    styles: SubscriptionCardStyle,
) {
    // True only when neither action exists, so the card is focusable by itself only when it has no
    // buttons to take focus.
    val noAction = model.primaryAction == null && model.secondaryAction == null
    val focusModifier = Modifier
        .focusable(enabled = noAction)
        .focusGroup()
    ContentContainer {
        Box(
            modifier = modifier.then(focusModifier)
        ) {
            // A new SubscriptionsSettingsLambda is built on each recomposition and invoked at once
            // to draw the card body.
            SubscriptionsSettingsLambda(
                styles = styles,
                model = model,
                onActionClick = onActionClick
            ).invoke()
        }
    }
}
