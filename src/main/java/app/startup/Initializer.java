package app.startup;

import android.content.Context;

import java.util.List;

/**
 * The interface for components which can be initialized lazily on app startup.
 */
public interface Initializer {

    /**
     * Initializes and returns a component.
     *
     * @param context The application context.
     * @return The initialized component.
     */
    Object create(Context context);

    /**
     * @return The classes of the {@link Initializer}s that this {@link Initializer} depends on.
     */
    List getDependencies();
}
