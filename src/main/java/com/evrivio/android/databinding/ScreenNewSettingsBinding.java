/*
 * Holds typed references to the views of the screen_new_settings layout, so callers reach each
 * view without repeated id lookups. Either inflate overload builds the layout and hands its root
 * to bind. Bind finds each required child by id in a fixed order, wraps the choice_city and
 * top_bar subtrees in their own binding classes, and passes everything to the private constructor.
 * If any lookup fails, bind stops at that view and throws instead of returning a partly filled
 * binding. Every field is final, so a binding keeps the views it was bound to and is never
 * re-resolved.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ScreenNewSettingsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; the cast in bind requires the layout's root element to be a
   * CoordinatorLayout, and getRoot returns this reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout blackThemeArea;

  @NonNull
  public final TextView blackThemeTitle;

  /**
   * Stored as a nested binding rather than a View, so the included choice_city subtree is reached
   * through that object.
   */
  @NonNull
  public final ChoiceItemSingleBinding choiceCity;

  /**
   * A ConstraintLayout Group has no children of its own; it references sibling views by id, and
   * setting its visibility applies to all of them.
   */
  @NonNull
  public final Group choiceTheme;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ConstraintLayout nestedConstruct;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View notificationsShadow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarPrint;

  @NonNull
  public final ProgressBar progressBarSaveCard;

  @NonNull
  public final ProgressBar progressBarSocialNetworks;

  @NonNull
  public final RecyclerView recyclerAccount;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final RecyclerView recyclerSocialNetworks;

  @NonNull
  public final ConstraintLayout saveCardArea;

  @NonNull
  public final View saveCardShadow;

  @NonNull
  public final SwitchCompat saveCardSwitch;

  @NonNull
  public final TextView saveCardTitle;

  @NonNull
  public final ConstraintLayout savePrintArea;

  @NonNull
  public final View savePrintShadow;

  @NonNull
  public final SwitchCompat savePrintSwitch;

  @NonNull
  public final TextView savePrintTitle;

  @NonNull
  public final View socialNetworksShadow;

  @NonNull
  public final SwitchCompat switchTheme;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView titleChoiceCity;

  @NonNull
  public final TextView titleChoiceTheme;

  @NonNull
  public final TextView titleLinkedSocialNetwork;

  @NonNull
  public final TextView titleNotifications;

  @NonNull
  public final TextView titlePrint;

  @NonNull
  public final TextView titleSaveCard;

  @NonNull
  public final TextView titleSettings;

  /**
   * Nested binding built from the top_bar view in the same way as choiceCity.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * Performs no checks of its own; bind has already rejected every null, which is why the
   * parameters can be marked non-null.
   */
  private ScreenNewSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout blackThemeArea, @NonNull TextView blackThemeTitle,
      @NonNull ChoiceItemSingleBinding choiceCity, @NonNull Group choiceTheme,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView iconInfo,
      @NonNull ConstraintLayout nestedConstruct, @NonNull NestedScrollView nestedScrollView,
      @NonNull View notificationsShadow, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarPrint, @NonNull ProgressBar progressBarSaveCard,
      @NonNull ProgressBar progressBarSocialNetworks, @NonNull RecyclerView recyclerAccount,
      @NonNull RecyclerView recyclerNotifications, @NonNull RecyclerView recyclerSocialNetworks,
      @NonNull ConstraintLayout saveCardArea, @NonNull View saveCardShadow,
      @NonNull SwitchCompat saveCardSwitch, @NonNull TextView saveCardTitle,
      @NonNull ConstraintLayout savePrintArea, @NonNull View savePrintShadow,
      @NonNull SwitchCompat savePrintSwitch, @NonNull TextView savePrintTitle,
      @NonNull View socialNetworksShadow, @NonNull SwitchCompat switchTheme,
      @NonNull TextView titleAccount, @NonNull TextView titleChoiceCity,
      @NonNull TextView titleChoiceTheme, @NonNull TextView titleLinkedSocialNetwork,
      @NonNull TextView titleNotifications, @NonNull TextView titlePrint,
      @NonNull TextView titleSaveCard, @NonNull TextView titleSettings,
      @NonNull TopBarBackBinding topBar) {
    // Each public field is assigned exactly once here, and the final modifier prevents later
    // reassignment.
    this.rootView = rootView;
    this.appBar = appBar;
    this.blackThemeArea = blackThemeArea;
    this.blackThemeTitle = blackThemeTitle;
    this.choiceCity = choiceCity;
    this.choiceTheme = choiceTheme;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.iconInfo = iconInfo;
    this.nestedConstruct = nestedConstruct;
    this.nestedScrollView = nestedScrollView;
    this.notificationsShadow = notificationsShadow;
    this.progressBar = progressBar;
    this.progressBarPrint = progressBarPrint;
    this.progressBarSaveCard = progressBarSaveCard;
    this.progressBarSocialNetworks = progressBarSocialNetworks;
    this.recyclerAccount = recyclerAccount;
    this.recyclerNotifications = recyclerNotifications;
    this.recyclerSocialNetworks = recyclerSocialNetworks;
    this.saveCardArea = saveCardArea;
    this.saveCardShadow = saveCardShadow;
    this.saveCardSwitch = saveCardSwitch;
    this.saveCardTitle = saveCardTitle;
    this.savePrintArea = savePrintArea;
    this.savePrintShadow = savePrintShadow;
    this.savePrintSwitch = savePrintSwitch;
    this.savePrintTitle = savePrintTitle;
    this.socialNetworksShadow = socialNetworksShadow;
    this.switchTheme = switchTheme;
    this.titleAccount = titleAccount;
    this.titleChoiceCity = titleChoiceCity;
    this.titleChoiceTheme = titleChoiceTheme;
    this.titleLinkedSocialNetwork = titleLinkedSocialNetwork;
    this.titleNotifications = titleNotifications;
    this.titlePrint = titlePrint;
    this.titleSaveCard = titleSaveCard;
    this.titleSettings = titleSettings;
    this.topBar = topBar;
  }

  /**
   * Covariant override: ViewBinding declares a View return, and narrowing it to CoordinatorLayout
   * spares callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, so
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ScreenNewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to the parent's type. Passing
   * false as attachToRoot makes it return the layout's own root rather than parent, and bind needs
   * that root.
   */
  @NonNull
  public static ScreenNewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_new_settings, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation; parent must be non-null whenever attachToParent
      // is true, because addView is called on it.
      parent.addView(root);
    }
    // Bind throws on any missing required view, so both inflate overloads can fail the same way.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView and returns null when no view carries
   * the id; every lookup below is required, so a null is never stored.
   */
  @NonNull
  public static ScreenNewSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block, which skips the return and lands on the
    // throw below. The id variable is set just before each lookup, so at the throw it holds the id
    // that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.black_theme_area;
      ConstraintLayout blackThemeArea = ViewBindings.findChildViewById(rootView, id);
      if (blackThemeArea == null) {
        break missingId;
      }

      id = R.id.black_theme_title;
      TextView blackThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackThemeTitle == null) {
        break missingId;
      }

      id = R.id.choice_city;
      // Fetched as a plain View because it is the root of an included layout; it is converted to a
      // nested binding only after the null check.
      View choiceCityView = ViewBindings.findChildViewById(rootView, id);
      if (choiceCityView == null) {
        break missingId;
      }
      // The nested class's bind receives the subtree root, and its result, not the raw view, is
      // what the constructor stores.
      ChoiceItemSingleBinding choiceCity = ChoiceItemSingleBinding.bind(choiceCityView);

      id = R.id.choice_theme;
      Group choiceTheme = ViewBindings.findChildViewById(rootView, id);
      if (choiceTheme == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.nestedConstruct;
      ConstraintLayout nestedConstruct = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstruct == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notifications_shadow;
      View notificationsShadow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsShadow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_print;
      ProgressBar progressBarPrint = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrint == null) {
        break missingId;
      }

      id = R.id.progress_bar_save_card;
      ProgressBar progressBarSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSaveCard == null) {
        break missingId;
      }

      id = R.id.progress_bar_social_networks;
      ProgressBar progressBarSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSocialNetworks == null) {
        break missingId;
      }

      id = R.id.recycler_account;
      RecyclerView recyclerAccount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAccount == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.recycler_social_networks;
      RecyclerView recyclerSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSocialNetworks == null) {
        break missingId;
      }

      id = R.id.save_card_area;
      ConstraintLayout saveCardArea = ViewBindings.findChildViewById(rootView, id);
      if (saveCardArea == null) {
        break missingId;
      }

      id = R.id.save_card_shadow;
      View saveCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (saveCardShadow == null) {
        break missingId;
      }

      id = R.id.save_card_switch;
      SwitchCompat saveCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveCardSwitch == null) {
        break missingId;
      }

      id = R.id.save_card_title;
      TextView saveCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCardTitle == null) {
        break missingId;
      }

      id = R.id.save_print_area;
      ConstraintLayout savePrintArea = ViewBindings.findChildViewById(rootView, id);
      if (savePrintArea == null) {
        break missingId;
      }

      id = R.id.save_print_shadow;
      View savePrintShadow = ViewBindings.findChildViewById(rootView, id);
      if (savePrintShadow == null) {
        break missingId;
      }

      id = R.id.save_print_switch;
      SwitchCompat savePrintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (savePrintSwitch == null) {
        break missingId;
      }

      id = R.id.save_print_title;
      TextView savePrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (savePrintTitle == null) {
        break missingId;
      }

      id = R.id.social_networks_shadow;
      View socialNetworksShadow = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksShadow == null) {
        break missingId;
      }

      id = R.id.switchTheme;
      SwitchCompat switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.title_account;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.title_choice_city;
      TextView titleChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (titleChoiceCity == null) {
        break missingId;
      }

      id = R.id.title_choice_theme;
      TextView titleChoiceTheme = ViewBindings.findChildViewById(rootView, id);
      if (titleChoiceTheme == null) {
        break missingId;
      }

      id = R.id.title_linked_social_network;
      TextView titleLinkedSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (titleLinkedSocialNetwork == null) {
        break missingId;
      }

      id = R.id.title_notifications;
      TextView titleNotifications = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifications == null) {
        break missingId;
      }

      id = R.id.title_print;
      TextView titlePrint = ViewBindings.findChildViewById(rootView, id);
      if (titlePrint == null) {
        break missingId;
      }

      id = R.id.title_save_card;
      TextView titleSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (titleSaveCard == null) {
        break missingId;
      }

      id = R.id.title_settings;
      TextView titleSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleSettings == null) {
        break missingId;
      }

      // This is the last required view. Because checks run top to bottom, a layout that lacks both
      // appBar and top_bar reports appBar, and the later absence surfaces only after that is
      // fixed.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new ScreenNewSettingsBinding((CoordinatorLayout) rootView, appBar, blackThemeArea,
          blackThemeTitle, choiceCity, choiceTheme, collapsingToolbarLayout, iconInfo,
          nestedConstruct, nestedScrollView, notificationsShadow, progressBar, progressBarPrint,
          progressBarSaveCard, progressBarSocialNetworks, recyclerAccount, recyclerNotifications,
          recyclerSocialNetworks, saveCardArea, saveCardShadow, saveCardSwitch, saveCardTitle,
          savePrintArea, savePrintShadow, savePrintSwitch, savePrintTitle, socialNetworksShadow,
          switchTheme, titleAccount, titleChoiceCity, titleChoiceTheme, titleLinkedSocialNetwork,
          titleNotifications, titlePrint, titleSaveCard, titleSettings, binding_topBar);
    }
    // Converts the numeric id into its full resource name in package:type/entry form. For example,
    // a missing save_card_switch produces a name ending in id/save_card_switch, which is easier to
    // trace than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding with every view
    // present or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
