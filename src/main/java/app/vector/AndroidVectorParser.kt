/*
 * Wraps an XmlPullParser with its own ParseState and collects resource changing-configuration
 * flags in config while attributes are read.
 */
package app.vector

import android.content.res.TypedArray
import app.vector.parse.ParseState
import app.vector.util.AttributeUtils
import org.xmlpull.v1.XmlPullParser

internal data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0,
) {
    val parseState = ParseState()

    fun getOptionalFloat(
        typedArray: TypedArray,
        name: String,
        resId: Int,
        defaultValue: Float,
    ): Float {
        val value = if (AttributeUtils.hasAttribute(parser = xmlParser, name = name)) {
            typedArray.getFloat(
                resId,
                defaultValue
            )
        } else {
            defaultValue
        }
        // Flags merge even when the default is returned, and they merge by OR, so bits only build
        // up: config 0x1 with 0x4 becomes 0x5.
        updateConfig(typedArray.changingConfigurations)
        return value
    }

    fun updateConfig(resConfig: Int) {
        config = resConfig or config
    }

}
