/*
 * Shows the seat map for one performance, lets a signed-in client pick seats, and turns that
 * choice into a paid or booked order. onResume loads the seats unless the "onISGP" config message
 * or an "isgp" tag stops the sale; in that case a dialog sends the user back. draw builds the spot
 * views and row labels into two zoom layouts that stay in sync. The click listeners keep
 * checkedPlaces, which decides which seat group is blocked and what sum the pay button shows. Pay
 * and book pass through optional config popups before the order request, and the map is then
 * refreshed from the server.
 */
package com.evrivio.android.places;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.EvrivioViewModel;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOCLientInfoAnswer;
import com.evrivio.android.api.dto.DTODataUpMessage;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOOrder;
import com.evrivio.android.api.dto.DTOOrderAnswer;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.api.dto.DTOPlaces;
import com.evrivio.android.api.dto.DTOUpMessage;
import com.evrivio.android.api.dto.DTOonISGPShow;
import com.evrivio.android.databinding.ScreenPlacesBinding;
import com.evrivio.android.dialogs.AgreeWithBookingConditions;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.dialogs.PopupDialog;
import com.evrivio.android.dialogs.PopupMessageDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.dialog.IOnOKDialogClick;
import com.evrivio.android.model.Profile;
import com.evrivio.android.utils.ConfigUtils;
import com.evrivio.android.utils.PlaceUtils;
import com.evrivio.android.utils.Utils;
import com.otaliastudios.zoom.ZoomEngine;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PlacesFragment extends EvrivioFragment implements IPreloader {
    private static final int TYPE_BOOKING = 2;
    private Profile client;
    /**
     * False only when the ticket set restriction equals 2; updatePayButtonSum reads it to decide
     * whether the pay button may appear.
     */
    private boolean paymentAvailable;
    private DTOPerformance performance;
    private DTOMovie movie;
    /**
     * Spots picked in this session, in click order; the first entry decides which seat group gets
     * blocked. It is emptied after a successful order.
     */
    private List<ISpot> checkedPlaces;
    /**
     * Every spot built by the last draw; used to block or unblock groups and to match ids on
     * refresh.
     */
    private List<ISpot> listViews = new ArrayList<>();
    ScreenPlacesBinding binding;
    public PopupDialog myInfoDialog;
    /**
     * Mode of the last createOrder call, read by successCreatedOrder to choose between the booking
     * warning and payment.
     */
    private boolean book = false;
    private EvrivioViewModel activityViewModel;
    /**
     * Engine that already has the sync listener, so redrawing into the same layout adds no second
     * listener.
     */
    private ZoomEngine listenedEngine;

    /**
     * The "PERFORMANCE" and "MOVIE" keys must match the ones onViewCreated reads back.
     */
    public static PlacesFragment newInstance(DTOPerformance performance, DTOMovie movie) {
        PlacesFragment f = new PlacesFragment();
        Bundle bdl = new Bundle();
        bdl.putParcelable("PERFORMANCE", performance);
        bdl.putParcelable("MOVIE", movie);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenPlacesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            performance = getArguments().getParcelable("PERFORMANCE");
            movie = getArguments().getParcelable("MOVIE");
        }
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        // init dereferences movie and performance, so it has to run after the arguments are read.
        init();
        setListeners();
        // Scoped to the activity, so an order cancelled on another screen reaches this fragment
        // through setViewModelObserve.
        activityViewModel = new ViewModelProvider(requireActivity()).get(EvrivioViewModel.class);
        setViewModelObserve();
    }

    @Override
    public void onResume() {
        super.onResume();
        client = getApp().getCurrClient();
        // Reloads only when nothing is selected, so coming back to the screen does not wipe a
        // selection in progress.
        if (checkedPlaces == null || checkedPlaces.size() == 0) {
            // Both containers are cleared because draw, addRows and addSpace only append views.
            binding.places.removeAllViews();
            binding.rows.removeAllViews();
            DTODataUpMessage onISGP = ConfigUtils.getMessage(getConfigOrFetch(this).getMessages(), "onISGP");
            String showsOnISGP = getMovieOnISGP(movie, onISGP);
            // A per-show message wins over the tag; only when neither applies are the seats
            // requested.
            if (showsOnISGP != null) {
                showInfoDialogBack(showsOnISGP);
            } else if (performance.getTag() != null && performance.getTag().contains("isgp")) {
                // The default description may be missing, in which case the dialog gets a null
                // text.
                showInfoDialogBack(onISGP != null ? onISGP.getDescriptionDefault() : null);
            } else requestGetPlaces();
        }
    }

    /**
     * Returns the matching show's own description, or the message default when it has none. It
     * returns null when there is no message, the show list is empty, or no show id equals the
     * movie's. Example: shows with ids 5 and 9 and a movie with id 9 returns show 9's text.
     */
    public String getMovieOnISGP(DTOMovie movie, @Nullable DTODataUpMessage onISPG) {
        if (onISPG == null || onISPG.getShows().isEmpty()) return null;
        for (DTOonISGPShow s : onISPG.getShows()) {
            if (s.getIdShow().equals(movie.getIdShow())) {
                if (s.getDescription() != null) return s.getDescription();
                else return onISPG.getDescriptionDefault();
            }
        }
        return null;
    }

    private void init() {
        client = getApp().getCurrClient();
        checkedPlaces = new ArrayList<>();
        binding.movieName.setText(movie.getMovieName());
        binding.movieName.setSelected(true);
        // Example: a restriction of 2 gives false, and any other value gives true.
        paymentAvailable = performance.getTicketSetRestriction() == 2 ? false : true;
        binding.dateTime.setText(performance.getFormattedTimeForPlace());
        // Only warns; the sale still goes on and "nodiscount" is checked again when the sum is
        // priced.
        if (performance.getTag() != null && performance.getTag().contains("nodiscount")) {
            InfoDialog infoDialog = new InfoDialog(getContext(), getResources().getString(R.string.warning), getResources().getString(R.string.full_cost), null);
            infoDialog.show();
        }
    }

    /**
     * The legend layout depends on PlaceUtils.isHallDBox, and the old legend is removed so reloads
     * do not stack legends.
     */
    private void initPlaces(DTOPlaces places) {
        View legendView;
        if (PlaceUtils.isHallDBox(places.getPlaces())) {
            legendView = getLayoutInflater().inflate(R.layout.top_places_legend_dbox, null);
        } else {
            legendView = getLayoutInflater().inflate(R.layout.top_places_legend_non_dbox, null);
        }
        binding.placesLegend.removeAllViews();
        binding.placesLegend.addView(legendView);
        draw(places);
    }


    /**
     * With changeState true the blocking is rebuilt first. An empty selection unblocks everything.
     * A first pick of PLACE_NOT_100_DISCOUNT blocks the free spots of the other group, and any
     * other first pick blocks the PLACE_NOT_100_DISCOUNT spots, so the two groups never mix. The
     * sum then adds every place of each spot; for example, seats of 300 and 450 give 750 before
     * any discount.
     */
    private void calculateSumAndUpdatePayButton(boolean changeState) {
        if (changeState) {
            if (checkedPlaces.isEmpty()) {
                unblockAllNotVipPlaces();
                unblockAllVipPlaces();
            } else if (checkedPlaces.get(0).getDefaultState() == PlaceUtils.PLACE_NOT_100_DISCOUNT) {
                blockAllNotVipPlaces();
            } else blockAllVipPlaces();
        }

        double sum = 0;
        if (checkedPlaces != null) {
            for (ISpot s : checkedPlaces) {
                for (DTOPlace p : s.getAllPlace()) {
                    sum += p.getPrice();
                }
            }
        }
        updatePayButtonSum(sum);
    }

    private void blockAllNotVipPlaces() {
        for (ISpot spot : listViews) {
            // Only free spots are blocked, so checked or bought ones keep their state.
            if (spot.getDefaultState() != PlaceUtils.PLACE_NOT_100_DISCOUNT && PlaceUtils.isFree(spot.getPlace()))
                spot.blockPlace();
        }
    }

    private void unblockAllNotVipPlaces() {
        for (ISpot spot : listViews) {
            if (spot.getDefaultState() != PlaceUtils.PLACE_NOT_100_DISCOUNT) spot.unlockPlace();
        }
    }

    private void blockAllVipPlaces() {
        for (ISpot spot : listViews) {
            if (spot.getDefaultState() == PlaceUtils.PLACE_NOT_100_DISCOUNT) spot.blockPlace();
        }
    }

    private void unblockAllVipPlaces() {
        for (ISpot spot : listViews) {
            if (spot.getDefaultState() == PlaceUtils.PLACE_NOT_100_DISCOUNT) spot.unlockPlace();
        }
    }


    /**
     * Handles single spots; the ISpot sits in the view tag under BuilderPlaceView.tagKey. Free
     * seats go through the limit check, and invalid ones through a confirm dialog before being
     * checked. Checked seats are unchecked and bought ones open the orders tab.
     */
    private View.OnClickListener onClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (client == null) {
                        Toast.makeText(getContext(), getString(R.string.only_autorized_buy_messege), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ISpot place = (ISpot) v.getTag(BuilderPlaceView.tagKey);
                    if (PlaceUtils.isFree(place.getPlace())) {
                        int placeLimit = getPlaceLimit();
                        // Example: with an operation limit of 4 and 4 spots checked, the fifth
                        // click only shows a toast. getPlaceLimit gives 0 without client data, so
                        // then every free click is refused.
                        if (checkedPlaces.size() >= placeLimit) {
                            Toast.makeText(getContext(), getResources().getString(R.string.place_limit_error, String.valueOf(placeLimit)), Toast.LENGTH_SHORT).show();
                        } else {
                            if (PlaceUtils.isInvalid(place.getPlace()))
                                showInfoDialogInvalid(() -> checkSpot(place));
                            else checkSpot(place);
                        }
                        return;
                    } else if (PlaceUtils.isChecked(place.getPlace()))
                        uncheckSpot(place);
                    else if (PlaceUtils.isBought(place.getPlace())) {
                        // переходим на вкладку заказы
                        getEvrivioActivity().getFragmentChangeListener().changeFragment(FragmentType.ORDERS, false);
                    }
                }
            };

    private int getPlaceLimit() {
        int placeLimit = 0;
        if (client != null && client.getClient() != null) {
            placeLimit = client.getClient().getOperationLimit();
        }
        return placeLimit;
    }

    /**
     * Same flow for couches but with no invalid-seat dialog; a couch counts as one entry toward
     * the limit even though it holds two places.
     */
    private View.OnClickListener couchesOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (client == null) {
                Toast.makeText(getContext(), getApp().getString(R.string.only_autorized_buy_messege), Toast.LENGTH_SHORT).show();
                return;
            }
            Couch couch = (Couch) v.getTag(BuilderPlaceView.tagKey);
            if (PlaceUtils.isFree(couch.getPlace())) {
                int placeLimit = getPlaceLimit();
                if (checkedPlaces.size() >= placeLimit)
                    Toast.makeText(getContext(), getResources().getString(R.string.place_limit_error, String.valueOf(placeLimit)), Toast.LENGTH_SHORT).show();
                else checkSpot(couch);
            } else if (PlaceUtils.isChecked(couch.getPlace()))
                uncheckSpot(couch);
            else if (PlaceUtils.isBought(couch.getPlace())) {
                // переходим на вкладку заказы
                getEvrivioActivity().getFragmentChangeListener().changeFragment(FragmentType.ORDERS, false);
            }
        }
    };

    /**
     * Builds the map from scratch, while refreshGetPlaces only updates existing spots; both share
     * requestGetPlacesApi and ignore errors.
     */
    private void requestGetPlaces() {
        requestGetPlacesApi(new IApiCallback<DTOPlaces>() {
            @Override
            public void onData(DTOPlaces places) {
                if (places.getPlaces() != null) initPlaces(places);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void refreshGetPlaces() {
        requestGetPlacesApi(new IApiCallback<DTOPlaces>() {
            @Override
            public void onData(DTOPlaces places) {
                if (places.getPlaces() != null) refreshAllPaces(places);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void requestGetPlacesApi(IApiCallback<DTOPlaces> callback) {
        getApp().getApiService().getPlaces(
                performance.getIdPerformance(),
                calls,
                getEvrivioActivity(),
                callback,
                this,
                null);
    }

    /**
     * Flattens spots into place ids, skipping nulls, so a couch sends two ids. On error the map is
     * refreshed so seats taken meanwhile show up.
     */
    private void requestCreateOrder(List<ISpot> places, boolean canBook) {
        List<Integer> idPlaces = new ArrayList<>(places.size());
        for (ISpot s : places) {
            for (DTOPlace p : s.getAllPlace()) {
                if (p != null) idPlaces.add(p.getIdPlace());
            }
        }
        getApp().getApiService().createOrder(canBook ? 1 : 0, performance.getIdPerformance(), idPlaces, calls, getEvrivioActivity(), new IApiCallback<DTOOrderAnswer>() {
            @Override
            public void onData(DTOOrderAnswer answer) {
                successCreatedOrder(answer.getOrder());
            }

            @Override
            public void onError(int errorCode, String message) {
                refreshGetPlaces();
            }
        }, this, null);
    }

    /**
     * pay reads checkedPlaces to compute oneTicket, so it must run before the list is cleared. The
     * sum is recomputed with changeState false, and the refresh that follows brings the server
     * states.
     */
    private void successCreatedOrder(DTOOrder order) {
        updateClientInfo();
        if (book) showBookingWarning();
        else
            pay(order);
        for (ISpot s : checkedPlaces) {
            s.successBuy();
        }
        checkedPlaces.clear();
        calculateSumAndUpdatePayButton(false);
        refreshGetPlaces();
    }

    private void pay(DTOOrder order) {
        // True only for exactly one spot holding one place; a single couch gives false. The
        // "pushkin" tag is sent as 1 or 0.
        boolean oneTicket = checkedPlaces.size() == 1 && checkedPlaces.get(0).getAllPlace().size() == 1;
        boolean pushkin = false;
        if (performance.getTag() != null && performance.getTag().contains("pushkin")) pushkin = true;
        getEvrivioActivity().pay(order.getIdOrder(), order.getMerchantId(), order.getPrice(), pushkin ? 1 : 0, oneTicket, getConfigOrFetch(this), performance.getIdBuild());
    }

    private void setListeners() {
        binding.buttonPay.setOnClickListener(v -> {
                    // An authorized client with a blank or missing email is stopped with a toast
                    // before any order step.
                    if (getApp().isAuthorized() && (client.getClient().getEmail() == null || client.getClient().getEmail().trim().isEmpty())) {
                        Toast.makeText(getContext(), getString(R.string.confirm_email), Toast.LENGTH_SHORT).show();
                    } else createOrder(false);

                }
        );
        binding.buttonBook.setOnClickListener(v -> {
                    // A client whose agreement is 0 must accept the booking conditions first;
                    // sendAgree then books.
                    if (client != null && client.getClient().getAgreement() == 0) {
                        showAgreeWithBookingConditionsDialog();
                    } else createOrder(true);

                }
        );
    }

    /**
     * Stores the mode before validating, then needs a client, a client id and at least one checked
     * spot, in that order, before the popup message chain starts.
     */
    private void createOrder(boolean book) {
        this.book = book;
        if (client != null) {
            if (client.getClient().getIdClient() != null) {
                if (checkedPlaces.size() > 0) {
                    requestPopupMessages(book);
                } else
                    Toast.makeText(getContext(), getResources().getString(R.string.payment_error_no_checked_places), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getContext(), getString(R.string.error_auth_relogin), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getContext(), getString(R.string.only_autorized_buy_messege), Toast.LENGTH_SHORT).show();
    }

    private void showAgreeWithBookingConditionsDialog() {
        // The first callback sends the agreement and the second opens the rules screen instead.
        AgreeWithBookingConditions agree = new AgreeWithBookingConditions(getContext(), () -> {
            sendAgree();
        }, () -> {
            getEvrivioActivity().changeFragment(FragmentType.RULES, false);
        });
        agree.show();
    }

    private void showBookingWarning() {
        // Confirming the warning opens the orders tab.
        InfoDialog bookInfo = new InfoDialog(getContext(), getResources().getString(R.string.warning), getResources().getString(R.string.thirty_minutes_booking), () -> {
            getEvrivioActivity().changeFragment(FragmentType.ORDERS, false);
        });
        bookInfo.show();
    }

    /**
     * On success the agreement is saved in the local profile and createOrder(true) runs directly,
     * so the button's agreement check is not repeated.
     */
    private void sendAgree() {
        getApp().getApiService().setAgreement(1, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer answer) {
                client.getClient().setAgreement(1);
                getApp().saveClient(client);
                createOrder(true);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }, this, null);
    }

    /**
     * Shifts every place so the smallest x and y land at 50; for example, a minimum x of 120 moves
     * a seat at x 200 to 130. The shift changes the DTOPlace objects themselves, so addSpace,
     * addRows and the zoom maximum all see the new values.
     */
    private void draw(DTOPlaces p) {
        List<ISpot> views = new ArrayList<>();
        List<DTOPlace> places = new ArrayList<>();
        List<DTOPlace> couches = new ArrayList<>();
/*Делаем список мест и диванчиков*/
        if (p.getPlaces() != null && p.getPlaces().isEmpty()) return;
        int startX = PlaceUtils.minX(p.getPlaces());
        int startY = PlaceUtils.minY(p.getPlaces());

        for (DTOPlace place : p.getPlaces()) {
            place.setX(place.getX() - startX + 50);
            place.setY(place.getY() - startY + 50);
            if (place.getIdMetric() != PlaceUtils.LOVESEAT_METRIC_1) places.add(place);
            else {
                // For a loveseat place, every place in the same section is added once, checked
                // with contains. The couches list is then read in consecutive pairs, each pair
                // becoming one Couch.
                for (DTOPlace couch : p.getPlaces()) {
                    if (place.getIdSection() == couch.getIdSection()) {
                        if (!couches.contains(place)) couches.add(place);
                        if (!couches.contains(couch)) couches.add(couch);
                    }
                }
            }
        }
        // Adds the padding view and row labels from the shifted coordinates before the spot views
        // are added.
        addSpace(p.getPlaces());
        addRows(p.getPlaces());

/*Создаем список views из тех самых мест и диванчиков*/
        for (DTOPlace place : places) {
            SingleSpot spot = new SingleSpot(place, onClickListener, requireActivity());
            views.add(spot);
        }
        for (int i = 0; i < couches.size(); i = i + 2) {
            Couch spot = new Couch(couches.get(i), couches.get(i + 1), couchesOnClickListener, requireActivity());
            views.add(spot);
        }
        // Replaces the previous spots so blocking and refresh work only on this layout.
        listViews.clear();
        listViews.addAll(views);

        /*добавляем из списка*/
        for (ISpot v : views) {
            binding.places.addView(v.getView(), v.getParams(getContext()));
        }

        // Posted so the layout has a measured width. Example: real zoom 1, max x 1000, width 500
        // and density 2 give a max zoom of 4. The max never drops below the current zoom, and the
        // view then returns to zoom 1.
        binding.zoomLayoutPlaces.post(() -> {
            if (getContext() != null && getContext().getResources() != null) {
                if (binding.zoomLayoutPlaces != null) {
                    float screenWidth = binding.zoomLayoutPlaces.getWidth();
                    float density = getContext().getResources().getDisplayMetrics().density;
                    float maxZoom = (binding.zoomLayoutPlaces.getRealZoom() * (PlaceUtils.maxX(p.getPlaces()) / screenWidth)) * density;
                    if (maxZoom < binding.zoomLayoutPlaces.getRealZoom()) maxZoom = binding.zoomLayoutPlaces.getRealZoom();
                    binding.zoomLayoutPlaces.setMaxZoom(maxZoom, 1);
                    binding.zoomLayoutPlaces.zoomTo(1, false);
                }
            }
        });
        if (binding.zoomLayoutPlaces.getEngine() == listenedEngine) return;
        listenedEngine = binding.zoomLayoutPlaces.getEngine();
        binding.zoomLayoutPlaces.getEngine().addListener(new ZoomEngine.Listener() {
            @Override
            public void onUpdate(@NotNull ZoomEngine engine, @NotNull Matrix matrix) {
                if (binding.zoomLayoutPlaces != null && binding.zoomLayoutRows != null) {
                    // The row labels follow the seat map's vertical pan and zoom but keep their
                    // own horizontal pan.
                    binding.zoomLayoutRows.panTo(binding.zoomLayoutRows.getPanX(), engine.getPanY(), false);
                    binding.zoomLayoutRows.realZoomTo(engine.getRealZoom(), false);
                }

            }

            @Override
            public void onIdle(@NotNull ZoomEngine engine) {

            }
        });
    }

    /**
     * Adds a label when the row number differs from the previous place's and its y differs from
     * the last label's y. It compares only with the previous place, so ordering by row matters.
     * Example: rows 1, 1, 2 at y 50, 50, 80 give two labels.
     */
    private void addRows(List<DTOPlace> places) {
        int lastRowNumber = -1;
        int lastRowY = -1;
        for (DTOPlace place : places) {
            if (place.getRowNumber() != lastRowNumber) {
                lastRowNumber = place.getRowNumber();
                if (lastRowY != place.getY()) {

                    binding.rows.addView(BuilderPlaceView.createRowLabelView(requireContext(), place));
                    lastRowY = place.getY();
                }
            }
        }
    }

    /**
     * Puts an empty 40 dp view 50 units past the largest shifted x and y, stretching the
     * scrollable area so the outermost seats are not flush with the edge. The row column gets the
     * same vertical extent.
     */
    private void addSpace(List<DTOPlace> places) {
        if (getContext() == null) return;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) Utils.dpToPx(getContext(), 40),
                (int) Utils.dpToPx(getContext(), 40));
        int maxX = PlaceUtils.maxX(places);
        int maxY = PlaceUtils.maxY(places);
        layoutParams.leftMargin = (int) Utils.dpToPx(getContext(), maxX + 50);
        layoutParams.topMargin = (int) Utils.dpToPx(getContext(), maxY + 50);
        binding.places.addView(new TextView(getContext()), layoutParams);
        RelativeLayout.LayoutParams rowsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) Utils.dpToPx(getContext(), 40));
        rowsLayoutParams.topMargin = (int) Utils.dpToPx(getContext(), maxY + 50);
        binding.rows.addView(new TextView(getContext()), rowsLayoutParams);
    }

    /**
     * Unlike uncheckSpot, this removes the spot without recomputing the sum or the blocking.
     */
    private void blockSpot(ISpot spot) {
        spot.unchoicePlace();
        checkedPlaces.remove(spot);
    }

    private void checkSpot(ISpot spot) {
        spot.choicePlace();
        checkedPlaces.add(spot);
        calculateSumAndUpdatePayButton(true);
    }

    private void uncheckSpot(ISpot spot) {
        spot.unchoicePlace();
        checkedPlaces.remove(spot);
        calculateSumAndUpdatePayButton(true);
    }

    /**
     * Applies a server state and drops the spot from the selection, then rebuilds the blocking and
     * the sum.
     */
    private void updateSpot(ISpot spot, int state) {
        spot.updateProjection(state);
        checkedPlaces.remove(spot);
        calculateSumAndUpdatePayButton(true);
    }

    /**
     * Matches spots to fresh places by id. A spot checked locally is overwritten only when the
     * server reports it taken, so a selection survives refreshes.
     */
    private void refreshAllPaces(DTOPlaces newState) {
        for (ISpot iSpot : listViews) {
            for (DTOPlace p : newState.getPlaces()) {
                if (iSpot.getPlace().getIdPlace() == p.getIdPlace()) {
                    if (!PlaceUtils.isChecked(iSpot.getPlace()) || PlaceUtils.isTaken(p))
                        updateSpot(iSpot, p.getState());

                }
            }

        }
    }

    private boolean isFreeDiscountCard() {
        // True only for a client whose discount percent is exactly 100.
        return client != null && client.getClient() != null && client.getClient().getPercent() == 100;
    }

    private void updatePayButtonSum(double sum) {
        if (sum >= 0) {
            // With a 100 percent card, only booking is offered when no PLACE_NOT_100_DISCOUNT spot
            // is selected and the tag exists without "nodiscount"; otherwise only pay is shown.
            if (isFreeDiscountCard()) {
                boolean vip = false;
                for (ISpot checkedPlace : checkedPlaces) {
                    if (checkedPlace.getDefaultState() == PlaceUtils.PLACE_NOT_100_DISCOUNT) {
                        vip = true;
                        break;
                    }
                }
                if (!vip && (performance.getTag() != null && !performance.getTag().contains("nodiscount"))) {
                    binding.buttonPay.setVisibility(View.GONE);
                    binding.buttonBook.setVisibility(View.VISIBLE);
                    binding.buttonBook.animate().alpha(1).setDuration(100).start();
                    binding.buttonBook.setBackground(getResources().getDrawable(R.drawable.button));
                } else {
                    binding.buttonBook.setVisibility(View.GONE);
                    binding.buttonPay.setVisibility(View.VISIBLE);
                    binding.buttonPay.animate().alpha(1).setDuration(100).start();
                }

            } else {
                double percent = 0;
                if (client != null && client.getClient() != null && client.getClient() != null) {
                    percent = client.getClient().getPercent();
                }
                // The discount applies when the tag is absent or lacks "nodiscount"; for example,
                // 1000 at 15 percent becomes 850.
                if (percent > 0 && ((performance.getTag() != null && !performance.getTag().contains("nodiscount")) || (performance.getTag() == null))) {
                    sum = sum * (1 - percent / 100);
                }

                // If payment is unavailable and onlySale is not 0, neither button is changed here.
                if (paymentAvailable && performance.getOnlySale() == 0) {
                    binding.buttonPay.setVisibility(View.VISIBLE);
                    binding.buttonBook.setVisibility(View.VISIBLE);
                } else if (paymentAvailable) {
                    binding.buttonPay.setVisibility(View.VISIBLE);
                    binding.buttonBook.setVisibility(View.GONE);
                } else {
                    if (performance.getOnlySale() == 0) {
                        binding.buttonBook.setVisibility(View.VISIBLE);
                        binding.buttonPay.setVisibility(View.GONE);
                    }

                }
            }
            binding.buttonPay.setText(getResources().getString(R.string.paying, Utils.priceToString(sum)));
            // The pay button is hidden with an empty selection, while the book button keeps its
            // state.
            if (checkedPlaces.isEmpty()) binding.buttonPay.setVisibility(View.INVISIBLE);
        } else {
            binding.buttonPay.setVisibility(View.INVISIBLE);
            binding.buttonBook.setVisibility(View.INVISIBLE);
        }
    }

    private void showInfoDialogBack(String description) {
        // Avoids stacking dialogs. The dialog cannot be cancelled, so the only way out is OK,
        // which leaves the screen.
        if (myInfoDialog != null && myInfoDialog.isShowing()) return;
        myInfoDialog = new InfoDialog(getContext(), getString(R.string.attention), description, () -> {
            getEvrivioActivity().onBackPressed();
        });
        myInfoDialog.setCanceledOnTouchOutside(false);
        myInfoDialog.setCancelable(false);
        myInfoDialog.show();
    }

    private void showInfoDialogInvalid(IOnOKDialogClick onOK) {
        if (myInfoDialog != null && myInfoDialog.isShowing()) return;
        // OK runs onOK, which checks the invalid seat; since the dialog cannot be cancelled, there
        // is no way to decline.
        myInfoDialog = new InfoDialog(getContext(), getString(R.string.attention), getString(R.string.invalid_place_warning), onOK);
        myInfoDialog.setCanceledOnTouchOutside(false);
        myInfoDialog.setCancelable(false);
        myInfoDialog.show();
    }

    @Override
    public void showProgressBar() {
        binding.block.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        binding.block.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }


    private void requestPopupMessages(boolean book) {
        // Config messages are filtered by PlaceUtils.getPopupMessage, and an empty or missing list
        // goes straight to the order.
        showPopupMessage(getConfigOrFetch(this).getMessages(), book);
    }

    /**
     * For a single message, an "updateProfile" action with no receipt setting asks about receipts,
     * no action shows an info popup, and any other action orders at once. Several messages go to
     * sortMessages, and none go straight to the order.
     */
    private void numberOfMessages(List<DTOUpMessage> listMessages, boolean book) {
        if (listMessages.size() == 1) {
            if (listMessages.get(0).getMessage().getAction() != null && listMessages.get(0).getMessage().getAction().equals("updateProfile") && client.getClient().getCardDescription().getPrintReceipts() == null)
                showPrintReceipt(listMessages.get(0), book);
            else if (listMessages.get(0).getMessage().getAction() == null)
                showInfoMessage(listMessages.get(0), book);
            else requestCreateOrder(checkedPlaces, book);
        } else if (listMessages.size() > 1) sortMessages(listMessages, book);
        else requestCreateOrder(checkedPlaces, book);
    }

    private void showPopupMessage(List<DTOUpMessage> listMessages, boolean book) {
        ArrayList<DTOUpMessage> listPopupMessage = null;

        if (listMessages != null && !(listMessages.size() == 0))
            listPopupMessage = PlaceUtils.getPopupMessage(listMessages);


        if (listPopupMessage != null) {
            numberOfMessages(listPopupMessage, book);
        } else requestCreateOrder(checkedPlaces, book);
    }

    /**
     * The first "updateProfile" message is removed and shown, and the first remaining message is
     * queued in globalMessage for afterwards. The method returns right after the removal, so the
     * loop stops there. With no such message, only the first message is shown.
     */
    private void sortMessages(List<DTOUpMessage> list, boolean book) {
        for (DTOUpMessage item : list) {
            if (item.getMessage().getAction() != null && item.getMessage().getAction().equals("updateProfile")) {
                list.remove(item);
                globalMessage = list.get(0);
                showMessages(item, book);
                return;
            }
        }
        showInfoMessage(list.get(0), book);
    }

    /**
     * Info message queued to follow the receipt step; when it is null, the order is sent right
     * after.
     */
    private DTOUpMessage globalMessage = null;

    private void showMessages(DTOUpMessage message, boolean book) {
        // If the receipt setting already exists, the receipt prompt is skipped and the queued
        // message is shown.
        if (client.getClient().getCardDescription().getPrintReceipts() == null) {
            showPrintReceipt(message, book);
        } else showInfoMessage(globalMessage, book);
    }

    private void showPrintReceipt(DTOUpMessage message, boolean book) {
        // A message appears only when its region id list holds the current city state as text;
        // otherwise the order goes ahead.
        if (message == null || !message.getMessage().getIdRegions().contains(String.valueOf(getApp().getCityState()))) {
            requestCreateOrder(checkedPlaces, book);
        } else {
            PopupMessageDialog popupMessage = new PopupMessageDialog(this.getContext(), message.getMessage().getTitle(), message.getMessage().getDescription(),
                    message.getMessage().getConformationText(), message.getMessage().getIsRequired(),
                    message.getMessage().getYes(), message.getMessage().getNo(), (Integer obj, Boolean isBooking) -> requestUpdateCardDescription(obj, isBooking), book);

            popupMessage.show();
        }
    }

    private void showInfoMessage(DTOUpMessage message, boolean book) {
        if (message == null || !message.getMessage().getIdRegions().contains(String.valueOf(getApp().getCityState())))
            requestCreateOrder(checkedPlaces, book);
        else {
            PopupMessageDialog popupMessage = new PopupMessageDialog(this.getContext(), message.getMessage().getTitle(), message.getMessage().getDescription(),
                    message.getMessage().getConformationText(), message.getMessage().getIsRequired(),
                    message.getMessage().getYes(), message.getMessage().getNo(), (List<ISpot> obj, Boolean isBooking) -> requestCreateOrder(obj, isBooking), book, checkedPlaces);
            popupMessage.show();
        }
    }

    /**
     * Sets the receipt choice in the local profile, then sends the whole card description as JSON.
     * Success and error both continue to the same next step, so a failed save does not block the
     * order.
     */
    private void requestUpdateCardDescription(int printReceipt, boolean book) {
        client.getClient().getCardDescription().setPrintReceipts(printReceipt);
        Gson gson = new Gson();
        String cardDescription = gson.toJson(client.getClient().getCardDescription());
        getApp().getApiService().updateSaveCardState(cardDescription, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer answer) {
                updateClientInfo();
                if (globalMessage == null) {
                    requestCreateOrder(checkedPlaces, book);
                } else showInfoMessage(globalMessage, book);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (globalMessage == null) {
                    requestCreateOrder(checkedPlaces, book);
                } else showInfoMessage(globalMessage, book);
            }
        }, this, null);
    }

    private void updateClientInfo() {
        // Fetches fresh client data into the stored profile, then reloads the field so later limit
        // and discount checks use it.
        getApp().getApiService().getInfoClient(calls, null, new IApiCallback<DTOCLientInfoAnswer>() {
            @Override
            public void onData(DTOCLientInfoAnswer answer) {
                Profile newClient = getApp().getCurrClient();
                newClient.setClient(answer.getClient());
                newClient.setSocialNetworks(answer.getSocialNetworks());
                getApp().saveClient(newClient);
                client = getApp().getCurrClient();
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }, this, null);
    }

    private void setViewModelObserve() {
        // Bound to the view lifecycle, and refreshes the map only when a cancellation succeeded.
        activityViewModel.getSuccessCancelOrder().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                refreshGetPlaces();
            }
        });
    }
}
