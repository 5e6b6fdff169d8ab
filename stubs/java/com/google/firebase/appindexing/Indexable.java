// Stand-in for Firebase App Indexing's Indexable (see FirebaseAppIndex): a named URL.
package com.google.firebase.appindexing;

import com.google.firebase.appindexing.builders.IndexableBuilder;

public interface Indexable {

    String getName();

    String getUrl();

    final class Builder extends IndexableBuilder<Builder> {
    }
}
