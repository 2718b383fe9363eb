package reports2

/**
 * A single shared ReportsItem; every reference is the same instance and compares equal.
 */
data object NoReportsItem : ReportsItem
