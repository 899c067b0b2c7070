/*
 * Builds the two five-item tab lists and the menus that use them. The signed-in list differs from
 * the signed-out one only in slots 2 and 3: orders and messages versus sign-in and settings. Those
 * are the slots that BottomNavigationMenu gives an extra top margin. Each item factory pairs two
 * drawables and a title string with the FragmentType that changeStateFragment matches against.
 */
package com.evrivio.android.drawer;

import android.content.Context;

import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.databinding.BottomNavigationMenuBinding;
import com.evrivio.android.interfaces.IOnFragmentChange;

import java.util.Arrays;
import java.util.List;

public class BuilderBottomNavigationMenu {

    /**
     * List order is slot order; Arrays.asList returns a fixed-size list, so items cannot be added
     * or removed.
     */
    public static List<DTOBottomItem> createAuthBottomNavigationMenuItems() { // 5
        return Arrays.asList(
                createMoviesItem(),
                createSoonItem(),
                createOrdersItem(),
                createMessagesItem(),
                createMoreItem());
    }

    public static List<DTOBottomItem> createWithoutAuthBottomNavigationMenuItems() { // 5
        return Arrays.asList(
                createMoviesItem(),
                createSoonItem(),
                createSingInItem(),
                createSettingsItem(),
                createMoreItem());
    }

    /**
     * Each call builds a fresh item list and a new menu bound to the given binding; the menu wires
     * its slots in its constructor.
     */
    public static BottomNavigationMenu createBottomManuWithAuth(Context context,
                                                                BottomNavigationMenuBinding bottomMenuBinding,
                                                                IOnFragmentChange clickListener) {
        return new BottomNavigationMenu(context,
                bottomMenuBinding,
                createAuthBottomNavigationMenuItems(),
                clickListener);
    }

    public static BottomNavigationMenu createBottomManuWithoutAuth(Context context,
                                                                   BottomNavigationMenuBinding bottomMenuBinding,
                                                                   IOnFragmentChange clickListener) {
        return new BottomNavigationMenu(context,
                bottomMenuBinding,
                createWithoutAuthBottomNavigationMenuItems(),
                clickListener);
    }

    /**
     * Messages tab, also selected for the single-message screen.
     */
    private static DTOBottomItem createMessagesItem() {

        return new DTOBottomItem(R.drawable.ic_mail,
                R.drawable.ic_mail_white,
                R.string.messages,
                FragmentType.MESSAGES);

    }

    private static DTOBottomItem createMoreItem() {

        return new DTOBottomItem(R.drawable.ic_more,
                R.drawable.ic_more_white,
                R.string.more,
                FragmentType.MORE);

    }

    /**
     * Movies tab, also selected for places, performances and movie info; its circle icon gets a
     * 2dp bottom margin.
     */
    private static DTOBottomItem createMoviesItem() {

        return new DTOBottomItem(R.drawable.ic_camera,
                R.drawable.ic_camera_white,
                R.string.movies,
                FragmentType.MOVIES);

    }

    private static DTOBottomItem createOrdersItem() {

        return new DTOBottomItem(R.drawable.ic_tickets,
                R.drawable.ic_tickets_white,
                R.string.tickets,
                FragmentType.ORDERS);

    }

    /**
     * Settings tab, also selected for the city, name, login, password, email and phone change
     * screens.
     */
    private static DTOBottomItem createSettingsItem() {

        return new DTOBottomItem(R.drawable.ic_settings_bottom,
                R.drawable.ic_settings_bottom_white,
                R.string.settings,
                FragmentType.SETTINGS);

    }

    /**
     * Sign-in tab, also selected for the registration and forgot-password screens.
     */
    private static DTOBottomItem createSingInItem() {

        return new DTOBottomItem(R.drawable.ic_login,
                R.drawable.ic_login_white,
                R.string.enter,
                FragmentType.SIGN_IN);

    }

    private static DTOBottomItem createSoonItem() {

        return new DTOBottomItem(R.drawable.ic_timer,
                R.drawable.ic_timer_white,
                R.string.soon,
                FragmentType.SOON);

    }

}
