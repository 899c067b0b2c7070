/*
 * Holds one seat row label with its places; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.evrivio.android.order;

import java.util.List;

import lombok.Data;

@Data
public class OrderRowPlaces {
    private String row;
    private List<Place> places;

    public OrderRowPlaces(String row, List<Place> places) {
        this.row = row;
        this.places = places;
    }
}
