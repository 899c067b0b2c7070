/*
 * Supplies the fixed data for the settings screen: choice rows that pair a label with the fragment
 * they open, and a list of social network clients. Each call builds fresh objects and wraps them
 * in fixed-size lists that cannot grow or shrink.
 */
package com.evrivio.android.adapter;

import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.adapter.model.ChoiceItem;
import com.evrivio.android.api.dto.DTOSocialNetworkClient;

import java.util.Arrays;
import java.util.List;

public class BuilderSetting {

    public static List<ChoiceItem> createSettingItems(){
        // Settings rows are shown in this order: name, password, email, then account deletion.
        return Arrays.asList(createChangeNameItem(), createChangePasswordItem(),
                createChangeEmailItem(), createDeleteAccountItem());
    }

    public static List<DTOSocialNetworkClient> createSocialNetworks(){
        // Holds a single client whose key is "vk", still typed as a List so callers can iterate it
        // like a longer one.
        return Arrays.asList(createSocialNetworkVK());
    }

    private static ChoiceItem createChangeNameItem(){
        return new ChoiceItem(R.string.change_name, FragmentType.CHANGE_NAME);
    }

    private static ChoiceItem createChangePhoneItem(){
        return new ChoiceItem(R.string.change_phone, FragmentType.CHANGE_PHONE);
    }

    private static ChoiceItem createChangeEmailItem(){
        return new ChoiceItem(R.string.change_email, FragmentType.CHANGE_EMAIL);
    }

    private static ChoiceItem createChangePasswordItem(){
        return new ChoiceItem(R.string.change_password, FragmentType.CHANGE_PASSWORD);
    }

    private static ChoiceItem createChangeLoginItem(){
        return new ChoiceItem(R.string.change_login, FragmentType.CHANGE_LOGIN);
    }

    private static ChoiceItem createDeleteAccountItem(){
        return new ChoiceItem(R.string.delete_account, FragmentType.DELETE_ACCOUNT);
    }

    private static DTOSocialNetworkClient createSocialNetworkFB(){
        return  new DTOSocialNetworkClient("fb");
    }

    private static DTOSocialNetworkClient createSocialNetworkVK(){
        return new DTOSocialNetworkClient("vk");
    }
}
