/*
 * Filter-list section header that carries its own display text. Its type starts as
 * FilterAdapter.TYPE_HEADER unless the two-argument constructor or setType replaces it.
 */
package com.evrivio.android.slide.model;

import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.slide.FilterAdapter;

public class HeadItemSwitch extends ISwitchItem {
    private String headName;

    public HeadItemSwitch(String headName) {
        this.headName = headName;
    }

    public HeadItemSwitch(String textHead, int type) {
        headName = textHead;
        this.type = type;
    }

    @Override
    public String getNameItem() {
        return headName;
    }

    /**
     * Field initializers run before any constructor body, so the two-argument constructor's
     * assignment overrides this default even though the field is declared below it.
     */
    private int type = FilterAdapter.TYPE_HEADER;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
