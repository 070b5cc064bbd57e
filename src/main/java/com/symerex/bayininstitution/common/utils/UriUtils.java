/*
 * Resolves a file path from a uri.
 */
package com.symerex.bayininstitution.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * The file path behind a file: or content: uri (the media store's data column), or null.
     */
    public static String getPath(Context context, Uri uri) {
        // file: uris carry the path directly.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme is queried. Try-with-resources closes the cursor, and a null cursor or
        // empty result falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
