/*
 * Represents one seat on a hall scheme as a DTO place plus the view drawn for it, and keeps that
 * view and any minimap projection views coloured to match the place's state. Selection, blocking
 * and purchase calls change the DTO state and then repaint. defaultState is the state that
 * unchoicePlace and unlockPlace fall back to, and successBuy and updateProjection move it.
 * Projections stay null until addProjection runs, so the methods that repaint them check for null
 * first.
 */
package com.evrivio.android.places;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.utils.PlaceUtils;
import com.evrivio.android.utils.Utils;

import java.util.Collections;
import java.util.List;

import lombok.Data;

@Data
public class SingleSpot implements ISpot {

    private DTOPlace place;
    private View.OnClickListener onClickListener;
    private View viewPlace;
    private @Nullable
    List<View> projections;
    private int defaultState;
    private Context context;


    /**
     * Order matters: place and onClickListener must be set before createView, which reads place
     * and attaches the listener. The context field is only needed later by updateProjection.
     */
    SingleSpot(DTOPlace place, View.OnClickListener onClickListener, Context context) {
        this.place = place;
        this.onClickListener = onClickListener;
        this.viewPlace = createView(context);
        defaultState = place.getState();
        this.context = context;
    }

    /**
     * The projection square's side is widthProjection / (placesCount * 2) in float, and the dp
     * position is scaled by widthProjection / widthScheme. Example: widthProjection 300 and
     * placesCount 10 give a 15px side; x 20dp at density 2 is 40px, times 300/600 gives a left
     * margin of 20px.
     */
    View createProjectionView(float widthScheme, float widthProjection, int placesCount, Context context) {
        int placeSizePx = (int) (widthProjection / (placesCount * 2));
        View projectPlace = new View(context);
        projectPlace.setBackgroundResource(PlaceUtils.backgroundProject(place));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(placeSizePx, placeSizePx);
        float xPx = Utils.dpToPx(context, place.getX()) * (widthProjection / widthScheme);
        float yPx = Utils.dpToPx(context, place.getY()) * (widthProjection / widthScheme);
        params.leftMargin = (int) (xPx);
        params.topMargin = (int) yPx;
        projectPlace.setLayoutParams(params);
        return projectPlace;
    }

    @Override
    public void blockPlace() {
        // Only the current state changes; defaultState is kept so unlockPlace can restore what the
        // seat was before blocking.
        setState(PlaceUtils.PLACE_BOOK);
        if (projections != null)
            for (View view : this.projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(place));
            }
        viewPlace.setBackgroundResource(getStateBackground());
    }

    int getStateBackground() {
        if (PlaceUtils.isInvalid(place)) {
            return PlaceUtils.getStateBackgroundResInvalid(place);
        }
        return PlaceUtils.getStateBackgroundRes(place);

    }

    @Override
    public void choicePlace() {
        if (projections != null)
            for (View view : this.projections) {
                // A chosen seat's projection takes a fixed red colour instead of the state-derived
                // background used elsewhere.
                view.setBackgroundResource(R.color.firm_red);
            }
        place.setState(PlaceUtils.PLACE_CHECKED);
        viewPlace.setBackgroundResource(getStateBackground());
    }


    public View createView(Context context) {
        View viewPlace = BuilderPlaceView.createPlaceView(context, place);
        viewPlace.setOnClickListener(onClickListener);
        viewPlace.setTag(BuilderPlaceView.tagKey, this);
        return viewPlace;
    }

    @Override
    public RelativeLayout.LayoutParams getParams(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) Utils.dpToPx(context, 40), (int) Utils.dpToPx(context, 40));
        // The seat view is a fixed 40dp square placed at the place's x/y in dp; at density 2 that
        // is 80px wide.
        params.leftMargin = (int) Utils.dpToPx(context, place.getX());
        params.topMargin = (int) Utils.dpToPx(context, place.getY());
        return params;
    }

    @Override
    public void successBuy() {
        // Moving defaultState to bought means a later unchoicePlace or unlockPlace keeps the seat
        // sold. Projections are not repainted here.
        defaultState = PlaceUtils.PLACE_BOUGHT;  //продано
        setState(defaultState);
        viewPlace.setBackgroundResource(getStateBackground());
    }

    @Override
    public void unchoicePlace() {
        setState(defaultState);
        if (projections != null)
            for (View view : this.projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(place));
            }
        viewPlace.setBackgroundResource(getStateBackground());
    }

    @Override
    public void unlockPlace() {
        setState(defaultState);
        if (projections != null)
            for (View view : this.projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(place));
            }
        viewPlace.setBackgroundResource(getStateBackground());
    }

    @Override
    public void updateProjection(int state) {
        // Unlike the other state changes, this overwrites defaultState, so the given state becomes
        // the new fallback. Text colour and font are also refreshed when the seat view is a
        // TextView.
        defaultState = state;
        setState(state);
        if (projections != null)
            for (View view : this.projections) {
                view.setBackgroundResource(PlaceUtils.backgroundProject(place));
            }
        viewPlace.setBackgroundResource(getStateBackground());
        if (viewPlace instanceof TextView) {
            ((TextView) viewPlace).setTextColor(PlaceUtils.getTextColorState(place, context));
            ((TextView) viewPlace).setTypeface(PlaceUtils.getTextFontState(place, context));
        }
    }

    public String getPlaceTextFormatted(Context context) {
        return String.valueOf(place.getPlaceNumber());
    }

    @Override
    public List<View> getProjection() {
        return projections;
    }

    public void setState(int state) {
        place.setState(state);
    }


    @Override
    public void addProjection(float widthScheme, float widthProjection, int placesCount, Context context) {
        // Replaces any earlier projection; the list from singletonList is immutable and holds
        // exactly one view.
        projections = Collections.singletonList(createProjectionView(widthScheme, widthProjection, placesCount, context));
    }

    @Override
    public List<DTOPlace> getAllPlace() {
        return Collections.singletonList(this.place);
    }

    @Override
    public View getView() {
        return viewPlace;
    }

}
