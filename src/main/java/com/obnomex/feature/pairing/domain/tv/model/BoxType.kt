/*
 * Declares a qualifier annotation, kept at runtime, that tells apart injection bindings of the
 * same type.
 */
package com.obnomex.feature.pairing.domain.tv.model

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BoxType
