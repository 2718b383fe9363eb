/*
 * A closed set of exclusion lengths. Each case pairs a unit label and an optional amount with the
 * ExclusionType it maps to: the default maps to NEW, a long one to PROLONG and a permanent one to
 * PERMANENT.
 */
package elroro

/**
 * Defines how long the player should be excluded.
 */
public sealed class ExclusionDuration private constructor(
    public open val durationUnit: String,
    public open val duration: Int?,
    internal val elroRoType: ExclusionType,
) {
    /**
     * Default exclusion of 48 hours.
     */
    public data object DefaultDuration : ExclusionDuration(
        durationUnit = "Hours",
        duration = 48,
        elroRoType = ExclusionType.NEW,
    ) {
        override fun toString(): String = "Default"
    }

    /**
     * The caller picks the unit and the amount, and duration is a non-null Int here, which narrows
     * the base's Int?.
     */
    public data class LongDuration(
        override val durationUnit: String,
        override val duration: Int,
    ) : ExclusionDuration(
        durationUnit = durationUnit,
        duration = duration,
        elroRoType = ExclusionType.PROLONG,
    ) {
        /**
         * Replaces the data class's generated toString, so the prefix reads "Long" and not the
         * class name.
         */
        override fun toString(): String = "Long(durationUnit=$durationUnit, duration=$duration)"
    }

    /**
     * Only this case leaves duration null, because a permanent exclusion has no amount.
     */
    public data object PermanentDuration : ExclusionDuration(
        durationUnit = "Permanent",
        duration = null,
        elroRoType = ExclusionType.PERMANENT,
    ) {
        override fun toString(): String = "Permanent"
    }
}
