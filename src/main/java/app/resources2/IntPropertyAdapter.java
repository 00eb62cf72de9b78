/*
 * Base class for an int-typed Property: set unboxes any Number with intValue and passes it to the
 * subclass's setIntValue, so a float of 2.7 is stored as 2.
 */
package app.resources2;

import android.util.Property;

public abstract class IntPropertyAdapter extends Property {
    public IntPropertyAdapter(String name) {
        super(Integer.TYPE, name);
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        setIntValue(target, ((Number) value).intValue());
    }

    public abstract void setIntValue(Object target, int value);
}
