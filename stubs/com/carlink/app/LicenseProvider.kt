/*
 * Stand-in for the broker app's licence provider (package com.carlink.app, authority
 * com.carlink.app.license, read and write permission com.carlink.app.permission.COMPANION_LICENSE).
 * It is a licence server that always refuses: its one row's "allowed" column is never 1. Tests and
 * the start command install it as that package where a job needs the broker present.
 */
package com.carlink.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class LicenseProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("allowed")).apply { addRow(arrayOf(0)) }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
