package com.obnomex.feature.form.domain.annotation

import nr.t_2

/**
 * Annotation to indicate that the int value should be handled as an input field.
 */
@Retention(AnnotationRetention.RUNTIME)
@t_2
annotation class IntInputType
