/*
 * Coroutine resume frame for the static ZalraTiaDelegate.renderState. It keeps the view model
 * state, the view holder, the last result and the label across a suspension, and resuming calls
 * renderState again with null arguments and this frame.
 */
package com.obnomex.feature.catalog.presentation.tv;

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZalraTiaDelegateContinuation extends ContinuationImpl {
    public LegacyZalraTiaViewModel.ViewState viewModelState;
    public final ZalraTiaDelegate delegate;
    public ZalraTiaDelegate.ViewHolder state;
    public Object result;
    public int label;

    public ZalraTiaDelegateContinuation(ZalraTiaDelegate zalraTiaDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = zalraTiaDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets renderState tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return ZalraTiaDelegate.renderState(this.delegate, null, null, this);
    }
}
