// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the friendly obstructions registered on an ad session.
package omidsession;

import java.util.ArrayList;

import omidbridge.FriendlyObstruction;

public final class ObstructionRegistry {
    public final ArrayList<FriendlyObstruction> obstructions = new ArrayList<>();
}
