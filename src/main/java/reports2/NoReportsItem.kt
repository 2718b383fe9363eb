package reports2

/**
 * A single instance, so the membership check in ReportsState matches this exact object.
 */
object NoReportsItem : ReportsItem
