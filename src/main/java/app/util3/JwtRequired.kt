package app.util3

/**
 * Marks a Retrofit service method whose requests must carry the user's JWT: the JWT headers
 * interceptor adds it only to the calls of methods with this annotation.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JwtRequired
