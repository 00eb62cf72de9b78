/*
 * TextWatcher whose kind decides the target type and which callback acts. Kind 0 toggles the
 * visibility of a SearchView's k view, kind 1 validates a ValidationHelperBox after each edit,
 * kind 2 refreshes an appcompat SearchView while typing, and any other kind forwards the edited
 * text to a Function1. beforeTextChanged does nothing for any kind.
 */
package app.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.obnomex.feature.form.presentation.ValidationHelperBox;
import form.domain.validator.FieldValidator;
import com.google.android.material.search.SearchView;

public final class SearchViewTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchViewTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // No-op handlers for the kinds that ignore a callback.
    private void ignoreAfterTextChangedForSearchView(Editable editable) {
    }

    private void ignoreAfterTextChangedForCompatSearchView(Editable editable) {
    }

    private void ignoreBeforeTextChangedForSearchView(int start, int before, int count, CharSequence text) {
    }

    private void ignoreBeforeTextChangedForValidation(int start, int before, int count, CharSequence text) {
    }

    private void ignoreBeforeTextChangedForCompatSearchView(int start, int before, int count, CharSequence text) {
    }

    private void ignoreBeforeTextChangedForCallback(int start, int before, int count, CharSequence text) {
    }

    private void ignoreOnTextChangedForValidation(int start, int before, int count, CharSequence text) {
    }

    private void ignoreOnTextChangedForCallback(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch(this.kind) {
            case 0:
                return;
            case 1:
                ValidationHelperBox box = (ValidationHelperBox)this.target;
                FieldValidator validator = box.getValidator();
                if (validator != null) {
                    // String.valueOf turns a null Editable into the text "null"; when the box has
                    // no validator, nothing is shown.
                    ValidationHelperBox.showValidation(box, validator.validate(String.valueOf(editable)).messages);
                }

                return;
            case 2:
                return;
            default:
                ((kotlin.jvm.functions.Function1)this.target).invoke(editable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch(this.kind) {
            case 0:
            case 1:
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch(this.kind) {
            case 0:
                SearchView searchView = (SearchView)this.target;
                int visibility;
                // Example: typing one character gives length 1, so k becomes VISIBLE (0); deleting
                // it back to empty sets GONE (8).
                if (text.length() > 0) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                searchView.k.setVisibility(visibility);
                return;
            case 2:
                androidx.appcompat.widget.SearchView compatSearchView = (androidx.appcompat.widget.SearchView)this.target;
                // The current text is cached in V before the emptiness test, so the checks below
                // use the new value.
                compatSearchView.V = compatSearchView.p.getText();
                boolean empty = TextUtils.isEmpty(compatSearchView.V);
                compatSearchView.v(!empty);
                boolean enabled = compatSearchView.U;
                int voiceVisibility = 8;
                // Example: with U true, N false and empty text, u goes GONE and w goes VISIBLE;
                // with text "ab", w goes GONE and u is left as it was.
                if (enabled && !compatSearchView.N && empty) {
                    compatSearchView.u.setVisibility(8);
                    voiceVisibility = 0;
                }

                compatSearchView.w.setVisibility(voiceVisibility);
                compatSearchView.r();
                compatSearchView.u();
                // After the refresh, control falls through into the empty case 1 and default arms.
                text.toString();
            case 1:
            default:
        }
    }
}
