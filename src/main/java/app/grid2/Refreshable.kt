package app.grid2

/**
 * Marks an adapter whose rows depend on where it sits in a CompositeAdapter: when an earlier
 * sibling is removed, CompositeAdapter rebinds it in full (notifyDataSetChanged).
 */
interface Refreshable
