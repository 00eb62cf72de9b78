package com.obnomex.feature.epg.presentation.paging

import android.net.Uri
import com.obnomex.component.layout.domain.core.model.EpgItem
import com.obnomex.component.layout.domain.core.model.epg.DateTitle
import com.obnomex.component.layout.domain.core.model.epg.EpgBoxItem
import epg.EpgBox
import epg.EpgChannel
import epg.EpgPagingData
import epg.Timeline
import image.ImageUri
import image.fromKey
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * A guide row from a layout EPG item: the channel, with the programme boxes that overlap [day]
 * (the layout is asked for no day, so the day is chosen here), and the paging data of the block it
 * came from.
 */
internal fun EpgItem.toEpgChannel(day: Timeline, pagingData: EpgPagingData): EpgChannel = EpgChannel(
    id = id,
    name = channel.title,
    imageUri = ImageUri.fromKey(channel.image.id) ?: Uri.EMPTY,
    epgBoxes = epgBoxItems.map { it.toEpgBox() }.filter { it.start < day.end && it.end > day.start },
    action = action,
    pagingData = pagingData,
)

/**
 * A programme box from a layout box: its times in the device's zone, its image on the image
 * server. The layout box carries no classification or tag.
 */
internal fun EpgBoxItem.toEpgBox(): EpgBox = EpgBox(
    start = start.toZonedDateTime(),
    end = end.toZonedDateTime(),
    title = title,
    classification = null,
    extraTitle = extraTitle,
    imageUrl = image?.let { ImageUri.fromKey(it.id)?.toString() },
    action = action,
)

/**
 * The layout's dates are ISO date-times with an offset.
 */
private fun DateTitle.toZonedDateTime(): ZonedDateTime =
    ZonedDateTime.parse(date).withZoneSameInstant(ZoneId.systemDefault())
