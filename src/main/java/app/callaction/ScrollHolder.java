/*
 * Holds one Compose SnapshotStateMap, whose reads and writes the snapshot system tracks.
 */
package app.callaction;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ScrollHolder {

    public final SnapshotStateMap entries = new SnapshotStateMap();
}
