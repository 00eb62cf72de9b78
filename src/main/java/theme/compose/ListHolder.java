/*
 * Owns one mutable ArrayList, created empty for each holder instance.
 */
package theme.compose;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList entries = new ArrayList();
}
