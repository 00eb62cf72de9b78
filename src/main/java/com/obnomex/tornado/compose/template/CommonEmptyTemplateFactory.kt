/*
 * Renders nothing for an item, and ignores both the modifier and every callback in the scope.
 */
package com.obnomex.tornado.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Inject
import app.ui.components2.TemplateRenderer2
import layout3.TemplateScope

public class CommonEmptyTemplateFactory @Inject public constructor() : TemplateRenderer2 {
    @Composable
    public override fun TemplateScope.render(modifier: Modifier) {
    }
}
