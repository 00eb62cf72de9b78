/*
 * Loads an optional Image into an ImageView. A null image still calls loadInto, with a null id and
 * a null caption.
 */
package image.binding

import android.widget.ImageView
import com.obnomex.component.layout.domain.core.model.Image
import app.image5.ImageLocator
import app.image5.keyToUri
import app.image5.loadInto

fun ImageView.bindImage(image: Image?) {
    this.loadInto(ImageLocator.keyToUri(image?.id), image?.caption, null)
}
