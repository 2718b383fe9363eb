/*
 * Loads a native library when the app process starts, which is when Android creates content
 * providers, and then starts a background thread that runs SensorRunnable on
 * SensorDataBuilder.instance. A load failure is logged and recorded in
 * SensorDataBuilder.libraryLoadFailed rather than thrown, and the data methods are inert stubs.
 */
package com.lormeto.cyfsecurity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import unnamed.ErrorReporter;
import unnamed.TextDecoder;

public class SoLibraryInitProvider extends ContentProvider {
    public static String errorPrefix = TextDecoder.decode("");

    public static String libraryName = TextDecoder.decode("");

    public static String TAG = TextDecoder.decode("");

    @Override
    public final boolean onCreate() {
        try {
            System.loadLibrary(libraryName);
            SensorDataBuilder sdk = SensorDataBuilder.instance;
            try {
                // The thread is started only after loadLibrary succeeds; if starting it fails, the
                // error is reported but the library stays loaded.
                new Thread(new SensorRunnable(sdk)).start();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

        } catch (UnsatisfiedLinkError | Exception e) {
            // The failure is recorded in a flag instead of being rethrown, so app startup
            // continues and other code can check whether the native library is available.
            SensorDataBuilder.libraryLoadFailed = true;
            Log.e(TAG, errorPrefix + e.getMessage(), e);
        }

        // Returning true keeps the provider registered whether or not the library loaded.
        return true;
    }

    @Override

    public final Cursor query(
            final Uri uri,
            final String[] projection,
            final String selection,
            final String[] selectionArgs,
            final String sortOrder) {

        // The provider serves no data: queries give null, update and delete report 0 rows, insert
        // gives null, and getType gives an empty string.
        return null;
    }


    @Override
    public final int update(
            final Uri uri,
            final ContentValues values,
            final String selection,
            final String[] selectionArgs) {

        return 0;
    }

    @Override
    public final Uri insert(
            final Uri uri,
            final ContentValues values) {

        return null;
    }

    @Override
    public final int delete(
            final Uri uri,
            final String selection,
            final String[] selectionArgs) {

        return 0;
    }

    @Override
    public final String getType(final Uri uri) {
        return "";
    }
}
