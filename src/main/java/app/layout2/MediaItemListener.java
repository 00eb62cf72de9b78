/*
 * Callback for a media picker: either a selected item or dismissal.
 */
package app.layout2;

import com.obnomex.component.layout.domain.core.model.MediaItem;

public interface MediaItemListener {
    void onDismiss();

    void onMediaItemSelected( MediaItem mediaItem );
}
