package com.obnomex.utils.json.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Annotates an Float variable that comes from a String ratio in the form a:b or a/b.
 *
 * ```
 * class ClassWithRatio(
 *     @StringRatio val ratio: Float
 * )
 * ```
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
public annotation class StringRatio
