/*
 * Holds a count, a string resource id and an optional cinema id. Lombok's @Data supplies the
 * accessors, equals, hashCode and toString.
 */
package com.evrivio.android.more.model;

import lombok.Data;

@Data
public class DTOHorizontalItem {

    public static final int NONE = -1;
    public static final int NOVOSIBIRSK = 0;
    public static final int BIYSK = 1;
    public static final int BARNAUL = 2;

    private int count;
    private int stringId;
    /**
     * Stays NONE (-1) when the object is built with the two-argument constructor.
     */
    private int idCinema = NONE;

    public DTOHorizontalItem(int count, int stringId) {
        this.count = count;
        this.stringId = stringId;
    }

    public DTOHorizontalItem(int count, int stringId, int idCinema) {
        this.count = count;
        this.stringId = stringId;
        this.idCinema = idCinema;
    }
}
