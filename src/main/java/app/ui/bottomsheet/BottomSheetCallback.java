package app.ui.bottomsheet;

import helpers.ComposeHelpers;

import viewactions.PictureInPictureItem;

import accounts.UserAccountUrlProvider;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallback implements PictureInPictureItem {
    public int state;
    public final Object target;

    public BottomSheetCallback() {
        // Starts an empty 256-slot array with state 0, the form append expects.
        this.target = new Object[256];
    }

    @Override // viewactions.PictureInPictureItem
    public final boolean perform(View view) {
        ((BottomSheetBehavior) this.target).I(this.state);
        return true;
    }

    public BottomSheetCallback(int state, ComposeHelpers... helpers) {
        this.state = state;
        this.target = helpers;
    }

    public BottomSheetCallback(Object target, int state) {
        this.target = target;
        this.state = state;
    }

    // Stores the provider in the next free slot; ignored once the array is full.
    public void append(UserAccountUrlProvider provider) {
        int index = this.state;
        Object[] slots = (Object[]) this.target;
        if (index < slots.length) {
            slots[index] = provider;
            this.state = index + 1;
        }
    }
}
