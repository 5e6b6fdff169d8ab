// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which no reachable registry
// serves: the on-device index is a map from each entry's URL to the entry, kept in memory.
// Only the members the app calls.
package com.google.firebase.appindexing;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAppIndex {
    private static FirebaseAppIndex instance;
    private final Map<String, Indexable> index = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    public synchronized void update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            index.put(indexable.getUrl(), indexable);
        }
    }

    public synchronized void removeAll() {
        index.clear();
    }
}
