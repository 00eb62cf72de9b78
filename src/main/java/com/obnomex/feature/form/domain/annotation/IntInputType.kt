package com.obnomex.feature.form.domain.annotation

import com.squareup.moshi.JsonQualifier


/**
 * Annotation to indicate that the int value should be handled as an input field.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IntInputType
