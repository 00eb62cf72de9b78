/*
 * Groups eleven block factories into one object that implements TvBlockFactories, so callers
 * depend on a single holder. Each factory arrives through the constructor. Slots can share a type:
 * belly, grid and horizontalList are all HorizontalListBlockFactory, while bellyPaginated,
 * gridPaginated, spotlightContent and unknown are all PlaceholderBlockFactory.
 */
package com.obnomex.tornado.tv.compose

import app.block.TvBlockFactories
import com.obnomex.tornado.compose.block.PlaceholderBlockFactory
import com.obnomex.tornado.compose.block.list.HorizontalListBlockFactory
import com.obnomex.tornado.compose.block.privania.PrivaNiaBlockFactory
import com.obnomex.tornado.compose.block.solo.SoloBlockFactory
import com.obnomex.tornado.compose.block.thirdparty.ThirdPartyBlockFactory
import com.obnomex.tornado.tv.compose.blocks.slideshow.TvSlideShowBlockFactory

import javax.inject.Inject

/**
 * Whether slots of the same type hold one object or several is decided by the injector's bindings,
 * not by this class.
 */
class DefaultTvBlockFactories @Inject constructor(
    val belly: HorizontalListBlockFactory,
    val bellyPaginated: PlaceholderBlockFactory,
    val grid: HorizontalListBlockFactory,
    val gridPaginated: PlaceholderBlockFactory,
    val horizontalList: HorizontalListBlockFactory,
    val privaNia: PrivaNiaBlockFactory,
    val slideShow: TvSlideShowBlockFactory,
    val solo: SoloBlockFactory,
    val spotlightContent: PlaceholderBlockFactory,
    val thirdParty: ThirdPartyBlockFactory,
    val unknown: PlaceholderBlockFactory,
) : TvBlockFactories
