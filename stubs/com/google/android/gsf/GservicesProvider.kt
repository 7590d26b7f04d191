/*
 * Stand-in for the device's settings provider, a service of the phone rather than of this library.
 * It keeps key/value pairs in values. A query on v1_2.a with one key as its selection argument
 * answers rows (key, value) for that key; a query on v1_2.b answers every entry under the prefixes
 * given as selection arguments. insert stores each pair it is given and notifies observers of v1_2.a.
 */
package com.google.android.gsf

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.google.android.gms.internal.measurement.v1_2

class GservicesProvider : ContentProvider() {
    val values = HashMap<String, String?>()

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val args = selectionArgs.orEmpty()
        val cursor = MatrixCursor(arrayOf("key", "value"))
        for ((key, value) in values) {
            val matches = if (uri == v1_2.b) args.any { key.startsWith(it) } else key == args.firstOrNull()
            if (matches) {
                cursor.addRow(arrayOf(key, value))
            }
        }
        return cursor
    }

    override fun insert(uri: Uri, pairs: ContentValues?): Uri {
        for (key in pairs!!.keySet()) {
            values[key] = pairs.getAsString(key)
        }
        context!!.contentResolver.notifyChange(v1_2.a, null)
        return uri
    }

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, pairs: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
