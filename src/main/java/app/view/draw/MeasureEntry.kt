package app.view.draw

/**
 * An entry that a pre-measuring layout works through before it measures its children (the grid
 * holders register theirs with PreMeasureLayout).
 */
interface MeasureEntry
