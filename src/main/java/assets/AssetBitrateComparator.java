package assets;

import com.obnomex.component.layout.domain.core.model.player.Asset;
import com.obnomex.feature.player.domain.asset.model.AssetConfig;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

/**
 * Orders assets by the sort index of the {@link AssetConfig} found for each of them in the given map.
 * An asset without a config is compared as null.
 */
public final class AssetBitrateComparator implements Comparator {
    /**
     * This is a raw Map whose values are cast to AssetConfig, so any other value type throws
     * ClassCastException.
     */
    public final Map configs;

    public AssetBitrateComparator(Map configs) {
        this.configs = configs;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Integer bitrateRef = null;

        // The lookup key is the asset's format; if no entry is found, bitrateRef stays null.
        AssetConfig assetConfig = (AssetConfig) this.configs.get(((Asset) o1).getFormat());
        if (assetConfig != null) {
            bitrateRef = Integer.valueOf(assetConfig.getSortIndex());
        }

        Integer bitrateRef2 = null;

        AssetConfig assetConfig2 = (AssetConfig) this.configs.get(((Asset) o2).getFormat());
        if (assetConfig2 != null) {
            bitrateRef2 = Integer.valueOf(assetConfig2.getSortIndex());
        }

        // Either argument may be null here, whenever an asset has no config.
        return ComparisonsKt.compareValues(bitrateRef, bitrateRef2);
    }
}
