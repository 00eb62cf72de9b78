/*
 * Converts NavigationEntry to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per field type, and both directions reuse them. The
 * group list is read through the NavigationGroup adapter, which reads entries again, so a nested
 * menu is parsed by the two adapters calling each other down the tree. While reading, fields are
 * gathered into locals, and required ones are checked only after the whole object is consumed.
 */
package com.obnomex.component.layout.data.core.model.navigation

import com.squareup.moshi.Types
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.data.core.model.Icon
import com.obnomex.component.layout.data.core.model.Image
import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class NavigationEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationEntry>() {
    /**
     * The order of these names fixes the indexes that selectName returns: "id" is 0 and "groups"
     * is 6, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label", "picto", "image", "target", "analytics", "groups")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * The last argument is the property name used in error messages, so it reads "icon" while the
     * JSON key is "picto".
     */
    private val nullableIconAdapter: JsonAdapter<Icon?> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")
    private val targetAdapter: JsonAdapter<Target> =
        moshi.adapter(Target::class.java, emptySet(), "target")
    private val nullableBagAdapter: JsonAdapter<Bag?> =
        moshi.adapter(Bag::class.java, emptySet(), "analytics")
    private val listOfNavigationGroupAdapter: JsonAdapter<List<NavigationGroup>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NavigationGroup::class.java),
            emptySet(),
            "groups"
        )

    override fun fromJson(reader: JsonReader): NavigationEntry {
        var id: String? = null
        var label: String? = null
        var icon: Icon? = null
        var image: Image? = null
        var target: Target? = null
        var analytics: Bag? = null
        var groups: List<NavigationGroup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once with unexpectedNull. A key
                // that never appears is caught only after the loop, by missingProperty. If a key
                // repeats, the later value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableIconAdapter.fromJson(reader)
                3 -> image = nullableImageAdapter.fromJson(reader)
                4 -> target =
                    targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                5 -> analytics = nullableBagAdapter.fromJson(reader)
                6 -> groups = listOfNavigationGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groups", "groups", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader on the next key. Unknown keys are therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Optional fields stay null when absent. For example, an object with only id, target and
        // groups yields null label, icon, image and analytics.
        return NavigationEntry(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label,
            icon = icon,
            image = image,
            target = target ?: throw Util.missingProperty("target", "target", reader),
            analytics = analytics,
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    /**
     * Writes all seven keys in declaration order, and nullable fields go through nullable adapters
     * even when null. A null entry is refused, so callers wrap the adapter with nullSafe() to
     * write one.
     */
    override fun toJson(writer: JsonWriter, value: NavigationEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("picto")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("target")
        targetAdapter.toJson(writer, value.target)
        writer.name("analytics")
        nullableBagAdapter.toJson(writer, value.analytics)
        writer.name("groups")
        listOfNavigationGroupAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    /**
     * The capacity of 37 is exactly the length of "GeneratedJsonAdapter(NavigationEntry)": 21 + 15
     * + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NavigationEntry").append(')')
    }
}
