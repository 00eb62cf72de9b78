package app.util3

/**
 * Marks a Retrofit service method whose request needs a JWT Authorization header;
 * JwtHeadersInterceptor reads it from the request's retrofit2.Invocation tag.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JwtRequired
