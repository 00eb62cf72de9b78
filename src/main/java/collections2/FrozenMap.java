/*
 * Wraps a Map and takes equality, hash code and string form entirely from it, so two FrozenMaps
 * are equal exactly when their maps are. EMPTY is built once at class load from a fresh Builder's
 * map, wrapped read-only.
 */
package collections2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap {
    
    public static final FrozenMap EMPTY;
    
    public final Map map;
    
    static {
        Builder builder = new Builder();
        HashMap map2 = builder.map;
        if (map2 == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        FrozenMap frozenMap = new FrozenMap(Collections.unmodifiableMap(map2));
        // Nulling the builder's map means a second build from the same Builder hits the null check
        // above and throws.
        builder.map = null;
        EMPTY = frozenMap;
    }

    public FrozenMap(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FrozenMap)) {
            return false;
        }
        return this.map.equals(((FrozenMap) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
