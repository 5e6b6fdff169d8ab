/*
 * An auto-complete text field that shows its suggestions in a separate list view instead of its
 * own drop-down, and reports a submitted search through a callback. setAdapter passes the same
 * adapter to the attached list, showDropDown only makes that list visible, and dismissDropDown
 * does nothing, so the built-in popup never opens. A released Enter key and the keyboard's search
 * action both go to onTextViewActionDown. That method hides the soft keyboard and calls the
 * callback only when the trimmed text differs from the last key submitted. setAdapterView must
 * come before setAdapter for the list to receive the adapter.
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

public class SearchInput extends AutoCompleteTextView implements View.OnKeyListener, TextView.OnEditorActionListener{

    /**
     * Receives the view that was submitted and its trimmed text.
     */
    public interface IOnAction {
        public void onAction(TextView textView, String key);
    }

    /**
     * Last key passed to the callback; it starts null, so the first submitted text always fires,
     * and submitting the same text again right after does not.
     */
    private String mCurrentKey;
    private IOnAction mAction;
    private AbsListView mAdapterView;

    public SearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to itself, so hardware Enter and the IME action take the same path.
        setOnKeyListener(this);
        setOnEditorActionListener(this);
    }

    public void setOnAction(IOnAction action) {
        mAction = action;
    }

    public void setAdapterView(AbsListView adapterView) {
        mAdapterView = adapterView;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // With no list attached yet, only the field gets the adapter; a later setAdapterView does
        // not hand it over.
        if (mAdapterView != null) {
            mAdapterView.setAdapter(adapter);
        }
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }

    // The drop down is kept open; results are shown in mAdapterView instead.
    @Override
    public void dismissDropDown() {
    }

    @Override
    public void showDropDown() {
        // super is not called, so the built-in popup is never shown; only the external list is
        // revealed.
        if (mAdapterView != null && mAdapterView.getVisibility() != View.VISIBLE) {
            mAdapterView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean bHandle = false;
        
        // Only the key-up of Enter is consumed; the key-down returns false and is left to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                TextView textView = (TextView) v;
                onTextViewActionDown(textView);
                bHandle = true;
            }
        }
        return bHandle;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Any other action id returns false so the default handling runs.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            onTextViewActionDown(v);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    void onTextViewActionDown(TextView textView) {
        dismissIme();
        CharSequence cs = textView.getText();
        String text = null;
        if (cs == null) {
        } else {
            text = cs.toString().trim();
        }
        // Example: submitting "  Paris " and then "Paris" calls onAction once, since both trim to
        // "Paris"; if cs is null, text stays null and nothing fires.
        if (text != null && !text.equals(mCurrentKey)) {
            this.mCurrentKey = text;
            if (mAction != null) {
                mAction.onAction(textView, text);
            }
        }
    }

    public void dismissIme() {
        try {
            // Any exception while getting the input manager or hiding the keyboard is swallowed.
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

}
