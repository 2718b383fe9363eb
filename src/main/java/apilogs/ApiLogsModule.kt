/*
 * Builds the parts of the API-logs stack by hand: a Moshi instance with the reason, method and
 * date adapters, an API client bound to the configured base URL, a Room database encrypted through
 * SQLCipher, a single-thread executor and a private preferences file. The providers don't call one
 * another. The caller wires outputs together, for example passing provideMoshi's result into
 * provideApiClient. The configuration object supplies the URL and the database key.
 */
package apilogs

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.apilog.ApiLogMapper
import app.network.logging.NetworkLogInterceptor
import apilogs2.AsyncLogsRepository
import com.squareup.moshi.Moshi
import cz.garrimex.apilogs.api.ApiClient
import cz.garrimex.apilogs.api.adapter.DateAdapter
import cz.garrimex.apilogs.api.adapter.MethodAdapter
import cz.garrimex.apilogs.api.adapter.ReasonAdapter
import cz.garrimex.apilogs.database.LogsDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object ApiLogsModule {

    /**
     * Schema 1 to 2 adds only the reports table, and IF NOT EXISTS keeps it from failing when the
     * table already exists. Without this migration registered, Room has no path to open a
     * version-1 database at version 2.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    fun provideApiClient(
        moshi: Moshi,
        configuration: ApiLogsConfiguration
    ): ApiClient = ApiClient(configuration.baseUrl, moshi)


    /**
     * Returns a NetworkLogInterceptor, not a repository, wired to write through the async
     * repository using the mapper.
     */
    fun provideLogsRepository(
        db: AsyncLogsRepository,
        logsConverter: ApiLogMapper
    ): NetworkLogInterceptor = NetworkLogInterceptor(
        db,
        logsConverter
    )

    /**
     * The configured key's characters become the SQLCipher passphrase bytes, so opening an
     * existing "apilogs" file needs the same key that created it.
     */
    fun provideDatabase(
        configuration: ApiLogsConfiguration,
        context: Context,
    ): LogsDatabase = context.let { ctx ->
        val passphrase: ByteArray = SQLiteDatabase.getBytes(
            configuration
                .dbEncryptionKey
                .toCharArray()
        )
        val factory = SupportFactory(passphrase)
        Room.databaseBuilder(
            ctx,
            LogsDatabase::class.java,
            "apilogs"
        )
            .openHelperFactory(factory)
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    fun provideMoshi(): Moshi = Moshi.Builder()
            .add(ReasonAdapter)
            .add(MethodAdapter)
            .add(DateAdapter)
            .build()

    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    fun provideExecutor(): Executor {
        return Executors.newSingleThreadExecutor()
    }

    /**
     * Uses the application context so the returned preferences do not tie up a shorter-lived
     * context. The file is private to the app.
     */
    fun provideSharedPreferences(
        context: Context,
    ): SharedPreferences = context.applicationContext.getSharedPreferences(
        "apilogs",
        Context.MODE_PRIVATE
    )
}
