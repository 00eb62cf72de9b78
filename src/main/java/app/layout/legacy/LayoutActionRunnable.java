/*
 * Pairs a receiver and three arguments with a kind code, so that one Function0 can later run one
 * of four unrelated UI actions. Each case casts the stored objects to its own expected types, so
 * the constructor arguments must match the kind. Kind 0 posts a download navigation request, 1
 * updates a sheet controller, 2 collapses or hides a bottom sheet through coroutines, and any
 * other value shows episode content.
 */
package app.layout.legacy;

import kotlinx.coroutines.CoroutineScope;
import event.Event;
import bottomsheet.SheetController;
import bottomsheet.SheetHideCoroutine;
import bottomsheet.SheetProperties;
import bottomsheet.SheetSettleCoroutine;
import bottomsheet.SheetSnapCoroutine;
import callback.CompletionCallback;
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel;
import com.obnomex.component.navigation.domain.ContextualDownloadActionDestination;
import com.obnomex.component.navigation.presentation.NavigationRequest;
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue;
import com.obnomex.tornado.tv.compose.organism.expandedplayercontrol.PrivaNiaContentType;
import flow.animation.SheetAnchorMap;
import flow.animation.SheetAnchors;
import flow.animation.SheetStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.tvcontrols.PrivaNiaState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.animation.core.Animatable;

public final class LayoutActionRunnable implements Function0 {

    /**
     * Values 0, 1 and 2 have their own cases; every other value reaches the default content case.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    public LayoutActionRunnable(Object receiver, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = first;
        this.secondArgument = second;
        this.thirdArgument = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LegacyZalraTiaViewModel model = (LegacyZalraTiaViewModel) this.receiver;
                String first = (String) this.firstArgument;
                String second = (String) this.secondArgument;
                String third = (String) this.thirdArgument;
                // The three strings become a ContextualDownloadActionDestination with a null
                // fourth field, which is wrapped in a DestinationRequest and then an Event before
                // being passed to navigationRequestEvent.
                model.navigationRequestEvent.i(new Event(new NavigationRequest.DestinationRequest(
                        new ContextualDownloadActionDestination(first, second, third, null), false, false, 6, null)));
                break;
            }
            case 1:
                ((SheetController) this.receiver).update((Function0) this.firstArgument,
                        (SheetProperties) this.secondArgument, (LayoutDirection) this.thirdArgument);
                break;
            case 2: {
                SheetStateHolder holder = (SheetStateHolder) this.receiver;
                CoroutineScope scope = (CoroutineScope) this.firstArgument;
                Animatable progress = (Animatable) this.secondArgument;
                Function0 onDismissed = (Function0) this.thirdArgument;
                // Only an expanded sheet whose anchors include PartiallyExpanded takes the
                // collapse path. Every other state, including expanded without that anchor, falls
                // through to hiding.
                if ((SheetValue) holder.sheetState.currentValue.getValue() == SheetValue.Expanded) {
                    SheetAnchors anchors = holder.sheetState.getAnchors();
                    SheetValue value = SheetValue.PartiallyExpanded;
                    // settle on the partially expanded state instead of hiding when the sheet has one
                    if (((SheetAnchorMap) anchors).anchors.containsKey(value)) {
                        // Both coroutines are launched in the given scope, one on the progress
                        // Animatable and one on the holder. The method then returns without
                        // handing onDismissed to anything.
                        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SheetSnapCoroutine(progress, null), 3, null);
                        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SheetSettleCoroutine(holder, null), 3, null);
                        return Unit.INSTANCE;
                    }
                }
                // Hiding runs in its own coroutine. onDismissed is only handed, wrapped in a
                // CompletionCallback, to M on the launched job.
                kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SheetHideCoroutine(holder, null), 3, null)
                        .M(new CompletionCallback(1, onDismissed));
                return Unit.INSTANCE;
            }
            default: {
                MutableState visibleState = (MutableState) this.receiver;
                Function1 onVisibilityChanged = (Function1) this.firstArgument;
                Function2 content = (Function2) this.secondArgument;
                Function1 onShown = (Function1) this.thirdArgument;
                PrivaNiaContentType currentType = PrivaNiaState.contentType;
                PrivaNiaContentType type = PrivaNiaContentType.Episodes;
                // onVisibilityChanged receives true unless episodes are already the current type
                // and visibleState already holds true. The Boolean unboxing is reached only when
                // the type is already Episodes.
                if (currentType != type || !(Boolean) visibleState.getValue()) {
                    onVisibilityChanged.invoke(Boolean.TRUE);
                }
                // The shared PrivaNiaState statics are replaced first, so the new content and type
                // are already in place when visibleState becomes true and onShown is called with
                // true.
                PrivaNiaState.content = content;
                PrivaNiaState.contentType = type;
                Boolean visible = Boolean.TRUE;
                visibleState.setValue(visible);
                onShown.invoke(visible);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
