/*
 * Holds an image's mirror flag and rotation; NONE means neither applies.
 */
package app.image

class Orientation(
    val flipped: Boolean,
    val rotation: Int
) {
     companion object {
         @JvmField
         val NONE = Orientation(false, 0)
     }
}
