/*
 * Content template factory that ignores the requested ContentTemplateId and returns a new
 * ComponentStyles(28). The object is built inside a replace group with a fixed key, so the
 * composer tracks it as one unit.
 */
package app.ui.placeholder;

import app.theme.ComponentStyles;


import com.obnomex.component.layout.domain.core.model.ContentTemplateId;

import buttonstyle.ContentTemplateFactory;

import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContentTemplateProvider implements ContentTemplateFactory {
    @Override // buttonstyle.ContentTemplateFactory
    public final ComposableResult create(ContentTemplateId contentTemplateId, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-505010296);
        ComponentStyles styles = new ComponentStyles(28);
        composerImpl.endReplaceGroup();
        return styles;
    }
}
