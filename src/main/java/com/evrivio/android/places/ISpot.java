/*
 * Contract for one selectable unit on the seat map, which may cover several places: it exposes its
 * places, view and layout, moves between chosen, blocked, bought and restored states, and may own
 * projection views. Couch implements it for a pair of places.
 */
package com.evrivio.android.places;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrivio.android.api.dto.DTOPlace;

import java.util.List;

public interface ISpot {

    DTOPlace getPlace();

    List<DTOPlace> getAllPlace();

    View getView();

    RelativeLayout.LayoutParams getParams(Context context);

    void successBuy();

    void choicePlace();

    void unchoicePlace();

    void blockPlace();

    void updateProjection(int state);

    void unlockPlace();

    void addProjection(float imgBottomOriginalWidth, float imgBottomAfterResizeWidth, int rowPlaceCount, Context context);

    List<View> getProjection();

    int getDefaultState();

}
