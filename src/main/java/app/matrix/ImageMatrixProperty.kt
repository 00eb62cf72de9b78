package app.matrix

import android.graphics.Matrix
import android.util.Property
import android.widget.ImageView

/**
 * An ImageView's image matrix as an animatable property. kind is the number its one caller
 * passes (4); it selects no other behaviour.
 */
class ImageMatrixProperty(type: Class<Matrix>, name: String, val kind: Int) :
    Property<ImageView, Matrix>(type, name) {

    override fun get(view: ImageView): Matrix = view.imageMatrix

    override fun set(view: ImageView, value: Matrix) {
        view.imageMatrix = value
    }
}
