/*
 * Two kinds of sheet content that draw themselves when invoked from composition. The sealed when
 * in invoke picks the layout. The modal sheet variant stacks an optional drag handle, with merged
 * accessibility semantics, above the caller's body, inside a column tied to the insets and the
 * sheet animation. The picker variant shows an optional header row above a lazy list of items,
 * then scrolls to the selected item and focuses it through a shared FocusRequester.
 */
package bottomsheet

import B.W_2
import androidx.compose.foundation.layout.WindowInsets
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import app.atom.StyledText
import handle.DragHandleSemantics
import icons.HeaderIconButton
import app.compose2.ModalPickerStyle
import picker.PickerItem
import picker.PickerItemsContent
import picker.ScrollToSelectedItem
import sheet.DragHandleDefaults
import sheet.ModalSheetState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
private sealed class SheetContent {

    /**
     * windowInsets is a composable lambda, so the insets are read inside invoke during composition
     * and are not fixed at construction.
     */
    class ModalBottomSheetContent(
        internal val windowInsets: @Composable () -> WindowInsets,
        internal val sheetAnimation: Animatable<Float, AnimationVector1D>,
        internal val dragHandle: (@Composable () -> Unit)?,
        internal val sheetState: ModalSheetState,
        internal val dismiss: () -> Unit,
        internal val scope: CoroutineScope,
        internal val dialogProperties: DialogProperties,
        internal val style: BottomSheetStyle,
        internal val body: @Composable ColumnScope.() -> Unit,
    ) : SheetContent()

    /**
     * leadingIcon and trailingIcon are passed to HeaderIconButton, and a null value leaves that
     * button out of the header.
     */
    class ModalPickerContent(
        internal val selected: PickerItem?,
        internal val items: ImmutableList<PickerItem>,
        internal val leadingIcon: Int?,
        internal val trailingIcon: Int?,
        internal val title: String?,
        internal val style: ModalPickerStyle,
        internal val verticalAlignment: Alignment.Vertical,
        internal val onLeadingIconClick: () -> Unit,
        internal val onTrailingIconClick: () -> Unit,
    ) : SheetContent()

    /**
     * Because invoke is an operator, callers can compose an instance as content(); the when covers
     * both sealed subclasses and needs no else branch.
     */
    @Composable
    operator fun invoke() {
        when (this) {
            is ModalBottomSheetContent -> {
                val insets = windowInsets()
                // The graphicsLayer transform is remembered per sheetAnimation instance, so
                // recomposition creates no new transform unless the Animatable itself is replaced.
                Column(
                    Modifier.fillMaxWidth()
                        .composed(factory = W_2(insets, 2))
                        .graphicsLayer(remember(sheetAnimation) { SheetLayerTransform(sheetAnimation, 0) })
                ) {
                    // With a null dragHandle, the handle box and its accessibility actions are
                    // skipped entirely, while the body is still shown.
                    if (dragHandle != null) {
                        val context = LocalContext.current
                        // The three labels are looked up again on each composition through the
                        // current Context.
                        val dragHandleLabel = context.getString(2132017313)
                        val actionLabel = context.getString(2132017314)
                        val secondActionLabel = context.getString(2132017316)
                        Box(
                            Modifier.align(Alignment.CenterHorizontally)
                                .semantics(
                                    mergeDescendants = true,
                                    properties = remember(sheetState, actionLabel, dismiss, secondActionLabel, scope, dragHandleLabel) {
                                        // The remember keys and the constructor arguments come in
                                        // different orders; the constructor takes actionLabel,
                                        // secondActionLabel and then dragHandleLabel, so keep that
                                        // order when editing.
                                        DragHandleSemantics(sheetState, actionLabel, secondActionLabel, dragHandleLabel, dismiss, scope)
                                    },
                                )
                        ) {
                            dragHandle()
                        }
                    }
                    // Content is padded unless the dialog is fullscreen
                    Column(if (!dialogProperties.isFullscreen) Modifier.padding(style.contentPadding) else Modifier) {
                        // body runs in the inner Column's scope, so its children stack vertically
                        // inside the padding chosen above.
                        body()
                    }
                }
            }

            is ModalPickerContent -> {
                // One FocusRequester lives across recompositions and is shared by the item content
                // and the scroll effect.
                val focusRequester = remember { FocusRequester() }
                // Position of the selected item in the list, or 0 when there is none
                val selectedIndex = remember(selected, items) {
                    if (selected != null) {
                        // The match is by key. With item keys [a, b, c], a selected key of c gives
                        // 2, while a key of z gives -1, which takeIf turns into null and then 0.
                        items.indexOfFirst { it.key == selected.key }.takeIf { it >= 0 } ?: 0
                    } else {
                        0
                    }
                }
                Column {
                    // The header and the spacer below it appear only when at least one of the
                    // three header parts is non-null.
                    if (leadingIcon != null || trailingIcon != null || title != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .height(style.headerHeight)
                                .background(style.headerBackground)
                                .padding(horizontal = style.horizontalPadding),
                            verticalAlignment = verticalAlignment,
                        ) {
                            leadingIcon?.let {
                                HeaderIconButton(onLeadingIconClick, it, style.iconTint)
                            }
                            if (title != null) {
                                StyledText(
                                    text = title,
                                    style = style.titleTextStyle,
                                    modifier = Modifier.weight(1f, true),
                                )
                            } else {
                                // With no title, an equally weighted Spacer still pushes a
                                // trailing icon to the row's end.
                                Spacer(Modifier.weight(1f, true))
                            }
                            trailingIcon?.let {
                                HeaderIconButton(onTrailingIconClick, it, style.iconTint)
                            }
                        }
                        // The gap under the header is painted with the list background, so it
                        // looks like part of the list.
                        Spacer(Modifier.height(style.spacing).background(style.listBackground))
                    }
                    val listState = rememberLazyListState()
                    // background is applied before the horizontal padding, so the list color also
                    // fills the padded edges.
                    LazyColumn(
                        modifier = (if (style.fillsMaxSize) Modifier.fillMaxSize() else Modifier)
                            .background(style.listBackground)
                            .padding(horizontal = style.horizontalPadding),
                        state = listState,
                        contentPadding = PaddingValues(vertical = style.verticalPadding),
                        verticalArrangement = Arrangement.spacedBy(style.spacing, Alignment.CenterVertically),
                        content = remember(items, selectedIndex, style, selected) {
                            // The item content is rebuilt only when one of its keys changes;
                            // focusRequester is not a key because its instance never changes.
                            PickerItemsContent(items, selectedIndex, focusRequester, style, selected)
                        },
                    )
                    // The effect restarts whenever selectedIndex changes, so each new selection
                    // triggers another scroll to that item.
                    LaunchedEffect(
                        selectedIndex,
                        block = remember(listState, selectedIndex) {
                            ScrollToSelectedItem(listState, selectedIndex, focusRequester, null)
                        },
                    )
                }
            }
        }
    }
}
