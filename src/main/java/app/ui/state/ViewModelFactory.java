/*
 * ViewModel factory whose output depends on factoryId, not on the requested class. KClass requests
 * are turned into Java classes first. With extras, id 1 gives a SavedStateHandlesVM and other ids
 * fall through to the single-argument create. Without extras, 0 gives an ExpandableAdapter, 1
 * throws, and any other id gives a DefaultViewModel.
 */
package app.ui.state;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.ThemeUtils;

import models.DefaultViewModel;

import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int factoryId;

    public ViewModelFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // Every id converts the KClass and goes through the two-argument create, so it follows the
        // same id rules.
        switch (this.factoryId) {
            default:
                return this.create(ThemeUtils.toJavaClass(modelClass), extras);
        }
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.factoryId) {
            case 0:
                return new ExpandableAdapter();
            case 1:
                // Id 1 works only through the create overload that takes extras; this path always
                // throws for it.
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                return new DefaultViewModel();
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The requested modelClass is never checked against the returned type, so callers must
        // pair each factory id with a matching class.
        switch (this.factoryId) {
            case 0:
                return this.create(modelClass);

            case 1: {
                return new SavedStateHandlesVM();
            }

            default: {
                return this.create(modelClass);
            }
        }
    }
}
