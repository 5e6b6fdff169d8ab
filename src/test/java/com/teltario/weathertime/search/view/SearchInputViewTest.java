package com.teltario.weathertime.search.view;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search box reports each new trimmed query once to its listener. */
@RunWith(RobolectricTestRunner.class)
public class SearchInputViewTest {

    @Test
    public void theSearchActionReportsANewQueryOnce() {
        final List<String> queries = new ArrayList<String>();
        SearchInputView input = new SearchInputView(RuntimeEnvironment.getApplication(), null);
        input.setQueryListener(new SearchQueryListener() {
            public void onQueryChanged(String query) {
                queries.add(query);
            }
        });

        input.setText("Paris ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals(1, queries.size());
        assertEquals("Paris", queries.get(0));
    }
}
