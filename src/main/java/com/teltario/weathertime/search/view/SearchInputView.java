/*
 * An AutoCompleteTextView that turns a released Enter key or the keyboard's search action into a
 * trimmed query. It hides the soft keyboard and passes the query to a SearchQueryListener only
 * when it differs from the last query handled. Suggestions appear in an external list given
 * through setDropDownList instead of the built-in popup. setAdapter also hands its adapter to that
 * list, showDropDown makes the list visible, and dismissDropDown does nothing, so once shown the
 * list stays visible. The list must be set before setAdapter to receive the adapter.
 */
package com.teltario.weathertime.search.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

public final class SearchInputView extends AutoCompleteTextView implements View.OnKeyListener, TextView.OnEditorActionListener {
    private SearchQueryListener queryListener;
    private AbsListView dropDownList;
    /**
     * Last query accepted. It is updated even when no listener is set.
     */
    private String lastText;

    private void submitQuery(TextView view) {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any exception while hiding the keyboard is swallowed, so the query is still
            // processed.
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        } catch (Exception e) {
        }

        CharSequence text = view.getText();
        String newText = text == null ? null : text.toString().trim();
        // Trimming makes "Oslo " equal to a previous "Oslo", so the second query is dropped.
        if (newText == null || newText.equals(this.lastText)) {
            return;
        }
        this.lastText = newText;
        if (this.queryListener != null) {
            this.queryListener.onQueryChanged(newText);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the key release submits, so one press triggers one query rather than two; the event
        // is then consumed.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
            consumed = true;
            submitQuery((TextView) view);
        }
        return consumed;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            submitQuery(view);
            return true;
        }
        return false;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }

    @Override
    public void showDropDown() {
        // Without an external list nothing is shown, and the built-in popup is never opened.
        if (this.dropDownList == null || this.dropDownList.getVisibility() == View.VISIBLE) {
            return;
        }
        this.dropDownList.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDropDown() {
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        if (this.dropDownList == null) {
            return;
        }
        // The same adapter feeds the view's filtering and the external list.
        this.dropDownList.setAdapter(adapter);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own key and editor-action events.
        setOnKeyListener(this);
        setOnEditorActionListener(this);
    }

    public void setQueryListener(SearchQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setDropDownList(AbsListView dropDownList) {
        this.dropDownList = dropDownList;
    }
}
