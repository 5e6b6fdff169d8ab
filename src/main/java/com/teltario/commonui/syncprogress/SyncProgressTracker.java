package com.teltario.commonui.syncprogress;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Pull-to-sync tracker: a downward drag that starts while the listener is ready grows a progress
 * bar at the top of the parent; releasing it past the trigger distance starts a sync, releasing it
 * earlier cancels. The status bar shows the checking message while pulling and the sync message
 * once a sync runs.
 */
public class SyncProgressTracker {

    /** Callbacks of one tracked view. */
    public interface SyncProgressTrackerListener {
        boolean isReadyToStartMovementTracking();

        void onCancelMovementTracking();

        void onTriggerScale(float scale);

        void onTriggerSync();
    }

    private final Context context;
    private final ViewGroup parent;
    private final SyncProgressTrackerListener listener;
    private final Window window;
    private TextView statusBar;
    private View progressBar;
    private int backgroundColor;
    private int barColor;
    private int messageColor;
    private String checkingMessage = "";
    private String syncMessage = "";
    private boolean tracking;
    private boolean syncing;
    private float startY;

    public SyncProgressTracker(Context context, ViewGroup parent, SyncProgressTrackerListener listener,
            Window window) {
        this.context = context;
        this.parent = parent;
        this.listener = listener;
        this.window = window;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setBarColor(int color) {
        barColor = color;
    }

    public void setMessageColor(int color) {
        messageColor = color;
    }

    public void setCheckingMessage(String message) {
        checkingMessage = message;
    }

    public void setSyncMessage(String message) {
        syncMessage = message;
    }

    /** Feeds one touch event of the tracked view; returns whether a pull is being tracked. */
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = !syncing && listener.isReadyToStartMovementTracking();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float scale = Math.min(1f, Math.max(0f, (event.getY() - startY) / triggerDistance()));
                    showBar(scale, checkingMessage);
                    listener.onTriggerScale(scale);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    if (event.getY() - startY >= triggerDistance()) {
                        syncing = true;
                        listener.onTriggerSync();
                    } else {
                        cancelMovementTracking();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    cancelMovementTracking();
                }
                break;
            default:
                break;
        }
        return tracking;
    }

    public void showSyncStatusBar() {
        showBar(1f, syncMessage);
    }

    public void hideSyncStatusBar() {
        syncing = false;
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void cancelMovementTracking() {
        tracking = false;
        if (!syncing) {
            hideSyncStatusBar();
        }
        listener.onCancelMovementTracking();
    }

    /** A quarter of the window height, or of the parent when the window has no size yet. */
    private float triggerDistance() {
        int height = window != null ? window.getDecorView().getHeight() : 0;
        if (height <= 0) {
            height = parent.getHeight();
        }
        return Math.max(1, height / 4);
    }

    private void showBar(float scale, String message) {
        if (statusBar == null) {
            statusBar = new TextView(context);
            statusBar.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            statusBar.setPadding(padding, padding, padding, padding);
            parent.addView(statusBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            progressBar = new View(context);
            parent.addView(progressBar, new ViewGroup.LayoutParams(0, padding / 2));
        }
        statusBar.setBackgroundColor(backgroundColor);
        statusBar.setTextColor(messageColor);
        statusBar.setText(message);
        statusBar.setVisibility(View.VISIBLE);
        progressBar.setBackgroundColor(barColor);
        progressBar.getLayoutParams().width = (int) (parent.getWidth() * scale);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.requestLayout();
    }
}
