/*
 * Process-wide helper that keeps, in a named MMKV store, the keys of documents to remove from the
 * app's Couchbase Lite database. synData runs cleanAll on a single background thread and posts
 * whether the store was empty afterwards. cleanAll purges each stored key as a document ID and
 * forgets the key once the document is gone. save writes a document and then hands it to push,
 * which purges it by ID.
 */
package com.yf.accept.photograph.offline;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.couchbase.lite.CBLError;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Document;
import com.couchbase.lite.MutableDocument;
import com.tencent.mmkv.MMKV;
import com.yf.accept.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataHandler {
    /**
     * Created eagerly when the class loads, so getDataHandler never returns null.
     */
    private final static DataHandler DATA_HANDLER = new DataHandler();

    /**
     * A single worker runs synData jobs in the order they are submitted, so two syncs never
     * overlap.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * cleanAll uses each key in this store as a database document ID.
     */
    private final MMKV dataHandlerMMKV = MMKV.mmkvWithID("DataHandler");

    public static DataHandler getDataHandler() {
        return DATA_HANDLER;
    }

    public MutableLiveData<Boolean> synData() {
        // Each call gets a fresh LiveData; postValue is used because the job runs off the main
        // thread.
        final MutableLiveData<Boolean> done = new MutableLiveData<>();
        singleThreadExecutor.execute(() -> {
            cleanAll();
            // This is true only if every key was removed; a key whose purge failed with an error
            // other than NOT_FOUND remains and makes it false.
            boolean cleaned = dataHandlerMMKV.count() == 0;
            dataHandlerMMKV.encode("", "");
            done.postValue(cleaned);
            return;
        });
        return done;
    }

    /**
     * cleanAll is public and runs on the caller's thread when called directly, outside the
     * executor.
     */
    public void cleanAll() {
        String[] allKeys = dataHandlerMMKV.allKeys();
        if (allKeys != null) {
            for (String key :
                    allKeys) {
                try {
                    App.database.purge(key);
                } catch (CouchbaseLiteException e) {
                    // NOT_FOUND means the document is already gone, so the key still falls through
                    // to removal. Any other error skips removal, and that key is tried again on
                    // the next clean.
                    if (e.getCode() != CBLError.Code.NOT_FOUND) {
                        e.printStackTrace();
                        continue;
                    }
                }
                dataHandlerMMKV.remove(key);
                Log.d("DOAING", "B");
            }
        }

    }

    public List<Document> region(String projectId) {
        return new ArrayList<>();
    }

    public List<Document> building(String regionId) {
        return new ArrayList<>();
    }

    public List<Document> nodes(String regionId, String buildId) {
        return new ArrayList<>();
    }

    /**
     * 保存到本地
     */
    public void save(MutableDocument document) {
        // A save error is printed, not thrown, and push still runs afterwards.
        try {
            App.database.save(document);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        push(document);
    }

    public void push(Document document) {
        // A purge failure is printed and not passed to the caller.
        try {
            App.database.purge(document.getId());
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    public List<Document> getPhotos() {
        return new ArrayList<>();
    }
}
