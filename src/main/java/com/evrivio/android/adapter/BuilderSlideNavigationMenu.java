/*
 * Assembles the items and adapters of the slide navigation drawer. The content part always holds
 * filter, discount card and settings. The footer part is either sign-in plus registration or a
 * lone sign-out entry, depending on whether the user is signed in. Every item carries an icon, a
 * label and the fragment type that the shared click callback receives.
 */
package com.evrivio.android.adapter;

import com.evrivio.android.DTOSlideMenuItem;
import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.interfaces.IOnFragmentChange;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BuilderSlideNavigationMenu {

    public static SlideNavigationDrawerAdapter createContentAdapter(IOnFragmentChange change){

        List<DTOSlideMenuItem> items = Arrays.asList(createFilterItem(), createDiscountCardItem(),
                createSettingsItem());
        // false selects the regular row layout; both footer adapters below pass true for the
        // bottom layout.
        return new SlideNavigationDrawerAdapter(items, change, false);
    }

    public static SlideNavigationDrawerAdapter createFooterAdapterWithoutAuth(IOnFragmentChange change){
        return new SlideNavigationDrawerAdapter(createItemsWithoutAuth(), change, true);
    }

    public static SlideNavigationDrawerAdapter createFooterAdapterWithAuth(IOnFragmentChange change){
        return new SlideNavigationDrawerAdapter(createItemsWithAuth(), change, true);
    }

    /**
     * Returns a fixed-size list, so adding to it or removing from it throws
     * UnsupportedOperationException.
     */
    public static List<DTOSlideMenuItem> createItemsWithoutAuth(){
        return Arrays.asList(createSignInItem(), createRegistrationItem());
    }

    public static List<DTOSlideMenuItem> createItemsWithAuth(){
        // singletonList is immutable, so this footer list cannot be changed in place either.
        return Collections.singletonList(createSignOutItem());
    }


    private static DTOSlideMenuItem createFilterItem() {
        return new DTOSlideMenuItem(R.drawable.ic_filter, R.string.filter, FragmentType.FILTER);
    }

    private static DTOSlideMenuItem createSettingsItem() {
        return new DTOSlideMenuItem(R.drawable.ic_settings, R.string.settings, FragmentType.SETTINGS);
    }

    private static DTOSlideMenuItem createSignOutItem(){
        return new DTOSlideMenuItem(R.drawable.ic_logout, R.string.exit, FragmentType.SIGN_OUT);
    }

    private static DTOSlideMenuItem createSignInItem(){
        return new DTOSlideMenuItem(R.drawable.ic_login_slide_menu, R.string.sign_in, FragmentType.SIGN_IN);
    }
    private static DTOSlideMenuItem createDiscountCardItem(){
        return new DTOSlideMenuItem(R.drawable.ic_card, R.string.discount_card, FragmentType.DISCOUNT_CARD);
    }

    private static DTOSlideMenuItem createRegistrationItem() {
        return new DTOSlideMenuItem(R.drawable.ic_registration, R.string.registr, FragmentType.REGISTRATION);
    }
}
