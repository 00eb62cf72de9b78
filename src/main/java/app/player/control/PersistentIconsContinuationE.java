/*
 * Acts as the continuation for PersistentIconsHandler.bindIconToSlotT. invokeSuspend records the
 * result it is resumed with, then calls bindIconToSlotT again, passing null for the two other
 * arguments and this object last.
 */
package app.player.control;

import com.obnomex.component.layout.domain.core.model.Icon;
import com.obnomex.feature.player.presentation.control.PersistentIconsHandler;
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView;

public final class PersistentIconsContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Icon icon;
    public final PersistentIconsHandler handler;
    public TvPlayingControlView tvControlView;
    public Object suspendResult;
    public int labelState;

    public PersistentIconsContinuationE(PersistentIconsHandler handler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Setting the sign bit makes labelState negative whatever it held; for example 4 becomes
        // -2147483644.
        this.labelState |= Integer.MIN_VALUE;
        return PersistentIconsHandler.bindIconToSlotT(this.handler, null, null, this);
    }
}
