package app.epg.grid;

import kotlin.Unit;

import epg.EpgBox;

import epg.EpgChannel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Callback that passes the captured box and channel to the given callback.
 *
 * @param callback   Callback to invoke with both values.
 * @param first      EPG box data.
 * @param second     EPG channel data.
 * @param actionType Variant of the callback.
 */
public final class DispatchAction implements Function0 {
    public final int actionType;
    public final Function2 callback;
    public final EpgBox first;
    public final EpgChannel second;

    public DispatchAction(Function2 callback, EpgBox first, EpgChannel second, int actionType) {
        this.actionType = actionType;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Both branches pass first then second to callback, so actionType does not change the
        // outcome. The callback's result is discarded.
        switch (actionType) {
            case 0: {
                callback.invoke(this.first, this.second);
                break;
            }
            default: {
                callback.invoke(this.first, this.second);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
