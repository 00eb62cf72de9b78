package com.obnomex.plugin.displayad.gam.breakvertising.model

import Xu.c_2
import app.helpers.CommonUtils
import nr.C_2
import nr.L_2
import nr.r_2
import nr.u_2
import nr.w_2
import pr.f_2

internal class GamAdDataJsonAdapter(
    moshi: L_2
) : r_2<GamAdData>() {
    private val options: u_2 = u_2.a("adUnitId", "targeting")

    private val adUnitIdAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "adUnitId")

    private val targetingAdapter: r_2<Map<String, String>?> = moshi.b(c_2.Y(
            Map::class.java, String::class.java,
            String::class.java), emptySet(), "targeting")

    override fun fromJson(reader: w_2): GamAdData {
        var adUnitId: String? = null
        var targeting: Map<String, String>? = null
        reader.g()
        while (reader.w()) {
            // Branch numbers follow the order of names in options, so reordering that list means
            // renumbering these branches.
            when (reader.P0(options)) {
                // An explicit null adUnitId fails here at once, while a missing key fails only
                // after the whole object is read.
                0 -> adUnitId = adUnitIdAdapter.fromJson(reader) ?: throw f_2.l("adUnitId", "adUnitId", reader)
                // targeting may be absent or null; either way it stays null.
                1 -> targeting = targetingAdapter.fromJson(reader)
                -1 -> {
                    reader.R0()
                    reader.S0()
                }
            }
        }
        reader.n()
        return GamAdData(
                adUnitId = adUnitId ?: throw f_2.f("adUnitId", "adUnitId", reader),
                targeting = targeting
        )
    }

    /**
     * targeting is written even when null, so the output always carries both keys.
     */
    override fun toJson(writer: C_2, value: GamAdData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.y("adUnitId")
        adUnitIdAdapter.toJson(writer, value.adUnitId)
        writer.y("targeting")
        targetingAdapter.toJson(writer, value.targeting)
        writer.r()
    }

    /**
     * "GeneratedJsonAdapter(GamAdData)" is 31 characters, so the capacity fits exactly.
     */
    override fun toString(): String = CommonUtils.concatWithCapacity(31, "GeneratedJsonAdapter(GamAdData)")
}
