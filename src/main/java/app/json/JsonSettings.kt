package app.json

import iv.f_2

/**
 * Any variant other than 0, 1 or 2 takes the else branch, so ALL_OPTIONS (3) works only through
 * that fallback.
 */
class JsonSettings(
    val variant: Int
) : (f_2) -> Unit {

    override operator fun invoke(builder: f_2) {
        when (variant) {
            0 -> {
                builder.a = true
                builder.c = true
            }
            1 -> {
                builder.e = true
                builder.f = "  "
                builder.a = false
            }
            2 -> {
                builder.c = true
            }
            else -> {
                builder.a = true
                builder.c = true
                builder.n = true
                builder.d = true
            }
        }
    }

    companion object {
        val LENIENT = JsonSettings(0)
        val PRETTY = JsonSettings(1)
        val COMPACT = JsonSettings(2)
        val ALL_OPTIONS = JsonSettings(3)
    }
}
