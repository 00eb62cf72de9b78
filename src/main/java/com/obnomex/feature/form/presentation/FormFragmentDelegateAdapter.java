/*
 * Forwards form item events from the view layer to the fragment delegate's FormViewModel, mostly
 * as internal actions pushed onto its action subject. Value changes and editor-done events need
 * the current Content state and are dropped without it. Focus changes and form actions pass on
 * unconditionally. Error text for an item is shown on the first FormEditText found in its view.
 */
package com.obnomex.feature.form.presentation;

import android.view.View;
import android.view.ViewGroup;

import app.form2.FormItemStateListener;

import com.obnomex.feature.form.domain.model.FormAction;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.ValueField;
import com.obnomex.tornado.tv.molecule.FormEditText;

public final class FormFragmentDelegateAdapter implements FormItemStateListener {
    public final FormFragmentDelegate fragmentDelegate;

    public FormFragmentDelegateAdapter(FormFragmentDelegate formFragmentDelegate) {
        this.fragmentDelegate = formFragmentDelegate;
    }

    // A field's view has already set the field's value; the view model validates (or saves) it.
    // Changes while the form has no content are dropped.
    @Override
    public void onTextChange(FormItem item, String text) {
        onValueChanged(item);
    }

    @Override
    public void onChoiceChange(FormItem item, boolean selected) {
        onValueChanged(item);
    }

    private void onValueChanged(FormItem item) {
        FormViewModel viewModel = fragmentDelegate.getViewModel();
        FormViewModel.ViewState.Content content = viewModel.getContent();
        // Only ValueField items are reported; a text or choice change on any other item type does
        // nothing, and the new text or selection itself is never forwarded.
        if (item instanceof ValueField && content != null) {
            // The last-saved values are cast to IdentityHashMap, so the content must hold one or
            // this throws ClassCastException. Such a map keys fields by reference, not by equals.
            viewModel.getActionSubject().onNext(new FormViewModel.InternalAction.HandleValueChanged(
                    (ValueField<?>) item, content.getAutoSaveValues(), (java.util.IdentityHashMap) content.getLastSavedValues()));
        }
    }

    // The text under an item view is its error message; an empty text clears it.
    @Override
    public void onItemTextChange(View view, CharSequence text) {
        FormEditText editText = formEditText(view);
        if (editText != null) {
            editText.setErrorMessage(text.length() == 0 ? null : text.toString());
        }
    }

    // The item view's text field: the view itself, or the first one inside it (an e-mail's, a password's, a date's).
    private static FormEditText formEditText(View view) {
        if (view instanceof FormEditText) {
            return (FormEditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first search: each child's whole subtree is checked before the next sibling,
            // so a deeply nested field comes before a later sibling field.
            for (int index = 0; index < group.getChildCount(); index++) {
                FormEditText editText = formEditText(group.getChildAt(index));
                if (editText != null) {
                    return editText;
                }
            }
        }
        // Null when neither the view nor any descendant is a FormEditText; onItemTextChange then
        // ignores the text.
        return null;
    }

    @Override
    public void onFocusChange(FormItem item, boolean hasFocus) {
        // Sent even when there is no Content, unlike value changes and the done action.
        fragmentDelegate.getViewModel().getActionSubject().onNext(new FormViewModel.InternalAction.HandleFocusChanged(item, hasFocus));
    }

    @Override
    public void onEditorDoneAction(FormItem item) {
        FormViewModel viewModel = fragmentDelegate.getViewModel();
        FormViewModel.ViewState.Content content = viewModel.getContent();
        if (content != null) {
            // The action carries the form wrapper and the current step as read at the moment of
            // the event.
            viewModel.getActionSubject().onNext(new FormViewModel.InternalAction.HandleEditorDoneAction(
                    content.getFormWrapper(), content.getCurrentStep(), item));
        }
    }

    @Override
    public void onFormAction(FormAction action) {
        // Form actions bypass the action subject and call the view model directly.
        fragmentDelegate.getViewModel().handleAction(action);
    }
}
