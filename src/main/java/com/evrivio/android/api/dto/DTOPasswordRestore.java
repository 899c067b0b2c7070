/*
 * Password-restore model that adds email, new password, phone and client info to DTOAnswer. Its
 * equals ignores the inherited fields.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOPasswordRestore extends DTOAnswer {
    @SerializedName("Email")
    private String email;

    @SerializedName("NewPassword")
    private String newPassword;

    @SerializedName("Cellular")
    private String cellular;

    @SerializedName("Client")
    private DTOCLientInfoAnswer client;

}
