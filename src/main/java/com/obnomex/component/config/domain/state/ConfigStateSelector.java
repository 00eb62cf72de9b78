/*
 * Projects a ConfigStateStore.State onto its configState field, so an Rx map can pass on just that
 * part.
 */
package com.obnomex.component.config.domain.state;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigStateSelector implements Function {

    public static final ConfigStateSelector INSTANCE = new ConfigStateSelector();

    @Override
    public final Object apply(Object t) {
        return ((ConfigStateStore.State) t).configState;
    }
}
