/*
 * Exposes optional capabilities of an Item as plain properties. Each getter safe-casts the item to
 * one metadata interface and reads one field from it. When the item lacks that interface, the
 * result is null, except for children and entries, which fall back to an empty list.
 */
@file:JvmName("ItemKt")

package com.obnomex.component.layout.domain.core.model

import content.metadata.Categorized
import content.metadata.Described
import content.metadata.Headed
import content.metadata.ItemWithActions
import content.metadata.ItemWithBadge
import content.metadata.ItemWithChildren
import content.metadata.ItemWithThumbnail
import content.metadata.Imaged
import content.metadata.Listed
import content.metadata.Marker
import content.metadata.Progressive
import content.metadata.TvWatchable
import content.metadata.Titled

val Item.children: List<Action>
    get() = (this as? ItemWithChildren)?.actionLinks.orEmpty()

val Item.description: String?
    get() = (this as? Described)?.description

/**
 * The receiver is nullable, so this can be called on a missing item and it still yields null.
 */
val Item?.text: String?
    get() = (this as? Headed)?.heading

val Item.label: String?
    get() = (this as? Headed)?.summary

val Item.link: String?
    get() = (this as? Titled)?.subtitle

val Item?.badge: String?
    get() = (this as? ItemWithBadge)?.highlight

/**
 * Returns null when the item is not Categorized, has no categories, or index is outside the list,
 * since getOrNull avoids an out-of-range exception.
 */
fun Item.getIconAt(index: Int): Icon? = (this as? Categorized)?.categories?.getOrNull(index) as Icon?

val Item.icon1: Icon?
    get() = getIconAt(2)

val Item.image: Image?
    get() = (this as? Imaged)?.image

val Item?.actions: List<Incentive>?
    get() = (this as? ItemWithActions)?.incentives

val Item.background: Image?
    get() = (this as? Marker)?.logo

val Item.progressBar: ProgressBar?
    get() = (this as? Progressive)?.progressBar

/**
 * A non-Listed item yields an empty list, never null. The unchecked cast only changes the element
 * type that callers see.
 */
@Suppress("UNCHECKED_CAST")
val Item.entries: List<Action?>
    get() = (this as? Listed)?.items.orEmpty() as List<Action?>

val Item.thumbnail: Image?
    get() = (this as? ItemWithThumbnail)?.secondaryImage

val Item.title: String?
    get() = (this as? Titled)?.title

val Item.watchNext: TvWatchNext?
    get() = (this as? TvWatchable)?.tvWatchNext
