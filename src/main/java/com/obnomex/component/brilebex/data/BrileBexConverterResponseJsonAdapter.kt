package com.obnomex.component.brilebex.data

import Xu.c_2
import nr.C_2
import nr.L_2
import nr.r_2
import nr.u_2
import nr.w_2
import pr.f_2

class BrileBexConverterResponseJsonAdapter(
        moshi: L_2
) : r_2<BrileBexConverterResponse>() {
    /**
     * Key order fixes the indices 0, 1 and 2 matched below.
     */
    private val options: u_2 = u_2.a("entityId", "entityType", "internalPaths")

    private val intAdapter: r_2<Int> = moshi.b(Int::class.java, emptySet(), "entityId")

    private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "entityType")

    private val listAdapter: r_2<List<BrileBexConverterResponse.InternalPath>?> = moshi.b(c_2.Y(List::class.java, BrileBexConverterResponse.InternalPath::class.java), emptySet(), "internalPaths")

    override fun fromJson(reader: w_2): BrileBexConverterResponse? {
        var entityId: Int? = null
        var entityType: String? = null
        var internalPaths: List<BrileBexConverterResponse.InternalPath>? = null
        reader.g()
        while (reader.w()) {
            when (reader.P0(options)) {
                -1 -> {
                    reader.R0()
                    reader.S0()
                }
                // An explicit null for a required field throws here. A missing field throws only
                // after the loop.
                0 -> entityId = intAdapter.fromJson(reader) ?: throw f_2.l("entityId", "entityId", reader)
                1 -> entityType = stringAdapter.fromJson(reader) ?: throw f_2.l("entityType", "entityType", reader)
                // Null or absent stays null. No error is raised.
                2 -> internalPaths = listAdapter.fromJson(reader)
            }
        }
        reader.n()
        return BrileBexConverterResponse(entityId ?: throw f_2.f("entityId", "entityId", reader), entityType ?: throw f_2.f("entityType", "entityType", reader), internalPaths)
    }

    override fun toJson(writer: C_2, value_: BrileBexConverterResponse?) {
        if (value_ == null) {
            // Nullable values must go through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.y("entityId")
        intAdapter.toJson(writer, value_.entityId)
        writer.y("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.y("internalPaths")
        listAdapter.toJson(writer, value_.internalPaths)
        writer.r()
    }

    /**
     * Capacity 52 is the exact length of the text: 21 + 30 + 1.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(BrileBexConverterResponse)") }
}
