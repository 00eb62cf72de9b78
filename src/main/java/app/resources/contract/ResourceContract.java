/*
 * Combines BlockProvider and BlockLayout into one type with no members of its own.
 */
package app.resources.contract;

public interface ResourceContract extends BlockProvider, BlockLayout {
}
