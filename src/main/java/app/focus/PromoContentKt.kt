/*
 * Lays out the body of a dismissable promotional modal in Compose: an optional remote image, a
 * title with an optional header button, a description, optional embedded content, the action
 * buttons, and a close call-to-action pinned to the top-end corner. renderCallToActionBlock
 * chooses a layout from the screen width. The wide layout gets a horizontal button row with
 * explicit D-pad links from renderTextsWithFocus, and the narrow one gets stacked full-width
 * buttons from renderTextLines. Four FocusRequesters created in renderCallToActionBlock are shared
 * with renderTextsWithFocus, so up, down, left and right move between the close button, header
 * button, embedded content and button row.
 */
package app.focus

import android.net.Uri
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.basicbutton.ButtonIcon
import app.callaction.CallToActionState
import app.image5.RemoteImage
import app.theme2.rememberTextColor
import com.obnomex.tornado.compose.DeviceSize
import com.obnomex.tornado.compose.atom.minimumInteractiveComponentSize
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.calltoaction.CallToAction

/**
 * Draws primary on the left and secondary plus tertiary on the right, with focus links between
 * them. primaryFocusRequester is attached to the tertiary button, and fillerFocusRequester is
 * where Up goes from any button.
 */
@Composable
fun renderTextsWithFocus(
    style: ModalStyle,
    state: ModalState,
    primaryFocusRequester: FocusRequester,
    fillerFocusRequester: FocusRequester
) {
    val primaryButton = state.primaryButtonState
    val tertiaryButton = state.tertiaryButtonState
    val primaryStyle = style.primaryButtonStyle
    // These flags repeat the render conditions so focus rules can tell whether a neighbouring
    // button is actually composed.
    val hasPrimary = primaryButton != null && primaryStyle != null
    val secondaryButton = state.secondaryButtonState
    val secondaryStyle = style.secondaryButtonStyle
    val hasSecondary = secondaryButton != null && secondaryStyle != null
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = style.gap),
        horizontalArrangement = Arrangement.spacedBy(style.smallButtonGap),
        verticalAlignment = Alignment.Bottom
    ) {
        if (primaryButton != null && primaryStyle != null) {
            BasicButton(
                primaryButton.text?.toString(),
                primaryButton.onClick,
                Modifier.minimumInteractiveComponentSize().padding(top = style.gap).focusProperties {
                    up = fillerFocusRequester
                    // With no secondary button, Right from primary jumps straight to the tertiary
                    // button, which holds primaryFocusRequester.
                    if (!hasSecondary) right = primaryFocusRequester
                },
                primaryStyle
            )
        }
        // A weighted Spacer with fill = false takes part of the free width, pushing the inner row
        // toward the end.
        Spacer(Modifier.weight(1f, fill = false))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(style.smallButtonGap, Alignment.End)
        ) {
            if (secondaryButton != null && secondaryStyle != null) {
                BasicButton(
                    secondaryButton.text?.toString(),
                    secondaryButton.onClick,
                    Modifier.padding(top = style.gap).weight(0.4f, fill = false).focusProperties {
                        up = fillerFocusRequester
                        // Without a primary button, nothing exists to the left, so leftward
                        // movement is cancelled and focus stays on this button.
                        if (!hasPrimary) left = FocusRequester.Cancel
                    },
                    secondaryStyle
                )
            }
            if (tertiaryButton != null) {
                BasicButton(
                    tertiaryButton.text?.toString(),
                    tertiaryButton.onClick,
                    Modifier.padding(top = style.gap).focusRequester(primaryFocusRequester).weight(0.6f, fill = false)
                        .focusProperties {
                            up = fillerFocusRequester
                            // The tertiary button only blocks Left when it is the sole button in
                            // the row.
                            if (!hasSecondary && !hasPrimary) left = FocusRequester.Cancel
                        }
                )
            }
        }
        // Runs once when this row enters composition. It asks for focus only when the tertiary
        // button, the holder of the requester, was composed.
        LaunchedEffect(Unit) {
            if (tertiaryButton != null) primaryFocusRequester.requestFocus()
        }
    }
}

@Composable
fun renderCallToActionBlock(
    style: ModalStyle,
    state: ModalState,
    modifier: Modifier,
    composable: (@Composable () -> Unit)?
) {
    // Buckets the width, for example 411 dp gives SMALL, 800 dp gives MEDIUM and 1200 dp gives
    // LARGE.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val deviceSize = when {
        screenWidthDp < 600 -> DeviceSize.SMALL
        screenWidthDp < 1024 -> DeviceSize.MEDIUM
        else -> DeviceSize.LARGE
    }
    // "Landscape" here means any size other than SMALL; actual orientation is not checked.
    val isLandscape = deviceSize != DeviceSize.SMALL
    val imageUrl = state.imageUrl

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        // Created once per Box and shared with renderTextsWithFocus and the close button to build
        // the directional focus graph.
        val textFocusRequester = remember { FocusRequester() }
        val headerButtonFocusRequester = remember { FocusRequester() }
        val buttonsFocusRequester = remember { FocusRequester() }
        val contentFocusRequester = remember { FocusRequester() }
        val headerButton = state.labelButtonState
        val primaryStyle = style.primaryButtonStyle
        // The header button sits beside the title only in the wide layout, and only when a title
        // exists to share the row with.
        val showHeaderButton = isLandscape && headerButton != null && primaryStyle != null && state.title != null
        val hasImage = imageUrl != null
        Column {
            if (imageUrl != null) {
                RemoteImage(
                    Uri.parse(imageUrl),
                    state.imageContentDescription,
                    Modifier.fillMaxWidth().aspectRatio(style.ratio)
                )
            }
            Column(modifier = Modifier.padding(style.gap).focusRequester(textFocusRequester)) {
                val title = state.title
                if (title != null) {
                    Row(
                        // Without an image, keep the title clear of the call-to-action in the top-end corner
                        modifier = Modifier.fillMaxWidth().padding(
                            end = if (imageUrl == null) {
                                // For example, a gap of 16 dp and an icon of 24 dp reserve 56 dp
                                // at the end.
                                style.gap + style.iconSize + style.gap
                            } else {
                                0.dp
                            }
                        ),
                        horizontalArrangement = Arrangement.spacedBy(style.smallButtonGap),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        StyledText(
                            title,
                            style.titleStyle.copy(color = rememberTextColor(style.textColor)),
                            Modifier.weight(0.7f, fill = false)
                        )
                        // headerButton is checked again here so the compiler can smart-cast it,
                        // even though showHeaderButton already implies it is non-null.
                        if (showHeaderButton && headerButton != null) {
                            BasicButton(
                                headerButton.text?.toString(),
                                headerButton.onClick,
                                Modifier.minimumInteractiveComponentSize().padding(start = style.smallButtonGap)
                                    .weight(0.3f, fill = false).focusRequester(headerButtonFocusRequester)
                                    .focusProperties {
                                        left = textFocusRequester
                                        down = buttonsFocusRequester
                                    },
                                primaryStyle
                            )
                        }
                    }
                }
                // In the narrow layout the header button goes below the title row and needs no
                // title.
                if (!isLandscape && headerButton != null && primaryStyle != null) {
                    BasicButton(
                        headerButton.text?.toString(),
                        headerButton.onClick,
                        Modifier.padding(top = style.smallButtonGap),
                        primaryStyle
                    )
                }
                val description = state.description
                if (description != null) {
                    // When embedded content follows, the description is capped at the title's
                    // maxLines so the content keeps room; otherwise it may wrap without limit.
                    StyledText(
                        description,
                        style.descriptionStyle.copy(
                            color = rememberTextColor(style.textColor),
                            maxLines = if (composable != null) style.titleStyle.maxLines else Int.MAX_VALUE
                        ),
                        Modifier.fillMaxWidth().padding(top = style.gap, end = style.gap + style.iconSize)
                    )
                }
                if (composable != null) {
                    Spacer(Modifier.height(style.gap))
                    // Without a tertiary button, the content is wrapped as a focusable target and
                    // takes initial focus. With one, initial focus is left to the wide-layout
                    // button row.
                    if (state.tertiaryButtonState == null) {
                        Box(Modifier.focusRequester(contentFocusRequester).focusable()) {
                            composable()
                        }
                        LaunchedEffect(Unit) {
                            contentFocusRequester.requestFocus()
                        }
                    } else {
                        composable()
                    }
                }
                if (isLandscape) {
                    // Up from the buttons goes to the header button only when it is shown with an
                    // image; otherwise it goes to the requester on the text column.
                    renderTextsWithFocus(
                        style,
                        state,
                        buttonsFocusRequester,
                        if (showHeaderButton && hasImage) headerButtonFocusRequester else textFocusRequester
                    )
                } else {
                    renderTextLines(style, state)
                }
            }
        }
        // Kept across recompositions and fed to the call-to-action; nothing in this file changes
        // it from Enabled.
        val callToActionButtonState = remember { mutableStateOf(BasicButtonState.Enabled) }
        // The close call-to-action is drawn last in the Box, so it overlays the top-end corner
        // above the image or title.
        if (state.dismissable) {
            CallToAction(
                CallToActionState(
                    buttonState = callToActionButtonState.value,
                    contentDescription = state.iconContentDescription,
                    onClick = state.onDismissRequest,
                    icon = ButtonIcon(state.closeIconResId)
                ),
                Modifier.focusRequester(textFocusRequester).padding(style.gap).focusProperties {
                    // The first matching case wins. With embedded content and no tertiary button,
                    // Down reaches the content. With the header button beside an image, Down
                    // reaches the header button. Otherwise Down goes to the button row.
                    down = when {
                        composable != null && state.tertiaryButtonState == null -> contentFocusRequester
                        showHeaderButton && hasImage -> headerButtonFocusRequester
                        else -> buttonsFocusRequester
                    }
                },
                style.iconStyle
            )
        }
    }
}

/**
 * Stacks the buttons full width from top to bottom as tertiary, secondary, primary, which reverses
 * the wide row's left-to-right order. It sets no focus links, so default traversal applies.
 */
@Composable
fun renderTextLines(style: ModalStyle, state: ModalState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val tertiaryButton = state.tertiaryButtonState
        // Only the tertiary button is drawn without checking for a nullable style; it always uses
        // style.tertiaryButtonStyle.
        if (tertiaryButton != null) {
            BasicButton(
                tertiaryButton.text?.toString(),
                tertiaryButton.onClick,
                Modifier.fillMaxWidth().padding(top = style.gap),
                style.tertiaryButtonStyle
            )
        }
        val secondaryButton = state.secondaryButtonState
        val secondaryStyle = style.secondaryButtonStyle
        if (secondaryButton != null && secondaryStyle != null) {
            BasicButton(
                secondaryButton.text?.toString(),
                secondaryButton.onClick,
                Modifier.fillMaxWidth().padding(top = style.gap),
                secondaryStyle
            )
        }
        val primaryButton = state.primaryButtonState
        val primaryStyle = style.primaryButtonStyle
        if (primaryButton != null && primaryStyle != null) {
            BasicButton(
                primaryButton.text?.toString(),
                primaryButton.onClick,
                Modifier.fillMaxWidth().padding(top = style.gap),
                primaryStyle
            )
        }
    }
}
