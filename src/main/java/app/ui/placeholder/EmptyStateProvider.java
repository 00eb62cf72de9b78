/*
 * Stateless provider with three shared instances that behave the same, since no field tells them
 * apart. createStyle returns a new ComponentStyles(26) and createLayout returns a new
 * ComponentStyles(27). Each is built inside its own replace group, and the group key differs per
 * method so the composer keeps their results apart.
 */
package app.ui.placeholder;

import app.template.TemplateFactoryProvider;

import app.storyboard.StoryBoard;

import playback.PlaybackIssue;


import app.dimens.ComposableResult;

import app.theme.ComponentStyles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyStateProvider implements TemplateFactoryProvider, PlaybackIssue, StoryBoard {
    public static final EmptyStateProvider primary = new EmptyStateProvider();
    public static final EmptyStateProvider secondary = new EmptyStateProvider();
    public static final EmptyStateProvider tertiary = new EmptyStateProvider();

    @Override
    public ComposableResult createStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-849264131);
        ComponentStyles styles = new ComponentStyles(26);
        composerImpl.endReplaceGroup();
        return styles;
    }

    @Override
    public ComponentStyles createLayout(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1550381442);
        ComponentStyles styles = new ComponentStyles(27);
        composerImpl.endReplaceGroup();
        return styles;
    }
}
