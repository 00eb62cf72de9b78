/*
 * Carries a rejected JobScheduler result code in its message, as "result code: 0".
 */
package com.obnomex.plugin.recommendation.tv.data

class RecommendationsSyncRequestException(code: Int) : Exception("result code: $code")
