package com.obnomex.component.bundle.domain.usecase

import com.obnomex.component.bundle.repository.BundleRepository
import com.squareup.moshi.Moshi
import java.util.Optional
import javax.inject.Inject
import okio.buffer
import okio.source

class GetBundleStringsUseCase @Inject constructor(
    private val bundleRepository: BundleRepository
) {
    private val lazyStrings = lazy {
        Moshi.Builder().build()
    }

    // Loaded once on the background scheduler and cached
    val stringsFlow = io.reactivex.rxjava3.internal.operators.single.SingleCache(
        io.reactivex.rxjava3.internal.operators.single.SingleFromCallable { readStrings() }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    )

    // json/strings.json of the bundle; a missing file or a parse error gives an empty Optional
    private fun readStrings(): Optional<BundleStrings> = try {
        val adapter = lazyStrings.value.adapter<BundleStrings>(BundleStrings::class.java, emptySet(), null)
        val source = bundleRepository.openBundleStream("json/strings.json")?.source()?.buffer()
        if (source != null) Optional.ofNullable(source.use { adapter.fromJson(it) }) else Optional.empty()
    } catch (e: Exception) {
        Optional.empty<BundleStrings>()
    }
}
