/*
 * Holds receipt text and a link, mapped by Gson from the keys DescriptionPrintReceipts,
 * DescriptionTitle and Url; Lombok generates accessors, toString and equality.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class DTOReceipt {

    @SerializedName("DescriptionPrintReceipts")
    @Getter
    @Setter
    private String descriptionPrintReceipts;

    @SerializedName("DescriptionTitle")
    @Getter
    @Setter
    private String descriptionTitle;

    @SerializedName("Url")
    @Getter
    @Setter
    private String urlCheck;

}
