/*
 * Builds the views that draw a hall's seats and row labels inside a RelativeLayout. Each factory
 * sizes its view in dp and places it by turning the place's X and Y into left and top margins, so
 * the parent must be a RelativeLayout. createPlaceView chooses between an icon view for invalid
 * places and a numbered view. createSeatLabel makes the 90 by 40 dp label that Couch uses for a
 * two-seat unit. Backgrounds, text colour and font follow the place's state through PlaceUtils.
 */
package com.evrivio.android.places;

import static com.evrivio.android.utils.Utils.dpToPx;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.utils.PlaceUtils;

public class BuilderPlaceView {

    /**
     * Key under which Couch stores itself on its label view with setTag, so the spot can be read
     * back from that view with getTag and the same key.
     */
    static int tagKey = -10941 - 1;

    /**
     * Wide label for a seat unit that spans two places. The background is chosen by the single
     * place passed in: free is checked first, then bought, and any other state falls back to the
     * booked drawable. The caller supplies the text, so the number layout is built elsewhere.
     */
    static TextView createSeatLabel(Context context, DTOPlace place, String text) {
        int widthPx = (int) dpToPx(context, 90);
        int heightPx = (int) dpToPx(context, 40);

        TextView view = new TextView(context);
        view.setTypeface(PlaceUtils.getTextFontState(place, context));
        view.setTextColor(PlaceUtils.getTextColorState(place, context));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        if (PlaceUtils.isFree(place)) {
            view.setBackgroundResource(R.drawable.place_free);
        } else if (PlaceUtils.isBought(place)) {
            view.setBackgroundResource(R.drawable.place_bought);
        } else {
            view.setBackgroundResource(R.drawable.place_book);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, heightPx);
        params.leftMargin = (int) dpToPx(context, place.getX());
        params.topMargin = (int) dpToPx(context, place.getY());
        view.setLayoutParams(params);
        return view;

    }

    /**
     * Square 40 dp number view. DBox places get their own free and booked drawables but share the
     * bought one. Other places show the invalid drawable when invalid, otherwise whatever
     * PlaceUtils maps their state to.
     */
    static TextView createPlaceNumberView(Context context, DTOPlace place) {
        int widthPx = (int) dpToPx(context, 40);
        int heightPx = (int) dpToPx(context, 40);

        TextView view = new TextView(context);
        view.setTypeface(PlaceUtils.getTextFontState(place, context));
        view.setTextColor(PlaceUtils.getTextColorState(place, context));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        view.setText(String.valueOf(place.getPlaceNumber()));
        view.setGravity(Gravity.CENTER);
        if (PlaceUtils.isDBox(place)) {
            if (PlaceUtils.isFree(place)) {
                view.setBackgroundResource(R.drawable.place_dbox);
            } else if (PlaceUtils.isBought(place)) {
                view.setBackgroundResource(R.drawable.place_bought);
            } else {
                view.setBackgroundResource(R.drawable.place_book_dbox);
            }
        } else {
            // When reached through createPlaceView this branch is not taken, because invalid
            // places are sent to createInvalidPlaceView first.
            if (PlaceUtils.isInvalid(place)) {
                view.setBackgroundResource(R.drawable.place_invalid);
            } else {
                view.setBackgroundResource(PlaceUtils.getStateBackgroundRes(place));
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, heightPx);
        params.leftMargin = (int) dpToPx(context, place.getX());
        params.topMargin = (int) dpToPx(context, place.getY());
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Icon view for an invalid place: the state background sits behind the ic_invalid image, and 7
     * dp of padding on each side leaves a 26 dp area for the icon inside the 40 dp square.
     */
    static ImageView createInvalidPlaceView(Context context, DTOPlace place){
        int widthPx = (int) dpToPx(context, 40);
        int heightPx = (int) dpToPx(context, 40);

        ImageView view = new ImageView(context);
        view.setBackgroundResource(PlaceUtils.getStateBackgroundResInvalid(place));
        view.setImageResource(R.drawable.ic_invalid);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, heightPx);
        params.leftMargin = (int) dpToPx(context, place.getX());
        params.topMargin = (int) dpToPx(context, place.getY());
        view.setLayoutParams(params);

        int padding = (int) dpToPx(context, 7);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }



    /**
     * The row label is placed by topMargin only, so it stays at the parent's left edge, level with
     * the place's row; its text comes from getRowLabel.
     */
    static TextView createRowLabelView(Context context, DTOPlace place) {
        TextView view = new TextView(context);
        view.setTypeface(ResourcesCompat.getFont(context, R.font.proxima_nova_light));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        view.setText(getRowLabel(context, place));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(context.getResources().getColorStateList(R.color.color_light));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) dpToPx(context, 60), (int) dpToPx(context, 40));
        params.topMargin = (int) dpToPx(context, place.getY());
        view.setLayoutParams(params);
        return view;
    }

    static View createPlaceView(Context context, DTOPlace place) {
        if (PlaceUtils.isInvalid(place)){
            return createInvalidPlaceView(context, place);
        } else {
            return createPlaceNumberView(context, place);
        }
    }

    /**
     * Because && binds tighter than ||, the VIP label is returned when the metric id is 5 and the
     * section name lacks the parterre string, or when the section name contains the VIP string
     * whatever the metric. Example: metric 5 in a section whose name contains the parterre string
     * but no VIP text returns the row number, such as "3".
     */
    static String getRowLabel(Context context, DTOPlace place) {
        // IdMetric == 5 - это вип ряд
        if((place.getIdMetric() == 5) && !place.getSectionName().contains(context.getString(R.string.parterre)) || place.getSectionName().contains(context.getString(R.string.VIP))) {
            return context.getString(R.string.VIP);
        } else {
            return String.valueOf(place.getRowNumber());
        }

    }
}
