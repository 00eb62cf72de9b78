/*
 * Resolves a label by casting data to LabeledItem and returning its label field, ignoring options.
 */
package labels;

import app.image2.ImageOptions;
import model.LabeledItem;

public final class DefaultLabelResolver implements LabelResolver {
    @Override
    public final String resolve(Object data, ImageOptions options) {
        return ((LabeledItem) data).label;
    }
}
