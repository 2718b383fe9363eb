package reports2

/**
 * A single instance, so the membership check in ReportsState matches this exact object. A single
 * shared ReportsItem; every reference is the same instance and compares equal.
 */
data object NoReportsItem : ReportsItem
