/*
 * Shows the end-user license agreement in a scrolling, link-enabled text box with a single OK
 * button. newInstance stores the dialog type's ordinal in the arguments and onCreateDialog reads
 * it back to choose the content. The host activity must implement DialogEventListener, checked in
 * onAttach, and is told on each dismissal. onStart clears a window flag found by reflection.
 */
package com.teltario.weathertime.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltario.weathertime.R;

import java.lang.reflect.Field;

public final class WeatherDialogFragment extends DialogFragment {
    /**
     * Set in onAttach; null if the fragment was never attached.
     */
    DialogEventListener dialogListener;

    public enum DIALOG_TYPE {
        EULA(0);

        DIALOG_TYPE(int type) {
        }
    }

    public static WeatherDialogFragment newInstance(DIALOG_TYPE dialogType) {
        WeatherDialogFragment fragment = new WeatherDialogFragment();
        Bundle args = new Bundle();
        // Keyed by the enum's simple name; the ordinal, not the constructor's number, is what
        // onCreateDialog reads back.
        args.putInt(DIALOG_TYPE.class.getSimpleName(), dialogType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            dialogListener = (DialogEventListener) activity;
        } catch (ClassCastException e) {
            // Fails at attach time with a message naming the activity, rather than later when the
            // listener is used.
            throw new ClassCastException(activity.toString() + " must implement DialogEventListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int ordinal = getArguments().getInt(DIALOG_TYPE.class.getSimpleName());
        // Ordinal back to constant, so 0 gives EULA.
        DIALOG_TYPE dialogType = DIALOG_TYPE.values()[ordinal];

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        switch (dialogType) {

            case EULA:
                String title = getString(R.string.use_license_agreement);
                // Drops the first <h3>…</h3> heading, shortest match, since the title is set
                // separately; '.' does not match line breaks, so a heading spanning lines stays.
                String message = getString(R.string.legal_eula).replaceFirst("(<h3>)(.)*?(</h3>)", "");

                TextView textView = new TextView(getActivity());

                // 12 dp in pixels via the system density: density 2.0 gives 24.
                int padding = (int) (12 * Resources.getSystem().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(Html.fromHtml(message));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                LinearLayout ll = new LinearLayout(getActivity());
                ScrollView sv = new ScrollView(getActivity());
                sv.addView(textView);
                ll.addView(sv);

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // Text box height is 60% of the display height, so 1920 px gives 1152; its layout
                // params exist only because sv.addView assigned them above.
                int mMaxHeight = (int) (0.6 * metrics.heightPixels);
                textView.getLayoutParams().height = mMaxHeight;

                builder.setTitle(title)
                        .setPositiveButton(android.R.string.ok, null)
                        .setView(ll).create();
                break;
        }
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skipped when onAttach never ran.
        if (dialogListener != null) {
            dialogListener.onDialogDismissed();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            if (getDialog() == null)
                return;
            // Looked up by reflection; when the field is missing or not readable, the window flags
            // stay as they are.
            Field field = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY");
            int flag = field.getInt(null);
            getDialog().getWindow().clearFlags(flag);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    /** Implemented by the host activity, told when the dialog goes away. */
    public interface DialogEventListener {
        void onDialogDismissed();
    }
}
