package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * saveCard is a primitive int, so an absent key reads as 0, while the Integer fields stay null.
 */
@Data
public class DTOCardDescription {

    /**
     * 1 - можно, 0 - нельзя.
     * <p/>
     * если поле или вся группа <card> отсутствуют, то действует как 0
     */
    @SerializedName("savecard")
    private int saveCard;

    /**
     * 1 - можно, 0 - нельзя.
     * <p/>
     * если поле или вся группа <card> отсутствуют, то действует как 0
     */
    @SerializedName("splitplaces")
    private Integer splitPlace;

    /**
     * 0 - нельзя печатать билеты,
     * 1 - печатать билеты.
     */
    @SerializedName("printReceipts")
    private Integer printReceipts;
}
