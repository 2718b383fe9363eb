package logs

/**
 * The DAO type LogsDatabase.apiRequestDao() returns; LogsRepository holds one.
 */
interface LogsStore
