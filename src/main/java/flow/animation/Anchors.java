/*
 * Empty interface for anchor sets; code here casts instances to AnchorMap.
 */
package flow.animation;

public interface Anchors {
}
