package com.evrivio.android.autorization;

import androidx.lifecycle.ViewModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Keeps the registration form while the user reads the rules.
 */
@Getter
@Setter
public class RegistrationViewModel extends ViewModel {
    private String email = "";
    private String password = "";
    private String passwordConfirm = "";
    private String city = "";
    private boolean returnFromRules;
}
