package app.layout2;

import android.net.Uri;

import com.obnomex.component.layout.domain.core.model.ClassicItem;
import com.obnomex.component.layout.domain.core.model.MediaItem;

public interface MediaActionFactory extends BlockLayout {
    /**
     * Builds an AbstractRegistrableListener from two texts, the media and classic items, and a URI.
     */
    AbstractRegistrableListener create(String primaryText, String secondaryText, MediaItem mediaItem, ClassicItem classicItem, Uri uri);
}
