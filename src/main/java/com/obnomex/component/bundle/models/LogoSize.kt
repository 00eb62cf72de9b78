package com.obnomex.component.bundle.models

/**
 * The heights (dp) at which the PNG bundle holds each service logo; [value] is the number in the
 * file name ("logo_48_color.png").
 */
enum class LogoSize(val value: Int) {
    SMALL(24),
    MEDIUM(48),
    LARGE(96),
}
