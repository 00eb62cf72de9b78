package com.obnomex.tornado.tv.compose

import app.ui.components2.TemplateFactories
import template.TemplateRenderer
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

import javax.inject.Inject

/**
 * hero is not an override and reaches callers only through provideRenderer. The S, M and L card
 * and poster sizes each come from a separate lookup of one type, so they differ only if the scope
 * yields different objects.
 */
class DefaultTvTemplateFactories @Inject constructor(
    placeholder: CommonPlaceholderTemplateFactory,
    override val empty: CommonEmptyTemplateFactory,
    override val alertView: TvAlertViewTemplateFactory,
    override val cardS: TvCardTemplateFactory,
    override val cardM: TvCardTemplateFactory,
    override val cardL: TvCardTemplateFactory,
    val hero: TvHeroTemplateFactory,
    override val horizontalCard: TvHorizontalCardTemplateFactory,
    override val mimeRel: TvMimeRelTemplateFactory,
    override val jumbotronSquare: CommonJumbotronSquareTemplateFactory,
    override val posterS: TvPosterTemplateFactory,
    override val posterM: TvPosterTemplateFactory,
    override val posterL: TvPosterTemplateFactory,
    override val square: CommonSquareTemplateFactory,
) : TemplateFactories {
    /**
     * square2 aliases square rather than taking its own instance.
     */
    override val square2: CommonSquareTemplateFactory = square

    /**
     * placeholder is a constructor parameter only, and the same object fills all thirteen
     * placeholder slots; a change to it reaches every slot.
     */
    override val firstPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val secondPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val thirdPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val fourthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val fifthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val sixthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val seventhPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val eighthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val ninthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val tenthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val eleventhPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val twelfthPlaceholder: CommonPlaceholderTemplateFactory = placeholder
    override val thirteenthPlaceholder: CommonPlaceholderTemplateFactory = placeholder

    /**
     * Returns hero itself, so the renderer and the hero template are one instance.
     */
    override fun provideRenderer(): TemplateRenderer = hero
}
