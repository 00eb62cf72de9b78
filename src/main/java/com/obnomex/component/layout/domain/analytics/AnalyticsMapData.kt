/*
 * Carries a node name and a loosely typed map across a Parcel by writing the name and then
 * converting the map into a Bundle, reading them back in that same order.
 */
package com.obnomex.component.layout.domain.analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class AnalyticsMapData(val nodeName : String, val data : Map<String, Any?>) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AnalyticsMapData> = object : Parcelable.Creator<AnalyticsMapData> {
            override fun createFromParcel(source: Parcel): AnalyticsMapData {
                val nodeName = source.readString()
                // A missing bundle reads back as an empty map, but a missing name throws at
                // nodeName!!.
                val bundle = source.readBundle(AnalyticsMapData::class.java.classLoader) ?: Bundle()
                return AnalyticsMapData(
                    nodeName!!,
                    bundle.keySet().associateWith { bundle.get(it) },
                )
            }
            override fun newArray(size: Int): Array<AnalyticsMapData?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nodeName)
        // Types outside the six listed fall back to toString, so a List value [1, 2] reads back as
        // the String "[1, 2]", and a null value stays null.
        dest.writeBundle(data.entries.fold(Bundle()) { bundle, element ->
            when (val value = element.value) {
                is String -> bundle.putString(element.key, value)
                is Int -> bundle.putInt(element.key, value)
                is Long -> bundle.putLong(element.key, value)
                is Double -> bundle.putDouble(element.key, value)
                is Boolean -> bundle.putBoolean(element.key, value)
                is Float -> bundle.putFloat(element.key, value)
                else -> bundle.putString(element.key, value?.toString())
            }
            bundle
        })
    }
}
