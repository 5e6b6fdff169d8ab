package handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import citylist.CityListBaseActivity;

/** Back from the search: a city it added is listed. */
public final class SearchResultCallback implements ActivityResultCallback<ActivityResult> {
    private final CityListBaseActivity activity;

    public SearchResultCallback(CityListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.refreshList();
    }
}
