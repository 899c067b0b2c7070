/*
 * Maps a seat's numeric state and section name to the colors, drawables, text color and font of
 * the seat map, and finds the bounding box of a hall's seat coordinates. The predicates at the
 * bottom are what the styling methods branch on; states 0 and 6 both count as free.
 * getPopupMessage keeps only server messages named onCreateOrder.
 */
package com.evrivio.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.api.dto.DTOUpMessage;

import java.util.ArrayList;
import java.util.List;

public class PlaceUtils {

	/**
	 * Seat state codes compared with DTOPlace.getState(); PLACE_NOT_100_DISCOUNT counts as free in
	 * isFree.
	 */
	public static final int PLACE_BOUGHT = 2;
	public static final int PLACE_FREE = 0;
	public static final int PLACE_TEMPORARY_BOOK = 10500;
	public static final int PLACE_BOOK = 5;
	public static final int PLACE_CHECKED = -5;
	public static final int PLACE_NOT_100_DISCOUNT = 6;

	public static final String UPDATE_PROFILE = "updateProfile";

	public static final String MOVIE = "MOVIE";

	/**
	 * isDBox compares this with the section name exactly, including case.
	 */
	public static final CharSequence DBOX = "D-Box";

	/**
	 * Returns a color resource id. Branches run in order, so a free D-Box seat gets the D-Box
	 * color before the invalid check, and any state neither free nor bought, such as booked or
	 * checked, gets the black color.
	 */
	public static int backgroundProject(DTOPlace item) {
		int backgroundColor;
		if (isDBox(item) && isFree(item)) {
			backgroundColor = R.color.feature_dbox;
		} else if (isBought(item)) {
			backgroundColor = R.color.firm_red;
		} else if (isInvalid(item) && isFree(item)) {
			backgroundColor = R.color.feature_invalid;
		} else if (isFree(item)) {
			backgroundColor = R.color.seats_projection_place;
		} else {
			backgroundColor = R.color.seats_projection_black;
		}
		return backgroundColor;
	}

	public static String getPlaceTextFormatted(DTOPlace item) {
		// Booked seats (state 5) show no text; every other state shows the seat number.
		return item.getState() == PLACE_BOOK ? "" : String.valueOf(item.getPlaceNumber());
	}

	/**
	 * Returns a new list, empty when nothing matches; each item's getMessage() and its name must
	 * be non-null.
	 */
	public static ArrayList<DTOUpMessage> getPopupMessage(List<DTOUpMessage> list) {
		ArrayList<DTOUpMessage> itemsCreateOrder = new ArrayList<>();
		if (list.size() != 0) {
			for (DTOUpMessage item : list) {
				if (item.getMessage().getName().equals("onCreateOrder")) {
					itemsCreateOrder.add(item);
				}
			}
		}
		return itemsCreateOrder;
	}

	/**
	 * Starts from the free or D-Box drawable and replaces it by state; states other than booked,
	 * bought and checked, including 0, 6 and the temporary-book code, keep the starting drawable.
	 */
	public static int getStateBackgroundRes(DTOPlace item) {
		int state = item.getState();
		final boolean isDbox = isDBox(item);

		int res = R.drawable.place_free;
		if (isDbox) {
			res = R.drawable.place_dbox;
		}

		switch (state) {
			case PLACE_BOOK:
				if (res == R.drawable.place_dbox) {
					res = R.drawable.place_book_dbox;
				} else {
					res = R.drawable.place_book;
				}
				break;
			case PLACE_BOUGHT:
				res = R.drawable.place_bought;
				break;
			case PLACE_CHECKED:
				res = R.drawable.place_checked;
				break;
		}

		return res;
	}

	/**
	 * Anything not free, bought or checked falls back to the booked drawable.
	 */
	public static int getStateBackgroundResInvalid(DTOPlace item) {
		if (isFree(item)) {
			return R.drawable.place_invalid;
		} else if (isBought(item)) {
			return R.drawable.place_bought;
		} else if (isChecked(item)) {
			return R.drawable.place_checked;
		} else {
			return R.drawable.place_book;
		}
	}

	public static ColorStateList getTextColorState(DTOPlace item, Context context) {
		ColorStateList textColor;
		// Free and bought seats get clear_white text; booked and checked seats get transparent
		// text, which hides their number.
		if (isFree(item) || isBought(item)) {
			textColor = context.getResources().getColorStateList(R.color.clear_white);
		} else {
			textColor = context.getResources().getColorStateList(R.color.transparent);
		}
		return textColor;
	}

	public static Typeface getTextFontState(DTOPlace item, Context context) {
		Typeface font;
		if (isBought(item)) {
			font = ResourcesCompat.getFont(context, R.font.proxima_nova_bold);
		} else {
			font = ResourcesCompat.getFont(context, R.font.proxima_nova_regular);
		}
		return font;
	}

	/**
	 * True if any seat is a D-Box seat; false for an empty list.
	 */
	public static boolean isHallDBox(List<DTOPlace> dboxes) {
		for (DTOPlace dbox : dboxes) {
			if (isDBox(dbox)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * maxX, maxY, minX and minY each seed from the first seat and scan the rest, so an empty list
	 * throws at get(0). Example: x values 4, 9, 2 give maxX 9 and minX 2.
	 */
	public static int maxX(List<DTOPlace> hallPlaces) {
		int maxX = hallPlaces.get(0).getX();
		for (DTOPlace place : hallPlaces) {
			if (maxX < place.getX()) {
				maxX = place.getX();
			}
		}
		return maxX;
	}

	public static int maxY(List<DTOPlace> hallPlaces) {
		int maxY = hallPlaces.get(0).getY();
		for (DTOPlace place : hallPlaces) {
			if (maxY < place.getY()) {
				maxY = place.getY();
			}
		}
		return maxY;
	}

	public static int minX(List<DTOPlace> hallPlaces) {
		int minX = hallPlaces.get(0).getX();
		for (DTOPlace place : hallPlaces) {
			if (minX > place.getX()) {
				minX = place.getX();
			}
		}
		return minX;
	}

	public static int minY(List<DTOPlace> hallPlaces) {
		int minY = hallPlaces.get(0).getY();
		for (DTOPlace place : hallPlaces) {
			if (minY > place.getY()) {
				minY = place.getY();
			}
		}
		return minY;
	}

	public static boolean isBought(DTOPlace item) {
		return item.getState() == PLACE_BOUGHT;
	}

	public static boolean isChecked(DTOPlace item) {
		return item.getState() == PLACE_CHECKED;
	}

	public static boolean isDBox(DTOPlace item) {
		return DBOX.equals(item.getSectionName());
	}

	public static boolean isFree(DTOPlace item) {
		return item.getState() == PLACE_FREE || item.getState() == PLACE_NOT_100_DISCOUNT; // true if place is free
	}

	public static boolean isInvalid(DTOPlace item) {
		return item.getSectionName().equals("Инвалиды");
	}

	public static boolean isStateNot100DiscountForClient(DTOPlace item) {
		return item.getState() == PLACE_NOT_100_DISCOUNT;
	}

	public static boolean isTaken(DTOPlace item) {
		return item.getState() == PLACE_BOOK || item.getState() == PLACE_BOUGHT;
	}

	public static final int LOVESEAT_METRIC_1 = 5;
}
