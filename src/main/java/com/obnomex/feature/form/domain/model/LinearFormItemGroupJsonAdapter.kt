/*
 * Converts LinearFormItemGroup to and from a JSON object with the keys items,
 * formItemGroupOrientation and layoutParams. Each value goes to a Moshi adapter that the
 * constructor builds once for its declared type. fromJson matches keys against the prebuilt
 * options table and skips unknown keys. A null or missing items or orientation is rejected. A bit
 * mask records whether layoutParams appeared; when it did not, the object is built reflectively
 * through the constructor that fills in defaults, and that constructor is cached across calls.
 * toJson always writes all three keys in a fixed order.
 */
package com.obnomex.feature.form.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinearFormItemGroupJsonAdapter(moshi: Moshi) : JsonAdapter<LinearFormItemGroup>() {
	/**
	 * selectName returns the index of a name in this list, so the order must match the 0, 1 and 2
	 * branches in fromJson.
	 */
	val options: JsonReader.Options = JsonReader.Options.of("items", "formItemGroupOrientation", "layoutParams")
	val itemsAdapter: JsonAdapter<List<FormItem>> = moshi.adapter(
			Types.newParameterizedType(List::class.java, FormItem::class.java), emptySet(), "items")
	val orientationAdapter: JsonAdapter<FormItemGroupOrientation> = moshi.adapter(
			FormItemGroupOrientation::class.java, emptySet(), "formItemGroupOrientation")
	val layoutParamsAdapter: JsonAdapter<LayoutParams> = moshi.adapter(
			LayoutParams::class.java, emptySet(), "layoutParams")
	@Volatile
	var cachedConstructor: Constructor<LinearFormItemGroup>? = null
	public override fun fromJson(reader: JsonReader): LinearFormItemGroup? {
		var items: List<FormItem>? = null
		var formItemGroupOrientation: FormItemGroupOrientation? = null
		var layoutParams: LayoutParams? = null
		// With all 32 bits set, every defaultable parameter still takes its default. Clearing bit
		// 2 (value 4) marks the third constructor parameter, layoutParams, as supplied. Example:
		// when the key is present, -1 and 0xfffffffb gives 0xfffffffb, which is -5.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// A key that appears twice is read twice, and the later value replaces the earlier
			// one.
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					items = itemsAdapter.fromJson(reader)
					if (items == null) {
						throw Util.unexpectedNull("items", "items", reader)
					}
				}
				1 -> {
					formItemGroupOrientation = orientationAdapter.fromJson(reader)
					if (formItemGroupOrientation == null) {
						throw Util.unexpectedNull("formItemGroupOrientation",
								"formItemGroupOrientation", reader)
					}
				}
				2 -> {
					// An explicit JSON null still clears the bit below, so the constructor
					// receives null rather than its default value.
					layoutParams = layoutParamsAdapter.fromJson(reader)
					// Null-value is allowed
					mask0 = mask0 and 0xfffffffb.toInt()
				}
			}
		}
		reader.endObject()
		// When layoutParams was absent, the synthetic constructor applies its default value
		return if (mask0 == 0xfffffffb.toInt()) {
			// Every parameter was supplied here, so the plain constructor is called. A missing
			// items or orientation key throws missingProperty only at this point, after the whole
			// object has been read.
			@Suppress("UNCHECKED_CAST")
			LinearFormItemGroup(items ?: throw Util.missingProperty("items", "items", reader),
					formItemGroupOrientation ?:
					throw Util.missingProperty("formItemGroupOrientation",
					"formItemGroupOrientation", reader), layoutParams)
		}
		else {
			// The defaults constructor takes the three values, then the mask that tells it which
			// parameters to replace with defaults, then a marker slot that receives null.
			val localConstructor: Constructor<LinearFormItemGroup>? = this.cachedConstructor
			val constructor: Constructor<LinearFormItemGroup> = localConstructor ?:
					LinearFormItemGroup::class.java.getDeclaredConstructor(List::class.java,
					FormItemGroupOrientation::class.java, LayoutParams::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
			constructor.newInstance(
					items ?: throw Util.missingProperty("items", "items", reader),
					formItemGroupOrientation ?:
					throw Util.missingProperty("formItemGroupOrientation", "formItemGroupOrientation",
					reader),
					layoutParams,
					mask0,
			  	  		null)
		}
	}

	public override fun toJson(writer: JsonWriter, value_: LinearFormItemGroup?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("items")
		itemsAdapter.toJson(writer, value_.items)
		writer.name("formItemGroupOrientation")
		orientationAdapter.toJson(writer, value_.formItemGroupOrientation)
		writer.name("layoutParams")
		layoutParamsAdapter.toJson(writer, value_.layoutParams)
		writer.endObject()
	}

	public override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("LinearFormItemGroup").append(')')
		}
}
