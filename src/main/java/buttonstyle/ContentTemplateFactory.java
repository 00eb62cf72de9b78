/*
 * Declares one factory method that builds a ComposableResult from a content template id and the
 * current Composer.
 */
package buttonstyle;


import app.dimens.ComposableResult;

import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import androidx.compose.runtime.Composer;

public interface ContentTemplateFactory {
    ComposableResult create(ContentTemplateId contentTemplateId, Composer composer);
}
