/*
 * Wraps a format label as a switch-list item whose name is the label itself; fromString maps
 * labels to items in the same order.
 */
package com.evrivio.android.adapter.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * A show format of the filter (its localized label, e.g. 3D).
 */
@Getter
public class FormatItem extends ISwitchItem {
    private String format;

    public FormatItem(String format) {
        this.format = format;
    }

    /**
     * One item per string; an empty list gives an empty list.
     */
    public static List<FormatItem> fromString(List<String> formats) {
        List<FormatItem> items = new ArrayList<>();
        for (String format : formats) {
            items.add(new FormatItem(format));
        }
        return items;
    }

    @Override
    public String getNameItem() {
        return format;
    }
}
