/*
 * Keeps the edit activity's checked-id list in step with checkbox toggles: unchecking removes the
 * box's id, and checking inserts it in sorted position without duplicates.
 */
package com.teltario.weathertime.menu;

import android.widget.CompoundButton;

final class CityCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CityEditAdapter adapter;
  
  CityCheckedChangeListener(CityEditAdapter paramCityEditAdapter)
  {
    this.adapter = paramCityEditAdapter;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      this.adapter.activity.checkedIds.remove(Integer.valueOf(paramCompoundButton.getId()));
      return;
    }
    int i = paramCompoundButton.getId();
    boolean found = false;
    // checked ids are kept in descending order
    for (int j = 0; j < this.adapter.activity.checkedIds.size(); j++)
    {
      int k = ((Integer)this.adapter.activity.checkedIds.get(j)).intValue();
      if (k == i)
      {
        found = true;
        break;
      }
      // Inserts before the first smaller id. With [5, 2], checking 3 lands at index 1, giving [5,
      // 3, 2].
      if (((Integer)this.adapter.activity.checkedIds.get(j)).intValue() < i)
      {
        this.adapter.activity.checkedIds.add(j, Integer.valueOf(paramCompoundButton.getId()));
        found = true;
        break;
      }
    }
    // Reached when the list is empty or every stored id is larger, so the new id goes last.
    if (!found) {
      this.adapter.activity.checkedIds.add(Integer.valueOf(paramCompoundButton.getId()));
    }
  }
}
