/*
 * Converts Target.Lock.LiveLock.Attributes to and from a JSON object with the single optional key
 * "nextDiffusion", an Instant handled by whatever adapter Moshi supplies for that type. fromJson
 * records in a bit mask which constructor parameters it read. When every parameter was read it
 * calls the primary constructor. Otherwise it calls Kotlin's default-arguments constructor, found
 * by reflection once and then cached, so the class's own default fills the gap. toJson always
 * writes the key, even when its value is null.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

internal class Target_Lock_LiveLock_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.LiveLock.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("nextDiffusion")
    private val nextDiffusionAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "nextDiffusion")

    /**
     * Filled lazily by the first object that lacks the key; if two threads race, each stores an
     * equivalent Constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Target.Lock.LiveLock.Attributes>? = null

    override fun fromJson(reader: JsonReader): Target.Lock.LiveLock.Attributes? {
        var nextDiffusion: Instant? = null
        // A set bit i means parameter i was not read and should take its default; starting at -1
        // sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nextDiffusion = nextDiffusionAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2. This also happens for a JSON null, so an
                    // explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // Example: with the key present the mask is -2, every parameter was supplied and no
        // reflection is needed. With the key absent the mask stays -1, bit 0 is still set, and the
        // else branch applies the default.
        if (mask0 == -2) {
            return Target.Lock.LiveLock.Attributes(
                nextDiffusion = nextDiffusion
            )
        } else {
            // Absent properties are filled in by the synthetic default-arguments constructor
            val localConstructor = constructorCache ?: Target.Lock.LiveLock.Attributes::class.java.getDeclaredConstructor(
                Instant::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // The arguments follow the default-arguments constructor: the parameter values, then
            // the mask that says which ones to default, then a null marker.
            return localConstructor.newInstance(
                nextDiffusion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.LiveLock.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextDiffusion")
        // A null nextDiffusion is passed straight to the Instant adapter rather than the key being
        // left out.
        nextDiffusionAdapter.toJson(writer, value.nextDiffusion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.LiveLock.Attributes)"
}
