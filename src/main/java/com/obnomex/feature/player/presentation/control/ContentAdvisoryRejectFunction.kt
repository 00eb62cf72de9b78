/*
 * Takes an advisory display case and a flag, ignores both, and always returns false.
 */
package com.obnomex.feature.player.presentation.control

class ContentAdvisoryRejectFunction : (ContentAdvisoryViewHandler.ContentAdvisoryDisplayCase, Boolean) -> Boolean {
    override fun invoke(displayCase: ContentAdvisoryViewHandler.ContentAdvisoryDisplayCase, value: Boolean): Boolean {
        return false
    }
}
