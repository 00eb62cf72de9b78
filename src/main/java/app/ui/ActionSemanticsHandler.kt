/*
 * Backs three callbacks with one class, chosen by kind: semantics for a clickable item with custom
 * actions, accessibility actions for a bottom sheet, and delivery of a finished Deferred's result
 * to a pending result. The fields are untyped and cast on each call, so what each one holds
 * depends on kind. The secondary constructor fills them for the bottom sheet case. Every branch
 * returns Unit.
 */
package app.ui

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import flow.animation.MapDraggableAnchors
import app.bottomsheet.SheetState
import app.callback.CompletionCallback
import app.payload.Payload
import app.request.PendingResult
import app.request.Request
import app.request.RequestHandler
import app.util.isActive
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class ActionSemanticsHandler(
    val label: Any?,
    val state: Any?,
    val action: Any?,
    val actions: Any?,
    val callback: Any?,
    val props: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Maps sheet arguments onto the generic fields: the dismiss label goes to label, the sheet
     * state to state, the expand and collapse labels to action and actions, the dismiss callback
     * to callback and the scope to props.
     */
    constructor(
        sheetState: SheetState,
        dismissLabel: String?,
        expandLabel: String?,
        collapseLabel: String?,
        onDismiss: () -> Unit,
        scope: CoroutineScope
    ) : this(dismissLabel, sheetState, expandLabel, collapseLabel, onDismiss, scope, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Semantics of an item with a click action and custom actions
            0 -> {
                val contentDescription = label as String
                val role = state as Role?
                val clickAction = action as Action?
                val actionList = actions as List<Action?>
                val onClick = callback as () -> Unit
                val onCustomAction = props as (Int) -> Unit
                val receiver = arg as SemanticsPropertyReceiver

                receiver.contentDescription = contentDescription
                if (role != null) {
                    receiver.role = role
                }
                if (clickAction != null) {
                    // The click handler is registered only when a click Action exists; returning
                    // true reports the action as handled.
                    receiver.onClick(label = clickAction.label) {
                        onClick()
                        true
                    }
                }
                // The index is the position in the original list, so null entries or entries
                // without a label are dropped but still count; for example, [A, null, C] gives
                // actions for A and C that call onCustomAction with 0 and 2.
                receiver.customActions = actionList.mapIndexedNotNull { index, item ->
                    item?.label?.let { itemLabel ->
                        CustomAccessibilityAction(itemLabel) {
                            onCustomAction(index)
                            true
                        }
                    }
                }
            }
            // Accessibility actions of a bottom sheet
            1 -> {
                val sheetState = state as SheetState
                val dismissLabel = label as String?
                val expandLabel = action as String?
                val collapseLabel = actions as String?
                val onDismiss = callback as () -> Unit
                val scope = props as CoroutineScope
                val receiver = arg as SemanticsPropertyReceiver

                // Dismiss is offered in every sheet position.
                receiver.dismiss(dismissLabel) {
                    onDismiss()
                    true
                }
                // A partially expanded sheet offers expand; otherwise collapse is offered only
                // when a partially expanded anchor exists, so a sheet without that anchor gets
                // neither action.
                if (sheetState.anchoredDraggableState.currentValue == SheetValue.PartiallyExpanded) {
                    receiver.expand(expandLabel) {
                        // expand() runs in a coroutine launched on scope, so the action returns
                        // true without waiting for it.
                        scope.launch { sheetState.expand() }
                        true
                    }
                } else if ((sheetState.anchoredDraggableState.anchors as MapDraggableAnchors).anchors
                        .containsKey(SheetValue.PartiallyExpanded)
                ) {
                    receiver.collapse(collapseLabel) {
                        scope.launch { sheetState.partialExpand() }
                        true
                    }
                }
            }
            // Forwards the result of a finished deferred to the pending result
            else -> {
                val request = label as Request
                val handler = state as RequestHandler
                val owner = handler.owner
                val deferred = action as Deferred<Result<Any?>>
                val pendingResult = actions as PendingResult
                val payload = callback as Payload

                // The request's key, when present, is released on the owner before the result is
                // examined.
                request.key?.let { owner.release(it) }

                // Both getCompletionExceptionOrNull and getCompleted throw IllegalStateException
                // on an unfinished Deferred, so this branch must run only after completion; a
                // cancelled Deferred yields its CancellationException as the cause.
                val cause = deferred.getCompletionExceptionOrNull()
                val result = if (cause != null) Result.failure<Any?>(cause) else deferred.getCompleted()

                // When the owner's scope is reported inactive, the listener is not replaced and
                // pendingResult is left uncompleted.
                if (isActive(owner.scope)) {
                    // The listener is replaced before pendingResult is completed, with props
                    // passed through to CompletionCallback unchanged.
                    owner.listener.onResult = CompletionCallback(handler, payload, result, props, 4)
                    if (result.isFailure) {
                        // A failed Result always carries an exception, so exceptionOrNull is never
                        // null on this path.
                        pendingResult.completeExceptionally(result.exceptionOrNull()!!)
                    } else {
                        pendingResult.complete(result.getOrNull())
                    }
                }
            }
        }
        return Unit
    }
}
