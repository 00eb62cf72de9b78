package com.obnomex.plugin.displayad.gam.breakvertising.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nr.o_2
import nr.s_2

/**
 * Parcelable so it can be put in a Bundle; targeting stays null when the JSON has no targeting.
 */
@Parcelize
@s_2(generateAdapter = true)
internal data class GamAdData(
    @o_2(name = "adUnitId") val adUnitId: String,
    @o_2(name = "targeting") val targeting: Map<String, String>?
) : Parcelable
