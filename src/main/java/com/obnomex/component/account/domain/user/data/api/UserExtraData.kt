package com.obnomex.component.account.domain.user.data.api

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * User extra data
 */
@Retention(value = AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class UserExtraData
