/*
 * Treats two adjacent places as one selectable seat unit: a single wide label covers both, and
 * every state change is written to both places together, so leftPlace alone can drive the
 * backgrounds. defaultState holds the state to return to when a choice or block is undone;
 * successBuy and updateProjection overwrite it. Projection views are optional squares on a scaled
 * picture, one per place, created only by addProjection; every method that updates them checks for
 * null first. Lombok's @Data supplies the getters, including the getDefaultState that ISpot
 * requires.
 */
package com.evrivio.android.places;

import static com.evrivio.android.utils.Utils.dpToPx;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.utils.PlaceUtils;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

@Data
public class Couch implements ISpot {

    private DTOPlace leftPlace;

    private DTOPlace rightPlace;

    private View.OnClickListener onClickListener;

    private View viewPlace;

    private List<View> projections;

    private int defaultState;

    private Context context;

    /**
     * defaultState is read from the first argument before the swap. The places are then ordered so
     * leftPlace has the smaller X: arguments at X 120 and X 80 are swapped, and equal X also
     * swaps. leftPlace and onClickListener must be assigned before createSeatView, which reads
     * both fields; it takes the context argument because the field is set afterwards.
     */
    Couch(DTOPlace leftPlace, DTOPlace rightPlace, View.OnClickListener onClickListener, Context context) {
        defaultState = leftPlace.getState();
        if (leftPlace.getX() < rightPlace.getX()) {
            this.leftPlace = leftPlace;
            this.rightPlace = rightPlace;
        } else {
            this.rightPlace = leftPlace;
            this.leftPlace = rightPlace;
        }
        this.onClickListener = onClickListener;
        this.viewPlace = createSeatView(context);
        this.context = context;
    }

    /**
     * Replaces any earlier projections with a fixed-size list of two views, left place first.
     */
    public void addProjection(float imgOriginalW, float imgAfterW, int rowPlaceCount, Context context) {

        projections = Arrays.asList(
                createProjectionView(imgOriginalW, imgAfterW, rowPlaceCount, leftPlace, context),
                createProjectionView(imgOriginalW, imgAfterW, rowPlaceCount, rightPlace, context));

    }

    View createProjectionView(float imgOriginalW, float imgAfterW, int rowPlaceCount, DTOPlace place, Context context) {
        // Each projection square is half of a per-place slot: with a resized width of 600 px and
        // 10 places in the row, placeW is 600 / 20 = 30 px.
        int placeW = (int) (imgAfterW / (rowPlaceCount * 2));
        View viewProjection = new View(context);
        viewProjection.setBackgroundResource(PlaceUtils.backgroundProject(place));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(placeW, placeW);
        // Positions are scaled by the ratio of resized to original width. At 600 over 1200, a
        // place whose X converts to 200 px lands at 100 px.
        float koefDpToImg = (imgAfterW / imgOriginalW);
        params.leftMargin = (int) (dpToPx(context, place.getX()) * koefDpToImg);
        params.topMargin = (int) (dpToPx(context, place.getY()) * koefDpToImg);
        viewProjection.setLayoutParams(params);

        return viewProjection;
    }

    @Override
    public void blockPlace() {
        // The state is set first, so backgroundProject and getBackgroundForState both read the
        // booked state from leftPlace.
        setState(PlaceUtils.PLACE_BOOK);
        if (projections != null) {
            for (View view : projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(leftPlace));
            }
        }
        viewPlace.setBackgroundResource(getBackgroundForState());
    }

    TextView createSeatView(Context context) {

        TextView place = BuilderPlaceView.createSeatLabel(context, leftPlace, getPlaceTextFormatted(context));
        place.setOnClickListener(onClickListener);
        // Tagging the view with this Couch lets code that holds only the clicked view find the
        // unit through BuilderPlaceView.tagKey.
        place.setTag(BuilderPlaceView.tagKey, this);
        return place;
    }

    @Override
    public void choicePlace() {
        if (projections != null) {
            for (View view : projections) {
                view.setBackgroundResource(R.color.firm_red);
            }
        }
        setState(PlaceUtils.PLACE_CHECKED);
        viewPlace.setBackgroundResource(getBackgroundForState());
    }

    @Override
    public RelativeLayout.LayoutParams getParams(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) dpToPx(context, 90), (int) dpToPx(context, 40));
        params.leftMargin = (int) dpToPx(context, leftPlace.getX());
        params.topMargin = (int) dpToPx(context, leftPlace.getY());
        return params;
    }

    /**
     * Widens the gap for single-digit numbers. The base divider is four spaces, and each number
     * whose integer division by 10 gives zero adds one. Places 7 and 12 render as "7", five
     * spaces, "12"; places 5 and 6 get six spaces.
     */
    public String getPlaceTextFormatted(Context context) {
        String divider = "    ";
        if ((rightPlace.getPlaceNumber() / 10) == 0) {
            divider += " ";
        }
        if ((leftPlace.getPlaceNumber() / 10) == 0) {
            divider += " ";
        }

        return String.format("%s%s%s", leftPlace.getPlaceNumber(), divider, rightPlace.getPlaceNumber());
    }

    /**
     * Keeps both places in the same state, which getBackgroundForState and the projection
     * refreshes rely on because they look only at leftPlace.
     */
    public void setState(int state) {
        leftPlace.setState(state);
        rightPlace.setState(state);
    }


    @Override
    public void successBuy() {
        // Storing bought as the default means a later unchoicePlace or unlockPlace restores bought
        // rather than the state from construction. Projections are left unchanged here.
        defaultState = PlaceUtils.PLACE_BOUGHT;
        setState(PlaceUtils.PLACE_BOUGHT);
        viewPlace.setBackgroundResource(PlaceUtils.getStateBackgroundRes(leftPlace));
    }

    @Override
    public void unchoicePlace() {
        if (projections != null) {
            for (View view : projections) {
                view.setBackgroundResource(R.color.seats_projection_place);
            }
        }
        // Returns to defaultState rather than to a fixed free state, so a couch that was booked or
        // bought goes back to that state.
        setState(defaultState);
        viewPlace.setBackgroundResource(getBackgroundForState());
    }

    @Override
    public void unlockPlace() {
        setState(defaultState);
        if (projections != null) {
            for (View view : projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(leftPlace));
            }
        }
        viewPlace.setBackgroundResource(getBackgroundForState());
    }

    @Override
    public void updateProjection(int state) {
        // Like successBuy, this makes the new state the one that later undo calls return to. It
        // then refreshes the projections, the label background, and the text colour and font.
        defaultState = state;
        setState(state);
        if (projections != null) {
            for (View view : projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(leftPlace));
            }
        }
        viewPlace.setBackgroundResource(getBackgroundForState());

        // The check guards the cast, because the Lombok setter lets viewPlace be replaced by any
        // View.
        if (viewPlace instanceof TextView) {
            ((TextView) viewPlace).setTextColor(PlaceUtils.getTextColorState(leftPlace, context));
            ((TextView) viewPlace).setTypeface(PlaceUtils.getTextFontState(leftPlace, context));
        }

    }

    /**
     * Any state other than booked, bought or checked maps to the free drawable.
     */
    int getBackgroundForState() {
        int state = leftPlace.getState();
        switch (state) {

            case PlaceUtils.PLACE_BOOK:
                return R.drawable.place_book;

            case PlaceUtils.PLACE_BOUGHT:
                return R.drawable.place_bought;

            case PlaceUtils.PLACE_CHECKED:
                return R.drawable.place_checked;

            default:
                return R.drawable.place_free;
        }
    }

    @Override
    public List<DTOPlace> getAllPlace() {
        // Fixed-size list of both places with the left one first, whereas getPlace returns only
        // leftPlace.
        return Arrays.asList(leftPlace, rightPlace);
    }

    @Override
    public DTOPlace getPlace() {
        return leftPlace;
    }

    @Override
    public List<View> getProjection() {
        // Null until addProjection has run.
        return projections;
    }

    @Override
    public View getView() {
        return viewPlace;
    }

}
