/*
 * Holds a seat name and an invalid flag. Equality, hashing and ordering use only the name, so two
 * places with the same name but different flags are equal. Ordering is plain string order, so "10"
 * sorts before "9".
 */
package com.evrivio.android.order;

import java.util.Objects;

public class Place implements Comparable<Place> {
    private String namePlace;
    private Boolean isInvalid;

    public Place(String namePlace, Boolean isInvalid) {
        this.namePlace = namePlace;
        this.isInvalid = isInvalid;
    }

    @Override
    public int compareTo(Place o1) {
        return namePlace.compareTo(o1.getNamePlace());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Place place = (Place) o;
        return Objects.equals(namePlace, place.namePlace);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namePlace);
    }

    public Boolean getIsInvalid() {
        return isInvalid;
    }

    public String getNamePlace() {
        return namePlace;
    }

    public void setIsInvalid(Boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setNamePlace(String namePlace) {
        this.namePlace = namePlace;
    }

    @Override
    public String toString() {
        return "Place(namePlace=" + this.getNamePlace() + ", isInvalid=" + this.getIsInvalid() + ")";
    }
}
