/*
 * Mutable holder of a raw HashMap; FrozenMap's static setup wraps it read-only and then sets it to
 * null.
 */
package collections2;

import java.util.HashMap;

public final class Builder {
    
    public HashMap map = new HashMap();
}
