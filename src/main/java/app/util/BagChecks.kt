package app.util

import com.obnomex.component.layout.domain.core.model.Bag

/** Whether an item's analytics extras are a [Bag], the form the visibility trackers pass on. */
fun Any?.isBag(): Boolean = this is Bag
