package com.obnomex.feature.parentalcontrol.presentation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for emit, keeping the submitted event across a suspension.
 */
public final class ParentalCodePromptContinuation extends ContinuationImpl {
    public Object result;
    public final ParentalCodePromptEventHandler owner;
    public ParentalCodePromptViewModel.Event.Submitted state;
    public int label;

    public ParentalCodePromptContinuation(ParentalCodePromptEventHandler parentalCodePromptEventHandler, Continuation continuation2) {
        super(continuation2);
        this.owner = parentalCodePromptEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume, so emit continues from this frame's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
