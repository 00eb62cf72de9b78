/*
 * Coroutine body that reads an IconItem from a Compose MutableState and calls perform on it when
 * one is present. invoke builds a fresh instance bound to the given continuation and runs its body
 * straight through on the calling thread, returning Unit.
 */
package app.callaction;


import app.basicbutton.IconItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class IconItemEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public IconItemEffect(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IconItemEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies only the shared state reference, so each run reads whatever value the
        // state holds at that moment.
        IconItemEffect effect = (IconItemEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        IconItem item = (IconItem) this.state.getValue();
        if (item != null) {
            item.perform();
        }
        return Unit.INSTANCE;
    }
}
