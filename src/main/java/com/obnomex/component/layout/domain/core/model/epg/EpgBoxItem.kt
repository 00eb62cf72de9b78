/*
 * Parcelable EPG programme slot with start and end DateTitles, two titles, and an optional action,
 * progress bar and image. writeToParcel and the private constructor must visit fields in the same
 * order: start, end, title, extraTitle, then each optional field. Each optional field is preceded
 * by an int flag, 0 for absent or 1 for present, so the reader knows whether to call that type's
 * CREATOR.
 */
package com.obnomex.component.layout.domain.core.model.epg

import android.os.Parcel
import android.os.Parcelable

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.component.layout.domain.core.model.ProgressBar

data class EpgBoxItem(
    val start: DateTitle,
    val end: DateTitle,
    val title: String,
    val extraTitle: String,
    val action: Action?,
    val progressBar: ProgressBar?,
    val image: Image?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EpgBoxItem> {
        override fun createFromParcel(parcel: Parcel): EpgBoxItem = EpgBoxItem(parcel)
        override fun newArray(size: Int): Array<EpgBoxItem?> = arrayOfNulls(size)
    }

    /**
     * Each readInt consumes the flag the writer put just before the value, so reordering these
     * lines would misalign every later read.
     */
    private constructor(parcel: Parcel) : this(
        start = DateTitle.CREATOR.createFromParcel(parcel),
        end = DateTitle.CREATOR.createFromParcel(parcel),
        title = parcel.readString()!!,
        extraTitle = parcel.readString()!!,
        action = if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
        progressBar = if (parcel.readInt() == 0) null else ProgressBar.CREATOR.createFromParcel(parcel),
        image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        start.writeToParcel(dest, flags)
        end.writeToParcel(dest, flags)
        writeString(title)
        writeString(extraTitle)
        // For example, with action null and progressBar present, the stream holds 0, then 1
        // followed by the progress bar's own fields. The constructor reads 0 and skips Action,
        // then reads 1 and builds only the ProgressBar.
        if (action == null) {
            writeInt(0)
        } else {
            writeInt(1)
            action.writeToParcel(dest, flags)
        }
        if (progressBar == null) {
            writeInt(0)
        } else {
            writeInt(1)
            progressBar.writeToParcel(dest, flags)
        }
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

}
