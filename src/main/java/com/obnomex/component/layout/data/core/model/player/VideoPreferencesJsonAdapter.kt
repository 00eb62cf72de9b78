package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Neither field is required, so fromJson never fails on a missing or null key, and unknown keys
 * are skipped.
 */
class VideoPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPreferences>() {
    /**
     * These positions are the indices matched in fromJson: audioTrack is 0 and textTrack is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "audioTrack",
        "textTrack"
    )

    private val nullableAudioTrackAdapter: JsonAdapter<AudioTrack?> = moshi.b(
        AudioTrack::class.java,
        emptySet(),
        "audioTrack"
    )

    private val nullableTextTrackAdapter: JsonAdapter<TextTrack?> = moshi.b(
        TextTrack::class.java,
        emptySet(),
        "textTrack"
    )

    override fun toString() = "GeneratedJsonAdapter(VideoPreferences)"

    override fun fromJson(reader: JsonReader): VideoPreferences? {
        reader.g()

        var audioTrack: AudioTrack? = null
        var textTrack: TextTrack? = null

        while (reader.w()) {
            when (reader.P0(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.R0()
                    reader.S0()
                }

                0 -> audioTrack = nullableAudioTrackAdapter.fromJson(reader)
                1 -> textTrack = nullableTextTrackAdapter.fromJson(reader)
            }
        }
        reader.n()

        return VideoPreferences(
            audioTrack = audioTrack,
            textTrack = textTrack
        )
    }

    /**
     * Both keys are written every time, even when a track is null.
     */
    override fun toJson(writer: JsonWriter, value_: VideoPreferences?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.g()

        writer.y("audioTrack")
        nullableAudioTrackAdapter.toJson(writer, value_.audioTrack)

        writer.y("textTrack")
        nullableTextTrackAdapter.toJson(writer, value_.textTrack)

        writer.r()
    }
}
