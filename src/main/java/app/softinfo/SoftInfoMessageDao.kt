package app.softinfo

import Cd.b_2
import Cd.l_2
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SoftInfoMessageDao {

    /**
     * Rows whose id already exists are skipped, so stored text is never overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg entities: SoftInfoMessageEntity): b_2

    @Query("SELECT * FROM SoftInfoMessageEntity WHERE id = :id")
    fun findById(id: String): l_2<SoftInfoMessageEntity>
}
