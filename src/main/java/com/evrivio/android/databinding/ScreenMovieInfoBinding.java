/*
 * Binds the views of the screen_movie_info layout to typed final fields, so callers can reach each
 * child without doing their own lookups. Both inflate overloads build the view tree from
 * R.layout.screen_movie_info and pass its root to bind. bind finds every required child by id,
 * wraps the included top bar in its own TopBarBackAndShareBinding, and only then calls the private
 * constructor. An instance exists only when every lookup succeeded, so all its fields are non-null
 * for its lifetime. If any child is absent, bind throws a NullPointerException that names the
 * resource of the first id that failed.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

/**
 * Holds one reference per required child view plus the root. Every field is assigned once in the
 * constructor, so an instance never changes which views it points to. It keeps no other state and
 * does nothing to the views beyond finding them.
 */
public final class ScreenMovieInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind gets it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actors;

  @NonNull
  public final View background;

  @NonNull
  public final Button buttonGoToSessions;

  @NonNull
  public final TextView cast;

  @NonNull
  public final TextView contentAgeLimit;

  @NonNull
  public final TextView contentDuration;

  @NonNull
  public final ConstraintLayout contentMovieInfo;

  @NonNull
  public final TextView contentProduction;

  @NonNull
  public final TextView contentUntil;

  @NonNull
  public final TextView descriptionMovie;

  @NonNull
  public final View fading;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final TextView genres;

  @NonNull
  public final ImageView imageTopPoster;

  @NonNull
  public final ConstraintLayout infoMovie;

  @NonNull
  public final ConstraintLayout infoMovieWithPoster;

  @NonNull
  public final TextView listDirectors;

  @NonNull
  public final ImageView logoEvrivio;

  @NonNull
  public final TextView nameMovie;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContent;

  @NonNull
  public final ProgressBar progressBarSaleStart;

  @NonNull
  public final ProgressBar progressBarTopPoster;

  @NonNull
  public final TextView scenario;

  @NonNull
  public final TextView screenwriters;

  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final View shadowz;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleAgeLimit;

  @NonNull
  public final TextView titleDescriptionMovie;

  @NonNull
  public final TextView titleDirector;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleGallery;

  @NonNull
  public final TextView titleProduction;

  @NonNull
  public final TextView titleUntil;

  /**
   * Unlike the other fields this is a binding rather than a view. bind finds the view with id
   * top_bar and hands it to TopBarBackAndShareBinding.bind, so the top bar's children are reached
   * through topBar and not directly from this class.
   */
  @NonNull
  public final TopBarBackAndShareBinding topBar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view; that is what backs the NonNull marks on the fields. Arguments are
   * stored as given, with no checks of their own.
   */
  private ScreenMovieInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actors,
      @NonNull View background, @NonNull Button buttonGoToSessions, @NonNull TextView cast,
      @NonNull TextView contentAgeLimit, @NonNull TextView contentDuration,
      @NonNull ConstraintLayout contentMovieInfo, @NonNull TextView contentProduction,
      @NonNull TextView contentUntil, @NonNull TextView descriptionMovie, @NonNull View fading,
      @NonNull RecyclerView gallery, @NonNull TextView genres, @NonNull ImageView imageTopPoster,
      @NonNull ConstraintLayout infoMovie, @NonNull ConstraintLayout infoMovieWithPoster,
      @NonNull TextView listDirectors, @NonNull ImageView logoEvrivio, @NonNull TextView nameMovie,
      @NonNull ImageView playButton, @NonNull ImageView poster, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarContent, @NonNull ProgressBar progressBarSaleStart,
      @NonNull ProgressBar progressBarTopPoster, @NonNull TextView scenario,
      @NonNull TextView screenwriters, @NonNull ScrollView scrollArea, @NonNull View shadowz,
      @NonNull View spacer, @NonNull TextView titleAgeLimit,
      @NonNull TextView titleDescriptionMovie, @NonNull TextView titleDirector,
      @NonNull TextView titleDuration, @NonNull TextView titleGallery,
      @NonNull TextView titleProduction, @NonNull TextView titleUntil,
      @NonNull TopBarBackAndShareBinding topBar) {
    this.rootView = rootView;
    this.actors = actors;
    this.background = background;
    this.buttonGoToSessions = buttonGoToSessions;
    this.cast = cast;
    this.contentAgeLimit = contentAgeLimit;
    this.contentDuration = contentDuration;
    this.contentMovieInfo = contentMovieInfo;
    this.contentProduction = contentProduction;
    this.contentUntil = contentUntil;
    this.descriptionMovie = descriptionMovie;
    this.fading = fading;
    this.gallery = gallery;
    this.genres = genres;
    this.imageTopPoster = imageTopPoster;
    this.infoMovie = infoMovie;
    this.infoMovieWithPoster = infoMovieWithPoster;
    this.listDirectors = listDirectors;
    this.logoEvrivio = logoEvrivio;
    this.nameMovie = nameMovie;
    this.playButton = playButton;
    this.poster = poster;
    this.progressBar = progressBar;
    this.progressBarContent = progressBarContent;
    this.progressBarSaleStart = progressBarSaleStart;
    this.progressBarTopPoster = progressBarTopPoster;
    this.scenario = scenario;
    this.screenwriters = screenwriters;
    this.scrollArea = scrollArea;
    this.shadowz = shadowz;
    this.spacer = spacer;
    this.titleAgeLimit = titleAgeLimit;
    this.titleDescriptionMovie = titleDescriptionMovie;
    this.titleDirector = titleDirector;
    this.titleDuration = titleDuration;
    this.titleGallery = titleGallery;
    this.titleProduction = titleProduction;
    this.titleUntil = titleUntil;
    this.topBar = topBar;
  }

  /**
   * Returns the root stored at construction; repeated calls give the same view. This is the view
   * to attach or display when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, by delegating with null and false. With no
   * parent, the root's XML layout parameters have nothing to resolve against, so whoever later
   * adds the root to a container decides its sizing.
   */
  @NonNull
  public static ScreenMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for the root, but
    // attachment is always false here and is done separately below. LayoutInflater returns the
    // parent when it attaches, so inflating this way keeps root as the layout's own view, which
    // bind needs.
    View root = inflater.inflate(R.layout.screen_movie_info, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent, addView fails
    // with a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups see the same tree whether or not it was
    // added to parent.
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id, in the fixed order below, and builds the binding
   * only if all are present. For example, if the layout lacks play_button, the lookups from actors
   * through name_movie succeed and the play_button lookup returns null. The method then throws
   * with a message ending in id/play_button, and later ids such as poster are never checked.
   */
  @NonNull
  public static ScreenMovieInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block used as a jump target. Every failed lookup breaks out to the code after the
    // block, while full success leaves through the return inside it, so the lines after the block
    // run only on failure.
    missingId: {
      // id is set before each lookup and is left unchanged on break, so after leaving the block it
      // still holds the id that was not found.
      id = R.id.actors;
      // The expected view type comes from the variable it is assigned to. If a view with this id
      // exists but has another type, the assignment throws a ClassCastException instead of taking
      // the missing-view path.
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_go_to_sessions;
      Button buttonGoToSessions = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSessions == null) {
        break missingId;
      }

      id = R.id.cast;
      TextView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.content_age_limit;
      TextView contentAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (contentAgeLimit == null) {
        break missingId;
      }

      id = R.id.content_duration;
      TextView contentDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDuration == null) {
        break missingId;
      }

      id = R.id.content_movie_info;
      ConstraintLayout contentMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentMovieInfo == null) {
        break missingId;
      }

      id = R.id.content_production;
      TextView contentProduction = ViewBindings.findChildViewById(rootView, id);
      if (contentProduction == null) {
        break missingId;
      }

      id = R.id.content_until;
      TextView contentUntil = ViewBindings.findChildViewById(rootView, id);
      if (contentUntil == null) {
        break missingId;
      }

      id = R.id.descriptionMovie;
      TextView descriptionMovie = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMovie == null) {
        break missingId;
      }

      id = R.id.fading;
      View fading = ViewBindings.findChildViewById(rootView, id);
      if (fading == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.genres;
      TextView genres = ViewBindings.findChildViewById(rootView, id);
      if (genres == null) {
        break missingId;
      }

      id = R.id.imageTopPoster;
      ImageView imageTopPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageTopPoster == null) {
        break missingId;
      }

      id = R.id.info_movie;
      ConstraintLayout infoMovie = ViewBindings.findChildViewById(rootView, id);
      if (infoMovie == null) {
        break missingId;
      }

      id = R.id.info_movie_with_poster;
      ConstraintLayout infoMovieWithPoster = ViewBindings.findChildViewById(rootView, id);
      if (infoMovieWithPoster == null) {
        break missingId;
      }

      id = R.id.list_directors;
      TextView listDirectors = ViewBindings.findChildViewById(rootView, id);
      if (listDirectors == null) {
        break missingId;
      }

      id = R.id.logo_evrivio;
      ImageView logoEvrivio = ViewBindings.findChildViewById(rootView, id);
      if (logoEvrivio == null) {
        break missingId;
      }

      id = R.id.name_movie;
      TextView nameMovie = ViewBindings.findChildViewById(rootView, id);
      if (nameMovie == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_content;
      ProgressBar progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_sale_start;
      ProgressBar progressBarSaleStart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSaleStart == null) {
        break missingId;
      }

      id = R.id.progress_bar_top_poster;
      ProgressBar progressBarTopPoster = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTopPoster == null) {
        break missingId;
      }

      id = R.id.scenario;
      TextView scenario = ViewBindings.findChildViewById(rootView, id);
      if (scenario == null) {
        break missingId;
      }

      id = R.id.screenwriters;
      TextView screenwriters = ViewBindings.findChildViewById(rootView, id);
      if (screenwriters == null) {
        break missingId;
      }

      id = R.id.scroll_area;
      ScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.shadowz;
      View shadowz = ViewBindings.findChildViewById(rootView, id);
      if (shadowz == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.titleAgeLimit;
      TextView titleAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (titleAgeLimit == null) {
        break missingId;
      }

      id = R.id.title_description_movie;
      TextView titleDescriptionMovie = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionMovie == null) {
        break missingId;
      }

      id = R.id.titleDirector;
      TextView titleDirector = ViewBindings.findChildViewById(rootView, id);
      if (titleDirector == null) {
        break missingId;
      }

      id = R.id.titleDuration;
      TextView titleDuration = ViewBindings.findChildViewById(rootView, id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.title_gallery;
      TextView titleGallery = ViewBindings.findChildViewById(rootView, id);
      if (titleGallery == null) {
        break missingId;
      }

      id = R.id.titleProduction;
      TextView titleProduction = ViewBindings.findChildViewById(rootView, id);
      if (titleProduction == null) {
        break missingId;
      }

      id = R.id.titleUntil;
      TextView titleUntil = ViewBindings.findChildViewById(rootView, id);
      if (titleUntil == null) {
        break missingId;
      }

      // The top bar is fetched as a plain View because only its presence is checked here; its own
      // children are handled by the nested binding on the next step.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built only after every lookup in this layout, including top_bar, has succeeded. The
      // constructor stores this binding, not the raw view.
      TopBarBackAndShareBinding binding_topBar = TopBarBackAndShareBinding.bind(topBar);

      // rootView is cast to ConstraintLayout only here, after the lookups. A root of another type
      // throws a ClassCastException even when every child was found.
      return new ScreenMovieInfoBinding((ConstraintLayout) rootView, actors, background,
          buttonGoToSessions, cast, contentAgeLimit, contentDuration, contentMovieInfo,
          contentProduction, contentUntil, descriptionMovie, fading, gallery, genres,
          imageTopPoster, infoMovie, infoMovieWithPoster, listDirectors, logoEvrivio, nameMovie,
          playButton, poster, progressBar, progressBarContent, progressBarSaleStart,
          progressBarTopPoster, scenario, screenwriters, scrollArea, shadowz, spacer, titleAgeLimit,
          titleDescriptionMovie, titleDirector, titleDuration, titleGallery, titleProduction,
          titleUntil, binding_topBar);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, since the constructor is never reached, so callers never
    // get a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
