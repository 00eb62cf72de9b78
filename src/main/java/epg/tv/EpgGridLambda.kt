/*
 * Holds several composable bodies that switchId chooses between: id 0 draws the EPG grid from a
 * Content state, id 1 draws a UriImage, and any other id draws an InfoCard. Each body casts the
 * seven untyped slots back to the types it needs. For id 0, every click, scroll and reset callback
 * is stored in the composer's remembered slots. Each one is rebuilt only when the view model or
 * fragment instance differs from the previous composition, so EpgGrid receives the same lambda
 * objects across recompositions. The two BooleanRef flags feed the scroll and focus inputs and are
 * cleared once the grid has been emitted, so a requested reset affects one composition only.
 */
package epg.tv

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import card.CardOptions
import epg.EpgBox
import epg.EpgChannel
import epg.Timeline
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import common.InfoCard
import common.rememberObject
import factory.StateFactory
import app.epg.grid.EpgGrid
import image.ImageSize
import app.imagestyle.ImageStyle
import image.UriImage
import kotlin.jvm.internal.Ref
import model.EpgGridData
import painter.IconPainter
import theme.LocalAppTheme
import androidx.compose.ui.Modifier

/**
 * The slots are untyped so that one class can serve all three bodies. Each body depends on the
 * slot order the constructors fill.
 */
class EpgGridLambda private constructor(
    private val switchId: Int,
    private val state: Any?,
    private val target: Any?,
    private val flagA: Any?,
    private val flagB: Any?,
    private val channel: Any?,
    private val scrollState: Any?,
    private val position: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Used for the grid body: it fixes switchId at 0 and keeps the argument order state, fragment,
     * flagA, flagB, grid data, program-open state, selected index.
     */
    constructor(
        state: EpgViewModel.State.Content,
        target: EpgFragment,
        flagA: Ref.BooleanRef,
        flagB: Ref.BooleanRef,
        channel: EpgGridData,
        scrollState: MutableState<Boolean>,
        position: MutableState<Int?>,
    ) : this(0, state, target, flagA, flagB, channel, scrollState, position)

    /**
     * Passes the seven values into the slots in order and drops the Int before switchId. With
     * switchId 1, the slots must hold Uri, String, Modifier, ImageSize, Drawable, ImageStyle and
     * an action. With any other id, they must hold four Strings, an IconPainter, a Modifier and
     * CardOptions.
     */
    constructor(
        first: Comparable<*>?,
        second: String?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        ignored: Int,
        switchId: Int,
    ) : this(switchId, first, second, third, fourth, fifth, sixth, seventh)

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                val content = state as EpgViewModel.State.Content
                val epgFragment = target as EpgFragment
                val firstFlag = flagA as Ref.BooleanRef
                val secondFlag = flagB as Ref.BooleanRef
                val grid = channel as EpgGridData
                val programOpenState = scrollState as MutableState<Boolean>
                val selectedIndexState = position as MutableState<Int?>
                // Nothing changed since the last composition: skip this group
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val timelines = content.timelines
                val channels = content.channels

                val dateModel = epgFragment.viewModel
                val dateModelChanged = composer.changedInstance(dateModel)
                // rememberedValue reads the next slot in call order. Every remember block in this
                // body must therefore keep its position, because moving one would hand it a slot
                // that was written by a different block.
                var onDateClick = composer.rememberedValue()
                if (dateModelChanged || onDateClick === Composer.Empty) {
                    // Binds to the view model instance read just above. When changedInstance sees
                    // a different instance, the stale binding is replaced before the grid sees it.
                    val reference: (Timeline) -> Unit = dateModel::onEpgDateClick
                    composer.updateRememberedValue(reference)
                    onDateClick = reference
                }

                composer.consume(LocalAppTheme).tokens.epg

                composer.startReplaceableGroup(-867403127)
                val stateFactory = StateFactory(11)
                composer.endReplaceableGroup()
                val gridState = rememberObject(stateFactory, composer, 0, 1)

                val boxModel = epgFragment.viewModel
                val boxModelChanged = composer.changedInstance(boxModel)
                var onBoxClick = composer.rememberedValue()
                if (boxModelChanged || onBoxClick === Composer.Empty) {
                    val reference: (EpgBox, EpgChannel) -> Unit = boxModel::onEpgBoxClick
                    onBoxClick = reference
                    composer.updateRememberedValue(reference)
                }

                val channelModel = epgFragment.viewModel
                val channelModelChanged = composer.changedInstance(channelModel)
                var onChannelClick = composer.rememberedValue()
                if (channelModelChanged || onChannelClick === Composer.Empty) {
                    val reference: (EpgChannel) -> Unit = channelModel::onChannelClick
                    onChannelClick = reference
                    composer.updateRememberedValue(reference)
                }

                val liveModel = epgFragment.viewModel
                val liveModelChanged = composer.changedInstance(liveModel)
                var onLiveClick = composer.rememberedValue()
                if (liveModelChanged || onLiveClick === Composer.Empty) {
                    val reference: () -> Unit = liveModel::onLiveClick
                    onLiveClick = reference
                    composer.updateRememberedValue(reference)
                }

                val focus = content.focus
                // Becomes true when either flag is set, for example when flagB was set from
                // resetScroll in this composition.
                val userScrolled = firstFlag.element || secondFlag.element
                val selectedIndex = selectedIndexState.value
                // Focus is only shown when a flag is set and the program panel is closed. For
                // example, flagA true with programOpenState true gives false, so the grid hides
                // focus while a program page is open.
                val showFocus = (firstFlag.element || secondFlag.element) && !programOpenState.value
                val gridConfig = epgFragment.gridConfig
                val gridResources = epgFragment.gridResources
                val scrollPosition = content.scrollPosition

                val scrollModel = epgFragment.viewModel
                val scrollModelChanged = composer.changedInstance(scrollModel)
                var onScrollSave = composer.rememberedValue()
                if (scrollModelChanged || onScrollSave === Composer.Empty) {
                    val reference: (Float) -> Unit = scrollModel::saveScrollPosition
                    onScrollSave = reference
                    composer.updateRememberedValue(reference)
                }

                // EpgFragmentLambda ids 2 and 3 both set selectedIndexState to null. Each still
                // takes its own remembered slot, keyed on the fragment instance.
                val fragmentChanged = composer.changedInstance(epgFragment)
                var onFirstReset = composer.rememberedValue()
                if (fragmentChanged || onFirstReset === Composer.Empty) {
                    onFirstReset = EpgFragmentLambda(epgFragment, 2)
                    composer.updateRememberedValue(onFirstReset)
                }

                val fragmentChangedAgain = composer.changedInstance(epgFragment)
                var onSecondReset = composer.rememberedValue()
                if (fragmentChangedAgain || onSecondReset === Composer.Empty) {
                    onSecondReset = EpgFragmentLambda(epgFragment, 3)
                    composer.updateRememberedValue(onSecondReset)
                }

                // Unlike the blocks above, this one is keyed with changed() on the state object
                // itself rather than on the fragment or the view model.
                val programOpenChanged = composer.changed(programOpenState)
                var onProgramState = composer.rememberedValue()
                if (programOpenChanged || onProgramState === Composer.Empty) {
                    onProgramState = ProgramStateLambda(programOpenState, 0)
                    composer.updateRememberedValue(onProgramState)
                }

                // The remembered values come back as Any, so each is cast to the function type
                // EpgGrid expects. These casts only hold while each slot keeps the position in
                // which it was written.
                EpgGrid(
                    grid,
                    timelines,
                    channels,
                    onDateClick as (Timeline) -> Unit,
                    gridState,
                    onBoxClick as (EpgBox, EpgChannel) -> Unit,
                    onChannelClick as (EpgChannel) -> Unit,
                    onLiveClick as () -> Unit,
                    focus,
                    userScrolled,
                    showFocus,
                    gridConfig,
                    gridResources,
                    onFirstReset as () -> Unit,
                    null,
                    selectedIndex,
                    onSecondReset as () -> Unit,
                    false,
                    null,
                    onProgramState as () -> Unit,
                    scrollPosition,
                    onScrollSave as (Float) -> Unit,
                    composer,
                    0,
                    0,
                    409600
                )
                // The flags are cleared only after EpgGrid has read them. The next composition
                // therefore sees false unless EpgScreenContent sets flagRef again from
                // resetScroll.
                if (firstFlag.element) firstFlag.element = false
                if (secondFlag.element) secondFlag.element = false
            }
            1 -> {
                // The casts are nullable, so a null slot passes through as null. A slot with the
                // wrong type throws ClassCastException.
                val uri = state as Uri?
                val text = target as String?
                val modifier = flagA as Modifier?
                val size = flagB as ImageSize?
                val drawable = channel as Drawable?
                val style = scrollState as ImageStyle?
                val action = position as (() -> Unit)?
                UriImage(uri, text, modifier, size, drawable, style, action, composer, updateChangedFlags(1))
            }
            else -> {
                // Slots are read in the same order as for id 1. The incoming changed value is not
                // passed on, and a fixed flag is given instead.
                val first = state as String?
                val second = target as String?
                val third = flagA as String?
                val fourth = flagB as String?
                val painter = channel as IconPainter?
                val modifier = scrollState as Modifier?
                val options = position as CardOptions?
                InfoCard(first, second, third, fourth, painter, modifier, options, composer, updateChangedFlags(1))
            }
        }
    }
}
