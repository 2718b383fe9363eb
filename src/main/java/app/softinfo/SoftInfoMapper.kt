/*
 * Copies the id and text of a soft-info message response into its Room entity for local storage.
 */
package app.softinfo

import cz.garrimex.hry.info.response.SoftInfoMessage

class SoftInfoMapper {
    fun toEntity(softInfoMessage: SoftInfoMessage): SoftInfoMessageEntity {
        return SoftInfoMessageEntity(
            softInfoMessage.id,
            softInfoMessage.text,
        )
    }
}
