/*
 * Flow collector that copies each emitted string onto the landing fragment's secondary button.
 */
package com.obnomex.feature.landing.presentation.tv;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.obnomex.tornado.compose.molecule.button.TornadoButton;

public final class LandingButtonTextCollector implements FlowCollector {
    public final LandingFragment fragment;

    public LandingButtonTextCollector(LandingFragment landingFragment) {
        this.fragment = landingFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        String text = (String) value;
        LandingFragment.Views views = this.fragment.views;
        // When the views or the button are null, the emitted text is dropped; this collector keeps
        // no copy to apply later.
        if (views != null) {
            TornadoButton secondaryButton = views.secondaryButton;
            if (secondaryButton != null) {
                secondaryButton.setText(text);
            }
        }
        // Returns without suspending, so the flow can emit the next value at once.
        return Unit.INSTANCE;
    }
}
