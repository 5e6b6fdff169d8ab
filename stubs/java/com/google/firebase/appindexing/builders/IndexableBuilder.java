// Stand-in for Firebase App Indexing's IndexableBuilder (see FirebaseAppIndex).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public class IndexableBuilder<T extends IndexableBuilder<?>> {
    private String name;
    private String url;

    @SuppressWarnings("unchecked")
    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    public final Indexable build() {
        final String builtName = name;
        final String builtUrl = url;
        return new Indexable() {
            @Override
            public String getName() {
                return builtName;
            }

            @Override
            public String getUrl() {
                return builtUrl;
            }
        };
    }
}
