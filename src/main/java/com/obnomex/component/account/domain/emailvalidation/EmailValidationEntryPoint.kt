package com.obnomex.component.account.domain.emailvalidation

/**
 * Where the e-mail validation screen can be offered. [code] is the upper-case value listed in the
 * config.
 */
enum class EmailValidationEntryPoint(val code: String) {
    LOGIN("LOGIN"),
    REGISTER("REGISTER"),
    HOMEPAGE("HOMEPAGE"),
    SUBSCRIPTION("SUBSCRIPTION"),
}
