/*
 * Captures the arguments of one ThemeUtils.render call so the call can be replayed as a
 * two-argument Compose function. The constructor stores the arguments, and each invoke passes them
 * unchanged to render together with the Composer it receives. This lets the same rendering run
 * again on recomposition without rebuilding its inputs.
 */
package app.compose2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ThemeUtils;
import app.functional.Typography;

import kotlin.Unit;


import util.collections.EntryList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableBinding implements Function2 {
    /**
     * The fields are final, so every replay draws with the values captured at construction;
     * nullable fields reach render as null when they were not supplied.
     */
    @Nullable public final EntryList state;
    @NonNull public final Modifier layout;
    @Nullable public final ModalPickerOptions sizing;
    @NonNull public final ModalPickerStyle alignment;
    @Nullable public final Function0 background;
    @Nullable public final Integer cornerRadius;
    @Nullable public final Function0 border;
    @Nullable public final Integer borderWidth;
    @Nullable public final String contentDescription;
    @Nullable public final Typography theme;

    public ComposableBinding(
            @Nullable EntryList state,
            @NonNull Modifier layout,
            @Nullable ModalPickerOptions sizing,
            @NonNull ModalPickerStyle alignment,
            @Nullable Function0 background,
            @Nullable Integer cornerRadius,
            @Nullable Function0 border,
            @Nullable Integer borderWidth,
            @Nullable String contentDescription,
            @Nullable Typography theme,
            int changed) {
        this.state = state;
        this.layout = layout;
        this.sizing = sizing;
        this.alignment = alignment;
        this.background = background;
        this.cornerRadius = cornerRadius;
        this.border = border;
        this.borderWidth = borderWidth;
        this.contentDescription = contentDescription;
        this.theme = theme;
    }

    @NonNull
    @Override
    public final Object invoke(@NonNull Object p1, @NonNull Object p2) {
        // The first argument must be a Composer or the cast throws; the second argument is not
        // read.
        Composer composer = (Composer) p1;
        // The changed bits given to render are derived from the constant 1 here rather than from
        // any stored value, so every replay passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // 저장된 인자로 다시 그린다.
        ThemeUtils.render(
                state,
                layout,
                sizing,
                alignment,
                background,
                cornerRadius,
                border,
                borderWidth,
                contentDescription,
                theme,
                composer,
                flags);
        // Returns Unit because a Function2 body must yield an Object.
        return Unit.INSTANCE;
    }
}
