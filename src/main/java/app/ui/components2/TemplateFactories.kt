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
 * Several getters share a return type, so callers must choose a template by getter name, not by
 * type. Each getter returns the specific factory class, not a common supertype.
 */
interface TemplateFactories {
    val tvAlertViewTemplate: TvAlertViewTemplateFactory
    val commonEmptyTemplate: CommonEmptyTemplateFactory
    val commonJumbotronSquareTemplate: CommonJumbotronSquareTemplateFactory
    val commonPlaceholderTemplate: CommonPlaceholderTemplateFactory
    /**
     * Numbered variants are declared alphabetically, so 10 to 13 come before 2; the order carries
     * no meaning.
     */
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
    val commonSquareTemplate: CommonSquareTemplateFactory
    val commonSquareTemplate2: CommonSquareTemplateFactory
    /**
     * This is the only accessor that returns a renderer rather than a template factory.
     */
    val renderer: TemplateRenderer2
    val tvCardTemplate: TvCardTemplateFactory
    val tvCardTemplate2: TvCardTemplateFactory
    val tvCardTemplate3: TvCardTemplateFactory
    val tvHorizontalCardTemplate: TvHorizontalCardTemplateFactory
    val tvMimeRelTemplate: TvMimeRelTemplateFactory
    val tvPosterTemplate: TvPosterTemplateFactory
    val tvPosterTemplate2: TvPosterTemplateFactory
    val tvPosterTemplate3: TvPosterTemplateFactory
}
