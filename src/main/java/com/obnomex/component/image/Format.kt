package com.obnomex.component.image

/**
 * The encoding asked of the image server; param is the query value.
 */
enum class Format(val param: String) {
    WEBP("webp");

    companion object
}
