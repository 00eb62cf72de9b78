package buttonstyle;

import runtime.Composer;

import app.dimens.ComposableResult;

import com.obnomex.component.layout.domain.core.model.ContentTemplateId;

/**
 * Builds the composable content for a template id using the active composer.
 */
public interface ContentTemplateFactory {
    ComposableResult create(ContentTemplateId contentTemplateId, Composer composer);
}
