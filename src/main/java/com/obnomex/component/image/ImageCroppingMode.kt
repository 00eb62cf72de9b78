package com.obnomex.component.image

/**
 * Where an image is cropped to its view: by the view itself once loaded (LocalCrop), or by the
 * image server, which is asked for the exact size (RemoteCrop).
 */
enum class ImageCroppingMode {
    LocalCrop,
    RemoteCrop,
}
