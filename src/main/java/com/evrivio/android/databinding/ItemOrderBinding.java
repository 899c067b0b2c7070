/*
 * Holds typed references to the views of the item_order layout listed below, so callers can reach
 * each widget without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods or hand an already inflated root to bind. Both routes end in bind, which looks
 * up each child id in a fixed order and passes the results to the private constructor. The binding
 * fails fast: if any id is absent under the root, no object is built and a NullPointerException
 * names the first missing id. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.order.TicketDrawable.BottomPartETicket;
import com.evrivio.android.order.TicketDrawable.BottomPartTicket;
import com.evrivio.android.order.TicketDrawable.TopPartTicket;

/**
 * Instances come only from bind, since the constructor is private; the rootView and fullTicket
 * fields point at the same ConstraintLayout.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in fullTicket as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageLimit;

  @NonNull
  public final View ageLimitBorder;

  @NonNull
  public final Button annulButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomButtons;

  /**
   * A view type from the order package's TicketDrawable; the view with this id must be this class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomPartETicket bottomEticket;

  @NonNull
  public final TextView cinema;

  @NonNull
  public final LinearLayout cinemaArea;

  @NonNull
  public final TextView cinemaName;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final View firstItem;

  @NonNull
  public final LinearLayout formatArea;

  @NonNull
  public final TextView formatContent;

  @NonNull
  public final TextView formats;

  @NonNull
  public final View fourthItem;

  /**
   * Not found by a child lookup: bind sets this to the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fullTicket;

  @NonNull
  public final TextView hall;

  @NonNull
  public final LinearLayout hallArea;

  @NonNull
  public final TextView hallName;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ConstraintLayout infoMovie;

  @NonNull
  public final ConstraintLayout introducedSymbols;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class, so
   * callers must attach them.
   */
  @NonNull
  public final RecyclerView keyboard;

  /**
   * Shares the BottomPartTicket type with qrArea; the two are told apart only by their ids,
   * R.id.middle and R.id.qr_area.
   */
  @NonNull
  public final BottomPartTicket middle;

  @NonNull
  public final AppCompatTextView movieName;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPassword;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView place;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView pushkinOrder;

  @NonNull
  public final BottomPartTicket qrArea;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView qrCodeLarge;

  @NonNull
  public final TextView row;

  @NonNull
  public final ConstraintLayout rowPlaceArea;

  /**
   * Like keyboard, this RecyclerView is bound but not configured here.
   */
  @NonNull
  public final RecyclerView rowPlaceRecycler;

  @NonNull
  public final FrameLayout scroll;

  @NonNull
  public final View secondItem;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final LinearLayoutCompat shareArea;

  @NonNull
  public final ImageView shareArrow;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final View thirdItem;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TopPartTicket top;

  @NonNull
  public final TextView warning;

  /**
   * Only stores the references and does no lookup or checking, so every argument must already be
   * non-null; bind ensures this by calling it only after every lookup has succeeded.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageLimit,
      @NonNull View ageLimitBorder, @NonNull Button annulButton, @NonNull Barrier barrier,
      @NonNull ConstraintLayout bottomButtons, @NonNull BottomPartETicket bottomEticket,
      @NonNull TextView cinema, @NonNull LinearLayout cinemaArea, @NonNull TextView cinemaName,
      @NonNull TextView cost, @NonNull TextView costTitle, @NonNull TextView date,
      @NonNull TextView dayOfWeek, @NonNull View firstItem, @NonNull LinearLayout formatArea,
      @NonNull TextView formatContent, @NonNull TextView formats, @NonNull View fourthItem,
      @NonNull ConstraintLayout fullTicket, @NonNull TextView hall, @NonNull LinearLayout hallArea,
      @NonNull TextView hallName, @NonNull ImageView iconCheck, @NonNull ConstraintLayout infoMovie,
      @NonNull ConstraintLayout introducedSymbols, @NonNull RecyclerView keyboard,
      @NonNull BottomPartTicket middle, @NonNull AppCompatTextView movieName,
      @NonNull TextView orderNumber, @NonNull TextView orderPassword, @NonNull TextView orderTitle,
      @NonNull TextView passwordTitle, @NonNull Button payButton, @NonNull TextView place,
      @NonNull ImageView poster, @NonNull ProgressBar progressBar,
      @NonNull ImageView pushkinOrder, @NonNull BottomPartTicket qrArea,
      @NonNull ImageView qrCode, @NonNull ImageView qrCodeLarge, @NonNull TextView row,
      @NonNull ConstraintLayout rowPlaceArea, @NonNull RecyclerView rowPlaceRecycler,
      @NonNull FrameLayout scroll, @NonNull View secondItem, @NonNull View separator,
      @NonNull View separatorBottom, @NonNull LinearLayoutCompat shareArea,
      @NonNull ImageView shareArrow, @NonNull TextView textShare, @NonNull View thirdItem,
      @NonNull TextView time, @NonNull TextView timer, @NonNull TopPartTicket top,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.ageLimit = ageLimit;
    this.ageLimitBorder = ageLimitBorder;
    this.annulButton = annulButton;
    this.barrier = barrier;
    this.bottomButtons = bottomButtons;
    this.bottomEticket = bottomEticket;
    this.cinema = cinema;
    this.cinemaArea = cinemaArea;
    this.cinemaName = cinemaName;
    this.cost = cost;
    this.costTitle = costTitle;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
    this.firstItem = firstItem;
    this.formatArea = formatArea;
    this.formatContent = formatContent;
    this.formats = formats;
    this.fourthItem = fourthItem;
    this.fullTicket = fullTicket;
    this.hall = hall;
    this.hallArea = hallArea;
    this.hallName = hallName;
    this.iconCheck = iconCheck;
    this.infoMovie = infoMovie;
    this.introducedSymbols = introducedSymbols;
    this.keyboard = keyboard;
    this.middle = middle;
    this.movieName = movieName;
    this.orderNumber = orderNumber;
    this.orderPassword = orderPassword;
    this.orderTitle = orderTitle;
    this.passwordTitle = passwordTitle;
    this.payButton = payButton;
    this.place = place;
    this.poster = poster;
    this.progressBar = progressBar;
    this.pushkinOrder = pushkinOrder;
    this.qrArea = qrArea;
    this.qrCode = qrCode;
    this.qrCodeLarge = qrCodeLarge;
    this.row = row;
    this.rowPlaceArea = rowPlaceArea;
    this.rowPlaceRecycler = rowPlaceRecycler;
    this.scroll = scroll;
    this.secondItem = secondItem;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
    this.shareArea = shareArea;
    this.shareArrow = shareArrow;
    this.textShare = textShare;
    this.thirdItem = thirdItem;
    this.time = time;
    this.timer = timer;
    this.top = top;
    this.warning = warning;
  }

  /**
   * Satisfies ViewBinding; the returned view is the one passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a container itself.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to LayoutInflater only so the root's layout params are built
   * from it, and attaching is done separately below; when attachToParent is true the parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs to start from.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is attached, so a failed lookup throws while the view is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only ones inflated here. rootView
   * must be a ConstraintLayout, or the casts below throw ClassCastException; each found view must
   * also match its declared type, since the generic lookup result is cast on assignment.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed check jump straight to the error path with id still
    // holding the id that failed; control leaves the block only through a break, because its last
    // statement returns.
    missingId: {
      id = R.id.ageLimit;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root element would not be found here.
      TextView ageLimit = ViewBindings.findChildViewById(rootView, id);
      if (ageLimit == null) {
        break missingId;
      }

      id = R.id.ageLimitBorder;
      View ageLimitBorder = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitBorder == null) {
        break missingId;
      }

      id = R.id.annulButton;
      Button annulButton = ViewBindings.findChildViewById(rootView, id);
      if (annulButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      // A Barrier is a ConstraintLayout helper rather than a drawn widget, but its id is still
      // required here, so removing it from the layout makes bind throw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      ConstraintLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottom_eticket;
      BottomPartETicket bottomEticket = ViewBindings.findChildViewById(rootView, id);
      if (bottomEticket == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss; for example, if both cinema
      // and hall are absent, the error names cinema, since its check comes earlier.
      id = R.id.cinema;
      TextView cinema = ViewBindings.findChildViewById(rootView, id);
      if (cinema == null) {
        break missingId;
      }

      id = R.id.cinema_area;
      LinearLayout cinemaArea = ViewBindings.findChildViewById(rootView, id);
      if (cinemaArea == null) {
        break missingId;
      }

      id = R.id.cinema_name;
      TextView cinemaName = ViewBindings.findChildViewById(rootView, id);
      if (cinemaName == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.costTitle;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.first_item;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.format_area;
      LinearLayout formatArea = ViewBindings.findChildViewById(rootView, id);
      if (formatArea == null) {
        break missingId;
      }

      id = R.id.format_content;
      TextView formatContent = ViewBindings.findChildViewById(rootView, id);
      if (formatContent == null) {
        break missingId;
      }

      id = R.id.formats;
      TextView formats = ViewBindings.findChildViewById(rootView, id);
      if (formats == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      // fullTicket needs no lookup and no null check: it is the root itself, so it cannot be
      // missing; the cast throws ClassCastException if the root is another type.
      ConstraintLayout fullTicket = (ConstraintLayout) rootView;

      id = R.id.hall;
      TextView hall = ViewBindings.findChildViewById(rootView, id);
      if (hall == null) {
        break missingId;
      }

      id = R.id.hall_area;
      LinearLayout hallArea = ViewBindings.findChildViewById(rootView, id);
      if (hallArea == null) {
        break missingId;
      }

      id = R.id.hall_name;
      TextView hallName = ViewBindings.findChildViewById(rootView, id);
      if (hallName == null) {
        break missingId;
      }

      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.info_movie;
      ConstraintLayout infoMovie = ViewBindings.findChildViewById(rootView, id);
      if (infoMovie == null) {
        break missingId;
      }

      id = R.id.introduced_symbols;
      ConstraintLayout introducedSymbols = ViewBindings.findChildViewById(rootView, id);
      if (introducedSymbols == null) {
        break missingId;
      }

      id = R.id.keyboard;
      RecyclerView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // middle and qr_area both resolve to BottomPartTicket, so swapping their ids in the layout
      // would still bind without error but put each reference on the other view.
      id = R.id.middle;
      BottomPartTicket middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // Declared as AppCompatTextView rather than TextView, so the view with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      id = R.id.movieName;
      AppCompatTextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_password;
      TextView orderPassword = ViewBindings.findChildViewById(rootView, id);
      if (orderPassword == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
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

      id = R.id.pushkinOrder;
      ImageView pushkinOrder = ViewBindings.findChildViewById(rootView, id);
      if (pushkinOrder == null) {
        break missingId;
      }

      id = R.id.qr_area;
      BottomPartTicket qrArea = ViewBindings.findChildViewById(rootView, id);
      if (qrArea == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_large;
      ImageView qrCodeLarge = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLarge == null) {
        break missingId;
      }

      id = R.id.row;
      TextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row_place_area;
      ConstraintLayout rowPlaceArea = ViewBindings.findChildViewById(rootView, id);
      if (rowPlaceArea == null) {
        break missingId;
      }

      id = R.id.rowPlaceRecycler;
      RecyclerView rowPlaceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rowPlaceRecycler == null) {
        break missingId;
      }

      id = R.id.scroll;
      FrameLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.share_area;
      LinearLayoutCompat shareArea = ViewBindings.findChildViewById(rootView, id);
      if (shareArea == null) {
        break missingId;
      }

      id = R.id.share_arrow;
      ImageView shareArrow = ViewBindings.findChildViewById(rootView, id);
      if (shareArrow == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.third_item;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top;
      TopPartTicket top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Last lookup; only once this succeeds is every reference known to be non-null.
      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // rootView reaches the constructor twice in effect, once as the root and once as fullTicket,
      // which is the same object.
      return new ItemOrderBinding((ConstraintLayout) rootView, ageLimit, ageLimitBorder, annulButton,
          barrier, bottomButtons, bottomEticket, cinema, cinemaArea, cinemaName, cost, costTitle,
          date, dayOfWeek, firstItem, formatArea, formatContent, formats, fourthItem, fullTicket,
          hall, hallArea, hallName, iconCheck, infoMovie, introducedSymbols, keyboard, middle,
          movieName, orderNumber, orderPassword, orderTitle, passwordTitle, payButton, place, poster,
          progressBar, pushkinOrder, qrArea, qrCode, qrCodeLarge, row, rowPlaceArea,
          rowPlaceRecycler, scroll, secondItem, separator, separatorBottom, shareArea, shareArrow,
          textShare, thirdItem, time, timer, top, warning);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, so a missing warning view gives a name ending in
    // id/warning.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
