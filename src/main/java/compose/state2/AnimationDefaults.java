package compose.state2;

import T.r1_2;

import app.norremex.ModuleProviders;

/**
 * Composition local holding the Boolean flag read by {@link SectionHeader}.
 */
public abstract class AnimationDefaults {
    /**
     * SectionHeader unboxes this value to boolean, so it must not be null.
     */
    public static final r1_2 ANIMATION_SPEC = new r1_2(new ModuleProviders(23));
}
