/*
 * Contract for objects that export their state as a Bundle and report an integer version.
 */
package app.ui.state;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
    int getVersion();
}
