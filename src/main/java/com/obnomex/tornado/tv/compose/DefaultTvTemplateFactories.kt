/*
 * Implements TemplateFactories by holding injected template factories, most of them passed
 * straight through as override properties. A few interface slots reuse an object instead of taking
 * their own. The placeholder parameter is not kept as a property and backs thirteen placeholder
 * slots, while commonSquareTemplate and hero are each also exposed under a second name. Any state
 * inside a reused factory is therefore seen through every slot that points at it.
 */
package com.obnomex.tornado.tv.compose

import app.ui.components2.TemplateFactories
import app.ui.components2.TemplateRenderer2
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
 * hero is not an override and reaches callers only through renderer. The S, M and L card
 * and poster sizes each come from a separate lookup of one type, so they differ only if the scope
 * yields different objects.
 */
class DefaultTvTemplateFactories @Inject constructor(
    placeholder: CommonPlaceholderTemplateFactory,
    override val commonEmptyTemplate: CommonEmptyTemplateFactory,
    override val tvAlertViewTemplate: TvAlertViewTemplateFactory,
    override val tvCardSTemplate: TvCardTemplateFactory,
    override val tvCardMTemplate: TvCardTemplateFactory,
    override val tvCardLTemplate: TvCardTemplateFactory,
    val hero: TvHeroTemplateFactory,
    override val tvHorizontalCardTemplate: TvHorizontalCardTemplateFactory,
    override val tvMimeRelTemplate: TvMimeRelTemplateFactory,
    override val commonJumbotronSquareTemplate: CommonJumbotronSquareTemplateFactory,
    override val tvPosterSTemplate: TvPosterTemplateFactory,
    override val tvPosterMTemplate: TvPosterTemplateFactory,
    override val tvPosterLTemplate: TvPosterTemplateFactory,
    override val commonSquareTemplate: CommonSquareTemplateFactory,
) : TemplateFactories {
    /**
     * commonBigSquareTemplate aliases commonSquareTemplate rather than taking its own instance.
     */
    override val commonBigSquareTemplate: CommonSquareTemplateFactory = commonSquareTemplate

    /**
     * All thirteen commonPlaceholderTemplate slots, from the unsuffixed one through
     * commonPlaceholderTemplate13, hold the same placeholder instance, so callers cannot tell them
     * apart by identity.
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
    override val commonPlaceholderTemplate11: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate12: CommonPlaceholderTemplateFactory = placeholder
    override val commonPlaceholderTemplate13: CommonPlaceholderTemplateFactory = placeholder

    /**
     * This assignment compiles only because TvHeroTemplateFactory is a TemplateRenderer2. hero and
     * renderer are one object, so changing the hero argument changes what renderer returns too.
     */
    override val renderer: TemplateRenderer2 = hero
}
