package com.obnomex.component.bundle.domain.usecase

import com.obnomex.component.bundle.repository.BundleRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.component.deeplink.domain.service.ServiceConfigRepository

class BundleServiceConfigRepository @Inject constructor(
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
    private val bundleRepository: BundleRepository
) : ServiceConfigRepository {
    companion object {
        const val defaultCount: Int = 0
    }

    /**
     * Every known feature defaults to 0. This whole map is used when the fetch fails.
     */
    private val lazyDefaults by lazy {
        mapOf(
            "requests" to defaultCount,
            "menu" to defaultCount,
            "asset" to defaultCount
        )
    }

    /**
     * Computed once on first access. It blocks the calling thread until the fetch finishes.
     */
    private val lazyConfig by lazy {
        runBlocking {
            try {
                // A limit that doesn't parse as an Int becomes 0, e.g. "abc" gives 0.
                bundleRepository.getServiceConfig()
                    .map { entries ->
                        entries.associate { entry ->
                            entry.feature to (entry.limit.toIntOrNull() ?: defaultCount)
                        }.let { configs ->
                            lazyDefaults.toMutableMap().apply {
                                // Fetched limits override the defaults. Features not in the
                                // defaults are added.
                                putAll(configs)
                            }
                        }
                    }.onFailure { e ->
                        stackTraceTaggingPlan.logException(e, mapOf("stage" to "lazyConfig"))
                    }.getOrDefault(lazyDefaults)
            } catch (exception: Exception) {
                // Catches exceptions thrown outside the Result, which onFailure never sees.
                stackTraceTaggingPlan.logException(exception, mapOf("stage" to "lazyConfig"))
                lazyDefaults
            }
        }
    }
}
