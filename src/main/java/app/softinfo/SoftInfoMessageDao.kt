/*
 * Room access for stored soft-info messages.
 */
package app.softinfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SoftInfoMessageDao {

    /**
     * A row whose id already exists is skipped, so a message keeps its first stored text.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg entities: SoftInfoMessageEntity): Completable

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM SoftInfoMessageEntity WHERE id = :id")
    fun findById(id: String): Maybe<SoftInfoMessageEntity>
}
