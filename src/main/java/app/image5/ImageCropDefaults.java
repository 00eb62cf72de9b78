package app.image5;

import com.obnomex.component.image.ImageCroppingMode;

import imaging.ImageConfig;

public abstract class ImageCropDefaults {

    /**
     * Shared styles; the second requests ImageCroppingMode.RemoteCrop.
     */
    public static final ImageConfig.Style defaultStyle = new ImageConfig.Style(0);

    public static final ImageConfig.Style remoteCropStyle = new ImageConfig.Style(ImageCroppingMode.RemoteCrop);

}
