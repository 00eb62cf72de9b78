/*
 * Converts Target.OptionalTargetLock.RequireAuthLock to and from a JSON object with one optional
 * key, originalTarget. fromJson records in a bit mask whether the key was seen. If it was, the
 * constructor is called directly; if not, a reflective constructor taking that mask is used so the
 * property's Kotlin default applies. That constructor is looked up once and cached.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Target_OptionalTargetLock_RequireAuthLockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Target.OptionalTargetLock.RequireAuthLock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")

    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java,
        emptySet(), "originalTarget")

    /**
     * Volatile so other threads see the cached constructor; two racing threads at worst both do
     * the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Target.OptionalTargetLock.RequireAuthLock>? = null


    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("Target.OptionalTargetLock.RequireAuthLock")
                .append(')') }

    override fun fromJson(reader: JsonReader): Target.OptionalTargetLock.RequireAuthLock {
        var localConstructor: Constructor<Target.OptionalTargetLock.RequireAuthLock>? = constructorRef
        var mask0 = -1
        var `originalTarget`: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check: a JSON null is accepted and still counts as present,
                    // replacing the default with null.
                    `originalTarget` = originalTargetAdapter.fromJson(reader)
                    // Clear the default bit: the value was present in the JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked values: when the key is present, -1 and 0xfffffffe gives -2, so the direct call
        // runs; when it is absent, the mask stays -1 and control falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Target.OptionalTargetLock.RequireAuthLock(
                originalTarget = `originalTarget`
            )
        }
        if (localConstructor == null) {
            localConstructor =
                    Target.OptionalTargetLock.RequireAuthLock::class.java.getDeclaredConstructor(Target::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Mask -1 has bit 0 set, so the passed originalTarget is ignored and the default is used;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            `originalTarget`,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: Target.OptionalTargetLock.RequireAuthLock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value_.originalTarget)
        writer.endObject()
    }
}
