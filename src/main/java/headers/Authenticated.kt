package headers

/**
 * Marks a Retrofit service method whose request needs the authentication headers;
 * AuthenticationHeadersInterceptor reads it from the request's retrofit2.Invocation tag.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
