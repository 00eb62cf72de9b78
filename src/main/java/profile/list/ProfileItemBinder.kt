package profile.list

/**
 * Binds a profile of type [T] to its item view in the profile list.
 */
interface ProfileItemBinder<T>
