package com.obnomex.component.brilebex.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nr.o_2
import nr.s_2

/**
 * entityId and entityType are required. internalPaths may be absent or null.
 */
@s_2(generateAdapter = true)
@Parcelize
data class BrileBexConverterResponse(
    @o_2(name = "entityId") val entityId: Int,
    @o_2(name = "entityType") val entityType: String,
    @o_2(name = "internalPaths") val internalPaths: List<InternalPath>?
) : Parcelable {

    /**
     * Properties carry no name annotation, so the JSON keys are "path" and "scopes".
     */
    @s_2(generateAdapter = true)
    @Parcelize
    data class InternalPath(
        val path: String,
        val scopes: List<String>?
    ) : Parcelable
}
