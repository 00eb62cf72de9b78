/*
 * Converts EpgBoxItem to and from a JSON object. The object has four required keys (start, end,
 * title, extraTitle) and three nullable ones (action, progressBar, image). Reading stores each
 * matched key in a local, then validates the required fields once the object has closed. Nested
 * objects are delegated to the DateTitle, Action, ProgressBar and Image adapters. Writing always
 * emits all seven keys in the same order as the options table.
 */
package com.obnomex.component.layout.data.core.model.epg

import com.obnomex.component.layout.data.core.model.Action
import com.obnomex.component.layout.data.core.model.Image
import com.obnomex.component.layout.data.core.model.ProgressBar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpgBoxItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgBoxItem>() {

    /**
     * The indices 0 to 6 in this list are the when branch numbers below, so adding or reordering a
     * key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "title", "extraTitle", "action", "progressBar", "image")

    /**
     * Shared by start and end, which are both non-null DateTitle objects.
     */
    private val dateTitleAdapter: JsonAdapter<DateTitle> = moshi.adapter(DateTitle::class.java, emptySet(), "start")

    /**
     * Shared by title and extraTitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * These three adapters are typed nullable because the fields they fill may be null.
     */
    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "action")

    private val progressBarAdapter: JsonAdapter<ProgressBar?> = moshi.adapter(ProgressBar::class.java, emptySet(), "progressBar")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): EpgBoxItem {
        var start: DateTitle? = null
        var end: DateTitle? = null
        var title: String? = null
        var extraTitle: String? = null
        var action: Action? = null
        var progressBar: ProgressBar? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null right away, and a repeated key
                // keeps its last value.
                0 -> start = dateTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = dateTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> extraTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraTitle", "extraTitle", reader)
                // There is no null check here, so an absent action key and an explicit null both
                // leave action null.
                4 -> action = actionAdapter.fromJson(reader)
                5 -> progressBar = progressBarAdapter.fromJson(reader)
                6 -> image = imageAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value lets unknown keys appear without
                    // breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked left to right, so an object that lacks both start and title
        // reports only start as missing.
        return EpgBoxItem(start = start ?: throw Util.missingProperty("start", "start", reader), end = end ?: throw Util.missingProperty("end", "end", reader), title = title ?: throw Util.missingProperty("title", "title", reader), extraTitle = extraTitle ?: throw Util.missingProperty("extraTitle", "extraTitle", reader), action = action, progressBar = progressBar, image = image)
    }

    override fun toJson(writer: JsonWriter, value: EpgBoxItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        dateTitleAdapter.toJson(writer, value.start)
        writer.name("end")
        dateTitleAdapter.toJson(writer, value.end)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("extraTitle")
        stringAdapter.toJson(writer, value.extraTitle)
        // The optional keys are always written, with the field value, even when that value is
        // null.
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("progressBar")
        progressBarAdapter.toJson(writer, value.progressBar)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpgBoxItem)"
}
