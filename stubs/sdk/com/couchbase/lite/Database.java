/*
 * Stand-in for Couchbase Lite (not served by any registry reached here): only the members the
 * app calls. A database is a folder under the configured directory; each saved document is a
 * file named by its id, and purging a document deletes that file.
 */
package com.couchbase.lite;

import java.io.File;
import java.io.IOException;

public class Database {
    private final File mFolder;

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        mFolder = new File(config.getDirectory(), name + ".cblite2");
        if (!mFolder.isDirectory() && !mFolder.mkdirs()) {
            throw new CouchbaseLiteException("cannot create " + mFolder);
        }
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        try {
            new File(mFolder, document.getId()).createNewFile();
        } catch (IOException e) {
            throw new CouchbaseLiteException(e.getMessage());
        }
    }

    public void purge(String id) throws CouchbaseLiteException {
        File file = new File(mFolder, id);
        if (id.isEmpty() || !file.isFile()) {
            throw new CouchbaseLiteException("document not found: " + id, CBLError.Code.NOT_FOUND);
        }
        file.delete();
    }
}
