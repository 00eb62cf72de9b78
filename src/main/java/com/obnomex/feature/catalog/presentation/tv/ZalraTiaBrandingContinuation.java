/*
 * Coroutine resume frame for the delegate's bindBrandingIcon. Its fields keep the branding, the
 * view holder and the state label across a suspension, and resuming re-enters that function with
 * null arguments so it reads them from here.
 */
package com.obnomex.feature.catalog.presentation.tv;

import com.obnomex.component.layout.domain.core.model.Branding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.reflect.KProperty;

public final class ZalraTiaBrandingContinuation extends ContinuationImpl {
    public Branding branding;
    public final ZalraTiaDelegate delegate;
    public ZalraTiaDelegate.ViewHolder state;
    public Object result;
    public int label;

    public ZalraTiaBrandingContinuation(ZalraTiaDelegate zalraTiaDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = zalraTiaDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells bindBrandingIcon that it is resuming rather than starting.
        this.label |= Integer.MIN_VALUE;
        KProperty[] kPropertyArr = ZalraTiaDelegate.properties;
        return this.delegate.bindBrandingIcon(null, null, this);
    }
}
