package com.obnomex.component.bundle.domain.usecase

import javax.inject.Inject

class GetBundleStringsUseCase @Inject constructor(
    private val getBundleStringsSourceUseCase: GetBundleStringsSourceUseCase
) {
    /**
     * Empty fallback used when the source returns null: a blank title, no subtitle and no
     * features.
     */
    private val lazyStrings = lazy {
        BundleStrings("", null, emptyList())
    }

    // Loaded once on the background scheduler and cached
    private val stringsFlow = io.reactivex.rxjava3.internal.operators.single.SingleCache(
        io.reactivex.rxjava3.internal.operators.single.SingleFromCallable { getBundleStringsSourceUseCase() ?: lazyStrings.value }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    )
}
