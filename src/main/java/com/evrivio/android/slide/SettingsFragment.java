/*
 * Runs the settings screen: a city chooser for everyone and, for an authorized user, account
 * links, notification tag switches, linked social network switches, and the save card and print
 * receipts switches. Every account section reads the client profile held by the app object, which
 * initRecycler copies into the client field. Changes go to the API. After a card change, a
 * successful social network change or a failed tag change, updateClientInfo fetches the client
 * again and saves it, and on success rebuilds all four switch sections from the server's data.
 * Social network linking runs through a separate login activity whose result arrives in
 * onActivityResult.
 */
package com.evrivio.android.slide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.evrivio.android.Const;
import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.adapter.BuilderSetting;
import com.evrivio.android.adapter.ChoiceItemAdapter;
import com.evrivio.android.adapter.SwitchItemAdapter;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOCLientInfoAnswer;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTOReceipt;
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.api.dto.DTOSocialNetworkClient;
import com.evrivio.android.api.dto.DTOTagData;
import com.evrivio.android.autorization.SignInFragment;
import com.evrivio.android.databinding.ScreenNewSettingsBinding;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IOnCheckedChange;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.Profile;
import com.evrivio.android.socialnetworks.FBActivity;
import com.evrivio.android.socialnetworks.VKActivity;
import com.evrivio.android.utils.ToolbarUtils;
import com.evrivio.android.utils.Utils;
import com.vk.sdk.VKSdk;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends EvrivioFragment implements IPreloader {
    ScreenNewSettingsBinding binding;
    /**
     * Receipt texts from the config, loaded in initNotificationTags and read only when the print
     * receipts info icon is tapped.
     */
    private DTOReceipt receipt;
    /**
     * Profile shared by all account sections. It is the app's current client, refreshed by
     * initRecycler and onViewCreated, and the switch handlers mutate it in place.
     */
    private Profile client;
    /**
     * Created on the first initRecycler call and only given new data afterwards, so rebuilding
     * after a server reply keeps the same adapter.
     */
    private SwitchItemAdapter<DTOSocialNetworkClient> switchSocialAdapter;

    /**
     * getConfigOrFetch is given this fragment as preloader, so any fetch it makes shows the
     * notifications progress bar. The tag of every sub tag is stored globally through
     * Utils.setAllTags and then read back as the adapter's items, while the client's subscription
     * string, parsed by createTagFromString, marks which are on. A new adapter is set on each
     * call.
     */
    private void initNotificationTags() {
        DTOConfig dtoConfig = getConfigOrFetch(this);
        receipt = dtoConfig.getReceipt();
        List<DTOTagData> allTags = new ArrayList<>();

        for (int i = 0; i < dtoConfig.getSubTags().size(); i++) {
            allTags.add(dtoConfig.getSubTags().get(i).getTag());
        }
        Utils.setAllTags(allTags);

        binding.recyclerNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerNotifications.setAdapter(new SwitchItemAdapter<>(Utils.getAllTags(),
                DTOTagData.createTagFromString(client.getClient().getSubsTags()), new IOnCheckedChange<DTOTagData>() {
                    @Override
                    public void addItem(DTOTagData item) {
                        // The new tag string is saved locally before the server hears of it;
                        // changeSubscription refetches the client only if the server call fails.
                        client.getClient().setSubsTags(Utils.addTag(item, client));
                        getApp().saveClient(client);
                        changeSubscription(client.getClient().getSubsTags());
                    }

                    @Override
                    public void removeItem(DTOTagData item) {
                        client.getClient().setSubsTags(Utils.removeTag(item, client));
                        getApp().saveClient(client);
                        changeSubscription(client.getClient().getSubsTags());
                    }
                }, true, requireContext()));
    }

    /**
     * Sends the whole card description, serialized with Gson, so one call carries both the save
     * card and print receipts values. The two views passed in choose which section shows the
     * spinner. Success and error both lead to updateClientInfo, so the switch is redrawn from a
     * fresh client fetch either way.
     */
    private void updateCardDescription(final View progressBar, final View shadow) {
        String body = new Gson().toJson(client.getClient().getCardDescription());
        getApp().getApiService().updateSaveCardState(body, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer dto) {
                updateClientInfo();
            }

            @Override
            public void onError(int responseCode, String message) {
                updateClientInfo();
            }
        }, new IPreloader() {
            @Override
            public void dismissProgressBar() {
                progressBar.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
            }

            @Override
            public void showProgressBar() {
                progressBar.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            }
        }, null);
    }

    /**
     * The stored profile is saved again with the server's client and networks.
     * initRecycler reloads client from the app, so it must run before initSaveCard for the switch
     * to show the new state.
     */
    private void updateClientInfo() {
        // Passes iPreloaderSocialNetwork, so the social networks section shows the spinner while
        // the client is refetched, whichever change started it.
        getApp().getApiService().getInfoClient(calls, getEvrivioActivity(), new IApiCallback<DTOCLientInfoAnswer>() {
            @Override
            public void onData(DTOCLientInfoAnswer dto) {
                // The app's current profile object is updated in place and persisted before the
                // sections re-read it.
                Profile currClient = getApp().getCurrClient();
                currClient.setClient(dto.getClient());
                currClient.setSocialNetworks(dto.getSocialNetworks());
                getApp().saveClient(currClient);

                initRecycler();
                initNotificationTags();
                initSaveCard();
                initPrintReceipts();
            }

            @Override
            public void onError(int responseCode, String message) {

            }
        }, iPreloaderSocialNetwork, null);
    }

    private void initSaveCard() {
        // Without a card description the switch is left untouched and gets no listener here.
        if (client != null && client.getClient() != null && client.getClient().getCardDescription() != null) {
            // The listener is detached before setChecked because setting the state in code would
            // otherwise fire it, send another update and trigger another refetch and rebuild.
            binding.saveCardSwitch.setOnCheckedChangeListener(null);
            binding.saveCardSwitch.setChecked(client.getClient().getCardDescription().getSaveCard() == 1);
            binding.saveCardSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Stored as 1 for on and 0 for off, and written into the shared profile before the
                // whole description is sent.
                client.getClient().getCardDescription().setSaveCard(isChecked ? 1 : 0);
                updateCardDescription(binding.progressBarSaveCard, binding.saveCardShadow);
            });
        }
    }

    private void initPrintReceipts() {
        if (client != null && client.getClient() != null && client.getClient().getCardDescription() != null) {
            // The dialog reads receipt only when tapped, so it relies on initNotificationTags
            // having run first, as both call sites ensure.
            binding.iconInfo.setOnClickListener(v -> {
                InfoDialog infoDialog = new InfoDialog(getContext(), receipt.getDescriptionTitle(), receipt.getDescriptionPrintReceipts(), null);
                infoDialog.show();
            });

            binding.savePrintSwitch.setOnCheckedChangeListener(null);

            // printReceipts can be null. Null shows the switch off, and the check keeps the
            // comparison with 1 from unboxing null.
            if (client.getClient().getCardDescription().getPrintReceipts() != null) {
                binding.savePrintSwitch.setChecked(client.getClient().getCardDescription().getPrintReceipts() == 1);
            } else {
                binding.savePrintSwitch.setChecked(false);
            }

            binding.savePrintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                client.getClient().getCardDescription().setPrintReceipts(isChecked ? 1 : 0);
                updateCardDescription(binding.progressBarPrint, binding.savePrintShadow);
            });
        }
    }

    private void initRecycler() {
        // Reads the client back from the app each time, so a profile saved by updateClientInfo
        // reaches every section built after this.
        client = getApp().getCurrClient();

        if (switchSocialAdapter == null) {
            switchSocialAdapter = new SwitchItemAdapter<>(BuilderSetting.createSocialNetworks(), client.getSocialNetworks(),
                    new IOnCheckedChange<DTOSocialNetworkClient>() {
                        @Override
                        public void addItem(DTOSocialNetworkClient item) {
                            // 61157 is the VK login request code, 61156 the Facebook one
                            if (item.getNameItem().equals("vk")) {
                                VKSdk.logout();
                                Intent vkIntent = new Intent(getEvrivioActivity(), VKActivity.class);
                                startActivityForResult(vkIntent, SignInFragment.SIGN_IN_VK);
                            } else {
                                LoginManager.getInstance().logOut();
                                Intent fbIntent = new Intent(getEvrivioActivity(), FBActivity.class);
                                startActivityForResult(fbIntent, SignInFragment.SIGN_IN_FB);
                            }
                        }

                        @Override
                        public void removeItem(DTOSocialNetworkClient item) {
                            // Unlinking uses the OAuth id stored for that network. On success the
                            // client is refetched; on error initRecycler resets the adapter from
                            // the stored profile, which restores the switch to its stored state.
                            getApp().getApiService().deleteSN(getUserId(item), item.getSocialNetwork(), calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                                @Override
                                public void onData(DTOAnswer dto) {
                                    updateClientInfo();
                                }

                                @Override
                                public void onError(int responseCode, String message) {
                                    initRecycler();
                                }
                            }, iPreloaderSocialNetwork, null);
                        }
                    }, true, requireContext());
        } else {
            switchSocialAdapter.setData(BuilderSetting.createSocialNetworks(), client.getSocialNetworks());
        }
        binding.recyclerSocialNetworks.setAdapter(switchSocialAdapter);
    }


    /**
     * Matches on the social network field and returns the OAuth id of the first linked entry
     * found, or null when none matches.
     */
    private String getUserId(DTOSocialNetworkClient item) {
        for (DTOSocialNetworkClient i : client.getSocialNetworks()) {
            if (item.getSocialNetwork().equals(i.getSocialNetwork())) {
                return i.getOAuthID();
            }
        }
        return null;
    }

    /**
     * Preloader for the social networks section, shared by the linking, unlinking and client
     * refetch requests.
     */
    private IPreloader iPreloaderSocialNetwork = new IPreloader() {
        @Override
        public void dismissProgressBar() {
            binding.socialNetworksShadow.setVisibility(View.GONE);
            binding.progressBarSocialNetworks.setVisibility(View.GONE);
        }

        @Override
        public void showProgressBar() {
            binding.socialNetworksShadow.setVisibility(View.VISIBLE);
            binding.progressBarSocialNetworks.setVisibility(View.VISIBLE);
        }
    };



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenNewSettingsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] cities = getApp().getResources().getStringArray(R.array.city_array);
        // The city state is 1-based: state 1 selects cities[0]. State 0 (no city yet) shows "not chosen".
        binding.choiceCity.itemName.setText(getApp().getCityState() > Const.CITY_UNDEFINED ? cities[getApp().getCityState() - 1] : getString(R.string.city_is_empty));

        client = getApp().getCurrClient();

        if (getApp().isAuthorized()) {
            binding.recyclerAccount.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each account item opens the fragment for its own type through the activity's change
            // listener.
            binding.recyclerAccount.setAdapter(new ChoiceItemAdapter(BuilderSetting.createSettingItems(), item -> {
                getEvrivioActivity().getFragmentChangeListener().changeFragment(item.getTypeItem(), false);
            }));
            // initRecycler only sets the adapter, so this layout manager must be in place first.
            binding.recyclerSocialNetworks.setLayoutManager(new LinearLayoutManager(getContext()));
            initRecycler();
            initNotificationTags();
            initSaveCard();
            initPrintReceipts();
        } else {
            // Guests see only the city chooser and the top bar; every account section and its
            // title is hidden.
            binding.titleAccount.setVisibility(View.GONE);
            binding.titleNotifications.setVisibility(View.GONE);
            binding.titleLinkedSocialNetwork.setVisibility(View.GONE);
            binding.titleSaveCard.setVisibility(View.GONE);
            binding.titlePrint.setVisibility(View.GONE);
            binding.savePrintArea.setVisibility(View.GONE);
            binding.saveCardArea.setVisibility(View.GONE);
            binding.recyclerAccount.setVisibility(View.GONE);
            binding.recyclerNotifications.setVisibility(View.GONE);
            binding.recyclerSocialNetworks.setVisibility(View.GONE);
        }
        // The theme choice is hidden and the white theme flag is reset each time the view is
        // created.
        binding.choiceTheme.setVisibility(View.GONE);
        getApp().setIsWhiteTheme(false);

        binding.choiceCity.getRoot().setOnClickListener((v) -> {
            getEvrivioActivity().changeFragment(FragmentType.CHANGE_CITY, false);
        });
        binding.topBar.leftIcon.setOnClickListener((v) -> getEvrivioActivity().onBackPressed());
        if (!getApp().isAuthorized()) {
            // INVISIBLE rather than GONE hides back navigation for guests while keeping the bar's
            // layout unchanged.
            binding.topBar.leftIcon.setVisibility(View.INVISIBLE);
        }
        ToolbarUtils.setCollapseSpaceChecker(binding.nestedScrollView, binding.appBar, binding.collapsingToolbarLayout, binding.nestedConstruct, requireContext());
    }


    /**
     * This fragment's own preloader, used by getConfigOrFetch and changeSubscription, covers the
     * notifications section.
     */
    @Override
    public void dismissProgressBar() {
        binding.notificationsShadow.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing intent is reported unless the login was cancelled, and handling then continues
        // below. On a Facebook OK result the token comes from the SDK, not the intent, so that
        // path may still go on.
        if (data == null && resultCode != Activity.RESULT_CANCELED) {
            showError(getString(R.string.linked_social_networks_error));
        }

        // Facebook: with RESULT_OK and a current access token, its token and user id are sent to
        // the server; with no token nothing further happens. Cancel resets the adapter so the
        // switch the user turned on returns to its stored state; other result codes change
        // nothing.
        if (requestCode == SignInFragment.SIGN_IN_FB) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    if (accessToken != null) {
                        String token = accessToken.getToken();
                        String uid = accessToken.getUserId();
                        getApp().getApiService().signInSocialNetworkFB(token, uid, calls, getEvrivioActivity(), new IApiCallback<DTOSignInAnswer>() {
                            @Override
                            public void onData(DTOSignInAnswer dto) {
                                updateClientInfo();
                            }

                            @Override
                            public void onError(int responseCode, String message) {
                                // A failed link resets the switches from the stored profile
                                // instead of refetching.
                                initRecycler();
                            }
                        }, iPreloaderSocialNetwork, null);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    initRecycler();
                    break;
            }
        }

        if (requestCode == SignInFragment.SIGN_IN_VK) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // VK passes its token and user id back as intent extras, so RESULT_OK without
                    // data does nothing beyond the error shown above.
                    if (data != null) {
                        String token = data.getStringExtra("VK_ACCESS_TOKEN");
                        String uid = data.getStringExtra("USER_ID");

                        getApp().getApiService().signInSocialNetworkVK(token, uid, calls, getEvrivioActivity(), new IApiCallback<DTOSignInAnswer>() {
                            @Override
                            public void onData(DTOSignInAnswer dto) {
                                updateClientInfo();
                            }

                            @Override
                            public void onError(int responseCode, String message) {
                                initRecycler();
                            }
                        }, iPreloaderSocialNetwork, null);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    initRecycler();
                    break;
            }
        }
    }

    @Override
    public void showProgressBar() {
        binding.notificationsShadow.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The locally saved tags already match the switch, so success needs no work. An error
     * refetches the client, and the rebuilt switches then show the server's tags.
     */
    private void changeSubscription(String tags) {
        getApp().getApiService().changeTag(tags, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer dto) {
            }

            @Override
            public void onError(int responseCode, String message) {
                updateClientInfo();
            }
        }, this, null);
    }
}
