/*
 * Class with a no-argument constructor and no fields or methods.
 */
package app.tornado.list;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public SparseArrayHolder() {
        new SparseArray<>();
    }
}
