package com.evrivio.android.adapter.model;

import android.content.Context;

/**
 * An item of a switch list. Lists match items by getNameItem; type is the row type of the filter
 * list (transient, so Gson neither stores it nor clashes with a subclass's own type field).
 */
public abstract class ISwitchItem {
    public boolean isChecked;

    private transient int type;

    public abstract String getNameItem();

    public String getNameForShow(Context context) {
        return getNameItem();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
