/*
 * Exposes an IntPropertyAdapter as an IntProperty. Reads go to the adapter's get and are cast to
 * Integer, and int writes go straight to setIntValue, bypassing the adapter's boxed set.
 */
package app.resources2;

import android.util.IntProperty;

public final class IntPropertyBridge extends IntProperty {
    public final IntPropertyAdapter delegate;

    public IntPropertyBridge(IntPropertyAdapter adapter, String name) {
        super(name);
        this.delegate = adapter;
    }

    @Override
    public final Object get(Object target) {
        return (Integer) this.delegate.get(target);
    }

    public final void setValue(Object target, int value) {
        this.delegate.setIntValue(target, value);
    }
}
