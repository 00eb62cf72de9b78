package compose.state2;


import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Composition local holding the Boolean flag read by {@link SectionHeader}.
 */
public abstract class AnimationDefaults {
    /**
     * SectionHeader unboxes this value to boolean, so it must not be null.
     */
    public static final ProvidableCompositionLocal ANIMATION_SPEC = new StaticProvidableCompositionLocal(() -> true);
}
