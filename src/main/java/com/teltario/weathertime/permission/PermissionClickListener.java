/*
 * Routes the permission page's two buttons to settings screens. The turn-on button opens
 * WeatherTimeSettings and the select-location button opens WeatherFragmentSettings; both intents
 * carry the page's widgetId and FROM_PERMISSION_PAGE, and only the location path adds
 * RETURN_PERMISSION_PAGE. Clicks from any other view id are ignored.
 */
package com.teltario.weathertime.permission;

import android.content.Intent;
import android.view.View;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.menu.setting.WeatherFragmentSettings;

final class PermissionClickListener implements View.OnClickListener {

    final WeatherPermissionPage page;
    
    PermissionClickListener(WeatherPermissionPage page){
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        
        switch(id){
        case R.id.turn_on_btn:            
            // The page itself serves as the Context, so the settings activity starts in the page's
            // task.
            Intent intent = new Intent(page, WeatherTimeSettings.class);
            intent.putExtra("KEY_WIDGETID", page.widgetId);
            intent.putExtra("FROM_PERMISSION_PAGE", true);
            page.startActivity(intent);
            break;
        case R.id.select_location_btn:
            Intent intent1 = new Intent(page, WeatherFragmentSettings.class);
            intent1.putExtra("KEY_WIDGETID", page.widgetId);
            intent1.putExtra("FROM_PERMISSION_PAGE", true);
            intent1.putExtra("RETURN_PERMISSION_PAGE", true);
            page.startActivity(intent1);
            break;
        }
        
    }
    
}
