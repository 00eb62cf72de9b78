/*
 * Gathers the template factories used by this TV theme and exposes them through the
 * TemplateFactories interface. The injector supplies fourteen factories, and each one is stored in
 * one or more interface properties. Several properties share one object: the single placeholder
 * factory backs every placeholder slot, and the square factory backs both the regular and the big
 * square slots. The hero factory is exposed as the generic renderer.
 */
package com.obnomex.tornado.theme.sixplay.tv.compose

import com.obnomex.tornado.compose.template.CommonEmptyTemplateFactory
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory
import com.obnomex.tornado.compose.template.CommonPlaceholderTemplateFactory
import com.obnomex.tornado.compose.template.CommonSquareTemplateFactory
import com.obnomex.tornado.theme.sixplay.tv.compose.organism.hero.TvSixPlayHeroTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvHorizontalCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory
import javax.inject.Inject
import app.ui.components2.TemplateFactories
import app.ui.components2.TemplateRenderer2

/**
 * The three card and three poster parameters have identical types, so the injector tells them
 * apart only by position; see the generated factory for how each one is resolved.
 */
class TvSixPlayTemplateFactories @Inject constructor(
    placeholder: CommonPlaceholderTemplateFactory,
    empty: CommonEmptyTemplateFactory,
    alertView: TvAlertViewTemplateFactory,
    cardS: TvCardTemplateFactory,
    cardM: TvCardTemplateFactory,
    cardL: TvCardTemplateFactory,
    hero: TvSixPlayHeroTemplateFactory,
    horizontalCard: TvHorizontalCardTemplateFactory,
    mimeRel: TvMimeRelTemplateFactory,
    jumbotronSquare: CommonJumbotronSquareTemplateFactory,
    posterS: TvPosterTemplateFactory,
    posterM: TvPosterTemplateFactory,
    posterL: TvPosterTemplateFactory,
    square: CommonSquareTemplateFactory
) : TemplateFactories {
    override val tvAlertViewTemplate: TvAlertViewTemplateFactory = alertView
    override val tvCardSTemplate: TvCardTemplateFactory = cardS
    override val tvCardMTemplate: TvCardTemplateFactory = cardM
    override val tvCardLTemplate: TvCardTemplateFactory = cardL
    /**
     * The renderer slot is typed as TemplateRenderer2 but is filled with the hero factory, so
     * generic rendering through this property goes to hero templates.
     */
    override val renderer: TemplateRenderer2 = hero
    override val tvHorizontalCardTemplate: TvHorizontalCardTemplateFactory = horizontalCard
    override val tvMimeRelTemplate: TvMimeRelTemplateFactory = mimeRel
    override val commonJumbotronSquareTemplate: CommonJumbotronSquareTemplateFactory = jumbotronSquare
    override val tvPosterSTemplate: TvPosterTemplateFactory = posterS
    override val tvPosterMTemplate: TvPosterTemplateFactory = posterM
    override val tvPosterLTemplate: TvPosterTemplateFactory = posterL
    override val commonSquareTemplate: CommonSquareTemplateFactory = square

    /**
     * The same placeholder instance is also returned by all thirteen numbered placeholder
     * properties below, so any state inside it is shared by every slot.
     */
    override val commonPlaceholderTemplate: CommonPlaceholderTemplateFactory = placeholder

    override val commonPlaceholderTemplate2: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate3: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate4: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate5: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate6: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate7: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate8: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate9: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate10: CommonPlaceholderTemplateFactory = placeholder
    /**
     * Shares the square factory with commonSquareTemplate, so big and regular square templates
     * come from one object.
     */
    override val commonBigSquareTemplate: CommonSquareTemplateFactory = square
    override val commonPlaceholderTemplate11: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate12: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate13: CommonPlaceholderTemplateFactory = placeholder
    /**
     * The empty factory appears only here.
     */
    override val commonEmptyTemplate: CommonEmptyTemplateFactory = empty
}
