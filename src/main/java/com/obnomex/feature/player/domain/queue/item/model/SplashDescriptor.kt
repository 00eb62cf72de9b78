/*
 * Parcelable description of a splash source; its one variant holds an Android Uri that may be
 * null.
 */
package com.obnomex.feature.player.domain.queue.item.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SplashDescriptor : Parcelable {

    @Parcelize
    data class Uri internal constructor(
        val uri: android.net.Uri?,
    ) : SplashDescriptor
}
