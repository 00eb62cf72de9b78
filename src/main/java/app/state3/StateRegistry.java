package app.state3;

import java.util.Map;

public interface StateRegistry {

    /**
     * Registers a provider whose value is collected on save.
     */
    androidx.compose.runtime.saveable.SaveableStateRegistry.Entry registerProvider(String key, kotlin.jvm.functions.Function0 valueProvider);


    /**
     * Returns a restored value for the key, taking it out of the pending restored data.
     */
    Object consumeRestored(String key);


    Map performSave();

    /**
     * Returns whether the given value can be saved by this [StateRegistry].
     */

    boolean canBeSaved(Object value);
}
