/*
 * Describes an ad request target that can travel both through kotlinx serialization and through an
 * Android Parcel: a host plus optional separators, a targeting map, capping and brParams. The
 * RequestInfo properties read the stored fields and hold no state of their own. Parcelling is
 * written by hand, so writeToParcel and CREATOR must handle the same fields in the same order,
 * with an int flag before each nullable composite.
 */
package com.obnomex.feature.dalvitra.domain.requester

import app.dalvitra.serializer.RequestInfo
import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import kotlinx.serialization.Serializable

@Serializable
data class DalviTraAdRequestUrlData(
    override val host: String,
    val hostTargetingSeparator: String? = null,
    val targetingKeysSeparator: String? = null,
    val targeting: Map<String, String>? = null,
    val capping: AdvertisingCapping? = null,
    val brParams: DalviTraBrParams? = null,
) : RequestInfo, Parcelable {
    /**
     * The RequestInfo path, scheme and headers are read from the separator and targeting fields,
     * as LBannerDalviTraAdRequestUrlData does.
     */
    override val path: String?
        get() = hostTargetingSeparator

    override val scheme: String?
        get() = targetingKeysSeparator

    override val headers: Map<String, String>?
        get() = targeting

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DalviTraAdRequestUrlData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                DalviTraAdRequestUrlData(
                    host = parcel.readString()!!,
                    hostTargetingSeparator = parcel.readString(),
                    targetingKeysSeparator = parcel.readString(),
                    targeting = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This is the entry count written by writeToParcel. It also sizes the map,
                        // and LinkedHashMap keeps entries in the order they were written.
                        val s = parcel.readInt()
                        val m = LinkedHashMap<String?, String?>(s)

                        repeat(s) {
                            m[parcel.readString()] = parcel.readString()
                        }

                        m as Map<String, String>
                    },
                    capping = parcel.readParcelable(DalviTraAdRequestUrlData::class.java.classLoader),
                    brParams = if (parcel.readInt() == 0) {
                        null
                    } else {
                        DalviTraBrParams.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<DalviTraAdRequestUrlData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(hostTargetingSeparator)
        parcel.writeString(targetingKeysSeparator)

        // Example: targeting with one entry a to 1 writes 1, 1, a, 1. Null targeting writes only
        // 0, which the reader takes as no map.
        targeting?.let { h ->
            parcel.writeInt(1)
            parcel.writeInt(h.size)

            h.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        // capping is written as a Parcelable together with its class name, matching readParcelable
        // with this class's loader.
        parcel.writeParcelable(capping, flags)

        // brParams is written inline with its own writeToParcel after a presence flag, so the
        // reader calls DalviTraBrParams.CREATOR directly.
        brParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
