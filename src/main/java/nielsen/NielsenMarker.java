/*
 * Declares no members beyond those inherited from LayoutActionListener.
 */
package nielsen;

import layout4.LayoutActionListener;

public interface NielsenMarker extends LayoutActionListener {
}
