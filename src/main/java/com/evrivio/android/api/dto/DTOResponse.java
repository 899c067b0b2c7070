/*
 * Generic envelope of a numeric result, description text under "resultDescrioption" and a payload
 * of type T.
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
public class DTOResponse<T> {

    @Getter
    @Setter
    public int result;

    @SerializedName("resultDescrioption")
    @Getter
    @Setter
    public String description;

    /**
     * Gson fills this as T only if it is given the full parameterized type, e.g. via a TypeToken.
     */
    @Getter
    @Setter
    public T data;

}
