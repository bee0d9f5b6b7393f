package app.calendar

/**
 * Only two options, so code that switches on this must handle both.
 */
enum class WeekBoundary {
    /**
     * End to the last day on row.
     */
    EndOfRow,

    /**
     * End to the last day on grid.
     */
    EndOfGrid
}
