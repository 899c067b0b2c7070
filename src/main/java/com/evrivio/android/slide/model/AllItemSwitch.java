/*
 * Filter-list entry for the "all items" choice: it returns a fixed label and always reports
 * FilterAdapter.TYPE_ITEM_ALL, because setType discards whatever value it is given.
 */
package com.evrivio.android.slide.model;

import android.content.Context;

import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.slide.FilterAdapter;

import java.util.List;

public class AllItemSwitch extends ISwitchItem {
    @Override
    public String getNameForShow(Context context) {
        return super.getNameForShow(context);
    }

    public List<? extends ISwitchItem> linkedItems;
    @Override
    public String getNameItem() {
        return "Все";
    }

    @Override
    public int getType() {
        return FilterAdapter.TYPE_ITEM_ALL;
    }

    @Override
    public void setType(int type) {

    }
}
