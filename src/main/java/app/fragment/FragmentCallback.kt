package app.fragment

/**
 * Marks a holder that gives a fragment to whoever looks it up (epg/tv/FragmentHolder holds the EPG
 * screen); it declares no members.
 */
interface FragmentCallback
