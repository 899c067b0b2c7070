/*
 * Bundles the names, organization, an address split into a String array, and an email for one
 * entry, all set through the single constructor. Lombok @Data supplies getters, setters, equals,
 * hashCode and toString.
 */
package com.evrivio.android.more.model;

import lombok.Data;

@Data
public class DTOPretenziaItem {

    private String presentName;
    private String subPresentName;
    private String organizationName;
    private String[] address;
    private String email;

    public DTOPretenziaItem(String presentName, String subPresentName, String organizationName, String[] address, String email) {
        this.presentName = presentName;
        this.subPresentName = subPresentName;
        this.organizationName = organizationName;
        this.address = address;
        this.email = email;
    }
}
