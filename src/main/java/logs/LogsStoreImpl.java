package logs;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO behind LogsStore. LogsStore declares no queries, so this only holds the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogsStoreImpl implements LogsStore {
  private final RoomDatabase __db;

  public LogsStoreImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
