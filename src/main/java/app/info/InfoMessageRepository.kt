/*
 * Fetches the current info message from the API, reduces the response to a single message and
 * hides soft messages already saved in the local database. Saving a soft message through
 * saveMessage is what later makes getInfoMessages return NoneInfoMessage for that same id.
 */
package app.info

import api.InfoMessageApi
import cz.garrimex.hry.info.db.SoftInfoMessagesDatabase
import cz.garrimex.hry.info.response.InfoMessage
import cz.garrimex.hry.info.response.InfoMessageResponse
import cz.garrimex.hry.info.response.NoneInfoMessage
import cz.garrimex.hry.info.response.SoftInfoMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.softinfo.SoftInfoMapper

/**
 * A repository to fetch information about the current soft or hard info events.
 */
class InfoMessageRepository(
    private val infoMessageApi: InfoMessageApi,
    private val infoMessageConverter: SoftInfoMapper,
    private val infoMessagesDatabase: SoftInfoMessagesDatabase
) {

    private object InfoMessageMapper {

        /**
         * cyveDexMessage takes precedence over softInfoMessage when both are set, and
         * NoneInfoMessage is returned when neither is.
         */
        fun toMessage(response: InfoMessageResponse): InfoMessage =
            response.cyveDexMessage ?: response.softInfoMessage ?: NoneInfoMessage
    }

    private fun isStoredInDb(id: String): Boolean {
        // Blocks the calling thread until the lookup completes, so it runs on whichever thread the
        // API Single emits on.
        return infoMessagesDatabase.softInfoMessageDao().findById(id).blockingGet() != null
    }

    fun saveMessage(softInfoMessage: SoftInfoMessage): Completable {
        return infoMessagesDatabase.softInfoMessageDao()
            .insertAll(infoMessageConverter.toEntity(softInfoMessage))
            .subscribeOn(Schedulers.io())
    }

    fun getInfoMessages(): Single<InfoMessage> {
        return infoMessageApi.getInfoMessages()
            .map(InfoMessageMapper::toMessage)
            .map { message ->
                if (message is SoftInfoMessage && isStoredInDb(message.id)) {
                    NoneInfoMessage
                } else
                    message
            }
    }
}
