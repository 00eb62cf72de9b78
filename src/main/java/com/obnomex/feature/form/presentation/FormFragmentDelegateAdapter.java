package com.obnomex.feature.form.presentation;

import app.form2.FormItemStateListener;

/**
 * Exposes the fragment delegate as a FormItemStateListener; it only keeps the delegate.
 */
public final class FormFragmentDelegateAdapter implements FormItemStateListener {
    public final FormFragmentDelegate fragmentDelegate;

    public FormFragmentDelegateAdapter(FormFragmentDelegate formFragmentDelegate) {
        this.fragmentDelegate = formFragmentDelegate;
    }
}
