/*
 * Builds a TV player screen in Compose that shows artwork, a sleep timer pill, title info, a
 * chapter-aware seek bar and a row of controls, with a side panel beside them.
 * PlayerProgressOverlay reads the state of PlaybackData, works out the seek bar values relative to
 * the current chapter, and hosts PlaybackSettingsSheet in its bottom row. Each button in the sheet
 * calls setPrivaNiaVisibility(true), which flips the overlay's isPrivaNiaVisible flag. That flag
 * changes the row layout, enables back handling and is passed to PrivaNia. The top-level
 * actionHandler is shared: the sheet writes it and the overlay reads it when it recomposes.
 */
@file:JvmName("PlaybackOptionsPanel")

package ui.tvcontrols

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import app.button.ButtonColors
import app.button.border.buttonBorder
import app.color.rememberDominantColor
import app.compose.calltoaction.ComponentStyleFactory
import app.compose.local.LocalStyleProvider
import app.compose.seekbar.SeekBarStyleFactory
import app.compose.support.HandleBack
import app.compose.support.imageFrame
import app.compose.support.rememberStyle
import app.compose.support.withAlpha
import app.image.ImageFormat
import app.image.ImageModels
import app.pill.PillStyle
import app.playback2.Chapter2
import app.playback2.NoSleepMode
import app.playback2.PlaybackData
import app.playback2.Playing
import app.playback2.SleepMode
import app.playback2.SleepMode.EndOfChapter
import app.player.TvButton
import app.player.chapterIndexAt
import app.player.icons.ChaptersIcon
import app.player.icons.PlaybackSpeedLabel
import app.player.icons.SleepModeIcon
import app.player.info.PlaybackInfo
import app.player.isPositionInChapter
import app.theme2.LocalTornadoColors
import app.theme2.alpha.disabledAlpha
import app.theme2.contentColorFor
import app.time.formatDuration
import app.tv.TvIconButton
import app.ui.privania.PrivaNia
import app.ui.square.SquareImage
import app.ui.square.SquareStyle
import com.obnomex.tornado.compose.molecule.seekbar.SeekBar
import com.obnomex.tornado.tv.compose.organism.expandedplayercontrol.PrivaNiaContentType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player.control.BackgroundType
import player.control.ExpandedPlayerControlStyle
import app.seekbar.SeekBarStyle

var playbackSettingsSheet: Job? = null
/**
 * Plain top-level variable, not Compose state, so assigning it does not by itself cause
 * recomposition. PrivaNia only picks up a new value when the overlay recomposes for some other
 * reason. The isPrivaNiaVisible change that follows each assignment is one such reason.
 */
var actionHandler: @Composable () -> Unit = {}
var privaNiaContentType: PrivaNiaContentType = PrivaNiaContentType.None

@Composable
fun PlaybackSettingsSheet(
    playbackSpeed: Float,
    isSpeedVisible: Boolean,
    availablePlaybackSpeeds: ImmutableList<Float>,
    availableSleepModeValues: ImmutableList<SleepMode>,
    onPlaybackSpeedClick: (Float) -> Unit,
    onSleepModeDelayClick: (SleepMode) -> Unit,
    onOpenSleepModeModal: (Boolean) -> Unit,
    onOpenPlaybackSpeedModal: (Boolean) -> Unit,
    onOpenChapterModal: (Boolean) -> Unit,
    onChapterClick: (Chapter2) -> Unit,
    chapters: ImmutableList<Chapter2>,
    sleepModeDelayInMillis: Long,
    style: ExpandedPlayerControlStyle,
    setPrivaNiaVisibility: (Boolean) -> Unit,
    modifier: Modifier,
    hasChapters: Boolean,
    isLive: Boolean,
    customPrivaNiaContent: (@Composable () -> Unit)?
) {
    // spacedBy with Alignment.End packs the buttons against the end edge with 8dp gaps. This holds
    // whichever of the three buttons are shown.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Speed selector (only for non-live)
        if (!isLive) {
            // The container is transparent in every state, so all the content colors are the same
            // fixed value. Focus and press therefore do not change the fill or text color here.
            val contentColor = contentColorFor(Color.Transparent)
            val disabledContentColor = LocalTornadoColors.current.onSurface.copy(alpha = disabledAlpha())
            // Opening the speed picker first marks the side panel visible through the overlay's
            // state, then tells the caller to open the speed modal.
            TvButton(
                onClick = {
                    setPrivaNiaVisibility(true)
                    onOpenPlaybackSpeedModal(true)
                },
                modifier = Modifier.width(style.itemWidth),
                colors = ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = contentColor,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = disabledContentColor,
                    focusedContentColor = contentColor,
                    focusedContainerColor = Color.Transparent,
                    pressedContentColor = contentColor,
                    pressedContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp),
                border = buttonBorder(false, style.itemWidth, LocalTornadoColors.current.onSurface, true)
            ) {
                PlaybackSpeedLabel(playbackSpeed, style)
            }
        }

        // Sleep mode selector
        if (availableSleepModeValues.size > 1) {
            TvIconButton(
                onClick = {
                    setPrivaNiaVisibility(true)
                    onOpenSleepModeModal(true)
                },
                modifier = Modifier.width(style.itemWidth)
            ) {
                // isSpeedVisible arrives from the overlay as sleepModeRemainingMillis > 0, so the
                // icon looks active only while a countdown has time left.
                SleepModeIcon(isActive = isSpeedVisible)
            }
        }

        // Remembered across recompositions of this row. The click handlers below set it to true,
        // and ChaptersIcon reads it to decide its expanded look.
        var isChapterListOpen by remember { mutableStateOf(false) }

        // Chapter list, or a custom side glass content when there is no chapter list
        if (chapters.size > 1) {
            TvIconButton(
                onClick = {
                    isChapterListOpen = true
                    setPrivaNiaVisibility(true)
                    onOpenChapterModal(true)
                },
                modifier = Modifier.width(style.itemWidth)
            ) {
                ChaptersIcon(isExpanded = isChapterListOpen)
            }
        } else if (customPrivaNiaContent != null) {
            // Here actionHandler is assigned before setPrivaNiaVisibility(true). The visibility
            // change triggers the overlay recomposition that hands the new content to PrivaNia.
            // The chapter branch above leaves actionHandler as it is.
            TvIconButton(
                onClick = {
                    isChapterListOpen = true
                    actionHandler = customPrivaNiaContent
                    setPrivaNiaVisibility(true)
                    onOpenChapterModal(true)
                },
                modifier = Modifier.width(style.itemWidth)
            ) {
                ChaptersIcon(isExpanded = isChapterListOpen)
            }
        }
    }
}

/**
 * Overlay for the expanded player. The artwork-and-controls column takes weight 6 and the PrivaNia
 * side panel takes weight 4 in one Row. The default style comes from the current
 * LocalStyleProvider factory through rememberStyle.
 */
@Composable
fun PlayerProgressOverlay(
    playbackData: PlaybackData,
    modifier: Modifier = Modifier,
    onSeek: (Long) -> Unit = {},
    onSeekStart: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onRewindClick: () -> Unit = {},
    onPlayPauseClick: () -> Unit = {},
    onForwardClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onPlaybackSpeedClick: (Float) -> Unit = {},
    onSleepModeDelayClick: (SleepMode) -> Unit = {},
    onOpenSleepModeModal: (Boolean) -> Unit = {},
    onOpenPlaybackSpeedModal: (Boolean) -> Unit = {},
    onOpenChapterModal: (Boolean) -> Unit = {},
    onChapterClick: (Chapter2) -> Unit = {},
    style: ExpandedPlayerControlStyle = rememberStyle(
        LocalStyleProvider.current.organisms.expandedPlayerControl.factory()
    ),
    customPrivaNiaContent: (@Composable () -> Unit)? = null
) {
    val state = playbackData.state
    val isLive = state.isLive
    val sleepModeRemainingMillis = state.sleepModeRemainingMillis
    val coroutineScope = rememberCoroutineScope()
    // Drives both control animations. When true, alpha is 1 and the offset is 0. When false, alpha
    // is 0 and the controls slide 300 px down, since graphicsLayer translation is in pixels. Both
    // changes take 600 ms.
    var areControlsVisible by remember { mutableStateOf(true) }
    val controlsAlpha by animateFloatAsState(
        targetValue = if (areControlsVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
        label = "alpha"
    )
    val controlsTranslationY by animateFloatAsState(
        targetValue = if (areControlsVisible) 0f else 300f,
        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
        label = "translationY"
    )
    // The dominant color of the current image, falling back to style.backgroundColor. It is
    // animated, so a new image blends into its color instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = rememberDominantColor(playbackData.state.image, style.backgroundColor),
        label = "ColorAnimation"
    )
    // The gradient types all run from the animated color at 50% alpha to transparent. None gives
    // no brush, and the Box then paints the solid animated color instead.
    val backgroundBrush: Brush? = when (style.backgroundType) {
        BackgroundType.LinearGradient ->
            Brush.linearGradient(listOf(backgroundColor.copy(alpha = 0.5f), Color.Transparent))
        BackgroundType.RadialGradient ->
            Brush.radialGradient(listOf(backgroundColor.copy(alpha = 0.5f), Color.Transparent))
        BackgroundType.VerticalGradient ->
            Brush.verticalGradient(listOf(backgroundColor.copy(alpha = 0.5f), Color.Transparent))
        BackgroundType.None -> null
    }
    // Playing is one subtype of PlaybackData. Any other state counts as not playing for the effect
    // below and for hasChapters.
    val isPlaying = playbackData is Playing
    var isPrivaNiaVisible by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on isPlaying, so it runs on first composition and again each time playback starts or
    // stops. This shows the controls again on every change.
    LaunchedEffect(isPlaying) {
        areControlsVisible = true
    }

    // Active only while the side panel is open. Back then closes the panel and reports the chapter
    // modal as closed, rather than leaving the screen.
    HandleBack(isPrivaNiaVisible) {
        isPrivaNiaVisible = false
        onOpenChapterModal(false)
    }

    Row(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
                .weight(6f)
                .then(
                    if (backgroundBrush != null) {
                        Modifier.background(backgroundBrush)
                    } else {
                        Modifier.background(backgroundColor, RectangleShape)
                    }
                )
        ) {
            // The key listener returns false, so the key still reaches the focused control.
            // Bringing hidden controls back does not consume the key press.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(style.contentPadding)
                    .onPreviewKeyEvent {
                        // Any key press brings the controls back
                        if (!areControlsVisible) {
                            coroutineScope.launch { areControlsVisible = true }
                        }
                        false
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.weight(0.1f))

                // The fixed height plus aspectRatio(1f) keep the artwork square, and weight(1f)
                // lets the column shrink it when space is tight.
                val imageModifier = Modifier
                    .weight(1f)
                    .padding(vertical = style.imageVerticalPadding)
                    .height(style.imageHeight)
                    .aspectRatio(1f)
                    .imageFrame()
                val squareStyle = rememberStyle<SquareStyle>(ComponentStyleFactory(13))
                SquareImage(squareStyle, ImageModels.create(ImageFormat.Square, state.image), imageModifier)

                // Sleep mode countdown pill
                Column(
                    modifier = Modifier.weight(0.15f).padding(bottom = 5.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Fades the pill in for any nonzero remaining time, negative values included,
                    // and out when the value is exactly 0.
                    val pillAlpha by animateFloatAsState(
                        targetValue = if (sleepModeRemainingMillis != 0L) 1f else 0f,
                        animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing),
                        label = "pillAnimation"
                    )
                    val pillModifier = Modifier.withAlpha(pillAlpha)
                    // Negative remaining time is clamped, so for example -500 is shown as
                    // formatDuration(0) while the pill stays visible.
                    val pillText = formatDuration(if (sleepModeRemainingMillis < 0L) 0L else sleepModeRemainingMillis)
                    val pillStyle = rememberStyle<PillStyle>(ComponentStyleFactory(3))
                    androidx.leanback.transition.t(
                        modifier = pillModifier,
                        text = pillText,
                        style = pillStyle
                    )
                }

                // The title block fades with controlsAlpha but, unlike the seek bar and button
                // row, does not slide.
                PlaybackInfo(
                    style,
                    Modifier.graphicsLayer { alpha = controlsAlpha },
                    state.title,
                    state.subtitle
                )

                val seekBarStyle: SeekBarStyle = if (!isLive) {
                    rememberStyle(SeekBarStyleFactory(21))
                } else {
                    rememberStyle(SeekBarStyleFactory(22))
                }

                // Position inside the current chapter
                val positionState = playbackData.state
                val chapterList = positionState.chapters
                val position = positionState.position
                // Position is in milliseconds and chapter start is multiplied by 1000, so starts
                // are in seconds. For example, a position of 95000 in chapter 2 starting at 60
                // gives 95000 - 60000 = 35000 on the bar. Index 0 or below uses the absolute
                // position.
                val chapterIndex = chapterIndexAt(position, chapterList)
                var seekBarPosition = (
                    if (chapterIndex > 0) {
                        position.toFloat() - chapterList[chapterIndex].start * 1000
                    } else {
                        position.toFloat()
                    }
                    ).toLong()

                // Duration of the current chapter, or of the whole content
                val durationState = playbackData.state
                // The current chapter is found by a separate scan with isPositionInChapter, not by
                // chapterIndex. Both lookups must agree on the chapter for position and duration
                // to match. A chapter from 60 to 120 gives (120 - 60) * 1000 = 60000 ms. With no
                // match, the whole content duration is used.
                val currentChapter = durationState.chapters.firstOrNull {
                    isPositionInChapter(it, durationState.position)
                }
                val seekBarDuration = (
                    if (currentChapter != null) {
                        (currentChapter.end - currentChapter.start) * 1000
                    } else {
                        durationState.duration.toFloat()
                    }
                    ).toLong()

                val seekBarModifier = Modifier
                    .fillMaxWidth()
                    .padding(top = style.seekBarTopPadding)
                    .graphicsLayer {
                        alpha = controlsAlpha
                        translationY = controlsTranslationY
                    }
                // Computed before the live override below, and left empty for live content.
                val elapsedTimeText = if (!isLive) formatDuration(seekBarPosition) else ""
                // For live content the thumb is pinned to the end of the bar, whatever the
                // playback position.
                if (isLive) {
                    seekBarPosition = seekBarDuration
                }
                // Labels the full chapter or content duration, the same value passed as duration.
                val remainingTimeText = if (!isLive) formatDuration(seekBarDuration) else ""

                SeekBar(
                    position = seekBarPosition,
                    bufferedPosition = 0L,
                    duration = seekBarDuration,
                    modifier = seekBarModifier,
                    onSeekStart = { onSeekStart() },
                    onPositionChange = {
                        onSeek(
                            if (chapterIndex > 0) {
                                it + (chapterList[chapterIndex].start * 1000).toLong()
                            } else {
                                it
                            }
                        )
                    },
                    style = seekBarStyle,
                    showTimeLabel = !isLive,
                    elapsedTimeText = elapsedTimeText,
                    remainingTimeText = remainingTimeText
                )

                Row(
                    modifier = Modifier
                        .graphicsLayer {
                            alpha = controlsAlpha
                            translationY = controlsTranslationY
                        }
                        .padding(top = 16.dp)
                ) {
                    // With the panel closed, three weighted children share the row 1:1:1, which
                    // keeps the middle controls centered. With the panel open the spacer is
                    // dropped, and the controls and settings split the row 1:1.
                    if (!isPrivaNiaVisible) {
                        Spacer(Modifier.weight(1f))
                    }

                    com.torvetia.app.sdk.b(
                        playbackData,
                        style,
                        Modifier.weight(1f),
                        { if (controlsAlpha > 0f) onPreviousClick() },
                        { if (controlsAlpha > 0f) onRewindClick() },
                        { if (controlsAlpha > 0f) onPlayPauseClick() },
                        { if (controlsAlpha > 0f) onForwardClick() },
                        { if (controlsAlpha > 0f) onNextClick() },
                        true,
                        isLive,
                        focusRequester
                    )

                    // End of chapter is only offered when the content supports it
                    var sleepModes: List<SleepMode> = state.sleepModes
                    // EndOfChapter is removed when the content does not support it, which can
                    // leave only NoSleepMode and so hide the sleep button.
                    if (!state.isEndOfChapterAvailable) {
                        sleepModes = sleepModes.filter { it !is EndOfChapter }
                    }

                    PlaybackSettingsSheet(
                        playbackSpeed = state.playbackSpeed,
                        isSpeedVisible = sleepModeRemainingMillis > 0L,
                        availablePlaybackSpeeds = state.availablePlaybackSpeeds.toPersistentList(),
                        availableSleepModeValues = (sleepModes + NoSleepMode).distinct().toPersistentList(),
                        onPlaybackSpeedClick = onPlaybackSpeedClick,
                        onSleepModeDelayClick = onSleepModeDelayClick,
                        onOpenSleepModeModal = onOpenSleepModeModal,
                        onOpenPlaybackSpeedModal = onOpenPlaybackSpeedModal,
                        onOpenChapterModal = onOpenChapterModal,
                        onChapterClick = onChapterClick,
                        chapters = state.chapters.toPersistentList(),
                        sleepModeDelayInMillis = state.position,
                        style = style,
                        setPrivaNiaVisibility = { isPrivaNiaVisible = it },
                        modifier = Modifier.weight(1f),
                        hasChapters = isPlaying,
                        isLive = isLive,
                        customPrivaNiaContent = customPrivaNiaContent
                    )
                }
            }
        }

        // Dismissing the panel clears the flag and reports the chapter modal as closed. It then
        // requests focus on the FocusRequester passed to the call above. actionHandler is read
        // here on each recomposition.
        PrivaNia(
            isPrivaNiaVisible,
            {
                isPrivaNiaVisible = false
                onOpenChapterModal(false)
                focusRequester.requestFocus()
            },
            Modifier.weight(4f),
            null,
            actionHandler
        )
    }
}
