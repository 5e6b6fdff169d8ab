package text;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Sets spans on the first occurrence of a text (also named helpers.PermissionHelper.addLink).
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /** Does nothing when the text is not found. */
    public static void setSpans(SpannableString spannableString, String text, Object... spans) {
        int start = spannableString.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        for (Object span : spans) {
            spannableString.setSpan(span, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
