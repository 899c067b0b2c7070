/*
 * Turns the API's reserved orders into DTOOrderModel objects for display, decides whether an order
 * can still be paid, and draws an order's QR code. toDTOOrderModels passes each reserved order to
 * toDTOOrderModel, which copies order-level fields, reads only the first performance, and groups
 * its seats by row through extractPlaces, getRowName and getPlace. setImage builds a JSON payload
 * with getCodeData from the current client's token, and shows a sign-out dialog when no client is
 * present. Every member is static except isCanceled.
 */
package com.evrivio.android.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.api.dto.DTOOrderPerformance;
import com.evrivio.android.api.dto.DTOOrderPlace;
import com.evrivio.android.api.dto.DTOOrderReserved;
import com.evrivio.android.api.dto.DTOReservedOrders;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.order.OrderRowPlaces;
import com.evrivio.android.order.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderUtils {

	/**
	 * Order state codes compared with DTOOrderModel.getState(); 3 is read only by isCanceled.
	 */
	private static final int STATE_CANCELED = 3;

	public static final int STATE_ACTIVE = 1;
	public static final int STATE_RETRIEVED = 2;

	/**
	 * Matches a whole lowercased section name such as "диван 12"; group 1 is the digits and may be
	 * empty, since \d* allows zero digits.
	 */
	private static final Pattern numberedCouchRegexp = Pattern.compile("диван (\\d*)");
	/**
	 * Range form such as "диван 3-4": group 1 becomes the row name in getRowName and group 2 the
	 * place label in getPlace.
	 */
	private static final Pattern numberedCouchRangeRegexp = Pattern.compile("диван (\\d*)-(\\d*)");

	/**
	 * All five conditions must hold: not paid, sum above zero, discount other than 100, active
	 * state, and a restriction code other than 2.
	 */
	public static boolean canPayOrder(DTOOrderModel order) {
		return !order.isPaid() && order.getOrderSum() > 0 && order.getDiscount() != 100 && order.getState() == STATE_ACTIVE
				&& order.getRestriction() != 2;
	}

	/**
	 * Builds one OrderRowPlaces per row name. Each row's TreeSet sorts its places and drops those
	 * that compare equal, while the HashMap leaves the order of rows in the result undefined.
	 */
	private static List<OrderRowPlaces> extractPlaces(DTOOrderPerformance dtoOrderPerformance) {
		List<OrderRowPlaces> result = new ArrayList<>();
		Map<String, Set<Place>> placesByRow = new HashMap<>();
		for (DTOOrderPlace p : dtoOrderPerformance.getOrderPlaces()) {
			String rowName = getRowName(p, dtoOrderPerformance);
			Place place = getPlace(p);
			Set<Place> set = placesByRow.get(rowName);
			if (set == null) {
				set = new TreeSet<>();
				placesByRow.put(rowName, set);
			}
			set.add(place);
		}

		for (Map.Entry<String, Set<Place>> entry : placesByRow.entrySet()) {
			result.add(new OrderRowPlaces(entry.getKey(), new ArrayList<>(entry.getValue())));
		}

		return result;
	}

	/**
	 * Returns null when no client is signed in; otherwise a JSON object with the token, order id,
	 * the fixed client name Android and the app version.
	 */
	public static String getCodeData(EvrivioActivity act,
	                                 String orderId) {
		String version = Utils.getAppVersion(act.getApp());
		if (act.getApp().getCurrClient() != null) {
			return "{\"token\":\"" + act.getApp().getCurrClient().getToken() + "\",\"idorder\":\"" + orderId + "\",\"client\":\"Android\",\"version\":\"" +
					version + "\"}";
		} else {
			return null;
		}
	}

	/**
	 * Picks a seat's label from its trimmed, lowercased zone and section names, and the boolean
	 * passed to Place is true only for zones containing "инвалид".
	 */
	private static Place getPlace(DTOOrderPlace p) {
		String zoneName = p.getZoneName().trim().toLowerCase();
		String sectionName = p.getSectionName().trim().toLowerCase();
		// Checks run in order and the first match wins, so a zone containing both "партер" and
		// "инвалид" gets false.
		if (zoneName.contains("партер") || zoneName.equals("d-box")) {
			return new Place(String.valueOf(p.getPlaceNumber()), false);
		}
		if (zoneName.contains("инвалид")) {
			return new Place(String.valueOf(p.getPlaceNumber()), true);
		}
		// Only a zone exactly equal to "vip" lands here; section "диван 5" gives "Диван 5" joined
		// by a non-breaking space, anything else gives the seat number.
		if (zoneName.equals("vip")) {
			Matcher matcher = numberedCouchRegexp.matcher(sectionName);
			if (matcher.matches()) {
				return new Place("Диван\u00a0" + matcher.group(1), false);
			} else {
				return new Place(String.valueOf(p.getPlaceNumber()), false);
			}
		}
		// A couch section is tried first as a single couch and then as a range, so "диван 3-4"
		// gives "Диван 4"; one matching neither form falls through to the seat number.
		if (sectionName.contains("диван")) {
			Matcher matcher = numberedCouchRegexp.matcher(sectionName);
			if (matcher.matches()) {
				return new Place("Диван\u00a0" + matcher.group(1), false);
			}
			matcher = numberedCouchRangeRegexp.matcher(sectionName);
			if (matcher.matches()) {
				return new Place("Диван\u00a0" + matcher.group(2), false);
			}
		}
		return new Place(String.valueOf(p.getPlaceNumber()), false);
	}

	private static String getRowName(DTOOrderPlace p, DTOOrderPerformance dtoOrderPerformance) {
		String zoneName = p.getZoneName().trim().toLowerCase();
		String sectionName = p.getSectionName().trim().toLowerCase();

		// Uses contains, so any zone with "vip" in it groups under "VIP", while getPlace treats
		// only an exact "vip" zone specially.
		if (zoneName.contains("vip")) {
			return "VIP";
		}

		if (sectionName.contains("диван")) {
			// Couch sections in the building with this literal name, in any hall other than "3" or
			// "4", all share row "7"; getBuilding() must be non-null here.
			if (dtoOrderPerformance.getBuilding().equals("Галактика") && (!"3".equals(dtoOrderPerformance.getHall()) && !"4".equals(dtoOrderPerformance.getHall())
			)) {
				return "7";
			}
			// Otherwise a couch range such as "диван 3-4" takes its first number, "3", as the row;
			// every other seat uses its numeric row.
			Matcher matcher = numberedCouchRangeRegexp.matcher(sectionName);
			if (matcher.matches()) {
				return String.valueOf(matcher.group(1));
			}
		}
		return String.valueOf(p.getRowNumber());
	}

	/**
	 * Sizes the QR to the view's current width and height, which are 0 until the view has been
	 * laid out.
	 */
	public static void setImage(EvrivioActivity act, ImageView qrImageView, String id_order) {
		String codeData = getCodeData(act, id_order);
		if (codeData == null) {
			// Confirming and cancelling the dialog both sign the user out, and no image is set.
			Dialog dialog = new InfoDialog(act, R.string.error, R.string.session_is_over, () -> act.signOut());
			dialog.setOnCancelListener(dialog1 -> act.signOut());
			dialog.show();
			return;
		}

		int height = qrImageView.getHeight();
		int width = qrImageView.getWidth();

		Bitmap bitmap = Utils.createQr(codeData, height, width, 0, false);

		qrImageView.setImageBitmap(bitmap);
	}

	/**
	 * Maps one reserved order; get(0) needs at least one performance, and any further performances
	 * are ignored. The model's discount is taken from the brokerage value.
	 */
	private static DTOOrderModel toDTOOrderModel(DTOOrderReserved o) {
		DTOOrderModel dtoOrderModel = new DTOOrderModel();
		dtoOrderModel.setOrderSum(o.getOrderTotalTicketsSum());
		dtoOrderModel.setState(o.getState());
		dtoOrderModel.setDiscount(o.getBrokerage());
		dtoOrderModel.setIdOrder(o.getIdOrder());
		dtoOrderModel.setPassword(o.getPass());
		DTOOrderPerformance p = o.getPerformances().get(0);
		dtoOrderModel.setIdPerformance(p.getIdPerformance());
		dtoOrderModel.setCinema(p.getBuilding());
		dtoOrderModel.setHall(p.getHall());
		dtoOrderModel.setShowName(p.getShowName());
		dtoOrderModel.setAgeLimit(p.getAgeLimit());
		dtoOrderModel.setIdShow(p.getIdShow());
		// Paid means a pay sum above zero.
		dtoOrderModel.setPaid(o.getOrderPaySum() != 0 && o.getOrderPaySum() > 0);
		dtoOrderModel.setFiscal(o.getIsFis());
		dtoOrderModel.setMerchantId(o.getMerchantId());
		dtoOrderModel.setRestriction(o.getTicketSetRestriction());
		dtoOrderModel.setRows(extractPlaces(p));
		dtoOrderModel.setDate(p.getPerformanceStartTime());
		dtoOrderModel.setBooking(o.getBooking());
		dtoOrderModel.setTillExpiration(o.getTillExpiration());
		dtoOrderModel.setIsPushkins(p.getIsPushkins());
		dtoOrderModel.setCountPlaces(p.getOrderPlaces().size());
		dtoOrderModel.setIdBuilding(p.getIdBuilding());

		// Each feature flag is set only when the API value is exactly 1; any other value leaves
		// the model's default.
		if (p.getIs3d() == 1) {
			dtoOrderModel.set3d(true);
		}
		if (p.getIsAtmos() == 1) {
			dtoOrderModel.setAtmos(true);
		}
		if (p.getIsHfr() == 1) {
			dtoOrderModel.setHfr(true);
		}
		if (p.getIsIMax() == 1) {
			dtoOrderModel.setImax(true);
		}
		if (p.getIsDBox() == 1) {
			dtoOrderModel.setDBox(true);
		}
		if (p.getIs4dx() == 1) {
			dtoOrderModel.set4d(true);
		}
		if (p.getIsTiflo() == 1) {
			dtoOrderModel.setTiflo(true);
		}
		if (p.getIsArt() == 1) {
			dtoOrderModel.setArt(true);
		}
		dtoOrderModel.setIdPaymentMethod(o.getIdPaymentMethod());
		dtoOrderModel.setEndWCRoom(p.getEndWCRoom());
		return dtoOrderModel;
	}

	/**
	 * Null input gives null; otherwise one model per reserved order, in the same order.
	 */
	public static List<DTOOrderModel> toDTOOrderModels(DTOReservedOrders dtoReservedOrders) {
		if (dtoReservedOrders == null) return null;
		List<DTOOrderModel> dtoOrderModels = new LinkedList<>();
		for (DTOOrderReserved o : dtoReservedOrders.getOrders()) {
			dtoOrderModels.add(toDTOOrderModel(o));
		}
		return dtoOrderModels;
	}

	/**
	 * Two placeholder models in STATE_FAKE; the Arrays.asList list is fixed-size, so add or remove
	 * throws.
	 */
	public static List<DTOOrderModel> createFakeOrders() {
		return Arrays.asList(new DTOOrderModel[]{
				new DTOOrderModel(DTOOrderModel.STATE_FAKE), new DTOOrderModel(DTOOrderModel.STATE_FAKE)
		});
	}

	/**
	 * True only for state 3; unlike the other methods, this needs an instance.
	 */
	public boolean isCanceled(DTOOrderModel dtoOrderModel) {
		return dtoOrderModel.getState() == STATE_CANCELED;
	}
}
