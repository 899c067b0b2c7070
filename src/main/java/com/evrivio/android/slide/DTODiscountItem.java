/*
 * A title and value text pair for one discount row, with Lombok @Data supplying the accessors.
 */
package com.evrivio.android.slide;

import lombok.Data;

@Data
public class DTODiscountItem {
    private String title;
    private String value;

    public DTODiscountItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
