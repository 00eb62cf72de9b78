/*
 * Models an icon source as a sealed type, with FromRef carrying an IconRef.
 */
package drawable.icon

import com.obnomex.tornado.drawable.IconRef

sealed class IconSource {
    data class FromRef(val ref: IconRef) : IconSource()
}
