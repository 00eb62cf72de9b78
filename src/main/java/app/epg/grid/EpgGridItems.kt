package app.epg.grid

import android.net.Uri
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import app.epg2.EpgGridStyle
import app.image5.loadUriImage
import app.ui.components2.IconComposables
import app.ui.square.SquareStyle
import app.ui.text.TornadoTextStyle
import epg.EpgBox
import epg3.EpgBoxStyle
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Makes an element of the EPG grid a focus target: [focusRequester] (when given) moves the focus to
 * it, [onFocusChanged] hears every change, and while it holds the focus [focusedModifier] is
 * applied. With [focusable] false it is no target itself, but still hears its children's focus.
 */
fun Modifier.epgFocusable(
    focusable: Boolean = true,
    focusedModifier: (Modifier.() -> Modifier)? = null,
    focusRequester: FocusRequester? = null,
    interactionSource: MutableInteractionSource? = null,
    onFocusChanged: (FocusState) -> Unit,
): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    var modifier: Modifier = this
    if (focusRequester != null) modifier = modifier.focusRequester(focusRequester)
    modifier = modifier.onFocusChanged {
        focused = it.isFocused
        onFocusChanged(it)
    }
    if (focused && focusedModifier != null) modifier = modifier.focusedModifier()
    modifier
        .focusProperties { canFocus = focusable }
        .focusable(interactionSource = interactionSource)
}

/**
 * Calls [onClick] on the remote's select (centre or enter key, on release) and on a tap.
 */
fun Modifier.epgClickable(onClick: () -> Unit, interactionSource: MutableInteractionSource? = null): Modifier =
    this
        .onKeyEvent {
            val select = it.key.nativeKeyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                it.key.nativeKeyCode == KeyEvent.KEYCODE_ENTER ||
                it.key.nativeKeyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
            if (select && it.type == KeyEventType.KeyUp) {
                onClick()
                true
            } else {
                select
            }
        }
        .pointerInput(onClick) { detectTapGestures { onClick() } }

/**
 * The focused EPG box's border: the box style's border stroke in its shape; none without a stroke.
 */
fun Modifier.epgBoxFocusBorder(epgGridStyle: EpgGridStyle): Modifier {
    val boxStyle = epgGridStyle.epgBoxStyle
    val stroke = boxStyle.borderStroke ?: return this
    return border(stroke, boxStyle.shape)
}

/**
 * The channel's square at the start of its row: the channel logo on the square's background, in
 * its shape. Focused (when [focusable]) or [selected], the square shows the style's border.
 */
@Composable
fun EpgChannelSquare(
    imageUri: Uri,
    title: String,
    modifier: Modifier,
    style: SquareStyle,
    onClick: () -> Unit,
    focusable: Boolean,
    selected: Boolean,
) {
    var focused by remember { mutableStateOf(false) }
    val stroke = style.borderStroke
    var squareModifier = modifier
        .clip(style.shape)
        .background(style.backgroundColor, style.shape)
    if (stroke != null && (focused || selected)) {
        squareModifier = squareModifier.border(
            if (focused) stroke.focusedWidth else stroke.width,
            if (focused) stroke.focusedColor else stroke.color,
            style.shape,
        )
    }
    Box(
        squareModifier
            .epgFocusable(focusable = focusable, onFocusChanged = { focused = it.isFocused })
            .epgClickable(onClick)
    ) {
        loadUriImage(imageUri, title, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }
}

private val epgBoxTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * One programme of a channel row. Its width is the part of the programme inside [start]..[end]
 * (the style's length unit per minute) less [spacing], the gap before the next box. The image shows
 * only when the box is at least the style's minimal width for it. The click is taken by the
 * [modifier] the row gives (epgClickable); [onClick] is the same action.
 */
@Composable
fun EpgBoxItem(
    epgBox: EpgBox,
    onClick: () -> Unit,
    style: EpgBoxStyle,
    modifier: Modifier,
    spacing: Dp,
    start: ZonedDateTime,
    end: ZonedDateTime,
    now: ZonedDateTime,
) {
    val boxStart = if (epgBox.start.isBefore(start)) start else epgBox.start
    val boxEnd = if (epgBox.end.isAfter(end)) end else epgBox.end
    val minutes = Duration.between(boxStart, boxEnd).toMinutes().coerceAtLeast(0L).toInt()
    val width = max(style.lengthUnit * minutes - spacing, style.lengthUnit * 0)
    Box(
        modifier
            .width(width)
            .height(style.boxHeight)
            .clip(style.shape)
            .background(style.colors.background, style.shape)
    ) {
        Row(Modifier.fillMaxHeight()) {
            val imageUrl = epgBox.imageUrl
            if (imageUrl != null && width >= style.minimalWidthToShowImage) {
                loadUriImage(
                    Uri.parse(imageUrl),
                    epgBox.title,
                    Modifier.width(style.imageWidth).aspectRatio(style.imageRatio),
                    contentScale = ContentScale.Crop,
                )
            }
            Column {
                IconComposables.renderText(
                    style.dateTextStyle.withColor(style.colors.content),
                    epgBoxTimeFormat.format(epgBox.start.withZoneSameInstant(now.zone)) + " - " +
                        epgBoxTimeFormat.format(epgBox.end.withZoneSameInstant(now.zone)),
                    Modifier.padding(style.titlePadding),
                )
                IconComposables.renderText(
                    style.titleTextStyle.withColor(style.colors.content),
                    epgBox.title,
                    Modifier.padding(style.titlePadding),
                )
                IconComposables.renderText(
                    style.extraTitleTextStyle.withColor(style.colors.content),
                    epgBox.extraTitle.ifEmpty { null },
                    Modifier.padding(style.extraTitlePadding),
                )
            }
        }
    }
}

/** A text style without its own colour takes the box's content colour. */
private fun TornadoTextStyle.withColor(color: Color): TornadoTextStyle =
    if (this.color == Color.Unspecified) copy(color = color) else this
