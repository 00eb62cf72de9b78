/*
 * Adds no members; any ExtendedContract can be used wherever a SharedContract is expected.
 */
package app.contract3;

import app.shared.SharedContract;

public interface ExtendedContract extends SharedContract {
}
