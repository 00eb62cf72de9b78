/*
 * Destination that opens a Layout target and passes it through a Parcel as its only field.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target
import app.target.TargetProvider

data class ArticleDestination(
    override val target: Target.Layout
) : Destination(), TargetProvider {
    /**
     * Reads the target written by writeToParcel. The !! makes restoring fail if a null is read,
     * rather than build a destination without a target.
     */
    private constructor(parcel: Parcel) : this(
        target = parcel.readParcelable(ArticleDestination::class.java.classLoader)!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }

    companion object CREATOR : Parcelable.Creator<ArticleDestination> {
        override fun createFromParcel(parcel: Parcel): ArticleDestination {
            return ArticleDestination(parcel)
        }

        override fun newArray(size: Int): Array<ArticleDestination?> {
            return arrayOfNulls(size)
        }
    }
}
