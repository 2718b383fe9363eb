/*
 * Implements Cache on top of an LruJournal in the given directory, passing it maxSize and the
 * cleanup dispatcher. Each key is first converted to a path string, and then get returns a read
 * snapshot while edit returns a writer. DiskSnapshot and DiskEditor wrap the journal's objects and
 * can turn into each other. Every entry holds two files: metadata at index 0 and data at index 1.
 */
package diskcache

import Mf.I_2
import zg.T_2
import zg.h_2
import zg.l_2

class DiskCache(
    val maxSize: Long,
    val directory: T_2,
    override val fileSystem: l_2,
    cleanupDispatcher: I_2
) : Cache {

    /**
     * valueCount 2 matches the two file indexes below, so it and the index constants must change
     * together.
     */
    private val journal = LruJournal(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2
    )

    /**
     * A null from the journal is returned as null and is not wrapped.
     */
    override fun get(key: String): Cache.Snapshot? {
        val snapshot = journal.get(key.toCachePath())
        if (snapshot != null) {
            return DiskSnapshot(snapshot)
        }
        return null
    }

    override fun edit(key: String): Cache.Editor? {
        val editor = journal.edit(key.toCachePath())
        if (editor != null) {
            return DiskEditor(editor)
        }
        return null
    }

    /**
     * Every key passes through this same conversion before reaching the journal, so get and edit
     * on one string address one entry.
     */
    private fun String.toCachePath(): String {
        return h_2.z.c(this).M().x()
    }

    companion object {

        /**
         * These indexes select which of an entry's two journal files an editor or snapshot
         * exposes.
         */
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }

    private class DiskEditor(private val editor: LruJournal.Editor) : Cache.Editor {
        override fun getMetadata(): T_2 = editor.newFile(METADATA_INDEX)

        override fun getData(): T_2 = editor.newFile(DATA_INDEX)

        override fun snapshot(): Cache.Snapshot? {
            val snapshot = editor.snapshot()
            if (snapshot != null) {
                return DiskSnapshot(snapshot)
            }
            return null
        }

        override fun abort() {
            editor.abort()
        }
    }

    private class DiskSnapshot(private val snapshot: LruJournal.Snapshot) : Cache.Snapshot {
        override fun getMetadata(): T_2 = snapshot.file(METADATA_INDEX)

        override fun getData(): T_2 = snapshot.file(DATA_INDEX)

        override fun edit(): Cache.Editor? {
            val editor = snapshot.edit()
            if (editor != null) {
                return DiskEditor(editor)
            }
            return null
        }

        override fun close() {
            snapshot.close()
        }
    }
}
