/*
 * Pairs a resource id and a title string id with the FragmentType the entry stands for. Lombok
 * @Data adds the accessors and equality.
 */
package com.evrivio.android.more.model;

import com.evrivio.android.FragmentType;

import lombok.Data;

@Data
public class DTOMoreItem {

    private int resourceId;
    private int titleId;
    private FragmentType typeItem;

    public DTOMoreItem(int resourceId, int titleId, FragmentType typeItem) {
        this.resourceId = resourceId;
        this.titleId = titleId;
        this.typeItem = typeItem;
    }
}
