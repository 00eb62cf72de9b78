/*
 * Bundles many unrelated Compose contents and callbacks into one two-argument function object.
 * Each instance carries a kind number and two captured values. invoke casts the captured values
 * and its two arguments to the types that kind expects, then calls into a screen, widget, layout
 * or repository. Most kinds take a composer as the first argument and an Int of change flags as
 * the second, and many first check those flags to skip recomposition. Several kinds open
 * composition groups or layout nodes inline, so their start and end calls must stay balanced. Kind
 * 18 composes a nested instance with kind 19, so one kind can feed another.
 */
package app.layout

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.foundation.background
import android.media.tv.TvContract
import android.net.Uri

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.ComposeView

import artwork.ArtworkStyle

import buttons.ButtonComposables

import channels.ChannelModel

import clicklambdas.ClickLambda

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.feature.syravo.presentation.tv.SyravoContentFragment
import com.obnomex.feature.faq.presentation.tv.TvFaqViewModel
import com.obnomex.feature.feedback.presentation.tv.TvFeedbackViewModel
import com.obnomex.feature.pairing.presentation.alternativepairing.NoOpAlternativePairingMenuPan
import com.obnomex.feature.parentalcontrol.presentation.ParentalControlContent
import com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import com.obnomex.feature.player.presentation.tv.control.audio.TvExpandedPlayerControlFragment
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
import com.obnomex.shared.tv.feature.home.HomeFragment
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionLayouts
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.molecule.seekbar.SeekBarComposables

import composablelambdas.ComposableBlock
import composablelambdas.ComposableBlocks

import composeerrors.ComposeErrors

import confetti.ConfettiHolder

import download.DownloadAvailable
import download.DownloadButtonState
import download.DownloadCompleted
import download.DownloadFailed
import download.DownloadIconLayout
import download.DownloadPaused
import download.DownloadQueued
import download.DownloadRunning

import downloadicons.IconRes

import faqui.FaqComposables

import feedbackui.FeedbackComposables

import focuslambdas.FocusLambda

import foundationlayout.Arrangements
import foundationlayout.BoxPolicies
import foundationlayout.ColumnPolicies

import graphics.ColorValue
import graphics.Shapes

import header.HeaderData
import header.HeaderStyle

import helpers.ComposeHelpers

import imageloading.RemoteImages

import indication.RippleFactory

import itemlist.ItemContext

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.C_2

import painter.SolidColorPainter

import palette.Palette
import palette.PaletteLocals

import panels.PanelModel

import parentalui.ParentalCodeFragment
import parentalui.ParentalHeader

import playercontrol.ControlsState

import runtime.ObservedState
import runtime.UiComposer
import runtime.UiComposerImpl

import screenmodel.ScreenModel

import section.SectionLayouts
import section.SectionModel
import section.SectionScope

import sectionui.SectionViews

import seekbardefaults.SeekBarDefaults

import seekbarinit.SeekBarInitializer

import seekbarstyle.SeekBarColors

import seeklambdas.SeekLambda

import strings.StringResources

import app.text.style.TextStyleSpec

import themelocals.ThemeLocals

import theming.ThemeSpec

import toolkit.BorderFactory
import toolkit.ComposeToolkit

import tornado.ContentColors
import tornado.TextStyles
import tornado.TornadoText

import typography.TypographyLocals
import typography.TypographySpec

import app.account.storage.Alignments
import app.account.storage.ModifierMaterializer
import app.account.storage.UiModifier

import uilayout.ContentScaling

import viewlambdas.ViewLambda

import widgets.Widgets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Shared implementation of several composable contents and callbacks; [kind] selects which one runs.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val capture: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Alternate argument order for callers that pass the captured values first. The third Int is
     * dropped, and kind, target and capture land in the same fields as with the primary
     * constructor.
     */
    constructor(target: Any?, capture: Any?, ignored: Int, kind: Int) : this(kind, target, capture)

    /**
     * Dispatches on kind. Each branch casts target, capture and both arguments, so a mismatched
     * type throws ClassCastException. Only kind 4 returns the callee's result. Every other branch
     * yields Unit, either through an early skip return or the final return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Sentinel compared against rememberedValue in kinds 19 and 24. It tells an empty slot
        // apart from a stored lambda, so a lambda is built and stored on first composition even
        // when nothing has changed.
        val emptyMarker = Composer.Empty
        // Modifier companion used as the empty start of the modifier chains built in kinds 13, 14
        // and 19.
        val baseModifier = Modifier
        when (kind) {
            0 -> {
                // The item and its position are forwarded to the captured three-argument function,
                // with the captured ItemContext first. Its result is discarded and Unit is
                // returned.
                val contentColor = target as Function3<ItemContext, Item, Int, Any?>
                val itemModifierColors = capture as ItemContext
                val question = first as Item
                val position = second as Int
                contentColor.invoke(itemModifierColors, question, position)
            }

            1 -> {
                val seekBarColors = target as SectionModel
                val leadingComponentsContentColor = capture as UiModifier
                val trailingComponents = first as UiComposer
                // The flag argument is cast only to enforce its type. The section view gets
                // updateChangedFlags(1) instead, as do most of the plain forwarding branches
                // below.
                second as Int
                SectionViews.sectionView(seekBarColors, leadingComponentsContentColor, trailingComponents, updateChangedFlags(1))
            }

            2 -> {
                val tvConfettiViewModel = target as ConfettiHolder
                val real = capture as C_2
                // The two Float arguments are written into the controller's width and height
                // states in that order. The width is also stored in the captured holder's a field.
                val width = first as Float
                val height = second as Float
                val controller = tvConfettiViewModel.controller
                controller.widthState.setFloat(width)
                controller.heightState.setFloat(height)
                real.a = width
            }

            3 -> {
                val tvFaqViewModel = target as TvFaqViewModel
                val modifier = capture as UiModifier
                val trailingComponentsContentColor = first as UiComposer
                second as Int
                FaqComposables.faqScreen(tvFaqViewModel, modifier, trailingComponentsContentColor, updateChangedFlags(1))
            }

            4 -> {
                val contentColor = target as Function3<Any?, Any?, Any?, Any?>
                // The only branch that returns the callee's value. capture becomes the first
                // argument, and the two invoke arguments follow in order.
                return contentColor.invoke(capture, first, second)
            }

            5 -> {
                val tvFeedbackViewModel = target as TvFeedbackViewModel
                val modifier = capture as UiModifier
                val contentColorForToast = first as UiComposer
                second as Int
                FeedbackComposables.feedbackScreen(tvFeedbackViewModel, modifier, contentColorForToast, updateChangedFlags(1))
            }

            6 -> {
                val repository = target as DefaultRecommendationsRepository
                val channels = capture as ArrayList<Any?>
                val channelId = first as Long
                val channel = second as ChannelModel
                // Display order is the channel's one-based position in the captured list, so index
                // 2 gives 3. A channel absent from the list has indexOf -1, which gives 0.
                val displayOrder = channels.indexOf(channel) + 1
                // Rewrites the channel's row in the TV provider with its current values plus the
                // new display order. The update selects by the channel URI alone, with null
                // selection and arguments.
                val contentResolver = repository.context.getContentResolver()
                val uri = TvContract.buildChannelUri(channelId)
                val values = channel.toContentValues()
                values.put("configuration_display_order", Integer.valueOf(displayOrder))
                contentResolver.update(uri, values, null, null)
            }

            7 -> {
                val subTitleColor = target as ArtworkStyle
                val captionHeight = capture as Uri
                val trailingComponentsContentColor = first as UiComposer
                // Skip check: the body is skipped and Unit returned when the low two bits of the
                // flags equal 2 and the composer reports it can skip. For example, flags 6 give 6
                // and 3 = 2, so the skip is possible, while flags 1 or 3 always run the body. The
                // same check recurs in later kinds.
                if (((second as Int) and 3) == 2) {
                    val composerImpl = trailingComponentsContentColor as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxWidthModifier = Modifier.fillMaxSize()
                val textAlignRaw = ContentScaling.IMAGE_SCALE
                val footerText = subTitleColor.placeholderColor
                // Loads the captured Uri into a full-size image. A solid painter in the style's
                // placeholder color is passed alongside it.
                RemoteImages.remoteImage(captionHeight, null, fillMaxWidthModifier, SolidColorPainter(footerText, null), null, null, textAlignRaw, 0.0f, 0, 0, trailingComponentsContentColor, 384, 6, 31728)
            }

            8 -> {
                val style = target as CallToActionStyle
                val content = capture as ComposableBlock
                val composer = first as UiComposer
                second as Int
                // Uses updateChangedFlags(49) rather than 1, as does the final fallback branch.
                CallToActionLayouts.styledContent(style, content, composer, updateChangedFlags(49))
            }

            9 -> {
                val downloadButtonStyle = target as CallToActionStyle
                val downloadState = capture as DownloadButtonState
                val trailingComponents = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = trailingComponents as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // With no download icon style, an empty replace group is still opened. This keeps
                // the end call at the close of this branch paired in both cases, and the distinct
                // group keys keep the two cases apart.
                val trailingComponentsContentColor = downloadButtonStyle.downloadIcon
                val composerImpl = trailingComponents as UiComposerImpl
                if (trailingComponentsContentColor == null) {
                    composerImpl.startReplaceGroup(1303776109)
                } else {
                    composerImpl.startReplaceGroup(1303776110)
                    val background = downloadState.status
                    val contentColor = trailingComponentsContentColor.colors
                    val iconSize = trailingComponentsContentColor.iconSize
                    val border = trailingComponentsContentColor.border
                    val layout: DownloadIconLayout
                    // A bordered icon takes its outer size from the padding around it: before 4,
                    // icon 24 and after 4 give 32. The stroke and color are those of the Enabled
                    // button state.
                    if (border != null) {
                        composerImpl.startReplaceGroup(283958802)
                        val padding = trailingComponentsContentColor.padding
                        val paddedSize = padding.before() + iconSize
                        val totalSize = padding.after() + paddedSize
                        val state = BasicButtonState.Enabled
                        val borderStroke = border.borderFor(state)
                        val value = (contentColor.colorFor(state, composerImpl).getValue() as ColorValue).value
                        val size = trailingComponentsContentColor.iconSize
                        layout = DownloadIconLayout(totalSize, borderStroke, value, size, null)
                        // Each inner branch opens and closes its own group before the shared glyph
                        // choice, so the outer group stays the one left open.
                        composerImpl.end(false)
                    } else {
                        // Without a border, the outer size is the icon size itself and a one-unit
                        // solid border in the Enabled color is added. The inner size shrinks by 4,
                        // so 24 becomes 20.
                        composerImpl.startReplaceGroup(284308978)
                        val value = (contentColor.colorFor(BasicButtonState.Enabled, composerImpl).getValue() as ColorValue).value
                        val size = trailingComponentsContentColor.iconSize
                        val borderStroke = BorderFactory.solidBorder(value, 1)
                        layout = DownloadIconLayout(size, borderStroke, value, iconSize - 4, null)
                        composerImpl.end(false)
                    }
                    val status = downloadState.status
                    // Queued and Running share one glyph. A status type outside these cases throws
                    // NoWhenBranchMatchedException.
                    val iconRes = when (status) {
                        is DownloadAvailable -> IconRes.ic_download
                        is DownloadQueued, is DownloadRunning -> IconRes.ic_downloading
                        is DownloadPaused -> IconRes.ic_downloadpause
                        is DownloadFailed -> IconRes.ic_error
                        is DownloadCompleted -> IconRes.ic_downloaded
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The download status goes in as the first argument, together with the icon
                    // style, the computed layout and the chosen glyph.
                    Widgets.downloadIcon(background, trailingComponentsContentColor, layout, iconRes, null, composerImpl, 0)
                }
                // Closes the outer replace group opened in either branch above.
                composerImpl.end(false)
            }

            10 -> {
                val screenModel = target as ScreenModel
                val modifier = capture as UiModifier
                val composer = first as UiComposer
                second as Int
                androidx.leanback.transition.c_2.l(screenModel, modifier, composer, updateChangedFlags(1))
            }

            11 -> {
                val textPrimary = target as ComposeView
                val textDisabled = capture as HomeFragment
                val removable = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = removable as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Focus is switched off on the host view each time this body runs, before the
                // themed content is composed.
                textPrimary.setFocusable(false)
                textPrimary.setFocusableInTouchMode(false)
                ComposeToolkit.themedContent(null, null, ComposableBlocks.rememberBlock(1593009190, ViewLambda(textDisabled, 24), removable), removable, 384, 3)
            }

            12 -> {
                val themeSpec = target as ThemeSpec
                val shapes = capture as ComposableBlock
                val composer = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Theme, text style, content color and ripple are provided together around the
                // captured block. Typography and palette are read from the composition before
                // these values are provided, so they come from the enclosing scope, not from
                // themeSpec.
                val themeValue = ThemeLocals.LOCAL_THEME.provides(themeSpec)
                val textStyleLocal = TextStyles.LOCAL_TEXT_STYLE
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                val composerImpl = composer as UiComposerImpl
                val textStyleValue = textStyleLocal.provides((composerImpl.consume(typographyLocal) as TypographySpec).body.regular.resolve(composer))
                val contentColorLocal = ContentColors.LOCAL_CONTENT_COLOR
                val trailingComponentsContentColor = (composerImpl.consume(PaletteLocals.LOCAL_PALETTE) as Palette).content
                runtime.ComposerHelper.provideLocals(
                    arrayOf(
                        themeValue,
                        textStyleValue,
                        contentColorLocal.provides(ColorValue(trailingComponentsContentColor)),
                        androidx.compose.foundation.h_2.a.provides(RippleFactory.ripple(0.0f, 15, 0L))
                    ),
                    shapes,
                    composer,
                    8
                )
            }

            13 -> {
                val playerHeaderData = target as HeaderData
                val themedColors = capture as HeaderStyle
                val selected = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = selected as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val trim = playerHeaderData.title
                // The header fills the width and takes its height in dp from the style's size, so
                // size 48 gives a 48 dp tall row. The alignment wrapper is then applied on top.
                val sizedModifier = baseModifier.fillMaxWidth(1.0f).height(Dp(themedColors.size))
                val alignedModifier = androidx.compose.foundation.layout.d_2.o(sizedModifier, Alignments.WRAP_ALIGNMENT, 2)
                TornadoText.text(trim, themedColors.textStyle, alignedModifier, selected, 0, 0)
            }

            14 -> {
                val optColor = target as ColorValue?
                val selectableContentColor = capture as ComposableBlock
                val trailingModifier = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = trailingModifier as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // A given color is used at 30 percent alpha for the background. A null color gives
                // ColorValue.UNSET.
                val backgroundColor = if (optColor != null) ColorValue.withAlpha(optColor.value, 0.3f) else ColorValue.UNSET
                val backgroundModifier = baseModifier.background(backgroundColor, Shapes.RECTANGLE)
                val gravity = Alignments.BOX_ALIGNMENT
                // The rest of this branch emits one layout node inline with a box measure policy.
                // The calls must keep their order: start the node, create or reuse it, run the
                // Updater sets, compose the content, then end(true).
                val measurePolicy = BoxPolicies.boxMeasurePolicy(gravity, false)
                val keyHash = currentCompositeKeyHash
                val composerImpl = trailingModifier as UiComposerImpl
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(trailingModifier, backgroundModifier)
                val factory = ComposeUiNode.Constructor
                // A missing applier is reported through invalidApplier, followed by a throw,
                // before any node work starts.
                if (composerImpl.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // A new node is created only while inserting. On recomposition, the existing node
                // is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(trailingModifier).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(trailingModifier).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only for a new node or when the remembered
                // hash differs, so unchanged recompositions skip that update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(trailingModifier).set(materialized, ComposeUiNode.SetModifier)
                // Children are composed inside the open node with change flags 0.
                selectableContentColor.invoke(trailingModifier, Integer.valueOf(0))
                // end(true) closes the node opened by startReusableNode.
                composerImpl.end(true)
            }

            15 -> {
                val trailingComponents = target as UiModifier
                val trailingComponentsContentColor = capture as PanelModel
                val roundedIconContentColor = first as UiComposer
                second as Int
                Widgets.panel(trailingComponents, trailingComponentsContentColor, roundedIconContentColor, updateChangedFlags(1))
            }

            16 -> {
                val alternativePairingMenuPan = target as NoOpAlternativePairingMenuPan
                val shape = capture as Function0<Unit>
                val trailingComponents = first as UiComposer
                second as Int
                alternativePairingMenuPan.menuContent(shape, trailingComponents, updateChangedFlags(1))
            }

            17 -> {
                // Unlike the other forwarding branches, the incoming flags are passed through
                // unchanged.
                SyravoContentFragment.syravoContent(target as SyravoContentFragment, capture as ObservedState, first as UiComposer, second as Int)
            }

            18 -> {
                val textPrimary = target as ComposeView
                val textDisabled = capture as TvPlayingControlView
                val removable = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = removable as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Like kind 11, but the host view is also made non-clickable. The player's state
                // flow is collected here and drives the nested content.
                textPrimary.setFocusable(false)
                textPrimary.setClickable(false)
                val collectedState = runtime.ComposerHelper.collectState(textDisabled.stateFlow, removable)
                // The collected state becomes target and the view becomes capture of a kind 19
                // instance, matching the casts in that branch.
                ComposeToolkit.themedContent(null, null, ComposableBlocks.rememberBlock(-2098278878, ComposeLambda(19, collectedState, textDisabled), removable), removable, 384, 3)
            }

            19 -> {
                val subtitlesViewState = target as ObservedState
                val head = capture as TvPlayingControlView
                val current = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = current as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val storageData: UiComposerImpl
                // While the controls are hidden, only an empty replace group is emitted. Both
                // paths leave exactly one group open for the end call at the close of this branch.
                if ((subtitlesViewState.getValue() as ControlsState).visible) {
                    storageData = current as UiComposerImpl
                    storageData.startReplaceGroup(-871914587)
                    // The focus-properties lambda is rebuilt only when the observed state object
                    // changes or its slot is still empty.
                    val lastFontPath = storageData.changed(subtitlesViewState)
                    var fontVariant = storageData.rememberedValue()
                    if (lastFontPath || fontVariant == emptyMarker) {
                        fontVariant = FocusLambda(subtitlesViewState, 2)
                        storageData.updateRememberedValue(fontVariant)
                    }
                    val borderColor = baseModifier.focusProperties(fontVariant as FocusProperties.() -> Unit)
                    val trailingComponents = (subtitlesViewState.getValue() as ControlsState).mode
                    val trailingComponentsContentColor = trailingComponents.ordinal
                    val leadingComponents: SeekBarColors
                    // Seek bar colors follow the mode's ordinal: 0 uses the default initializer, 1
                    // uses SeekBarInitializer(21) and 2 uses SeekBarInitializer(24). Any other
                    // ordinal throws through ComposeErrors.unexpectedGroup.
                    if (trailingComponentsContentColor != 0) {
                        if (trailingComponentsContentColor != 1) {
                            if (trailingComponentsContentColor != 2) {
                                throw ComposeErrors.unexpectedGroup(storageData, -2106319577, false)
                            }
                            storageData.startReplaceGroup(-2106312025)
                            val seekBarStyle = (storageData.consume(ThemeLocals.LOCAL_THEME) as ThemeSpec).components().seekBar
                            storageData.startReplaceGroup(1549331250)
                            val initializer = SeekBarInitializer(24)
                            storageData.end(false)
                            val saved = ComposeToolkit.rememberSaved(initializer, storageData, 0, 1)
                            storageData.end(false)
                            leadingComponents = saved as SeekBarColors
                        } else {
                            storageData.startReplaceGroup(-2106308633)
                            val seekBarStyle = (storageData.consume(ThemeLocals.LOCAL_THEME) as ThemeSpec).components().seekBar
                            storageData.startReplaceGroup(623913920)
                            val initializer = SeekBarInitializer(21)
                            storageData.end(false)
                            val saved = ComposeToolkit.rememberSaved(initializer, storageData, 0, 1)
                            storageData.end(false)
                            leadingComponents = saved as SeekBarColors
                        }
                    } else {
                        storageData.startReplaceGroup(-2106315353)
                        val seekBarStyle = (storageData.consume(ThemeLocals.LOCAL_THEME) as ThemeSpec).components().seekBar
                        val saved = ComposeToolkit.rememberSaved(SeekBarDefaults.defaultInitializer(storageData), storageData, 0, 1)
                        storageData.end(false)
                        leadingComponents = saved as SeekBarColors
                    }
                    // Each field is read with its own getValue call on the observed state and
                    // handed unchanged to the seek bar.
                    var chapters = (subtitlesViewState.getValue() as ControlsState).chapters
                    var currentPositionMs = (subtitlesViewState.getValue() as ControlsState).currentPosition
                    var durationMs = (subtitlesViewState.getValue() as ControlsState).duration
                    var minPositionMs = (subtitlesViewState.getValue() as ControlsState).minPosition
                    var maxPositionMs = (subtitlesViewState.getValue() as ControlsState).maxPosition
                    var thumbnailResolver = (subtitlesViewState.getValue() as ControlsState).thumbnailUri
                    var showTimestamps = (subtitlesViewState.getValue() as ControlsState).showTimestamps
                    var currentPositionLabel = (subtitlesViewState.getValue() as ControlsState).currentPositionLabel
                    var durationLabel = (subtitlesViewState.getValue() as ControlsState).durationLabel
                    // The two callbacks sit in consecutive remembered slots and are rebuilt only
                    // when the captured view instance changes or a slot is empty. Reordering these
                    // reads would swap which slot holds which lambda.
                    val viewChanged = storageData.changedInstance(head)
                    var onFontSizeChanged = storageData.rememberedValue()
                    if (viewChanged || onFontSizeChanged == emptyMarker) {
                        onFontSizeChanged = SeekLambda(head, 11)
                        storageData.updateRememberedValue(onFontSizeChanged)
                    }
                    val viewChangedAgain = storageData.changedInstance(head)
                    var onFontSizeChanged2 = storageData.rememberedValue()
                    if (viewChangedAgain || onFontSizeChanged2 == emptyMarker) {
                        onFontSizeChanged2 = ViewLambda(head, 29)
                        storageData.updateRememberedValue(onFontSizeChanged2)
                    }
                    // Position bounds, chapters, thumbnail source, labels and the two remembered
                    // callbacks go to the seek bar. They are joined by the focus-properties
                    // modifier and the mode-dependent colors.
                    SeekBarComposables.seekBar(
                        currentPositionMs, minPositionMs, maxPositionMs, borderColor, chapters, durationMs, null,
                        onFontSizeChanged as Function1<Any?, Unit>, onFontSizeChanged2 as Function2<Any?, Any?, Unit>,
                        leadingComponents, thumbnailResolver, showTimestamps, currentPositionLabel, durationLabel,
                        storageData, 0, 64
                    )
                } else {
                    storageData = current as UiComposerImpl
                    storageData.startReplaceGroup(-877220640)
                }
                storageData.end(false)
            }

            20 -> {
                val onClick = target as Function0<Unit>
                val modifier = capture as UiModifier
                val composer = first as UiComposer
                second as Int
                ButtonComposables.actionButton(onClick, modifier, composer, updateChangedFlags(1))
            }

            21 -> {
                val fragment = target as TvExpandedPlayerControlFragment
                val modifier = capture as UiModifier
                val composer = first as UiComposer
                second as Int
                fragment.controlContent(modifier, composer, updateChangedFlags(1))
            }

            22 -> {
                val function3 = target as Function3<SectionScope, UiComposer, Int, Any?>
                val tracks = capture as SectionScope?
                val content = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = content as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // A null scope throws NullPointerException here, but only after the skip check has
                // had its chance to return.
                function3.invoke(tracks!!, content, 0)
            }

            23 -> {
                val modifier = target as UiModifier
                val block = capture as ComposableBlock
                val composer = first as UiComposer
                second as Int
                SectionLayouts.sectionContainer(modifier, block, composer, updateChangedFlags(1))
            }

            24 -> {
                val codeText = target as ParentalCodeFragment
                val state = capture as ObservedState
                val reportDiagnosticsButton = first as UiComposer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = reportDiagnosticsButton as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Emits a full-size column node inline, following the same node order as kind 14.
                // The header comes first, then the code screen.
                val outlinedTextFieldTextStyle = Modifier.fillMaxSize()
                val simpleTextStyle = Arrangements.VERTICAL
                val horizontalAlignment = Alignments.COLUMN_ALIGNMENT
                val textPrimary = ColumnPolicies.columnMeasurePolicy(simpleTextStyle, horizontalAlignment, reportDiagnosticsButton, 0)
                val surfaceContainerColor = currentCompositeKeyHash
                val unpressedTextColor = reportDiagnosticsButton as UiComposerImpl
                val disabledTextFill = unpressedTextColor.currentLocalMap()
                val focusedContainerColor = ModifierMaterializer.materialize(reportDiagnosticsButton, outlinedTextFieldTextStyle)
                val iconTint = ComposeUiNode.Constructor
                if (unpressedTextColor.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                unpressedTextColor.startReusableNode()
                if (unpressedTextColor.inserting) {
                    unpressedTextColor.createNode(iconTint)
                } else {
                    unpressedTextColor.useNode()
                }
                Updater<ComposeUiNode>(reportDiagnosticsButton).set(textPrimary, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(reportDiagnosticsButton).set(disabledTextFill, ComposeUiNode.SetResolvedCompositionLocals)
                val errorIdleContainerColor = ComposeUiNode.SetCompositeKeyHash
                if (unpressedTextColor.inserting || unpressedTextColor.rememberedValue() != surfaceContainerColor) {
                    ComposeHelpers.applyKeyHash(surfaceContainerColor, unpressedTextColor, surfaceContainerColor, errorIdleContainerColor)
                }
                Updater<ComposeUiNode>(reportDiagnosticsButton).set(focusedContainerColor, ComposeUiNode.SetModifier)
                ParentalHeader.header(StringResources.stringResource(2132018497, reportDiagnosticsButton), reportDiagnosticsButton, 0)
                // The current code state is read once and passed, with the fragment's description
                // string, to the code screen.
                val primaryVariant = state.getValue() as ParentalControlViewModel.CodeState
                val description = codeText.getString(2132017290)
                if (!(1.0f > 0.0)) {
                    val iconVerticalAlignBias = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                        .toString()
                    throw IllegalArgumentException(iconVerticalAlignBias)
                }
                val iconSize = 1.0f
                val clampedWeight = if (1.0f > Float.MAX_VALUE) {
                    Float.MAX_VALUE
                } else {
                    iconSize
                }
                // A weight modifier of 1.0 with fill enabled is handed to the code screen.
                val weight = LayoutWeightElement(clampedWeight, true)
                val unitSpacingHorizontal = unpressedTextColor.changedInstance(codeText)
                var unselectedTextColor = unpressedTextColor.rememberedValue()
                // The click handler wrapping the fragment is rebuilt only when the fragment
                // instance changes or the slot is empty.
                if (unitSpacingHorizontal || unselectedTextColor == emptyMarker) {
                    unselectedTextColor = ClickLambda(codeText, 21)
                    unpressedTextColor.updateRememberedValue(unselectedTextColor)
                }
                ParentalControlContent.codeScreen(primaryVariant, weight, description, unselectedTextColor as Function0<Unit>, reportDiagnosticsButton, 0)
                // Closes the column node opened by startReusableNode.
                unpressedTextColor.end(true)
            }

            else -> {
                // Any kind outside 0 to 24 lands here and provides the captured text style around
                // the captured block.
                val textStyle = target as TextStyleSpec
                val shapes = capture as ComposableBlock
                val composer = first as UiComposer
                second as Int
                TextStyles.provideTextStyle(textStyle, shapes, composer, updateChangedFlags(49))
            }
        }
        return Unit
    }
}
