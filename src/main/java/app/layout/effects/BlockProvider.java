/*
 * Implemented by layout states that can supply the LayoutInfo of their current block.
 */
package app.layout.effects;

import app.layout.legacy.LayoutInfo;

public interface BlockProvider {
    public LayoutInfo getBlock();
}
