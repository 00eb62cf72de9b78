/*
 * Wraps each loaded layout in a LayoutResult.Success tagged with the Request it was fetched for,
 * so that StateReducer can later read that request's destination and flags.
 */
package com.obnomex.shared.common.feature.layout.presentation

import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.LayoutResult
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.Request
import content.metadata.Layout

class SuccessMapper(private val request: Request) : io.reactivex.rxjava3.functions.Function<Layout, LayoutResult> {
    override fun apply(layout: Layout): LayoutResult =
        LayoutResult.Success(request, layout)

}
