/*
 * Drives a five-slot bottom tab bar inside a ConstraintLayout binding. init fills each slot's
 * icon, title and click handler from an item list, and a click goes straight to the
 * fragment-change listener. When the shown screen changes, changeStateFragment maps it to the
 * owning tab. selectItem then moves a raised circle and a pit view under that slot by editing and
 * reapplying constraints, fading the slot out and swapping the circle's icon between a drop and a
 * raise animation. selectCurrentItem is the shared state that makes a repeat selection of the same
 * tab do nothing and lets the old slot fade back in.
 */
package com.evrivio.android.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.databinding.BottomNavigationMenuBinding;
import com.evrivio.android.interfaces.IOnFragmentChange;
import com.evrivio.android.utils.Utils;

import java.util.List;

public class BottomNavigationMenu {

    /**
     * Parallel view arrays with five fixed slots, indexed like items; an item list longer than
     * five overruns them in init.
     */
    private View[] itemLayouts;
    private ImageView[] itemIcons;
    private TextView[] itemTitles;
    private Context context;
    BottomNavigationMenuBinding bottomMenuBinding;
    private List<DTOBottomItem> items;
    private IOnFragmentChange clickListener;
    /**
     * Index of the tab shown under the circle, or -1 when no tab is selected and the pit is parked
     * off to the left.
     */
    private int selectCurrentItem = -1;
    /**
     * Mirrors the last show or hide call rather than reading the view's real visibility.
     */
    private boolean visibility = true;

    /**
     * Package-private so instances come from the builder's factories; the slot arrays must be
     * filled before init runs because init indexes them.
     */
    BottomNavigationMenu(Context context, BottomNavigationMenuBinding bottomMenuBinding, List<DTOBottomItem> items, IOnFragmentChange clickListener) {
        this.context = context;
        this.bottomMenuBinding = bottomMenuBinding;
        this.items = items;
        this.clickListener = clickListener;

        // Slot order here fixes which item index drives which view: index 0 is the movies slot and
        // index 4 the more slot.
        itemLayouts = new View[]{
                bottomMenuBinding.itemMovies,
                bottomMenuBinding.itemSoon,
                bottomMenuBinding.itemOrdersOrSignIn,
                bottomMenuBinding.itemMessagesOrSettings,
                bottomMenuBinding.itemMore};

        itemIcons = new ImageView[]{
                bottomMenuBinding.iconMovies,
                bottomMenuBinding.iconSoon,
                bottomMenuBinding.iconOrdersOrSignIn,
                bottomMenuBinding.iconMessagesOrSettings,
                bottomMenuBinding.iconMore};

        itemTitles = new TextView[]{
                bottomMenuBinding.titleMovies,
                bottomMenuBinding.titleSoon,
                bottomMenuBinding.titleOrdersOrSignIn,
                bottomMenuBinding.titleMessagesOrSettings,
                bottomMenuBinding.titleMore};

        init();
    }

    /**
     * Extra bottom margin, in pixels, for the icon inside the selection circle: 2dp for the movies
     * tab, 1dp for orders, none for the rest.
     */
    private float marginBottomForCircle(DTOBottomItem item) {
        float margin = 0;

        if (item.getTypeItem() == FragmentType.MOVIES) {
            margin = Utils.dpToPx(context, 2);
        } else if (item.getTypeItem() == FragmentType.ORDERS) {
            margin = Utils.dpToPx(context, 1);
        }

        return margin;
    }

    /**
     * Edits and returns the view's own layout params, so the view must sit in a parent whose
     * params extend MarginLayoutParams or the cast fails.
     */
    private ViewGroup.MarginLayoutParams getMarginForCircle(int index, View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.bottomMargin = (int) marginBottomForCircle(items.get(index));
        return marginLayoutParams;
    }

    /**
     * Top margin for a slot icon: 7dp for orders, 9dp for messages, 6dp otherwise; the int cast
     * drops any fractional pixel.
     */
    private int marginTopForMenu(DTOBottomItem item) {
        float margin;

        if (item.getTypeItem() == FragmentType.ORDERS) {
            margin = Utils.dpToPx(context, 7);
        } else if (item.getTypeItem() == FragmentType.MESSAGES) {
            margin = Utils.dpToPx(context, 9);
        } else {
            margin = Utils.dpToPx(context, 6);
        }
        return (int) margin;
    }

    private ViewGroup.MarginLayoutParams getMarginForMenu(int index, View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.topMargin = marginTopForMenu(items.get(index));
        return marginLayoutParams;
    }

    private void init() {
        for (int i = 0; i < items.size(); i++) {
            //icons
            itemIcons[i].setBackgroundResource(items.get(i).getResourceId());
            itemIcons[i].setVisibility(View.VISIBLE);
            // Only slots 2 and 3 get a top margin, the two positions whose item differs between
            // the signed-in and signed-out lists.
            if (i == 2 || i == 3) {
                itemIcons[i].setLayoutParams(getMarginForMenu(i, itemIcons[i]));
            }
            //titles
            itemTitles[i].setText(items.get(i).getTitleId());
            itemTitles[i].setVisibility(View.VISIBLE);

            // Restores full opacity, because changeConstraints fades a selected slot to zero.
            itemLayouts[i].setAlpha(1.f);
            // Copied into an effectively final local so each click handler keeps its own slot
            // index.
            int index = i;
            itemLayouts[i].setOnClickListener(v ->
                    clickListener.changeFragment(items.get(index).getTypeItem(), false));
        }
    }

    /**
     * Fades the previous slot back in and the new slot out over 200 ms, then anchors both the
     * circle and the pit to the new slot. For -1 only the pit moves, and the circle keeps its old
     * anchors.
     */
    private void changeConstraints(ConstraintSet constraintSet, int indexFragment) {
        // A previous index of -1 means there is no old slot to restore.
        if (indexFragment != selectCurrentItem && selectCurrentItem != -1) {
            itemLayouts[selectCurrentItem].animate()
                    .alpha(1.f)
                    .setDuration(200)
                    .start();
        }

        if (indexFragment != -1) {
            itemLayouts[indexFragment].animate()
                    .alpha(0.f)
                    .setDuration(200)
                    .start();
            constraintSet.clear(R.id.pit, ConstraintSet.START);
            constraintSet.clear(R.id.pit, ConstraintSet.END);
            // Tying the circle's start and end to the same slot centres it horizontally under that
            // slot; the pit gets the same pair below.
            constraintSet.connect(R.id.bottom_selected_item_next,
                    ConstraintSet.START,
                    itemLayouts[indexFragment].getId(),
                    ConstraintSet.START);
            constraintSet.connect(R.id.bottom_selected_item_next,
                    ConstraintSet.END,
                    itemLayouts[indexFragment].getId(),
                    ConstraintSet.END);

            constraintSet.connect(R.id.pit,
                    ConstraintSet.START,
                    itemLayouts[indexFragment].getId(),
                    ConstraintSet.START);

            constraintSet.connect(R.id.pit,
                    ConstraintSet.END,
                    itemLayouts[indexFragment].getId(),
                    ConstraintSet.END);
        } else {
            constraintSet.clear(R.id.pit, ConstraintSet.START);
            constraintSet.clear(R.id.pit, ConstraintSet.END);
            // Tying the pit's END to the parent's START places it wholly left of the bar.
            constraintSet.connect(R.id.pit,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START);
        }
    }

    /**
     * Works on a clone of the current constraints so the whole change lands in one applyTo inside
     * a 200 ms auto transition. The circle first drops by its height plus 9dp in 100 ms. Only when
     * a tab is selected does it then swap icon and margin and rise back over 250 ms while its icon
     * fades in. With -1 it stays lowered, because the animator leaves translationY at its end
     * value.
     */
    private void selectItem(int indexFragment) {

        // Same index as last time: nothing moves, so the drop and raise do not replay.
        if (selectCurrentItem == indexFragment) {
            return;
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(bottomMenuBinding.bottomNavigation);

        changeConstraints(constraintSet, indexFragment);

        View selectedCircle = bottomMenuBinding.bottomSelectedItemNext;
        // Drop distance example: a 48 px tall circle, with 9dp worth 18 px, travels 66 px
        // downward.
        ObjectAnimator dropAnimation = ObjectAnimator.ofFloat(selectedCircle, "translationY", 0, selectedCircle.getHeight() + Utils.dpToPx(context, 9));
        dropAnimation.setDuration(100);

        if (indexFragment != -1) {
            dropAnimation.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            View selectedCircle = bottomMenuBinding.bottomSelectedItemNext;
                            ObjectAnimator raiseAnimation = ObjectAnimator.ofFloat(selectedCircle, "translationY", selectedCircle.getHeight() + Utils.dpToPx(context, 9), 0);

                            // The icon is swapped while the circle is lowered, before the raise
                            // starts.
                            bottomMenuBinding.imageBottomNavigationSelectedItemNext.setImageResource(items.get(indexFragment).getSelectedResourceId());

                            View imageBottomNavigationSelectedItemNext = bottomMenuBinding.imageBottomNavigationSelectedItemNext;
                            imageBottomNavigationSelectedItemNext.setLayoutParams(getMarginForCircle(indexFragment, imageBottomNavigationSelectedItemNext));

                            raiseAnimation.setInterpolator(new LinearOutSlowInInterpolator());
                            raiseAnimation.setDuration(250);

                            raiseAnimation.start();

                            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bottomMenuBinding.imageBottomNavigationSelectedItemNext, "alpha", 0.0f, 1.0f);
                            alphaAnimator.setDuration(250);
                            alphaAnimator.setInterpolator(new AccelerateInterpolator(2.0f));

                            alphaAnimator.start();
                        }
                    });
        }
        dropAnimation.start();

        TransitionSet transition = new AutoTransition();
        transition.setDuration(200);
        TransitionManager.beginDelayedTransition(bottomMenuBinding.bottomNavigation, transition);
        constraintSet.applyTo(bottomMenuBinding.bottomNavigation);

        // Updated last; the listener above reads indexFragment from the closure, not from this
        // field.
        selectCurrentItem = indexFragment;
    }

    /**
     * Maps the shown screen to the tab that owns it and reports whether that tab is tabType.
     * Types not listed stay NONE and match no tab unless an item carries NONE.
     */
    private boolean containsFragment(FragmentType shownType, FragmentType tabType) {

        FragmentType type = FragmentType.NONE;

        switch (shownType) {
            case MOVIES:
            case PLACES:
            case PERFORMANCES:
            case MOVIE_INFO:
                type = FragmentType.MOVIES;
                break;

            case SOON:
            case MOVIE_SOON_INFO:
                type = FragmentType.SOON;
                break;

            case CHANGE_CITY:
            case CHANGE_NAME:
            case CHANGE_LOGIN:
            case CHANGE_PASSWORD:
            case CHANGE_EMAIL:
            case CHANGE_PHONE:
            case CHANGE_PHONE_ACCEPT:
            case SETTINGS:
                type = FragmentType.SETTINGS;
                break;

            case ORDERS:
                type = FragmentType.ORDERS;
                break;
            case MESSAGES:
            case MESSAGE:
                type = FragmentType.MESSAGES;
                break;
            case SIGN_IN:
            case REGISTRATION:
            case FORGOT_PASSWORD:
                type = FragmentType.SIGN_IN;
                break;

            case MORE:
            case RENTAL:
            case DISCOUNT_PROGRAM:
            case RULES:
            case NEWS:
            case PUSHKIN_CARD:
            case ABOUT:
            case ABOUT_APPLICATION:
            case CERTIFICATES:
            case BLOG:
            case PRETENZIA:
            case ABOUT_BARNAUL:
            case ABOUT_BIYSK:
            case ABOUT_NOVOSIRIRSK:
            case ADVERTISING:
            case ART:
            case VIP:
            case WEB_VIEW:
            case WE_IN_SOCIAL_NETWORKS:
                type = FragmentType.MORE;
                break;
        }

        // Example: shownType MOVIE_INFO maps to MOVIES, so this returns true for the movies tab
        // and false for the others.
        return type == tabType;
    }

    /**
     * Checks every item and keeps the last match. On the signed-in list a MESSAGE screen selects
     * slot 3. A screen whose tab is not in the list, such as SIGN_IN there, passes -1 and lowers
     * the circle.
     */
    public void changeStateFragment(FragmentType item) {
        int selectedPosition = -1;

        for (int i = 0; i < items.size(); i++) {
            if (containsFragment(item, items.get(i).getTypeItem())) {
                selectedPosition = i;
            }
        }
        selectItem(selectedPosition);
    }

    public void hideBottomMenu() {
        visibility = false;
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        bottomMenuBinding.bottomNavigation.setVisibility(View.INVISIBLE);
    }

    /**
     * Refills the slots through init but leaves selectCurrentItem and the circle's icon as they
     * were until the next selection change.
     */
    public void setItems(List<DTOBottomItem> items) {
        this.items = items;

        init();
    }

    public void showBottomMenu() {
        visibility = true;
        bottomMenuBinding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    public boolean getVisibility() {
        return visibility;
    }

    /**
     * Overwrites the index without moving any view; selectItem then treats that index as already
     * shown. Setting -1 makes the next changeStateFragment run its full animation even for a tab
     * already under the circle.
     */
    public void setSelectCurrentItem(int selectCurrentItem) {
        this.selectCurrentItem = selectCurrentItem;
    }
}
