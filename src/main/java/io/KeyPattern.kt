package io

/**
 * Marks a Retrofit API method whose responses the permanent cache keeps: key names the cached
 * entry (empty for none), and only request URLs that match pattern are cached.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class KeyPattern(val key: String = "", val pattern: String = ".*")
