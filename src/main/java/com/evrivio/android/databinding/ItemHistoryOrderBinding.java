/*
 * Wraps the item_history_order layout in an object whose final fields hold each of its child
 * views, typed as declared here, so callers reach them without repeated lookups. Either inflate
 * overload inflates the layout unattached, adds the root to the parent only on request, and passes
 * that root to bind. bind looks up every child by id in a fixed order and builds the binding only
 * when all of them are present. The first absent id ends the search with a NullPointerException
 * that names it, and the layout's root must be a ConstraintLayout.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.order.TicketDrawable.BottomPartTicket;
import com.evrivio.android.order.TicketDrawable.BottomPartTicketHistory;
import com.evrivio.android.order.TicketDrawable.TopPartTicket;

/**
 * Instances exist only through bind, whose checks make every public field non-null. The fields are
 * final, so one binding always points at the views of a single inflated root.
 */
public final class ItemHistoryOrderBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with the age_limit id satisfies the lookup, and
   * callers get no type-specific methods on it.
   */
  @NonNull
  public final View ageLimit;

  /**
   * A ConstraintLayout helper that positions other children against the views it references. It is
   * bound like any other child, so removing it from the layout also makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cinema;

  @NonNull
  public final LinearLayout cinemaArea;

  @NonNull
  public final TextView cinemaName;

  @NonNull
  public final TextView contentAgeLimit;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final LinearLayout formatArea;

  @NonNull
  public final TextView formatContent;

  @NonNull
  public final TextView formats;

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

  /**
   * Typed with the BottomPartTicketHistory class, so the layout's middle view must be of that
   * class or a subclass.
   */
  @NonNull
  public final BottomPartTicketHistory middle;

  @NonNull
  public final TextView nameMovie;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPassword;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView place;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView pushkinOrder;

  /**
   * Typed as BottomPartTicket, while middle uses BottomPartTicketHistory, so these two ids need
   * views of different declared classes.
   */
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
   * The binding only holds the RecyclerView and sets no adapter or layout manager, so nothing is
   * listed until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rowPlaceRecycler;

  @NonNull
  public final LinearLayoutCompat shareArea;

  @NonNull
  public final ImageView shareArrow;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView time;

  @NonNull
  public final TopPartTicket top;

  /**
   * Private, so every binding is built through bind and its checks. The argument order must match
   * the call at the end of bind: many arguments share a type, so swapping two of them would still
   * compile.
   */
  private ItemHistoryOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View ageLimit,
      @NonNull Barrier barrier, @NonNull TextView cinema, @NonNull LinearLayout cinemaArea,
      @NonNull TextView cinemaName, @NonNull TextView contentAgeLimit, @NonNull TextView cost,
      @NonNull TextView costName, @NonNull TextView date, @NonNull TextView dayOfWeek,
      @NonNull LinearLayout formatArea, @NonNull TextView formatContent, @NonNull TextView formats,
      @NonNull TextView hall, @NonNull LinearLayout hallArea, @NonNull TextView hallName,
      @NonNull ImageView iconCheck, @NonNull ConstraintLayout infoMovie,
      @NonNull BottomPartTicketHistory middle, @NonNull TextView nameMovie,
      @NonNull TextView order, @NonNull TextView orderNumber, @NonNull TextView orderPassword,
      @NonNull TextView password, @NonNull TextView place, @NonNull ImageView poster,
      @NonNull ProgressBar progressBar, @NonNull ImageView pushkinOrder,
      @NonNull BottomPartTicket qrArea, @NonNull ImageView qrCode,
      @NonNull ImageView qrCodeLarge, @NonNull TextView row,
      @NonNull ConstraintLayout rowPlaceArea, @NonNull RecyclerView rowPlaceRecycler,
      @NonNull LinearLayoutCompat shareArea, @NonNull ImageView shareArrow,
      @NonNull TextView textShare, @NonNull TextView time, @NonNull TopPartTicket top) {
    this.rootView = rootView;
    this.ageLimit = ageLimit;
    this.barrier = barrier;
    this.cinema = cinema;
    this.cinemaArea = cinemaArea;
    this.cinemaName = cinemaName;
    this.contentAgeLimit = contentAgeLimit;
    this.cost = cost;
    this.costName = costName;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
    this.formatArea = formatArea;
    this.formatContent = formatContent;
    this.formats = formats;
    this.hall = hall;
    this.hallArea = hallArea;
    this.hallName = hallName;
    this.iconCheck = iconCheck;
    this.infoMovie = infoMovie;
    this.middle = middle;
    this.nameMovie = nameMovie;
    this.order = order;
    this.orderNumber = orderNumber;
    this.orderPassword = orderPassword;
    this.password = password;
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
    this.shareArea = shareArea;
    this.shareArrow = shareArrow;
    this.textShare = textShare;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root itself, not any parent it may have been added to.
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout_
   * attributes on the root are dropped until the view is added somewhere.
   */
  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false. Passing true with null makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching because inflate would otherwise return the parent rather
    // than the layout root, and bind needs the root. The parent still supplies LayoutParams for
    // the root here.
    View root = inflater.inflate(R.layout.item_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an item_history_order view tree, such as one returned by inflate.
   * Binding any other view fails at the first id it lacks.
   */
  @NonNull
  public static ItemHistoryOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each failed check breaks out of this labeled block to the shared throw below. Because the
    // block ends in a return, control reaches the code after it only on failure, and id then holds
    // the missing id.
    missingId: {
      id = R.id.age_limit;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
      View ageLimit = ViewBindings.findChildViewById(rootView, id);
      if (ageLimit == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.content_age_limit;
      TextView contentAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (contentAgeLimit == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.cost_name;
      TextView costName = ViewBindings.findChildViewById(rootView, id);
      if (costName == null) {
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

      id = R.id.middle;
      // The result is cast to the declared variable type, so a middle view of another class throws
      // ClassCastException here rather than the NullPointerException below.
      BottomPartTicketHistory middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.name_movie;
      TextView nameMovie = ViewBindings.findChildViewById(rootView, id);
      if (nameMovie == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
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

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      TopPartTicket top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A layout whose root is not a
      // ConstraintLayout therefore passes all child checks and then fails here with a
      // ClassCastException.
      return new ItemHistoryOrderBinding((ConstraintLayout) rootView, ageLimit, barrier, cinema,
          cinemaArea, cinemaName, contentAgeLimit, cost, costName, date, dayOfWeek, formatArea,
          formatContent, formats, hall, hallArea, hallName, iconCheck, infoMovie, middle, nameMovie,
          order, orderNumber, orderPassword, password, place, poster, progressBar, pushkinOrder,
          qrArea, qrCode, qrCodeLarge, row, rowPlaceArea, rowPlaceRecycler, shareArea, shareArrow,
          textShare, time, top);
    }
    // getResourceName turns the numeric id into a readable name. For example, if qr_code were
    // absent, id would still hold R.id.qr_code and the message would end with id/qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
