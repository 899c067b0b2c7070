/*
 * Supplies the fixed content for the "more" section. The menu rows each pair an icon, a title
 * resource and the FragmentType to open. Two rows of horizontal items each pair a number with a
 * label resource. The menu comes in two variants with the same order, and the only difference is
 * that one leaves out the VIP row. Every call builds new objects, and Arrays.asList returns
 * fixed-size lists, so callers can replace elements but cannot add or remove them.
 */
package com.evrivio.android.more;

import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.more.model.DTOHorizontalItem;
import com.evrivio.android.more.model.DTOMoreItem;

import java.util.Arrays;
import java.util.List;

public class BuilderMoreItem {
    /**
     * The order of this list is the order of the rows on screen. A new entry added here must also
     * go into createMoreItemsWithoutVip unless it is meant for one variant only.
     */
    static List<DTOMoreItem> createAllMoreItems() {
        return Arrays.asList(
                createAbout(),
                createRules(),
                createNews(),
                createCertificates(),
                createDiscount(),
                createPushkinCard(),
                createAdvertising(),
                createRentalHall(),
                createArt(),
                createVip(),
                createBlog(),
                createPretenzia(),
                createWeInCosialNetworks(),
                createAboutApplication()
        );
    }

    /**
     * Same entries and order as createAllMoreItems minus createVip, giving thirteen rows instead
     * of fourteen.
     */
    static List<DTOMoreItem> createMoreItemsWithoutVip() {
        return Arrays.asList(
                createAbout(),
                createRules(),
                createNews(),
                createCertificates(),
                createDiscount(),
                createPushkinCard(),
                createAdvertising(),
                createRentalHall(),
                createArt(),
                createBlog(),
                createPretenzia(),
                createWeInCosialNetworks(),
                createAboutApplication()
        );
    }

    /**
     * Each menu factory maps one icon, one title string and the FragmentType that MoreAdapter
     * passes to the fragment change listener when the row is tapped.
     */
    private static DTOMoreItem createAdvertising() {
        return new DTOMoreItem(R.drawable.ic_advertising, R.string.advertising, FragmentType.ADVERTISING);
    }

    private static DTOMoreItem createCertificates() {
        return new DTOMoreItem(R.drawable.ic_giftcard, R.string.certificates, FragmentType.CERTIFICATES);
    }

    private static DTOMoreItem createDiscount() {
        return new DTOMoreItem(R.drawable.ic_card, R.string.discountProgram, FragmentType.DISCOUNT_PROGRAM);
    }

    private static DTOMoreItem createPushkinCard() {
        return new DTOMoreItem(R.drawable.pushkin_white_2, R.string.pushkinCard, FragmentType.PUSHKIN_CARD);
    }

    private static DTOMoreItem createNews() {
        return new DTOMoreItem(R.drawable.ic_news, R.string.news, FragmentType.NEWS);
    }

    private static DTOMoreItem createRentalHall() {
        return new DTOMoreItem(R.drawable.ic_rental, R.string.rental_hall, FragmentType.RENTAL);
    }

    private static DTOMoreItem createArt() {
        return new DTOMoreItem(R.drawable.art_more, R.string.art, FragmentType.ART);
    }

    /**
     * The VIP row is the only entry that createMoreItemsWithoutVip leaves out.
     */
    private static DTOMoreItem createVip() {
        return new DTOMoreItem(R.drawable.ic_vip, R.string.VIP, FragmentType.VIP);
    }

    private static DTOMoreItem createPretenzia() {
        return new DTOMoreItem(R.drawable.ic_question, R.string.pretenzia, FragmentType.PRETENZIA);
    }

    private static DTOMoreItem createAbout() {
        return new DTOMoreItem(R.drawable.ic_info_more, R.string.evrivio_info, FragmentType.ABOUT);
    }

    private static DTOMoreItem createBlog() {
        return new DTOMoreItem(R.drawable.ic_blog, R.string.blog, FragmentType.BLOG);
    }

    private static DTOMoreItem createRules() {
        return new DTOMoreItem(R.drawable.ic_rules, R.string.rules, FragmentType.RULES);
    }

    private static DTOMoreItem createWeInCosialNetworks() {
        return new DTOMoreItem(R.drawable.ic_world, R.string.we_in_social_networks, FragmentType.WE_IN_SOCIAL_NETWORKS);
    }

    private static DTOMoreItem createAboutApplication() {
        return new DTOMoreItem(R.drawable.ic_about_application, R.string.about_application, FragmentType.ABOUT_APPLICATION);
    }

    /**
     * Returns five items: a number with a label, three cinema numbers that also carry a city
     * constant from DTOHorizontalItem, and a halls number.
     */
    public static List<DTOHorizontalItem> createFirstHorizontalItems() {
        return Arrays.asList(
                createYearItem(),
                createCinemasNovosibirsk(),
                createCinemasBarnaul(),
                createCinemasBiysk(),
                createHalls()
        );
    }

    /**
     * Returns four number-and-label items, none of which carries a city constant.
     */
    public static List<DTOHorizontalItem> createSecondHorizontalItems() {
        return Arrays.asList(
                createPremiers(),
                create3dPremiers(),
                createImaxPremiers(),
                createSessions()
        );
    }

    /**
     * Uses the two-argument constructor, so no city constant is attached, unlike the three cinema
     * items below.
     */
    private static DTOHorizontalItem createYearItem() {
        return new DTOHorizontalItem(20, R.string.years_show_movies);
    }

    private static DTOHorizontalItem createCinemasNovosibirsk() {
        // The three-argument constructor adds a city constant; here the number 1 goes with
        // NOVOSIBIRSK.
        return new DTOHorizontalItem(1, R.string.cinema_in_novosibirsk, DTOHorizontalItem.NOVOSIBIRSK);
    }

    private static DTOHorizontalItem createCinemasBarnaul() {
        return new DTOHorizontalItem(5, R.string.cinema_in_barnaul, DTOHorizontalItem.BARNAUL);
    }

    private static DTOHorizontalItem createCinemasBiysk() {
        return new DTOHorizontalItem(1, R.string.cinema_in_biysk, DTOHorizontalItem.BIYSK);
    }

    private static DTOHorizontalItem createHalls() {
        return new DTOHorizontalItem(38, R.string.halls);
    }

    /**
     * The numbers in these factories are literals in code, so changing any of them needs a new
     * build of the app.
     */
    private static DTOHorizontalItem createPremiers() {
        return new DTOHorizontalItem(220, R.string.premiers_in_year);
    }

    private static DTOHorizontalItem create3dPremiers() {
        return new DTOHorizontalItem(45, R.string.premiers_3d_in_year);
    }

    private static DTOHorizontalItem createImaxPremiers() {
        return new DTOHorizontalItem(25, R.string.premiers_imax_in_year);
    }

    private static DTOHorizontalItem createSessions() {
        return new DTOHorizontalItem(270, R.string.sessions_in_day);
    }
}
