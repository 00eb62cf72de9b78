/*
 * Marker interface with no members, so implementers need no methods.
 */
package com.obnomex.feature.updater;

public interface UpdateListener {
}
