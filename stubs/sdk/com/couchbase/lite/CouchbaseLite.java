/*
 * Stand-in for Couchbase Lite (not served by any registry reached here): only the members the
 * app calls. A database is a folder under the configured directory; each saved document is a
 * file named by its id, and purging a document deletes that file.
 */
package com.couchbase.lite;

import android.content.Context;

public final class CouchbaseLite {
    private CouchbaseLite() {
    }

    public static void init(Context context) {
        // Nothing to load: the stand-in keeps its documents in plain files.
    }
}
