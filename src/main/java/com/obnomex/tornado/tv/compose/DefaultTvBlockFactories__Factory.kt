/*
 * Builds DefaultTvBlockFactories for the Toothpick injector. createInstance looks up each of the
 * eleven dependencies in the scope it is handed and passes them to the constructor by position.
 * The annotation flags all report false, so the built object carries no scope, singleton or
 * releasable handling.
 */
package com.obnomex.tornado.tv.compose

import com.obnomex.tornado.compose.block.PlaceholderBlockFactory
import com.obnomex.tornado.compose.block.list.HorizontalListBlockFactory
import com.obnomex.tornado.compose.block.privania.PrivaNiaBlockFactory
import com.obnomex.tornado.compose.block.solo.SoloBlockFactory
import com.obnomex.tornado.compose.block.thirdparty.ThirdPartyBlockFactory
import com.obnomex.tornado.tv.compose.blocks.slideshow.TvSlideShowBlockFactory

import toothpick.Factory
import toothpick.Scope

class DefaultTvBlockFactories__Factory : Factory<com.obnomex.tornado.tv.compose.DefaultTvBlockFactories> {

    /**
     * Each of these flags answers false, telling Toothpick the class has no scope, singleton or
     * releasable annotation, so the result is not tied to any particular scope.
     */
    override fun hasScopeAnnotation(): kotlin.Boolean { return false }

    /**
     * With no scope annotation there is no other scope to target, so dependencies resolve from
     * whichever scope asked for this object.
     */
    override fun getTargetScope(scope: Scope): Scope { return scope }

    override fun hasProvidesSingletonAnnotation(): kotlin.Boolean { return false }

    override fun hasReleasableAnnotation(): kotlin.Boolean { return false }

    override fun hasProvidesReleasableAnnotation(): kotlin.Boolean { return false }

    override fun hasSingletonAnnotation(): kotlin.Boolean { return false }

    override fun createInstance(scope: Scope): com.obnomex.tornado.tv.compose.DefaultTvBlockFactories {
        val targetScope = getTargetScope(scope)
        // belly, grid and horizontalList come from three separate lookups of
        // HorizontalListBlockFactory, and they are the same object only if the scope binds that
        // type to one instance.
        val belly = targetScope.getInstance(HorizontalListBlockFactory::class.java) as HorizontalListBlockFactory
        val bellyPaginated = targetScope.getInstance(PlaceholderBlockFactory::class.java) as PlaceholderBlockFactory
        val grid = targetScope.getInstance(HorizontalListBlockFactory::class.java) as HorizontalListBlockFactory
        val gridPaginated = targetScope.getInstance(PlaceholderBlockFactory::class.java) as PlaceholderBlockFactory
        val horizontalList = targetScope.getInstance(HorizontalListBlockFactory::class.java) as HorizontalListBlockFactory
        val privaNia = targetScope.getInstance(PrivaNiaBlockFactory::class.java) as PrivaNiaBlockFactory
        val slideShow = targetScope.getInstance(TvSlideShowBlockFactory::class.java) as TvSlideShowBlockFactory
        val solo = targetScope.getInstance(SoloBlockFactory::class.java) as SoloBlockFactory
        val spotlightContent = targetScope.getInstance(PlaceholderBlockFactory::class.java) as PlaceholderBlockFactory
        val thirdParty = targetScope.getInstance(ThirdPartyBlockFactory::class.java) as ThirdPartyBlockFactory
        val unknown = targetScope.getInstance(PlaceholderBlockFactory::class.java) as PlaceholderBlockFactory
        // Arguments are positional and must follow the constructor's parameter order. Several
        // parameters share a type, so swapping two of them would still compile and silently put
        // one factory in another's slot.
        return com.obnomex.tornado.tv.compose.DefaultTvBlockFactories(
                belly,
                bellyPaginated,
                grid,
                gridPaginated,
                horizontalList,
                privaNia,
                slideShow,
                solo,
                spotlightContent,
                thirdParty,
                unknown
        )
    }
}
