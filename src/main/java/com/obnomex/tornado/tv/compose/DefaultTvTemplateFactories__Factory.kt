/*
 * Builds DefaultTvTemplateFactories for the Toothpick injector. createInstance resolves fourteen
 * dependencies from the scope it receives, using one lookup per constructor parameter, and passes
 * them in the constructor's parameter order. The constructor then fans placeholder, square and
 * hero out to extra slots. The annotation flags all report false, so the class gets no scope or
 * singleton handling and getTargetScope leaves the scope unchanged.
 */
package com.obnomex.tornado.tv.compose

import com.obnomex.tornado.compose.template.CommonEmptyTemplateFactory
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory
import com.obnomex.tornado.compose.template.CommonPlaceholderTemplateFactory
import com.obnomex.tornado.compose.template.CommonSquareTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvHeroTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvHorizontalCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory

import toothpick.Factory
import toothpick.Scope

class DefaultTvTemplateFactories__Factory : Factory<com.obnomex.tornado.tv.compose.DefaultTvTemplateFactories> {

    /**
     * A false answer means Toothpick does not bind the built object to a scope, so it is not
     * shared through one.
     */
    override fun hasScopeAnnotation(): kotlin.Boolean { return false }

    override fun getTargetScope(scope: Scope): Scope { return scope }

    override fun hasProvidesSingletonAnnotation(): kotlin.Boolean { return false }

    override fun hasReleasableAnnotation(): kotlin.Boolean { return false }

    override fun hasProvidesReleasableAnnotation(): kotlin.Boolean { return false }

    override fun hasSingletonAnnotation(): kotlin.Boolean { return false }

    /**
     * If the scope cannot resolve any one of these lookups, the call fails before the constructor
     * runs and no object is built.
     */
    override fun createInstance(scope: Scope): com.obnomex.tornado.tv.compose.DefaultTvTemplateFactories {
        val targetScope = getTargetScope(scope)
        // Fetched once here. The constructor spreads this single instance across all thirteen
        // placeholder slots instead of looking it up thirteen times.
        val placeholder = targetScope.getInstance(CommonPlaceholderTemplateFactory::class.java) as CommonPlaceholderTemplateFactory
        val empty = targetScope.getInstance(CommonEmptyTemplateFactory::class.java) as CommonEmptyTemplateFactory
        val alertView = targetScope.getInstance(TvAlertViewTemplateFactory::class.java) as TvAlertViewTemplateFactory
        val cardS = targetScope.getInstance(TvCardTemplateFactory::class.java) as TvCardTemplateFactory
        val cardM = targetScope.getInstance(TvCardTemplateFactory::class.java) as TvCardTemplateFactory
        val cardL = targetScope.getInstance(TvCardTemplateFactory::class.java) as TvCardTemplateFactory
        // hero is requested by its concrete type, and the constructor also exposes this same
        // object as renderer.
        val hero = targetScope.getInstance(TvHeroTemplateFactory::class.java) as TvHeroTemplateFactory
        val horizontalCard = targetScope.getInstance(TvHorizontalCardTemplateFactory::class.java) as TvHorizontalCardTemplateFactory
        val mimeRel = targetScope.getInstance(TvMimeRelTemplateFactory::class.java) as TvMimeRelTemplateFactory
        val jumbotronSquare = targetScope.getInstance(CommonJumbotronSquareTemplateFactory::class.java) as CommonJumbotronSquareTemplateFactory
        val posterS = targetScope.getInstance(TvPosterTemplateFactory::class.java) as TvPosterTemplateFactory
        val posterM = targetScope.getInstance(TvPosterTemplateFactory::class.java) as TvPosterTemplateFactory
        val posterL = targetScope.getInstance(TvPosterTemplateFactory::class.java) as TvPosterTemplateFactory
        val square = targetScope.getInstance(CommonSquareTemplateFactory::class.java) as CommonSquareTemplateFactory
        // Order matters here. cardS, cardM and cardL share a type, and so do posterS, posterM and
        // posterL. Swapping two of them would still compile but would put a factory in the wrong
        // size slot.
        return com.obnomex.tornado.tv.compose.DefaultTvTemplateFactories(
                placeholder,
                empty,
                alertView,
                cardS,
                cardM,
                cardL,
                hero,
                horizontalCard,
                mimeRel,
                jumbotronSquare,
                posterS,
                posterM,
                posterL,
                square
        )
    }
}
