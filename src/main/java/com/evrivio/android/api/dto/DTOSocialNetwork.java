/*
 * Describes one social network as a name, a link and an icon link, each filled by Gson from the
 * same-named JSON key; Lombok adds accessors, toString and equality.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class DTOSocialNetwork {

    @Getter
    @Setter
    @SerializedName("name")
    private String name;

    @Getter
    @Setter
    @SerializedName("link")
    private String link;

    @Getter
    @Setter
    @SerializedName("iconLink")
    private String iconLink;

}
