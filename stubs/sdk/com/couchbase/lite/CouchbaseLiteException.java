/*
 * Stand-in for Couchbase Lite (not served by any registry reached here): only the members the
 * app calls. A database is a folder under the configured directory; each saved document is a
 * file named by its id, and purging a document deletes that file.
 */
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    private final int mCode;

    public CouchbaseLiteException(String message) {
        this(message, 0);
    }

    public CouchbaseLiteException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
