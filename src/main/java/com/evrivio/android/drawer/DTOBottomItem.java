/*
 * Plain holder for three int resource ids and a FragmentType; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.evrivio.android.drawer;

import com.evrivio.android.FragmentType;

import lombok.Data;

@Data
class DTOBottomItem {
    private int resourceId;
    private int titleId;
    private int selectedResourceId;
    private FragmentType typeItem;

    /**
     * The selected resource id is the second argument, not in field order.
     */
    DTOBottomItem(int resourceId, int selectedResourceId, int titleId, FragmentType typeItem) {
        this.resourceId = resourceId;
        this.titleId = titleId;
        this.selectedResourceId = selectedResourceId;
        this.typeItem = typeItem;
    }
}
