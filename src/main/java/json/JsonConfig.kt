package json

import iv.f_2

object JsonConfig {
    /**
     * Receiver lambda on f_2 holding the shared flag defaults.
     */
    val DEFAULT: f_2.() -> Unit = {
        // Default config of JSON
        a = true
        d = true
        n = true
        o = true
        e = false
        p = false
    }
}
