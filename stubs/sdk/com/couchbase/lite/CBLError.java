/*
 * Stand-in for Couchbase Lite (not served by any registry reached here): only the members the
 * app calls. The error codes a CouchbaseLiteException carries.
 */
package com.couchbase.lite;

public final class CBLError {
    public static final class Code {
        public static final int NOT_FOUND = 1;
    }
}
