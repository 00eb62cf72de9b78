/*
 * Disposal step that saves the owner's registry state into the shared saved-state map, then drops
 * the key from the registry's active keys.
 */
package app.state3;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.Map;

public final class UnregisterAction implements DisposableEffectResult {
    public final ActionResult.SavedEntry owner;
    public final ActionResult registry;
    public final Object key;

    public UnregisterAction(ActionResult.SavedEntry owner, ActionResult registry, Object key) {
        this.owner = owner;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final void dispose() {
        ActionResult actionRegistry = this.registry;
        Map map = actionRegistry.savedStates;
        ActionResult.SavedEntry owner = this.owner;
        Object savedKey = owner.key;
        // Saving happens only when owner.canBeSaved is set. An empty save removes the owner's
        // entry instead of storing an empty map.
        if (owner.canBeSaved) {
            Map savedData = owner.stateRegistry.performSave();
            if (savedData.isEmpty()) map.remove(savedKey);
            else map.put(savedKey, savedData);
        }
        actionRegistry.keys.remove(this.key);
    }
}
