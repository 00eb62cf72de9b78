package com.obnomex.component.account.domain.user.data.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import nr.t_2

/**
 * User extra data
 */
@Retention(value = AnnotationRetention.RUNTIME)
@t_2
internal annotation class UserExtraData
