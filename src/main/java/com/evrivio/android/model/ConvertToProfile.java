/*
 * Turns a sign-in reply into a Profile. A result of "ok" gives a profile that gets its client,
 * token and social networks only when client data is present; any other result gives null.
 */
package com.evrivio.android.model;

import com.evrivio.android.api.dto.DTOSignInAnswer;

public class ConvertToProfile {


    //Метод конвертации из DTO в Profile
    public static Profile convert(DTOSignInAnswer signInAnswer){

        if(signInAnswer.getResult().equals("ok")){
            Profile profile = new Profile();
            if (signInAnswer.getDataClient() != null) {
                profile.setClient(signInAnswer.getDataClient().getClient());
                profile.setToken(signInAnswer.getToken());
                profile.setSocialNetworks(signInAnswer.getSocialNetworks());
            }
            return profile;
        }
        return null;
    }
}
