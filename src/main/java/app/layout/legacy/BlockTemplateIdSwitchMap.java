/*
 * Builds, once when the class loads, an int table with one slot per BlockTemplateId constant. Only
 * slot 0 is given a value; every other slot stays 0.
 */
package app.layout.legacy;

import com.obnomex.component.layout.domain.core.model.BlockTemplateId;

public abstract class BlockTemplateIdSwitchMap {
    public static final int[] $SwitchMap$com$obnomex$component$layout$domain$core$model$BlockTemplateId;

    static {
        int[] mapping = new int[BlockTemplateId.values().length];
        try {
            BlockTemplateId.Companion companion = BlockTemplateId.Companion;
            // If reading Companion throws NoSuchFieldError, this store is skipped and slot 0 also
            // stays 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
            // the enum constant is missing at runtime; leave it unmapped
        }
        $SwitchMap$com$obnomex$component$layout$domain$core$model$BlockTemplateId = mapping;
    }
}
