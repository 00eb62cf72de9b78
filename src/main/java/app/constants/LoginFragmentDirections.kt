/*
 * Holds only an empty companion object; the private constructor prevents instances.
 */
package app.constants

class LoginFragmentDirections private constructor() {
    companion object
}
