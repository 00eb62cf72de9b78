package clientsetup

import okhttp3.OkHttpClient

/**
 * The build's last say on every OkHttp client. This (release) build adds nothing: the builder
 * keeps the timeouts, cache, cookies and interceptors its provider set.
 */
object HttpClientConfigurator {
    fun configure(builder: OkHttpClient.Builder) = Unit
}
