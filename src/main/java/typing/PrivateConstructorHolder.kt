/*
 * Declares a class whose only constructor is private, so outside code cannot create it.
 */
package typing

class PrivateConstructorHolder private constructor()
