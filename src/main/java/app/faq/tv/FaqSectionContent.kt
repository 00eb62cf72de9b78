/*
 * Builds two FAQ-style screen sections by passing localized strings and link state to FaqSection:
 * one reads FaqState, the other the feedback state imported as LinksState. Each caption is an
 * annotated string made from a formatted discovery text split at the first occurrence of the short
 * link. Text before the link gets the light link style and the link itself the dark one. Any text
 * after the link is not appended. Reading stateHolder.value inside the composable makes the
 * section recompose when that state changes.
 */
package app.faq.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.feedback.FeedbackState as LinksState
import screen.FaqSection
import app.theme.LocalTheme as LocalAppTheme
import app.theme.fontStyleTextLink
import app.theme.tokens
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** Composable content for the FAQ section. Shows the link discovery text with
 *  the short link highlighted, the long link and the end text.
 */
@Composable
internal fun FaqSectionContent(stateHolder: State<FaqState>) {
    FaqSection(
        title = stringResource(2132017841),
        description = stringResource(2132017840),
        caption = buildAnnotatedString {
            // The short link is formatted into the string, so the split below relies on the result
            // containing shortLink; otherwise indexOf returns -1.
            val linkDiscoveryText = stringResource(2132017839, stateHolder.value.shortLink)
            val hyperlinkIndexStart = linkDiscoveryText.indexOf(stateHolder.value.shortLink)
            // Example: for "Go to ab.cd now" with shortLink "ab.cd", start is 6 and end 11, so "Go
            // to " is light, "ab.cd" is dark and " now" is dropped. With the default empty
            // shortLink both indexes are 0 and both pieces are empty.
            val hyperlinkIndexEnd = hyperlinkIndexStart + stateHolder.value.shortLink.length

            withStyle(LocalAppTheme.current.tokens().typography.fontStyleTextLink.light.textStyle().toSpanStyle()) {
                append(linkDiscoveryText.substring(0, hyperlinkIndexStart))
            }

            // Covers exactly the short link's characters, from start up to end exclusive.
            withStyle(LocalAppTheme.current.tokens().typography.fontStyleTextLink.dark.textStyle().toSpanStyle()) {
                append(linkDiscoveryText.substring(hyperlinkIndexStart, hyperlinkIndexEnd))
            }
        },
        link = stateHolder.value.longLink,
        endText = stringResource(2132017838),
        modifier = Modifier.fillMaxSize(),
        illustration = null,
    )
}

/** Same layout as [FaqSectionContent], filled from a [LinksState]. */
@Composable
internal fun LinksSectionContent(stateHolder: State<LinksState>) {
    // Same split and styling as above, using its own set of string resources.
    FaqSection(
        title = stringResource(2132017846),
        description = stringResource(2132017845),
        caption = buildAnnotatedString {
            val linkDiscoveryText = stringResource(2132017844, stateHolder.value.shortLink)
            val hyperlinkIndexStart = linkDiscoveryText.indexOf(stateHolder.value.shortLink)
            val hyperlinkIndexEnd = hyperlinkIndexStart + stateHolder.value.shortLink.length

            withStyle(LocalAppTheme.current.tokens().typography.fontStyleTextLink.light.textStyle().toSpanStyle()) {
                append(linkDiscoveryText.substring(0, hyperlinkIndexStart))
            }

            withStyle(LocalAppTheme.current.tokens().typography.fontStyleTextLink.dark.textStyle().toSpanStyle()) {
                append(linkDiscoveryText.substring(hyperlinkIndexStart, hyperlinkIndexEnd))
            }
        },
        link = stateHolder.value.longLink,
        endText = stringResource(2132017843),
        modifier = Modifier.fillMaxSize(),
        illustration = null,
    )
}
