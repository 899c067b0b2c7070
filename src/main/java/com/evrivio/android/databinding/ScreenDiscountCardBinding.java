/*
 * Binds the screen_discount_card layout, whose root is a CoordinatorLayout, to typed fields. The
 * fields cover an app bar with a collapsing toolbar, a background view, the card name and discount
 * description, two ConstraintLayout and two NestedScrollView containers, a QR image, a discount
 * list and the top bar. bind performs twelve lookups in a fixed order, one per field besides the
 * root. It builds the binding only after all twelve succeed, and otherwise throws naming the first
 * missing id. inflate produces the root and then delegates to bind.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenDiscountCardBinding implements ViewBinding {
  /**
   * The root is typed as CoordinatorLayout, and bind casts to that type, so the layout's root
   * element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * background is kept as a plain View, so any view type under that id is accepted and no subclass
   * cast is applied.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final ConstraintLayout nestedConstructQr;

  @NonNull
  public final ConstraintLayout nestedConstructText;

  /**
   * qrArea and textArea share the NestedScrollView type, and nestedConstructQr and
   * nestedConstructText share ConstraintLayout. Swapping either pair in the constructor call would
   * still compile, so bind's argument order must follow the parameter order.
   */
  @NonNull
  public final NestedScrollView qrArea;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RecyclerView recyclerDiscount;

  @NonNull
  public final NestedScrollView textArea;

  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * The constructor takes thirteen parameters, the root plus twelve children. It is private, so
   * only bind calls it, and only after every lookup has returned a view.
   */
  private ScreenDiscountCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View background, @NonNull TextView cardName,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView discountDescription, @NonNull ConstraintLayout nestedConstructQr,
      @NonNull ConstraintLayout nestedConstructText, @NonNull NestedScrollView qrArea,
      @NonNull ImageView qrCode, @NonNull RecyclerView recyclerDiscount,
      @NonNull NestedScrollView textArea, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.cardName = cardName;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.discountDescription = discountDescription;
    this.nestedConstructQr = nestedConstructQr;
    this.nestedConstructText = nestedConstructText;
    this.qrArea = qrArea;
    this.qrCode = qrCode;
    this.recyclerDiscount = recyclerDiscount;
    this.textArea = textArea;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDiscountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDiscountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, and addView is the only attachment. A null parent
    // is fine only with attachToParent false.
    View root = inflater.inflate(R.layout.screen_discount_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDiscountCardBinding bind(@NonNull View rootView) {
    int id;
    // The twelve checks share one exit. If qr_code is absent, app_bar through qr_area are found
    // first, the break fires at qr_code, and the message names qr_code even if later ids are
    // missing too.
    missingId: {
      id = R.id.app_bar;
      // The generic return of findChildViewById is inferred from the target type. A view under
      // app_bar that is not an AppBarLayout therefore fails with a ClassCastException at this
      // assignment, not with a null result.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.nested_construct_qr;
      ConstraintLayout nestedConstructQr = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstructQr == null) {
        break missingId;
      }

      id = R.id.nested_construct_text;
      ConstraintLayout nestedConstructText = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstructText == null) {
        break missingId;
      }

      id = R.id.qr_area;
      NestedScrollView qrArea = ViewBindings.findChildViewById(rootView, id);
      if (qrArea == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.recycler_discount;
      RecyclerView recyclerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscount == null) {
        break missingId;
      }

      id = R.id.text_area;
      NestedScrollView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // top_bar is found as a plain View and handed to TopBarBackBinding.bind, so the top bar's
      // subtree is reached through its own binding.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenDiscountCardBinding((CoordinatorLayout) rootView, appBar, background,
          cardName, collapsingToolbarLayout, discountDescription, nestedConstructQr,
          nestedConstructText, qrArea, qrCode, recyclerDiscount, textArea, binding_topBar);
    }
    // id keeps the value from the failed step, and getResourceName expands it into a full name
    // such as com.evrivio.android:id/qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
