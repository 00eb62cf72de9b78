/*
 * Read-only request parts: path, scheme and headers may be null, host never.
 */
package app.dalvitra.serializer

interface RequestInfo {
    val path: String?

    val scheme: String?

    val headers: Map<String, String>?

    val host: String
}
