/*
 * Lombok-backed holder of two resource ids and a fragment type.
 */
package com.evrivio.android;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DTOSlideMenuItem {
    private int idResource;
    private int idStringName;
    private FragmentType typeItem;
}
