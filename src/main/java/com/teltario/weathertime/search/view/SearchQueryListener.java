/*
 * Callback that receives the current search text whenever the query changes.
 */
package com.teltario.weathertime.search.view;

public interface SearchQueryListener {
    void onQueryChanged(String query);
}
