package app.matrix

import android.animation.TypeEvaluator
import android.graphics.Matrix
import util.interpolateMatrix

/**
 * Evaluates a matrix between two matrices, value by value.
 */
class MatrixEvaluator : TypeEvaluator<Matrix> {
    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix {
        val result = Matrix()
        interpolateMatrix(startValue, endValue, fraction, result)
        return result
    }
}
