package imagecrop

/**
 * An image view that crops its image itself once it is loaded, placing it by [gravity]; images
 * loaded into it are asked for uncropped (local cropping) rather than cropped by the image server.
 */
interface CroppableImage {
    var gravity: Int
}
