package com.obnomex.component.brilebex.data

import Xu.c_2
import nr.C_2
import nr.L_2
import nr.r_2
import nr.u_2
import nr.w_2
import pr.f_2

class BrileBexConverterResponse_InternalPathJsonAdapter(
        moshi: L_2
) : r_2<BrileBexConverterResponse.InternalPath>() {
    /**
     * Index 0 is "path" and index 1 is "scopes", matching the branches below.
     */
    private val options: u_2 = u_2.a("path", "scopes")

    private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "path")

    private val listAdapter: r_2<List<String>?> = moshi.b(c_2.Y(List::class.java, String::class.java), emptySet(), "scopes")

    override fun fromJson(reader: w_2): BrileBexConverterResponse.InternalPath? {
        var path: String? = null
        var scopes: List<String>? = null
        reader.g()
        while (reader.w()) {
            when (reader.P0(options)) {
                -1 -> {
                    reader.R0()
                    reader.S0()
                }
                // "path" is required, so an explicit null throws at once.
                0 -> path = stringAdapter.fromJson(reader) ?: throw f_2.l("path", "path", reader)
                1 -> scopes = listAdapter.fromJson(reader)
            }
        }
        reader.n()
        // A missing "path" fails here, after all keys are read.
        return BrileBexConverterResponse.InternalPath(path ?: throw f_2.f("path", "path", reader), scopes)
    }

    override fun toJson(writer: C_2, value_: BrileBexConverterResponse.InternalPath?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.y("path")
        stringAdapter.toJson(writer, value_.path)
        writer.y("scopes")
        listAdapter.toJson(writer, value_.scopes)
        writer.r()
    }

    /**
     * Capacity 65 equals the text length: 21 + 43 + 1.
     */
    override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(BrileBexConverterResponse.InternalPath)") }
}
