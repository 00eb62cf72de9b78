/*
 * Paints a hard two-color split. A bitmap of the drawn size gets backgroundColor over its whole
 * area, then fillColor over the left fraction of its width, and is wrapped in a clamping
 * BitmapShader. The one Paint field is reused for both fills and every call.
 */
package app.theme2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb

class SplitColorBrush(
    val fraction: Float,
    val fillColor: Color,
    val backgroundColor: Color,
) : ShaderBrush() {

    val paint: Paint = Paint()

    override fun createShader(size: Size): Shader {
        // Sizes are raised to at least 2x1 pixels so a bitmap can be made for empty bounds. E.g.
        // fraction 0.3 at width 100 fills x from 0 to 30.
        var width: Int = size.width.toInt()
        if (width < 2) {
            width = 2
        }
        var height: Int = size.height.toInt()
        if (height < 1) {
            height = 1
        }
        val createBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(createBitmap)
        this.paint.color = backgroundColor.toArgb()
        canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), this.paint)
        this.paint.color = fillColor.toArgb()
        canvas.drawRect(0.0f, 0.0f, fraction * width.toFloat(), height.toFloat(), this.paint)
        val tileMode = Shader.TileMode.CLAMP
        return BitmapShader(createBitmap, tileMode, tileMode)
    }
}
