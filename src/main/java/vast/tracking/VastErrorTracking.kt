package vast.tracking

import com.obnomex.feature.dalvitra.domain.tracker.VastError

/**
 * Data class for a VAST error and its tracking URL.
 *
 * @property errorCode [VastError] (by default [VastError.UNDEFINED_ERROR]) for error tracking
 * @property errorTrackingUrl error tracking URL
 *
 */
data class VastErrorTracking(
    val errorCode: VastError = VastError.UNDEFINED_ERROR,
    val errorTrackingUrl: String?
)
