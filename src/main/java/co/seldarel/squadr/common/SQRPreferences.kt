/*
 * Wraps the SharedPreferences file named after the app package, for reading, writing, removing and
 * clearing values. Each call opens the file through the stored context and makes its own editor.
 * Writes are committed synchronously when now is true, and otherwise applied in the background.
 * The class also keeps a persistent random id that is created on first read and then cached in
 * memory.
 */
package co.seldarel.squadr.common

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class SQRPreferences(appContext: Context) {

    private val context = appContext

    var uniqueId: String? = null
        /**
         * Synchronized so that two threads cannot both find no stored id and write different
         * UUIDs. The first read loads the stored id, or generates one and commits it
         * synchronously, and later reads return the cached value.
         */
        @Synchronized get() {
            if (field == null) {
                val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                field = sharedPrefs.getString("unique_id", null)
                if (field == null) {
                    val editor = sharedPrefs.edit()
                    field = UUID.randomUUID().toString()
                    editor.putString("unique_id", field)
                    editor.commit()
                }
            }
            return field
        }
        private set

    /**
     * This also removes unique_id from disk, but this instance keeps its cached id, so only a new
     * instance would generate a fresh one.
     */
    fun clearAll(now: Boolean) {
        val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.clear()
        doEditorCommit(editor, now)
    }

    val all: Map<String, Any> @JvmName("all") get() = getAll()

    fun getAll(): Map<String, Any> {
        val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // Keys whose value is null are skipped, which lets the result hold non-null Any values.
        return sharedPrefs.all.keys.map {
            sharedPrefs.all[it]?.run {
                it to this
            }
        }.filterNotNull().toMap()
    }

    fun remove(key: String, now: Boolean = false) {
        val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.remove(key)
        doEditorCommit(editor, now)
    }

    fun putAll(value: Map<String, Any?>, clear: Boolean = false, now: Boolean = false) {
        val sharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        // Android applies an editor's clear before its puts at commit, so clear=true replaces the
        // whole file with the given map.
        if (clear) editor.clear()
        value.keys.forEach {
            // Null values are skipped rather than removed, and values of other types, such as
            // Double, are ignored.
            value[it]?.run {
                when (this) {
                    is String -> {
                        editor.putString(it, this)
                    }
                    is Float -> {
                        editor.putFloat(it, this)
                    }
                    is Long -> {
                        editor.putLong(it, this)
                    }
                    is Int -> {
                        editor.putInt(it, this)
                    }
                    is Boolean -> {
                        editor.putBoolean(it, this)
                    }
                    is Set<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        editor.putStringSet(it, this as Set<String>)
                    }
                    else -> {
                    }
                }
            }
        }
        doEditorCommit(editor, now)
    }

    /**
     * A null value removes the key. Both paths keep now at false, so the change is applied
     * asynchronously.
     */
    fun put(key: String, value: Any?) {
        if (value == null) remove(key)
        else putAll(mapOf(key to value))
    }

    private fun doEditorCommit(editor: SharedPreferences.Editor, now: Boolean) {
        // commit writes to disk before returning, while apply updates memory at once and writes to
        // disk later.
        if (now) editor.commit() else editor.apply()
    }

}
