/*
 * Stand-in for Couchbase Lite (not served by any registry reached here): only the members the
 * app calls. A database is a folder under the configured directory; each saved document is a
 * file named by its id, and purging a document deletes that file.
 */
package com.couchbase.lite;

public class DatabaseConfiguration {
    private String mDirectory;

    public DatabaseConfiguration setDirectory(String directory) {
        mDirectory = directory;
        return this;
    }

    public String getDirectory() {
        return mDirectory;
    }
}
