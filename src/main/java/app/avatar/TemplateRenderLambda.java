/*
 * Holds the arguments of one of two composable calls so the call can be replayed later with a
 * fresh composer. Invoke picks the call by kind: kind 0 renders a URI avatar from its seven stored
 * values, and any other kind renders a template block from its seven. The stored values are
 * untyped and cast on each run, so they must be passed in the order the chosen call expects, or
 * the casts throw.
 */
package app.avatar;

import android.net.Uri;

import app.callaction.ScrollHolder;
import app.compose.helpers.ComposeHelpers;

import com.obnomex.component.layout.domain.core.model.BlockTemplateId;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import placeholder.Placeholder;


import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TemplateRenderLambda implements Function2 {
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind: for kind 0 they are uri, label, placeholder,
     * modifier, style, selection and action; otherwise they are list, block id, content id,
     * renderer, listener, block content and scroll holder.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    /**
     * Flags captured when the lambda was created and reused unchanged on every replay.
     */
    public final int changedFlags;

    public TemplateRenderLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, Object seventhArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) firstArg;
                String label = (String) secondArg;
                Placeholder placeholder = (Placeholder) thirdArg;
                Modifier composeModifier = (Modifier) fourthArg;
                AvatarStyle avatarStyle = (AvatarStyle) fifthArg;
                AvatarSelection avatarSelection = (AvatarSelection) sixthArg;
                Function0 action = (Function0) seventhArg;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // The incoming changed value is only cast to Integer, which throws for any other
                // type; the stored flags with bit 0 set go through updateChangedFlags instead.
                AvatarComposablesKt.UriAvatar(uri, label, placeholder, composeModifier, avatarStyle, avatarSelection, action, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                List list = (List) firstArg;
                BlockTemplateId blockTemplateId = (BlockTemplateId) secondArg;
                ContentTemplateId contentTemplateId = (ContentTemplateId) thirdArg;
                TemplateRenderer component = (TemplateRenderer) fourthArg;
                Function1 listener = (Function1) fifthArg;
                Function2 blockContent = (Function2) sixthArg;
                ScrollHolder scrollHolder = (ScrollHolder) seventhArg;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpers.renderTemplateBlock(list, blockTemplateId, contentTemplateId, component, listener, blockContent, scrollHolder, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
