/*
 * Draws one fixed color, given as a packed Long, while equality and toString go through Color2.
 */
package app.graphics2

class SolidColor(val color: Long) : Brush() {

    override fun draw(alpha: Float, size: Long, drawScope: BasePlayer) {
        // The paint's alpha stays at 1 and the requested alpha is folded into the color instead. A
        // color with alpha 0.8 drawn at 0.5 gets alpha 0.4, while alpha 1.0 uses the color
        // unchanged.
        drawScope.setAlpha(1.0f)

        drawScope.setColor(
            when (alpha) {
                1.0f -> color
                else -> Color2(color).copy(alpha = Color2(color).alpha * alpha).value
            }
        )

        // Any shader left from earlier drawing is cleared, so only the color set above remains.
        if (drawScope.shader != null)
            drawScope.setShader(null)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SolidColor) return false

        if (!Color2(color).equals(Color2(o.color))) return false

        return true
    }

    override fun hashCode(): Int {
        return color.toULong().hashCode()
    }

    override fun toString(): String {
        return "SolidColor(value=" + Color2(color) + ')'
    }
}
