package app.atom

import app.template.TemplateFactoryProvider
import playback.PlaybackIssue

/**
 * The atom style families of a theme: focus, the incentive template's styles and the page
 * indicator. A data class, so a theme replaces one family with copy.
 */
data class AtomStyleFamilies(
    val focus: FocusStyle,
    val incentive: TemplateFactoryProvider,
    val pageIndicator: PlaybackIssue
)
