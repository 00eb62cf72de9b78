package util

import android.graphics.Matrix

/**
 * Writes into [result] the matrix [fraction] of the way from [matrixA] to [matrixB], value by
 * value (0 gives matrixA, 1 matrixB).
 */
fun interpolateMatrix(matrixA: Matrix, matrixB: Matrix, fraction: Float, result: Matrix) {
    val a = FloatArray(9)
    val b = FloatArray(9)
    matrixA.getValues(a)
    matrixB.getValues(b)
    for (i in 0 until 9) {
        a[i] = a[i] + (b[i] - a[i]) * fraction
    }
    result.setValues(a)
}
