/*
 * Two shared Coil Extras keys: an Integer key defaulting to 0 and a cropping-mode key defaulting
 * to RemoteCrop.
 */
package app.image5;

import com.obnomex.component.image.ImageCroppingMode;

import coil3.Extras;

public abstract class ImageCropDefaults {

    public static final Extras.Key<Integer> defaultStyle = new Extras.Key<>(0);

    public static final Extras.Key<ImageCroppingMode> remoteCropStyle = new Extras.Key<>(ImageCroppingMode.RemoteCrop);

}
