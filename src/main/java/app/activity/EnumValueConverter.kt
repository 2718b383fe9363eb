/*
 * Maps the activity, button, gender and user type enums to and from their integer codes in both
 * directions; user types use their id field rather than value.
 */
package app.activity

import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.ButtonType
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

class EnumValueConverter {

    fun otherTypeToValue(type: ActivityType?) = type?.value

    fun buttonTypeToValue(other: ButtonType?) = other?.value

    fun genderToValue(other: Gender?) = other?.value

    /**
     * Each lookup scans values() and returns the first constant whose code equals the input, or
     * null when none matches.
     */
    fun otherFromValue(value: Int?) = ActivityType.values().find { other: ActivityType -> other.value == value }

    fun buttonTypeFromValue(value: Int?) = ButtonType.values().find { buttonType -> buttonType.value == value }

    fun userTypeFromId(value: Int?) = UserType.values().find { userType -> userType.id == value }

    fun genderFromValue(value: Int?) = Gender.values().find { gender -> gender.value == value }

    fun userTypeToId(type: UserType?) = type?.id

}
