package com.obnomex.utils.json.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Annotates String used to hold RGB values prefixed with #.
 *
 * ```
 * class ClassWithHexColors(
 *     @HexColor val color: Int
 * )
 * ```
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
public annotation class HexColor
