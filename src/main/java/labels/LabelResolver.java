/*
 * Contract for deriving a label string from data and image options.
 */
package labels;

import app.image2.ImageOptions;

public interface LabelResolver {
    String resolve(Object data, ImageOptions options);
}
