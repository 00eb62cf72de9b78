package com.obnomex.component.bundle.domain.usecase

import com.obnomex.component.bundle.repository.BundleRepository
import javax.inject.Inject
import com.obnomex.component.deeplink.domain.model.ServiceConfig
import com.squareup.moshi.Moshi
import java.io.IOException
import okio.buffer
import okio.source
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.component.deeplink.domain.service.ServiceConfigRepository

class BundleServiceConfigRepository @Inject constructor(
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
    private val bundleRepository: BundleRepository
) : ServiceConfigRepository {
    /**
     * The adapter of the services file (json/services.json in the bundle).
     */
    private val lazyDefaults = lazy {
        Moshi.Builder().build().adapter(ServiceConfig::class.java)
    }

    /**
     * Read once, on first access. A missing file, a parse error and a JSON null are reported and
     * give null.
     */
    val serviceConfig: Lazy<ServiceConfig?> = lazy {
        try {
            val input = bundleRepository.openBundleStream("json/services.json")
                ?: throw IOException("json/services.json could not be parsed")
            // the source is closed after parsing, also when parsing fails
            input.source().buffer().use { lazyDefaults.value.fromJson(it) }
                ?: throw IOException("json/services.json holds no service config")
        } catch (throwable: Throwable) {
            stackTraceTaggingPlan.trackError(throwable, emptyMap())
            null
        }
    }
}
