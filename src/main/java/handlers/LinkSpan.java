package handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.text.style.ClickableSpan;

/**
 * Clickable text that opens a web address (also named span.LinkClickSpan). The int the callers
 * pass (0 or 1) tells the spans apart and does not change what a click does.
 */
public final class LinkSpan extends ClickableSpan {
    private final Context context;
    private final String url;
    public final int kind;

    public LinkSpan(Context context, String url, int kind) {
        this.context = context;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LinkSpan", "No app opens " + url);
        }
    }
}
