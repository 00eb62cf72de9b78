/*
 * Draws an avatar from either an image URI or a foreground drawable. AvatarContent wraps both in a
 * centred Box and prefers UriAvatar when a URI is present. It falls back to DrawableAvatar for an
 * icon, and draws nothing inside the Box when neither is given. One interaction source is created
 * in AvatarContent and passed down, so the outer focus border and the inner click and key-press
 * handlers observe the same interactions. UriAvatar also keeps a local selection flag and shows a
 * checkmark badge for it. All sizes, shapes and colours come from the parts of AvatarStyle:
 * imageStyle, checkmarkStyle and foregroundImageStyle.
 */
package app.avatar

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.material3.ripple
import androidx.compose.ui.draw.clip
import app.atom.IconBorderStyle as ThemedIconStyle
import app.atom.DrawableIcons.drawableIcon
import app.atom.DrawableIcons.themedIcon
import app.compose4.FocusBorder
import app.compose4.focusable
import app.image5.loadUriImage
import app.theme.LocalTheme as LocalAppTheme
import focus.clickOnKeyPress as pressable
import app.style.resolve

@Composable
internal fun AvatarContent(
    imageUri: Uri?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    // Falls back to the avatar style of the current theme
    avatarStyle: AvatarStyle = LocalAppTheme.current.theme.avatar.createPresenter(currentComposer).resolve() as AvatarStyle,
    foregroundIcon: Drawable?,
    avatarSelection: AvatarSelection,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; sharing it lets the focus border and
    // the ripple react to one press or focus state.
    val interactionSource = remember { MutableInteractionSource() }
    val containerStyle = avatarStyle.imageStyle

    Box(
        modifier = modifier.focusable(border = { FocusBorder.Custom(containerStyle.shape) }, enabled = false, interactionSource = interactionSource),
        contentAlignment = Alignment.Center,
    ) {
        // The URI wins: when both a URI and an icon are set, the icon is ignored.
        if (imageUri != null) {
            UriAvatar(
                imageUri = imageUri,
                contentDescription = contentDescription,
                interactionSource = interactionSource,
                avatarStyle = avatarStyle,
                avatarSelection = avatarSelection,
                onClick = onClick
            )
        } else if (foregroundIcon != null) {
            DrawableAvatar(
                drawable = foregroundIcon,
                contentDescription = contentDescription,
                interactionSource = interactionSource,
                avatarStyle = avatarStyle,
                onClick = onClick
            )
        }
    }
}

@Composable
internal fun UriAvatar(
    imageUri: Uri,
    contentDescription: String?,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    avatarStyle: AvatarStyle,
    avatarSelection: AvatarSelection,
    onClick: () -> Unit,
) {
    // Local selection state, seeded once from the given selection
    val isSelected = remember { mutableStateOf(avatarSelection.isSelected) }
    val containerStyle = avatarStyle.imageStyle
    val badgeStyle = avatarStyle.checkmarkStyle

    Box(modifier = modifier) {
        val containerColors = containerStyle.colors
        // Clipping before clickable keeps the ripple and touch area inside the container shape
        // rather than its bounding square.
        val imageModifier = Modifier
            .size(containerStyle.size)
            .clip(containerStyle.shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = remember(onClick) {
                    {
                        // The flag is toggled before onClick runs, so a badge that was showing
                        // hides on this click, and a hidden one appears.
                        isSelected.value = !isSelected.value
                        onClick()
                    }
                },
            )
            .pressable(
                remember(onClick) {
                    {
                        // Key presses go through the same toggle-then-notify path as taps, so
                        // keyboard and touch leave the selection in the same state.
                        isSelected.value = !isSelected.value
                        onClick()
                    }
                },
                interactionSource,
            )
        loadUriImage(
            imageUri,
            contentDescription,
            imageModifier,
            ColorPainter(containerColors.backgroundColor),
            ColorPainter(containerColors.backgroundColor),
        )

        val selectedIconId = avatarSelection.selectedIconId
        // All three must hold: with isEnabled false, or no icon id, the badge stays hidden even
        // while isSelected is true.
        if (avatarSelection.isEnabled && isSelected.value && selectedIconId != null) {
            val badgeColors = badgeStyle.colors
            // The badge is aligned to the bottom-end of the outer Box and inset by the badge
            // padding on both of those edges, so it overlaps the image corner.
            themedIcon(
                selectedIconId,
                contentDescription,
                Modifier
                    .padding(end = badgeStyle.padding, bottom = badgeStyle.padding)
                    .size(badgeStyle.size)
                    .align(Alignment.BottomEnd),
                badgeColors.tintColor,
                ThemedIconStyle(
                    badgeColors.borderColor,
                    badgeStyle.shape,
                    badgeStyle.borderStroke,
                    badgeColors.backgroundColor,
                    badgeStyle.borderPadding,
                ),
            )
        }
    }
}

@Composable
internal fun DrawableAvatar(
    drawable: Drawable,
    contentDescription: String?,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    avatarStyle: AvatarStyle,
    onClick: () -> Unit,
) {
    val containerStyle = avatarStyle.imageStyle
    val iconStyle = avatarStyle.foregroundImageStyle

    // As in UriAvatar, size and clip come before clickable so feedback follows the container
    // shape.
    Box(
        modifier = modifier
            .size(containerStyle.size)
            .clip(containerStyle.shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = remember(onClick) { { onClick() } },
            )
            .pressable(remember(onClick) { { onClick() } }, interactionSource),
        contentAlignment = Alignment.Center,
    ) {
        // The icon gets its own size from foregroundImageStyle and is centred within the
        // container, which can be larger than the icon.
        drawableIcon(
            drawable = drawable,
            contentDescriptor = contentDescription,
            modifier = Modifier.size(iconStyle.size),
            tintColor = iconStyle.colors.tintColor,
        )
    }
}
