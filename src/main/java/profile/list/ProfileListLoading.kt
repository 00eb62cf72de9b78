/*
 * The singleton loading state; toString prints Loading instead of the default text.
 */
package profile.list

data object ProfileListLoading : ProfileListState() {
    override fun toString(): String = "Loading"
}
