package com.obnomex.feature.premium.domain.offer.model

import com.obnomex.feature.premium.domain.operator.OperatorsChannels
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Extra. fromJson records which properties were present in a bitmask and passes
 * that mask to the default-arguments constructor, so absent properties get their declared
 * defaults. toJson writes all eight properties in a fixed order.
 */
class ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Extra>() {
    /**
     * Cached reflective constructor, looked up on the first read that lacks some property. Two
     * threads may both look it up, but each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Extra>? = null

    /**
     * The index of each name here is the branch number returned by selectName and also the bit
     * position cleared in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logoPath", "theme", "mosaicImageKeys", "operatorsChannels", "claimTitle", "claimDescription", "lockedContentTitle", "lockedTitle")

    /**
     * One nullable String adapter is shared by all five String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logoPath")

    private val themeAdapter: JsonAdapter<Offer.Extra.Theme?> = moshi.adapter(Offer.Extra.Theme::class.java, emptySet(), "theme")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mosaicImageKeys")

    private val nullableOperatorsChannelsAdapter: JsonAdapter<OperatorsChannels?> = moshi.adapter(OperatorsChannels::class.java, emptySet(), "operatorsChannels")

    override fun toString(): String = "GeneratedJsonAdapter(Extra)"

    override fun fromJson(reader: JsonReader): Extra {
        // All bits start set. Each property read clears its own bit, and any bit still set tells
        // the constructor to use that parameter's default.
        var mask = -1
        var logoPath: String? = null
        var theme: Offer.Extra.Theme? = null
        var mosaicImageKeys: List<String>? = null
        var operatorsChannels: OperatorsChannels? = null
        var claimTitle: String? = null
        var claimDescription: String? = null
        var lockedContentTitle: String? = null
        var lockedTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    logoPath = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit and counts as read. Since every
                    // default is null, the result is the same as for an absent name.
                    mask = mask and 1.inv()
                }
                1 -> {
                    theme = themeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mosaicImageKeys = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    operatorsChannels = nullableOperatorsChannelsAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    claimTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    claimDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    lockedContentTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    lockedTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Names not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight properties were read: no default value is needed
        if (mask == -256) {
            return Extra(
                logoPath = logoPath,
                theme = theme,
                mosaicImageKeys = mosaicImageKeys,
                operatorsChannels = operatorsChannels,
                claimTitle = claimTitle,
                claimDescription = claimDescription,
                lockedContentTitle = lockedContentTitle,
                lockedTitle = lockedTitle,
            )
        }
        // For example, reading only logoPath and theme gives mask -1 and ~1 and ~2, which is -4.
        // Bits 2 to 7 are still set, so the constructor fills the other six properties with their
        // defaults. The parameter list must match Extra's properties in order, followed by the Int
        // mask and the marker type.
        val localConstructor: Constructor<Extra> = this.constructorRef
            ?: Extra::class.java.getDeclaredConstructor(
                String::class.java,
                Offer.Extra.Theme::class.java,
                List::class.java,
                OperatorsChannels::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only distinguishes this
        // constructor's signature.
        return localConstructor.newInstance(
            logoPath,
            theme,
            mosaicImageKeys,
            operatorsChannels,
            claimTitle,
            claimDescription,
            lockedContentTitle,
            lockedTitle,
            mask,
            null,
        )
    }

    /**
     * Every property is written, null ones included. Whether a null name and value pair appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Extra?) {
        // A top-level null is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("logoPath")
        nullableStringAdapter.toJson(writer, value.logoPath)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("mosaicImageKeys")
        nullableListOfStringAdapter.toJson(writer, value.mosaicImageKeys)
        writer.name("operatorsChannels")
        nullableOperatorsChannelsAdapter.toJson(writer, value.operatorsChannels)
        writer.name("claimTitle")
        nullableStringAdapter.toJson(writer, value.claimTitle)
        writer.name("claimDescription")
        nullableStringAdapter.toJson(writer, value.claimDescription)
        writer.name("lockedContentTitle")
        nullableStringAdapter.toJson(writer, value.lockedContentTitle)
        writer.name("lockedTitle")
        nullableStringAdapter.toJson(writer, value.lockedTitle)
        writer.endObject()
    }
}
