/*
 * Signs a user in, either with a login and password or through VK or Facebook, and then hands
 * control to the host activity's signIn(). onCreateView creates the view binding that every other
 * method reads, and onViewCreated then wires the listeners: the text watchers keep the enter
 * button enabled only while the fields look usable, and the button runs signInUser(), which calls
 * the API's authClient. The social icons log out of the matching SDK and start VKActivity or
 * FBActivity for a result, and onActivityResult sends the returned token and user ID to the API. A
 * successful answer from any route is saved as the client profile before signIn() is called.
 */
package com.evrivio.android.autorization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.databinding.ScreenSignInBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.ConvertToProfile;
import com.evrivio.android.socialnetworks.FBActivity;
import com.evrivio.android.socialnetworks.VKActivity;
import com.evrivio.android.utils.LoginUtils;
import com.vk.sdk.VKSdk;

import java.util.Arrays;
import java.util.List;

//Фрагмент входа
public class SignInFragment extends EvrivioFragment implements IPreloader {

    //Параметры, которые мы будем отдавать/получать от фрагмента с авторизацией ВК
    public static final String USER_ID = "USER_ID";
    /**
     * VK_ACCESS_TOKEN and USER_ID are the Intent extra keys that the VK branch of onActivityResult
     * reads the token and the user ID from.
     */
    public static final String VK_ACCESS_TOKEN = "VK_ACCESS_TOKEN";
    /**
     * onActivityResult compares the request code with these two values to choose the VK or the FB
     * branch, so the two codes must stay different.
     */
    public static final int SIGN_IN_VK = 61157;
    public static final int SIGN_IN_FB = 61156;

    /**
     * ViewBinding
     */
    ScreenSignInBinding binding;

    /**
     * Reads both fields and validates them locally, then calls authClient. On success it saves the
     * profile and the city and switches the activity to the signed-in state. On failure it marks
     * both fields with an error.
     */
    private void signInUser() {
        String strLogin = binding.loginEdit.getText().toString().trim();
        String strPassword = binding.passwordEdit.getText().toString().trim();

        // The values are trimmed first, so only an inner space blocks the request: "ab c" is
        // rejected, while " abc " is sent as "abc".
        if (strLogin.contains(" ") == false && strPassword.contains(" ") == false) {
            // The string that LoginUtils.checkLogin returns, not the raw field text, is sent as
            // the login.
            String login = LoginUtils.checkLogin(strLogin, getContext());

            getApp().getApiService().authClient(
                    login, strPassword,
                    calls, getEvrivioActivity(), new IApiCallback<DTOSignInAnswer>() {
                        @Override
                        public void onError(int errorCode, String message) {
                            // Every error code gets the same message on both fields, so the user
                            // is not told which of the two values was wrong.
                            binding.loginEdit.setError(R.string.error_login_or_password);
                            binding.passwordEdit.setError(R.string.error_login_or_password);
                        }

                        @Override
                        public void onData(DTOSignInAnswer answer) {
                            getApp().saveClient(ConvertToProfile.convert(answer));

                            String chooseCityName = answer.getDataClient().getClient().getCity();

                            // The city name from the answer is looked up in the R.array.city_array
                            // resource by exact string match.
                            List<String> citiesArray = Arrays.asList(getResources().getStringArray(R.array.city_array));

                            for (int i = 0; i < citiesArray.size(); i++){
                                if (citiesArray.get(i).equals(chooseCityName)){
                                    // The stored state is the array index plus one. A match at
                                    // index 0 saves 1. The loop stops at the first match, and if
                                    // no name matches, no city state is saved.
                                    getApp().saveCityState(i + 1);
                                    break;
                                }
                            }

                            // This runs after the profile and the city have been saved, whether or
                            // not a city matched.
                            getEvrivioActivity().signIn();
                        }
                    }, this, null
            );
        } else {
            // The login is checked first, so when both fields contain a space only the login field
            // shows an error.
            if (strLogin.contains(" ") == true) {
                binding.loginEdit.setError(R.string.login_error);
            } else if (strPassword.contains(" ") == true) {
                binding.passwordEdit.setError(R.string.password_error);
            }
        }
    }

    private void checkLoginAndPassword() {
        String strLogin = binding.loginEdit.getText().toString().trim();
        String strPassword = binding.passwordEdit.getText().toString().trim();

        // The button is enabled only for a trimmed login of at least four characters and a
        // non-empty trimmed password. "abcd" with "x" enables it, while "abc" does not.
        if (strLogin.length() > 3 && strPassword.isEmpty() == false) {
            // разрешить нажатие на кнопку и показать ее как активную
            binding.buttonEnter.setClickable(true);
            binding.buttonEnter.setAlpha(1.0f);
        } else {
            // запретить нажатие на кнопку и показать ее как неактивную
            binding.buttonEnter.setClickable(false);
            binding.buttonEnter.setAlpha(0.2f);
        }
    }

    /**
     * The button text is cleared while the progress bar is visible; dismissProgressBar puts the
     * R.string.enter text back.
     */
    @Override
    public void showProgressBar()
    {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.buttonEnter.setText(null);
    }

    @Override
    public void dismissProgressBar()
    {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonEnter.setText(R.string.enter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The toast appears for any result without data, whatever the request code, and execution
        // still goes on into the branches below.
        if (data == null) {
            Toast.makeText(requireContext(), getString(R.string.sign_in_with_social_error), Toast.LENGTH_SHORT).show();
        }

        // Авторизация через FB
        if (requestCode == SIGN_IN_FB) {
            if (resultCode == Activity.RESULT_OK) {
                // The FB branch does not read the returned Intent. It takes the SDK's current
                // access token, and it does nothing if that token is null.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null) {
                    String socialNetworkToken = accessToken.getToken();
                    String socialNetworkId = accessToken.getUserId();

                    getApp().getApiService().signInSocialNetworkFB(socialNetworkToken, socialNetworkId, calls, getEvrivioActivity(),
                            new IApiCallback<DTOSignInAnswer>() {
                                // A failed FB sign-in leaves the screen unchanged, with no message
                                // shown.
                                @Override
                                public void onError(int errorCode, String message) {
                                }

                                @Override
                                public void onData(DTOSignInAnswer answer) {
                                    getApp().saveClient(ConvertToProfile.convert(answer));

                                    getEvrivioActivity().signIn();
                                }
                            }, this, null
                    );
                }
            }
        }

        // Авторизация через VK
        if (requestCode == SIGN_IN_VK) {
            if (resultCode == Activity.RESULT_OK) {
                // Unlike the FB branch, the VK branch needs the returned Intent, because the token
                // and the user ID arrive as its extras.
                if (data != null) {
                    String token = data.getStringExtra(VK_ACCESS_TOKEN);
                    String userId = data.getStringExtra(USER_ID);

                    getApp().getApiService().signInSocialNetworkVK(token, userId, calls, getEvrivioActivity(),
                            new IApiCallback<DTOSignInAnswer>() {
                                @Override
                                public void onError(int errorCode, String message) {
                                }

                                @Override
                                public void onData(DTOSignInAnswer answer) {
                                    getApp().saveClient(ConvertToProfile.convert(answer));

                                    getEvrivioActivity().signIn();
                                }
                            }, this, null
                    );
                }
            }
        }
    }

    private void failedPasswordRestore() {
        getApp().savePhoneForAccept(null);
    }

    /**
     * The binding is assigned here, and onViewCreated and all the other methods dereference it, so
     * they must run after this method.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inicializamos el binding
        binding = ScreenSignInBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Забыли пароль
        binding.forgotPasswordText.setOnClickListener(view1 -> {
            getEvrivioActivity().changeFragment(FragmentType.FORGOT_PASSWORD, false);
        });

        //Ya no tengo cuenta
        binding.registrationText.setOnClickListener(view1 -> {
            getEvrivioActivity().changeFragment(FragmentType.REGISTRATION, false);
        });

        //Кнопка войти
        binding.buttonEnter.setOnClickListener(view1 -> {
            signInUser();
        });

        // Each edit to either field re-evaluates the button state and clears the errors on both
        // fields. The password watcher below does the same.
        binding.loginEdit.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginAndPassword();
                binding.loginEdit.setError(null);
                binding.passwordEdit.setError(null);
            }
        });

        binding.passwordEdit.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginAndPassword();
                binding.loginEdit.setError(null);
                binding.passwordEdit.setError(null);
            }
        });

        // This line comes after setOnClickListener, which in Android makes a view clickable, so
        // the button starts disabled until the text watchers enable it.
        binding.buttonEnter.setClickable(false);

        //Авторизация ВК
        binding.iconVk.setOnClickListener(view1 -> {
            //Detenemos la sesión de VK
            VKSdk.logout();

            // The current VK session is ended just before this line, so VKActivity starts from a
            // logged-out state. Its result comes back to onActivityResult under SIGN_IN_VK.
            startActivityForResult(new Intent(getEvrivioActivity(), VKActivity.class), SIGN_IN_VK);
        });

        // Авторизация через FB
        binding.iconFb.setOnClickListener(view1 -> {
            // The same logged-out start is done for Facebook before FBActivity is launched under
            // SIGN_IN_FB.
            LoginManager.getInstance().logOut();

            startActivityForResult(new Intent(getEvrivioActivity(), FBActivity.class), SIGN_IN_FB);
        });
    }
}
