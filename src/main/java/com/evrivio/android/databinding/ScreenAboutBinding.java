/*
 * Binds the screen_about layout, rooted in a CoordinatorLayout, to 27 typed public fields: text
 * and image views, two GridLayout containers, two RecyclerViews and a nested top bar binding. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves the ids in the same order the fields are declared and stops at
 * the first one it cannot find, reporting it by resource name. Only when all 27 are present does
 * it call the private constructor, so a returned instance never carries a null field.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenAboutBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class before
   * constructing the object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutBar;

  @NonNull
  public final ImageView aboutBarBg;

  @NonNull
  public final ImageView aboutBg;

  @NonNull
  public final TextView aboutDolbyAtmos;

  @NonNull
  public final TextView aboutViewres;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cinemasBiysk;

  @NonNull
  public final TextView cinemasBranaul;

  @NonNull
  public final TextView cinemasNovosibirsk;

  @NonNull
  public final TextView countViewers;

  @NonNull
  public final RecyclerView firstHorizontalRecycler;

  @NonNull
  public final TextView officesBiysk;

  @NonNull
  public final TextView officesBranaul;

  @NonNull
  public final TextView officesNovosibirsk;

  /**
   * Declared as the framework android.widget.GridLayout, so the layout must use that class for
   * this id. The androidx GridLayout is a separate class and would fail the cast in bind.
   */
  @NonNull
  public final GridLayout phoneCinemas;

  @NonNull
  public final GridLayout phoneOffices;

  @NonNull
  public final TextView questionsAndSuggestions;

  @NonNull
  public final RecyclerView secondHorizontalRecycler;

  @NonNull
  public final ImageView stormTrooper;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleDolbyAtmos;

  @NonNull
  public final TextView titleKinobar;

  @NonNull
  public final TextView titleEvrivio;

  @NonNull
  public final TextView titleOffices;

  @NonNull
  public final TextView titleQuestionsAndSuggestions;

  @NonNull
  public final TextView titleSchedule;

  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * Many parameters share the TextView type, so swapping two arguments at the call in bind still
   * compiles but wires the wrong views; keep both lists in the same order.
   */
  private ScreenAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView aboutBar,
      @NonNull ImageView aboutBarBg, @NonNull ImageView aboutBg, @NonNull TextView aboutDolbyAtmos,
      @NonNull TextView aboutViewres, @NonNull TextView address, @NonNull TextView cinemasBiysk,
      @NonNull TextView cinemasBranaul, @NonNull TextView cinemasNovosibirsk,
      @NonNull TextView countViewers, @NonNull RecyclerView firstHorizontalRecycler,
      @NonNull TextView officesBiysk, @NonNull TextView officesBranaul,
      @NonNull TextView officesNovosibirsk, @NonNull GridLayout phoneCinemas,
      @NonNull GridLayout phoneOffices, @NonNull TextView questionsAndSuggestions,
      @NonNull RecyclerView secondHorizontalRecycler, @NonNull ImageView stormTrooper,
      @NonNull TextView titleAddress, @NonNull TextView titleDolbyAtmos,
      @NonNull TextView titleKinobar, @NonNull TextView titleEvrivio, @NonNull TextView titleOffices,
      @NonNull TextView titleQuestionsAndSuggestions, @NonNull TextView titleSchedule,
      @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.aboutBar = aboutBar;
    this.aboutBarBg = aboutBarBg;
    this.aboutBg = aboutBg;
    this.aboutDolbyAtmos = aboutDolbyAtmos;
    this.aboutViewres = aboutViewres;
    this.address = address;
    this.cinemasBiysk = cinemasBiysk;
    this.cinemasBranaul = cinemasBranaul;
    this.cinemasNovosibirsk = cinemasNovosibirsk;
    this.countViewers = countViewers;
    this.firstHorizontalRecycler = firstHorizontalRecycler;
    this.officesBiysk = officesBiysk;
    this.officesBranaul = officesBranaul;
    this.officesNovosibirsk = officesNovosibirsk;
    this.phoneCinemas = phoneCinemas;
    this.phoneOffices = phoneOffices;
    this.questionsAndSuggestions = questionsAndSuggestions;
    this.secondHorizontalRecycler = secondHorizontalRecycler;
    this.stormTrooper = stormTrooper;
    this.titleAddress = titleAddress;
    this.titleDolbyAtmos = titleDolbyAtmos;
    this.titleKinobar = titleKinobar;
    this.titleEvrivio = titleEvrivio;
    this.titleOffices = titleOffices;
    this.titleQuestionsAndSuggestions = titleQuestionsAndSuggestions;
    this.titleSchedule = titleSchedule;
    this.topBar = topBar;
  }

  /**
   * The covariant return type lets callers use the root as a CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from it, while attaching is done explicitly below. attachToParent true therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id set to the failed lookup; the block can only be exited
    // that way or by the return at its end.
    missingId: {
      id = R.id.about_bar;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this id but a different class throws ClassCastException instead of being reported as
      // missing.
      TextView aboutBar = ViewBindings.findChildViewById(rootView, id);
      if (aboutBar == null) {
        break missingId;
      }

      id = R.id.about_bar_bg;
      ImageView aboutBarBg = ViewBindings.findChildViewById(rootView, id);
      if (aboutBarBg == null) {
        break missingId;
      }

      id = R.id.about_bg;
      ImageView aboutBg = ViewBindings.findChildViewById(rootView, id);
      if (aboutBg == null) {
        break missingId;
      }

      id = R.id.about_dolby_atmos;
      TextView aboutDolbyAtmos = ViewBindings.findChildViewById(rootView, id);
      if (aboutDolbyAtmos == null) {
        break missingId;
      }

      id = R.id.about_viewres;
      TextView aboutViewres = ViewBindings.findChildViewById(rootView, id);
      if (aboutViewres == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cinemasBiysk;
      TextView cinemasBiysk = ViewBindings.findChildViewById(rootView, id);
      if (cinemasBiysk == null) {
        break missingId;
      }

      id = R.id.cinemasBranaul;
      TextView cinemasBranaul = ViewBindings.findChildViewById(rootView, id);
      if (cinemasBranaul == null) {
        break missingId;
      }

      id = R.id.cinemasNovosibirsk;
      TextView cinemasNovosibirsk = ViewBindings.findChildViewById(rootView, id);
      if (cinemasNovosibirsk == null) {
        break missingId;
      }

      id = R.id.count_viewers;
      TextView countViewers = ViewBindings.findChildViewById(rootView, id);
      if (countViewers == null) {
        break missingId;
      }

      id = R.id.first_horizontal_recycler;
      RecyclerView firstHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.officesBiysk;
      TextView officesBiysk = ViewBindings.findChildViewById(rootView, id);
      if (officesBiysk == null) {
        break missingId;
      }

      id = R.id.officesBranaul;
      TextView officesBranaul = ViewBindings.findChildViewById(rootView, id);
      if (officesBranaul == null) {
        break missingId;
      }

      id = R.id.officesNovosibirsk;
      TextView officesNovosibirsk = ViewBindings.findChildViewById(rootView, id);
      if (officesNovosibirsk == null) {
        break missingId;
      }

      id = R.id.phone_cinemas;
      GridLayout phoneCinemas = ViewBindings.findChildViewById(rootView, id);
      if (phoneCinemas == null) {
        break missingId;
      }

      id = R.id.phone_offices;
      GridLayout phoneOffices = ViewBindings.findChildViewById(rootView, id);
      if (phoneOffices == null) {
        break missingId;
      }

      id = R.id.questions_and_suggestions;
      TextView questionsAndSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndSuggestions == null) {
        break missingId;
      }

      id = R.id.second_horizontal_recycler;
      RecyclerView secondHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.storm_trooper;
      ImageView stormTrooper = ViewBindings.findChildViewById(rootView, id);
      if (stormTrooper == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_dolby_atmos;
      TextView titleDolbyAtmos = ViewBindings.findChildViewById(rootView, id);
      if (titleDolbyAtmos == null) {
        break missingId;
      }

      id = R.id.title_kinobar;
      TextView titleKinobar = ViewBindings.findChildViewById(rootView, id);
      if (titleKinobar == null) {
        break missingId;
      }

      id = R.id.title_evrivio;
      TextView titleEvrivio = ViewBindings.findChildViewById(rootView, id);
      if (titleEvrivio == null) {
        break missingId;
      }

      id = R.id.title_offices;
      TextView titleOffices = ViewBindings.findChildViewById(rootView, id);
      if (titleOffices == null) {
        break missingId;
      }

      id = R.id.title_questions_and_suggestions;
      TextView titleQuestionsAndSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionsAndSuggestions == null) {
        break missingId;
      }

      id = R.id.title_schedule;
      TextView titleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (titleSchedule == null) {
        break missingId;
      }

      // Looked up as a plain View because only the TopBarBackBinding wrapped around it on the next
      // line is stored.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after all 26 plain lookups above succeed, so a missing view among them is
      // reported before TopBarBackBinding.bind is called.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The root is cast here, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException at this point, after every id was found.
      return new ScreenAboutBinding((CoordinatorLayout) rootView, aboutBar, aboutBarBg, aboutBg,
          aboutDolbyAtmos, aboutViewres, address, cinemasBiysk, cinemasBranaul, cinemasNovosibirsk,
          countViewers, firstHorizontalRecycler, officesBiysk, officesBranaul, officesNovosibirsk,
          phoneCinemas, phoneOffices, questionsAndSuggestions, secondHorizontalRecycler,
          stormTrooper, titleAddress, titleDolbyAtmos, titleKinobar, titleEvrivio, titleOffices,
          titleQuestionsAndSuggestions, titleSchedule, binding_topBar);
    }
    // getResourceName returns the id's full package, type and entry name. For example, a layout
    // lacking storm_trooper yields a message ending in id/storm_trooper, and the title views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
