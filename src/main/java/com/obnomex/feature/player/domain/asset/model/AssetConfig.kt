/*
 * Value type pairing an asset type string with a sort position; ordering follows sortIndex, and it
 * travels through a Parcel by writing and reading the two fields in the same order.
 */
package com.obnomex.feature.player.domain.asset.model

import android.os.Parcel
import android.os.Parcelable

data class AssetConfig(
    val assetType: String,
    val sortIndex: Int
) : Comparable<AssetConfig>, Parcelable {
    /**
     * Lower sortIndex sorts first: 3 against 5 gives -2.
     */
    override fun compareTo(other: AssetConfig): Int = sortIndex - other.sortIndex

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetType)
        dest.writeInt(sortIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetConfig> {
        override fun createFromParcel(parcel: Parcel): AssetConfig {
            return AssetConfig(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<AssetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
