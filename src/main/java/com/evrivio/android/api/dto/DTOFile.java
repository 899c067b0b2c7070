/*
 * Gson-mapped holder for one string under the JSON key file.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOFile {
    @SerializedName("file")
    private String file;
}
