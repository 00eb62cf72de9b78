package app.text

/**
 * Wraps the string in double quotes, escaping every double quote inside it
 * e.g. a"b -> "a\"b"
 */
fun String.quote(): String = "\"${this.replace("\\", "\\\\").replace("\"", "\\\"")}\""
