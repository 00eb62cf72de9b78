/*
 * Coroutine resume frame for the delegate's applyTheme. A Layout, the view holder, the last result
 * and the label survive a suspension here, and resuming re-enters applyTheme with null arguments
 * so it continues from these fields.
 */
package com.obnomex.feature.catalog.presentation.tv;

import content.metadata.Layout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.reflect.KProperty;

public final class ZalraTiaFetchContinuation extends ContinuationImpl {
    public Layout collector;
    public final ZalraTiaDelegate delegate;
    public ZalraTiaDelegate.ViewHolder state;
    public Object result;
    public int label;

    public ZalraTiaFetchContinuation(ZalraTiaDelegate zalraTiaDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = zalraTiaDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, applyTheme treats this frame as a resume rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        KProperty[] kPropertyArr = ZalraTiaDelegate.properties;
        return this.delegate.applyTheme(null, null, this);
    }
}
