package app.imagezoom

import android.graphics.Matrix
import android.widget.ImageView
import util.interpolateMatrix

/**
 * Animates the transition between two [ImageView] configurations.
 *
 * Along with the bounds animated by [ViewBoundsAnimation], the image matrix is interpolated
 * between the current one and one scaled to the start bounds.
 */
class ImageMatrixTransition(
    private val imageView: ImageView,
    startLeft: Int,
    startTop: Int,
    startRight: Int,
    startBottom: Int,
    reversed: Boolean,
) : ViewBoundsAnimation(
    imageView,
    startLeft,
    startTop,
    startRight,
    startBottom,
    reversed,
) {

    /**
     * A copy, so later changes to the view's own matrix leave the start unchanged.
     */
    private val startMatrix = Matrix(imageView.imageMatrix)

    private val endMatrix = Matrix(imageView.imageMatrix).apply {
        // The scale is applied after the current transform; for example, start bounds 200 wide on
        // a view 400 wide give sx = 0.5.
        postScale(
            /* sx = */ (startRight - startLeft) / imageView.width.toFloat(),
            /* sy = */ (startBottom - startTop) / imageView.height.toFloat(),
        )
    }

    /**
     * Reused on every frame as the result buffer, so no matrix is allocated per frame.
     */
    private val currentMatrix = Matrix()

    override fun applyFraction(fraction: Float) {
        // The bounds are updated first, then the matrix for the same fraction.
        super.applyFraction(fraction)
        interpolateMatrix(
            /* matrixA = */ startMatrix,
            /* matrixB = */ endMatrix,
            /* fraction = */ fraction,
            /* result = */ currentMatrix,
        )
        imageView.imageMatrix = currentMatrix
    }
}
