/*
 * Pairs any key with a callback taking a Direction and two integers.
 */
package app.subscription2

data class TranslationAnimationItem(val key:Any?,val transition: (Direction,Int,Int) -> Unit )
