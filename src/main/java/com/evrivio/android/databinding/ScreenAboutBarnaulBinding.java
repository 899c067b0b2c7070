/*
 * Binds the screen_about_barnaul layout, rooted in a CoordinatorLayout, to five nested content
 * bindings plus a top bar binding. Both inflate overloads build the view tree and hand it to bind,
 * and bind can also take a tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and wraps it in its own binding class. It builds the instance only after all six are
 * found, so no public field is ever null, and the first id it cannot find is reported by resource
 * name.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenAboutBarnaulBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding for the arena content rather than a raw view; evropa, galaxy, mir and
   * ogni follow the same pattern.
   */
  @NonNull
  public final ContentArenaBinding arena;

  @NonNull
  public final ContentEvropaBinding evropa;

  @NonNull
  public final ContentGalaxyBinding galaxy;

  @NonNull
  public final ContentMirBinding mir;

  @NonNull
  public final ContentOgniBinding ogni;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenAboutBarnaulBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentArenaBinding arena, @NonNull ContentEvropaBinding evropa,
      @NonNull ContentGalaxyBinding galaxy, @NonNull ContentMirBinding mir,
      @NonNull ContentOgniBinding ogni, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.arena = arena;
    this.evropa = evropa;
    this.galaxy = galaxy;
    this.mir = mir;
    this.ogni = ogni;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAboutBarnaulBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAboutBarnaulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_about_barnaul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAboutBarnaulBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arena;
      // The search covers descendants of rootView but not rootView itself, and a root that is not
      // a ViewGroup yields null for every id.
      View arena = ViewBindings.findChildViewById(rootView, id);
      if (arena == null) {
        break missingId;
      }
      ContentArenaBinding binding_arena = ContentArenaBinding.bind(arena);

      id = R.id.evropa;
      View evropa = ViewBindings.findChildViewById(rootView, id);
      if (evropa == null) {
        break missingId;
      }
      ContentEvropaBinding binding_evropa = ContentEvropaBinding.bind(evropa);

      id = R.id.galaxy;
      View galaxy = ViewBindings.findChildViewById(rootView, id);
      if (galaxy == null) {
        break missingId;
      }
      ContentGalaxyBinding binding_galaxy = ContentGalaxyBinding.bind(galaxy);

      id = R.id.mir;
      View mir = ViewBindings.findChildViewById(rootView, id);
      if (mir == null) {
        break missingId;
      }
      ContentMirBinding binding_mir = ContentMirBinding.bind(mir);

      id = R.id.ogni;
      View ogni = ViewBindings.findChildViewById(rootView, id);
      if (ogni == null) {
        break missingId;
      }
      ContentOgniBinding binding_ogni = ContentOgniBinding.bind(ogni);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when all six ids were found.
      return new ScreenAboutBarnaulBinding((CoordinatorLayout) rootView, binding_arena,
          binding_evropa, binding_galaxy, binding_mir, binding_ogni, binding_topBar);
    }
    // Reached only by a break, so id still holds the lookup that failed; for example, if mir is
    // absent the message names it, and ogni and top_bar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
