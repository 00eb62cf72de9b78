/*
 * Declares getters for each template factory the UI can request, plus one renderer. The interface
 * fixes only the return types; each implementation decides whether a getter hands back a new or a
 * shared object.
 */
package app.ui.components2;

import com.obnomex.tornado.compose.template.CommonEmptyTemplateFactory;
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory;
import com.obnomex.tornado.compose.template.CommonPlaceholderTemplateFactory;
import com.obnomex.tornado.compose.template.CommonSquareTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvHorizontalCardTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory;

public interface TemplateFactories {
    TvAlertViewTemplateFactory getTvAlertViewTemplate();
    CommonEmptyTemplateFactory getCommonEmptyTemplate();
    CommonJumbotronSquareTemplateFactory getCommonJumbotronSquareTemplate();
    /**
     * Thirteen placeholder getters (unsuffixed, then 2 through 13) all return
     * CommonPlaceholderTemplateFactory, so callers choose a variant only by which getter they
     * call.
     */
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate10();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate11();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate12();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate13();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate2();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate3();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate4();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate5();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate6();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate7();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate8();
    CommonPlaceholderTemplateFactory getCommonPlaceholderTemplate9();
    /**
     * Square and big square share one factory type, as the card and poster getters below do.
     */
    CommonSquareTemplateFactory getCommonSquareTemplate();
    CommonSquareTemplateFactory getCommonBigSquareTemplate();
    /**
     * This is the only getter that returns a renderer instead of a factory.
     */
    TemplateRenderer2 getRenderer();
    /**
     * The S, M and L card getters share TvCardTemplateFactory, and the three poster getters share
     * TvPosterTemplateFactory.
     */
    TvCardTemplateFactory getTvCardSTemplate();
    TvCardTemplateFactory getTvCardMTemplate();
    TvCardTemplateFactory getTvCardLTemplate();
    TvHorizontalCardTemplateFactory getTvHorizontalCardTemplate();
    TvMimeRelTemplateFactory getTvMimeRelTemplate();
    TvPosterTemplateFactory getTvPosterSTemplate();
    TvPosterTemplateFactory getTvPosterMTemplate();
    TvPosterTemplateFactory getTvPosterLTemplate();
}
