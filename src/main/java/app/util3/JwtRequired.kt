package app.util3

/**
<<<<<<< HEAD
 * Marks a Retrofit service method whose request needs a JWT Authorization header;
 * JwtHeadersInterceptor reads it from the request's retrofit2.Invocation tag.
=======
 * Marks a Retrofit service method whose requests must carry the user's JWT: the JWT headers
 * interceptor adds it only to the calls of methods with this annotation.
>>>>>>> missing
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JwtRequired
