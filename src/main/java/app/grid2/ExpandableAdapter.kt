package app.grid2

/** An adapter that shows another adapter's rows with extra rows around them (a header, a footer). */
interface ExpandableAdapter
