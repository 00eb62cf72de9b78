/*
 * One function object holds two composable bodies, and each private field changes meaning with the
 * constructor that built it. Kind 0 sorts and filters the options, remembers a ResetHandler around
 * the three callbacks, and passes both on, along with whether the selection is non-empty. The
 * other kind casts the same slots back and calls PlayerControlsPanel. Callers pass the Composer
 * first and an Int of changed flags second.
 */
package ui.tvcontrols

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import model.options.HiddenOption
import model.options.MenuOption
import ui.controls.PlayerControlsPanel
import ui.panel.ControlsConfig
import util.collections.EntryList
import util.collections.toEntryList

/**
 * Two composable lambdas sharing one class: [kind] 0 shows the option list,
 * any other kind calls [PlayerControlsPanel] again with the captured arguments.
 */
internal class ContentLambda private constructor(
    private val kind: Int,
    private val items: Any?,
    private val visibleItems: Any?,
    private val onPrimaryAction: Function<*>,
    private val onSecondaryAction: Any?,
    private val onTertiaryAction: Any?,
    private val showHidden: Boolean,
) : (Any?, Any?) -> Unit {

    constructor(
        items: EntryList<MenuOption>,
        visibleItems: EntryList<*>,
        onPrimaryAction: (MenuOption) -> Unit,
        onSecondaryAction: (Boolean) -> Unit,
        onTertiaryAction: (Boolean) -> Unit,
        showHidden: Boolean,
    ) : this(0, items, visibleItems, onPrimaryAction, onSecondaryAction, onTertiaryAction, showHidden)

    /**
     * Stores the three actions, the config and the modifier in items, visibleItems,
     * onPrimaryAction, onSecondaryAction and onTertiaryAction, in that order.
     */
    constructor(
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        config: ControlsConfig,
        modifier: Modifier,
        showHidden: Boolean,
        tag: Int,
    ) : this(1, firstAction, secondAction, thirdAction, config, modifier, showHidden)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val options = items as EntryList<MenuOption>
                val selection = visibleItems as EntryList<*>
                val onSelect = onPrimaryAction as (Any?) -> Unit
                val onClose = onSecondaryAction as (Boolean) -> Unit
                val onHide = onTertiaryAction as (Boolean) -> Unit
                val composer = p1 as Composer
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping; p2 = 6 gives 6 and 3 = 2, while p2 = 3 gives 3 and always runs the
                // body.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val shown = ArrayList<MenuOption>()
                // Sorting comes before filtering, so the shown list keeps the comparator's order
                // and drops HiddenOption whenever showHidden is false.
                for (option in options.sortedWith(OptionComparator())) {
                    if (!showHidden && option == HiddenOption) {
                        continue
                    }
                    shown.add(option)
                }
                val shownOptions = shown.toEntryList()
                val hasSelection = !selection.isEmpty()
                // The non-short-circuit or runs all three changed checks on every composition,
                // which keeps the composer's slot reads in the same order each time.
                val callbacksChanged =
                    composer.changed(onSelect) or composer.changed(onClose) or composer.changed(onHide)
                var onOptionSelected = composer.rememberedValue()
                // Rebuilds the handler if any callback changed or nothing has been remembered yet,
                // and reuses the stored instance otherwise.
                if (callbacksChanged || onOptionSelected === Composer.Empty) {
                    onOptionSelected = ResetHandler(onSelect, onClose, onHide, 0)
                    composer.updateRememberedValue(onOptionSelected)
                }
                androidx.leanback.transition.c_2.u(
                    shownOptions,
                    hasSelection,
                    null,
                    onOptionSelected as (Any?) -> Unit,
                    composer,
                    0
                )
            }
            else -> {
                val firstAction = items as () -> Unit
                val secondAction = visibleItems as () -> Unit
                val thirdAction = onPrimaryAction as () -> Unit
                val config = onSecondaryAction as ControlsConfig
                val modifier = onTertiaryAction as Modifier
                val composer = p1 as Composer
                p2 as Int
                PlayerControlsPanel(
                    firstAction,
                    secondAction,
                    thirdAction,
                    config,
                    modifier,
                    showHidden,
                    composer,
                    updateChangedFlags(221185)
                )
            }
        }
    }
}
