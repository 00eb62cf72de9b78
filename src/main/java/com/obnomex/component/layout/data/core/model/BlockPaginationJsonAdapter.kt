/*
 * Reads and writes BlockPagination and tracks whether "nextPage" appeared. When the key is absent,
 * the object is built through the Kotlin default-arguments constructor instead of the primary one.
 * That constructor is looked up by reflection on first need and then cached.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockPaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockPagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nextPage")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nextPage")

  /**
   * This field is volatile so that a constructor cached by one thread is seen by others.
   * Concurrent first reads may each look it up and overwrite the field.
   */
  @Volatile
  private var constructorRef: Constructor<BlockPagination>? = null

  override fun fromJson(reader: JsonReader): BlockPagination {
    var nextPage: Int? = null
    // Bit set while the property is still missing, so its default applies
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextPage = nullableIntAdapter.fromJson(reader)
          // -2 clears bit 0 (nextPage) of the all-ones -1. This records that the key was present,
          // even when its value is null.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key is present, the primary constructor takes the value as read, so "nextPage":
    // null stays null.
    if (mask0 == -2) {
      return BlockPagination(
          nextPage = nextPage
      )
    } else {
      // Call the synthetic default-arguments constructor
      val localConstructor: Constructor<BlockPagination> = this.constructorRef ?:
          BlockPagination::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // For {}, mask0 stays -1, so the set bit 0 tells the constructor to use the default for
      // nextPage. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          nextPage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockPagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextPage")
    nullableIntAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }

  /**
   * 37 = 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BlockPagination").append(')')
    }
}
