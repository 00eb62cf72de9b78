/*
 * Declares the read-only slots an implementer fills with template factories, plus one renderer
 * slot. Nothing here builds or caches them, so whether a getter returns the same instance each
 * time is up to the implementer. There are 27 properties, and most are grouped as suffixed
 * variants of one factory type.
 */
package app.ui.components2

import com.obnomex.tornado.compose.template.CommonEmptyTemplateFactory
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory
import com.obnomex.tornado.compose.template.CommonPlaceholderTemplateFactory
import com.obnomex.tornado.compose.template.CommonSquareTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvHorizontalCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory

/**
 * The template factories, one a content template slot. Several slots share a type, so callers
 * choose a template by property name, not by type. Kotlin form of the listed TemplateFactories.java:
 * its implementers override the slots as properties.
 */
interface TemplateFactories {
    /**
     * The alert view, empty, jumbotron square, horizontal card and mimeRel slots are each the only
     * slot of their type.
     */
    val tvAlertViewTemplate: TvAlertViewTemplateFactory
    val commonEmptyTemplate: CommonEmptyTemplateFactory
    val commonJumbotronSquareTemplate: CommonJumbotronSquareTemplateFactory
    /**
     * Thirteen CommonPlaceholderTemplateFactory slots follow: the unsuffixed one and numbers 2 to
     * 13. They are listed with 10 to 13 before 2, so source order is not numeric order.
     */
    val commonPlaceholderTemplate: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate10: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate11: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate12: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate13: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate2: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate3: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate4: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate5: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate6: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate7: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate8: CommonPlaceholderTemplateFactory
    val commonPlaceholderTemplate9: CommonPlaceholderTemplateFactory
    /**
     * Square and big square share CommonSquareTemplateFactory, and only the property name tells
     * them apart.
     */
    val commonSquareTemplate: CommonSquareTemplateFactory
    val commonBigSquareTemplate: CommonSquareTemplateFactory

    /**
     * The only slot that holds a renderer rather than a template factory.
     */
    val renderer: TemplateRenderer2
    /**
     * The S, M and L card slots share TvCardTemplateFactory, and only the suffix tells them apart.
     */
    val tvCardSTemplate: TvCardTemplateFactory
    val tvCardMTemplate: TvCardTemplateFactory
    val tvCardLTemplate: TvCardTemplateFactory
    val tvHorizontalCardTemplate: TvHorizontalCardTemplateFactory
    val tvMimeRelTemplate: TvMimeRelTemplateFactory
    /**
     * The S, M and L poster slots likewise share TvPosterTemplateFactory.
     */
    val tvPosterSTemplate: TvPosterTemplateFactory
    val tvPosterMTemplate: TvPosterTemplateFactory
    val tvPosterLTemplate: TvPosterTemplateFactory
}
