/*
 * Routes a single one-argument call to one of many unrelated actions, chosen by the integer
 * selector fixed at construction. Each branch casts the stored receiver and the incoming argument
 * to the types that branch expects. It then either forwards to that receiver or runs a short piece
 * of logic of its own. The actions cover layout navigation, block events, view-interop focus
 * moves, hardware key input for text editing, program guide events, symbol lookups, TV provider
 * row deletes and inserts, and table-change notifications. A branch reports its outcome through
 * the return value: Unit for pure side effects, and a Boolean, a FocusRequester or a lookup result
 * where the caller needs one.
 */
package app.layout

import android.content.ContentUris
import android.graphics.Rect
import android.media.tv.TvContract
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope

import blockevents.ComposeBlockEvent

import com.obnomex.component.layout.data.cache.LayoutCacheRepository
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.BlockTheme
import com.obnomex.component.layout.domain.core.model.Branding
import com.obnomex.component.layout.domain.core.model.LayoutBlockContent
import com.obnomex.component.layout.domain.core.model.LayoutMetadata
import com.obnomex.component.layout.domain.core.model.LayoutTheme
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.presentation.DestinationTargets
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.feature.form.presentation.FormDelegateListener
import com.obnomex.feature.form.presentation.FormStateDefaults
import com.obnomex.feature.form.presentation.FormViewModel
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
import com.torvetia.app.sdk.P0_2

import contextrunner.ContextRunner
import contextrunner.ContextRunnerBlock

import coroutines.CoroutineCalls
import coroutines.FailureHandler

import editing.CommitText
import editing.EditValue

import zalratia.ZalraTiaContent
import zalratia.NavigateToDestinationBlock
import zalratia.NavigateToEntryBlock

import epg.EpgEvent

import focus.AndroidFocus
import focus.FocusMove

import geometry.RectConverter

import keyinput.KeyInput
import keyinput.KeyInputType
import keyinput.KeyInputs

import kotlin.coroutines.Continuation

import layoutmodel.LayoutModel

import legacyblockevents.LegacyBlockEvent

import nameparsing.NameParser

import nodes.Owners

import queries.Query
import queryhandling.QueryHandler

import selection.SelectionEdit

import symbolindex.SymbolIndex
import symbols.SymbolName
import symboltable.SymbolTable

import textinput.KeyCommandAction
import textinput.KeyInputHandler

import textrange.TextRanges

import tvprovider.ChannelRecord
import tvprovider.ItemRecord
import tvprovider.ItemsTable
import tvprovider.ProgramRecord
import tvprovider.ProgramsTable

import viewinterop.ViewFocusNode
import viewinterop.ViewFocusUtils
import androidx.compose.ui.focus.FocusRequester

/**
 * Function reference whose [invoke] is routed to one of several bound targets, chosen by [selector].
 */
class FunctionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : kotlin.jvm.internal.j_2(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The receiver and argument casts are unchecked until they run, so a selector paired with the
     * wrong receiver or argument type fails with a ClassCastException. Nothing is reported back
     * earlier than that. Branches that only cause effects return Unit.
     */
    override fun invoke(o: Any?): Any? {
        // Selectors 2 and 4, and likewise 9 and 11, run identical code.
        return when (selector) {
            0 -> {
                val entry = o as NavigationEntry
                val viewModel = this.receiver as ZalraTiaViewModel
                // Navigation runs as a coroutine in the view model's scope, so this call returns
                // before the navigation happens.
                CoroutineCalls.launch(viewModel.viewModelScope, null, null, NavigateToEntryBlock(viewModel, entry, null), 3)
                Unit
            }
            1 -> {
                val event = o as ComposeBlockEvent
                val viewModel = this.receiver as ZalraTiaViewModel
                // Only a ZalraTiaContent state can carry the layout and target that the new
                // destination needs. In any other state the event is dropped.
                val content = viewModel.uiState.flow.value as? ZalraTiaContent
                if (content != null) {
                    // Events for blocks that are not LayoutBlock do nothing.
                    val block = event.block as? Block.LayoutBlock
                    if (block != null) {
                        val layout = content.layout
                        val metadata = layout.metadata
                        val title = block.title
                        val blockContent = block.content
                        val blockTheme = blockContent.theme
                        val color = blockTheme.color
                        val hasColor = color != null
                        // When the block theme has a color, that color becomes the theme of the
                        // new layout, so the block's own theme is swapped for a copy of it.
                        val theme = if (hasColor) BlockTheme.copyOf(blockTheme) else blockTheme
                        // Chooses the paginated template for the standalone page: a Belly block
                        // becomes BellyPaginated, and every other template becomes GridPaginated.
                        val templateId = when (block.templateId) {
                            BlockTemplateId.Belly -> BlockTemplateId.BellyPaginated
                            else -> BlockTemplateId.GridPaginated
                        }
                        val paginatedContent = LayoutBlockContent.copyOf(block.content, theme, templateId, null, null, 56)
                        // Without a block color, the new layout keeps the theme of the current
                        // layout's metadata.
                        val layoutTheme = if (hasColor) LayoutTheme(color, blockTheme.palette) else metadata.theme
                        // Prefer a non-empty primary title, then the secondary one
                        val brandingTitle = title?.primary?.takeIf { it.isNotEmpty() } ?: title?.secondary ?: ""
                        // The branding title is chosen as follows. A primary title "Sports" gives
                        // "Sports". A primary of "" with a secondary of "News" gives "News". A
                        // missing title gives "".
                        val updatedMetadata = LayoutMetadata.copyOf(metadata, layoutTheme, Branding(brandingTitle, null))
                        // The new layout holds only the one chosen block, rebuilt from its own
                        // source and its paginated content.
                        val updatedLayout = LayoutModel.copyOf(
                            layout,
                            listOf(Block.LayoutBlock.copyOf(block, blockContent.source, paginatedContent, 25)),
                            updatedMetadata,
                            250
                        )
                        // The rebuilt layout is put into the layout cache. The handle returned by
                        // the cache is what the destination carries, not the layout itself.
                        val handle = (viewModel.layoutCache as LayoutCacheRepository).store(updatedLayout, false)
                        // The destination reuses the current content's target, paired with the
                        // cached layout handle.
                        val destination = LayoutDestination(
                            DestinationTargets.create(content.target, true),
                            layoutData = LayoutData(handle, true)
                        )
                        CoroutineCalls.launch(viewModel.viewModelScope, null, null, NavigateToDestinationBlock(viewModel, destination, null), 3)
                    }
                }
                Unit
            }
            2 -> {
                val event = o as LegacyBlockEvent
                (this.receiver as LegacyZalraTiaViewModel).handleBlockEvent(event)
                Unit
            }
            3 -> {
                val event = o as LegacyBlockEvent
                // Only a LayoutBlock whose action is non-null is handed on. The action target goes
                // to handleAction together with the original event.
                val viewModel = this.receiver as LegacyZalraTiaViewModel
                val block = event.block as? Block.LayoutBlock
                if (block != null) {
                    val action = block.action
                    if (action != null) {
                        viewModel.handleAction(event, null, action.target)
                    }
                }
                Unit
            }
            4 -> {
                val event = o as LegacyBlockEvent
                (this.receiver as LegacyZalraTiaViewModel).handleBlockEvent(event)
                Unit
            }
            5 -> {
                val callback = o as (() -> Unit)?
                val callbacks = (this.receiver as androidx.compose.ui.platform.f_2).d1
                // Registers the callback at most once; a callback already present in the list is
                // not added again.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
                Unit
            }
            6 -> {
                val direction = o as FocusMove
                val view = this.receiver as androidx.compose.ui.platform.f_2
                var moved = false
                // Enter and Exit are not searched for. For those two moves the branch returns
                // false, meaning focus did not move.
                if (direction != FocusMove.Enter && direction != FocusMove.Exit) {
                    val viewDirection = AndroidFocus.toViewDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    var rect: Rect? = null
                    // When this call returns non-null bounds, they become the starting rectangle
                    // for the search. When it returns null, the search starts from the currently
                    // focused view.
                    val bounds = view.w()
                    if (bounds != null) {
                        rect = RectConverter.toAndroidRect(bounds)
                    }
                    val finder = FocusFinder.getInstance()
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), viewDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, viewDirection)
                    }
                    if (next != null) {
                        // The result is true only when a next view was found and it accepted the
                        // focus request. The direction and starting rectangle are passed along
                        // with the request.
                        moved = AndroidFocus.requestFocus(next, viewDirection, rect)
                    }
                }
                moved
            }
            7 -> {
                // The branch returns true when the key was consumed. It returns false so that the
                // event can reach other handlers.
                val keyEvent = (o as KeyInput).nativeEvent
                val handler = this.receiver as KeyInputHandler
                val selectionState = handler.selectionState
                val editable = handler.editable
                var handled = true
                var commit: CommitText? = null
                // Only key-down events carrying a printable character produce text. Control
                // characters go to the command path below instead.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = handler.deadKeys
                    val unicodeChar = keyEvent.unicodeChar
                    // Dead keys work across two presses. For example, an accent key sets
                    // pendingAccent. The next press of 'e' clears it and asks getDeadChar for the
                    // combined character. When getDeadChar returns 0, meaning there is no
                    // combination, the plain 'e' is committed instead.
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Dead key: remember the accent and wait for the next character
                        deadKeys.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val pending = deadKeys.pendingAccent
                        if (pending != null) {
                            deadKeys.pendingAccent = null
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // The code point is committed as one string. A code point outside the
                        // basic plane becomes a surrogate pair.
                        commit = CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                }
                if (commit != null) {
                    if (editable) {
                        handler.apply(listOf(commit))
                        // After typed text is applied, the selection anchor is cleared.
                        selectionState.anchor = null
                    } else {
                        // On a read-only field the typed character is left unhandled, so it can
                        // propagate.
                        handled = false
                    }
                } else if (KeyInputs.typeOf(keyEvent) == KeyInputType.Down) {
                    // A mapped command of 0 means this key has no editing command.
                    val command = handler.keyMapping.map(keyEvent)
                    if (command != 0) {
                        // Commands that change the text only run when the field is editable
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands outside the text-editing ranges, such as cursor movement, run
                        // even on a read-only field.
                        if (!editsText || editable) {
                            // The handled flag starts as true and is read back after the action
                            // runs. This lets the action report that it did not consume the key.
                            val result = kotlin.jvm.internal.B_2()
                            result.a = true
                            val action = KeyCommandAction(command, handler, result)
                            val value = handler.value
                            // The command works on a SelectionEdit built from the current value,
                            // the offset mapping, the text layout and the selection state.
                            val edit = SelectionEdit(value, handler.offsetMapping, handler.textState.layoutResult(), selectionState)
                            action.invoke(edit)
                            val sameSelection = TextRanges.isSame(edit.selection, value.selection)
                            val text = edit.text
                            // onValueChange fires only when the edit changed the text or the
                            // selection. A command with no effect produces no value update.
                            if (!sameSelection || text != value.text) {
                                val onValueChange = handler.onValueChange
                                val selection = edit.selection
                                onValueChange.invoke(EditValue.copyOf(edit.initialValue, text, selection, 4))
                            }
                            // Whenever a command ran, the field state, if there is one, is told
                            // that a key command was handled.
                            val fieldState = handler.fieldState
                            if (fieldState != null) {
                                fieldState.keyCommandHandled = true
                            }
                            handled = result.a
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            8 -> {
                val continuation = o as Continuation<Any?>
                val runner = this.receiver as ContextRunner
                // The continuation is passed explicitly. The branch therefore returns whatever
                // withContext returns, which is either the block's result or the suspension
                // marker.
                CoroutineCalls.withContext(runner.context, ContextRunnerBlock(runner, null), continuation)
            }
            9 -> {
                val event = o as EpgEvent
                (this.receiver as EpgViewModel).onEvent(event)
                Unit
            }
            10 -> {
                // Any boxed number is accepted and converted to a float before it is stored as the
                // current offset.
                val offset = (o as Number).toFloat()
                (this.receiver as EpgViewModel).currentOffset = offset
                Unit
            }
            11 -> {
                val event = o as EpgEvent
                (this.receiver as EpgViewModel).onEvent(event)
                Unit
            }
            12 -> {
                val symbol = o as SymbolName
                (this.receiver as SymbolIndex).findFirst(symbol)
            }
            13 -> {
                val symbol = o as SymbolName
                (this.receiver as SymbolIndex).findAll(symbol)
            }
            14 -> {
                val error = o as Throwable?
                (this.receiver as FailureHandler).handle(error)
                Unit
            }
            15 -> {
                val channel = o as ChannelRecord
                val contentResolver = (this.receiver as DefaultRecommendationsRepository).context.contentResolver
                // A row with no "_id" value falls back to -1 when the channel URI is built.
                val id = channel.values.getAsLong("_id")
                contentResolver.delete(TvContract.buildChannelUri(id ?: -1L), null, null)
                Unit
            }
            16 -> {
                val program = o as ProgramRecord
                val contentResolver = (this.receiver as DefaultRecommendationsRepository).context.contentResolver
                val id = program.id()
                // Deletes the program's row by appending its id to the programs table URI.
                contentResolver.delete(ContentUris.withAppendedId(ProgramsTable.contentUri, id), null, null)
                Unit
            }
            17 -> {
                val item = o as ItemRecord
                val uri = (this.receiver as DefaultRecommendationsRepository).context.contentResolver
                    .insert(ItemsTable.contentUri, item.toContentValues())
                // Returns the new row id parsed from the URI that insert returned, or null when
                // insert returned no URI.
                if (uri != null) ContentUris.parseId(uri) else null
            }
            18 -> {
                val item = o as ItemRecord
                val contentResolver = (this.receiver as DefaultRecommendationsRepository).context.contentResolver
                val id = item.id()
                contentResolver.delete(ContentUris.withAppendedId(ItemsTable.contentUri, id), null, null)
                Unit
            }
            19 -> {
                val tableIds = o as Set<Int>
                val tracker = this.receiver as androidx.room.l_2
                val lock = tracker.e
                lock.lock()
                // The observer values are copied into a list while the lock is held. Notification
                // then runs on this snapshot after the unlock, so the callbacks below run without
                // the lock.
                val observers = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observer in observers) {
                    val ids = observer.b
                    var tables: Set<String> = emptySet()
                    // An observer with no ids is never notified.
                    if (ids.size != 0) {
                        // For several ids, the ids and observer.c are walked by a shared position.
                        // For example, ids [3, 7] with names ["a", "b"] and changed ids {7} give
                        // {"b"}.
                        if (ids.size != 1) {
                            tables = buildSet {
                                var index = 0
                                for (tableId in ids) {
                                    if (tableIds.contains(tableId)) {
                                        add(observer.c[index])
                                    }
                                    index++
                                }
                            }
                        } else if (tableIds.contains(ids[0])) {
                            // For a single id, the whole observer.d set is taken when that id is
                            // among the changed ids.
                            tables = observer.d
                        }
                    }
                    // The callback runs only when at least one of the observer's tables matched.
                    if (!tables.isEmpty()) {
                        observer.a.a(tables)
                    }
                }
                Unit
            }
            20 -> {
                o as com.torvetia.app.sdk.o0_2?
                (this.receiver as P0_2).b
                Unit
            }
            21 -> {
                val direction = o as FocusMove
                val node = this.receiver as ViewFocusNode
                val view = ViewFocusUtils.hostedView(node)
                // When the hosted view already holds focus or contains it, nothing is requested
                // and the default behaviour continues.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = Owners.requireOwner(node).focusOwner
                    val ownerView = Owners.requireOwner(node) as View
                    // The request is given the direction and the rectangle of the current focus.
                    // Focus entry is cancelled if the hosted view refuses it.
                    if (AndroidFocus.requestFocus(view, AndroidFocus.toViewDirection(direction), ViewFocusUtils.focusedRect(focusOwner, ownerView, view))) {
                        FocusRequester.Default
                    } else {
                        FocusRequester.Cancel
                    }
                } else {
                    FocusRequester.Default
                }
            }
            22 -> {
                val direction = o as FocusMove
                val node = this.receiver as ViewFocusNode
                val view = ViewFocusUtils.hostedView(node)
                // A hosted view without focus has nothing to hand back, so the default exit
                // proceeds.
                if (!view.hasFocus()) {
                    FocusRequester.Default
                } else {
                    val focusOwner = Owners.requireOwner(node).focusOwner
                    val ownerView = Owners.requireOwner(node) as View
                    // A view that is not a ViewGroup has no children to search. Focus returns
                    // straight to the owner view, and an exception is thrown if the owner refuses
                    // it.
                    if (view !is ViewGroup) {
                        if (!ownerView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusRequester.Default
                    } else {
                        val rect = ViewFocusUtils.focusedRect(focusOwner, ownerView, view)
                        // When the move has no view direction, the search uses FOCUS_DOWN.
                        val viewDirection = AndroidFocus.toViewDirection(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.focusedChild
                        // The search starts from the node's focused child when there is one, and
                        // from the focused rectangle otherwise.
                        val next: View? = if (focusedChild != null) {
                            finder.findNextFocus(ownerView as ViewGroup, focusedChild, viewDirection)
                        } else {
                            finder.findNextFocusFromRect(ownerView as ViewGroup, rect, viewDirection)
                        }
                        // When the next candidate lies inside the hosted view, focus moves there
                        // and the exit is cancelled, so focus stays within the hosted view. In
                        // every other case focus goes back to the owner view.
                        if (next != null && ViewFocusUtils.isDescendant(view, next)) {
                            next.requestFocus(viewDirection, rect)
                            FocusRequester.Cancel
                        } else {
                            if (!ownerView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            FocusRequester.Default
                        }
                    }
                }
            }
            23 -> {
                val item = o as FormItem
                val listener = (this.receiver as FormContainerView).listener
                if (listener != null) {
                    val delegate = (listener as FormDelegateListener).delegate
                    val model = delegate.viewModel
                    // A missing state is treated as the initial default state.
                    var state = model.state.currentValue() as FormViewModel.State?
                    if (state == null) {
                        state = FormStateDefaults.initial
                    }
                    // An item click becomes an ItemClicked event only while the form is in its
                    // Content state. Clicks are dropped in any other state and when the form has
                    // no listener.
                    val content = state as? FormViewModel.State.Content
                    if (content != null) {
                        model.events.send(FormViewModel.Event.ItemClicked(content.formId, content.payload, item))
                    }
                }
                Unit
            }
            24 -> {
                val text = o as String
                this.receiver as NameParser
                // Parsing goes through the static NameParser.parse. The receiver is only cast and
                // is never used for the call.
                NameParser.parse(text)
            }
            25 -> {
                val symbol = o as SymbolName
                (this.receiver as SymbolTable).lookup(symbol)
            }
            26 -> {
                val query = o as Query
                (this.receiver as QueryHandler).handle(query)
            }
            else -> {
                o as Throwable
                Unit
            }
        }
    }
}
