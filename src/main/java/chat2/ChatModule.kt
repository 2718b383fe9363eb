/*
 * Builds the chat objects by hand: Moshi with the status, user type and timestamp adapters, an API
 * client from it and the configuration, a Room database, and the ActivityButtonsPresenter from
 * that database's chatDao.
 */
package chat2

import api.ChatApiClient
import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import cz.garrimex.chatapi.adapter.ChatStatusAdapter
import cz.garrimex.chatapi.adapter.UserTypeAdapter
import cz.garrimex.chatapi.db.ChatDatabase
import activitybuttons.ActivityButtonsPresenter
import json.TimeStampAdapter

internal object ChatModule {

    @JvmStatic
    fun createChatApiClient(gson: Moshi, configuration: ChatApiConfiguration): ChatApiClient {
        return ChatApiClient(configuration, gson)
    }

    @JvmStatic
    fun provideChatDao(database: ChatDatabase): ActivityButtonsPresenter {
        return database.chatDao()
    }

    @JvmStatic
    fun createDatabase(context: Context) : ChatDatabase {
        // An in-memory database, so its contents last only as long as the process.
        return Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).build()
    }

    @JvmStatic
    fun createGson(): Moshi {
        return Moshi.Builder().add(ChatStatusAdapter).add(UserTypeAdapter).add(TimeStampAdapter()).build()
    }
}
