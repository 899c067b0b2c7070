/*
 * Shows the details screen for one show: it gets the show id from its arguments, takes the full
 * details from the app cache or requests them, and then fills the text fields, the poster, a
 * gallery of trailers followed by stills, and one action button. onViewCreated drives the flow: it
 * reads the arguments, computes the overscroll threshold, then calls successfulGetMovie either
 * directly or after requestGetShowInfo. During that request the fragment acts as its own
 * IPreloader and shows a placeholder look. successfulGetMovie calls initButton, which links the
 * button either to the sessions screen or to the start-of-sales subscription requests, depending
 * on typeFragment and on whether sessions exist. A trailer opens in an external player on a tap,
 * or when the scroll area is pulled down past a quarter of the screen height.
 */
package com.evrivio.android.show;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.adapter.GalleryAdapter;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOFile;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOMovieInfo;
import com.evrivio.android.api.dto.DTOShowsInfo;
import com.evrivio.android.api.dto.DTOSubsSale;
import com.evrivio.android.api.dto.DTOTrailers;
import com.evrivio.android.databinding.ScreenMovieInfoBinding;
import com.evrivio.android.dialogs.ImageDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IOnFailedLoad;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.MovieMedia;
import com.evrivio.android.performances.PerformancesFragment;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter;

/**
 * Implements IPreloader so it can be passed to the show request as the loading indicator; the two
 * preloader methods switch the detail block between a placeholder look and real content.
 */
public class MovieInfoFragment extends EvrivioFragment implements IPreloader {
    ScreenMovieInfoBinding binding;
    /**
     * Prefix of the link that shareShow sends; the show id is appended to it.
     */
    public static final String SHARE_URL = "https://www.movies.example/show/";
    /**
     * Bundle key under which both factories store the screen type; onViewCreated reads it with
     * getInt, which returns 0, that is TYPE_SOON_MOVIE, when the key is absent.
     */
    private static final String TYPE_FRAGMENT = "jdl2ds34";
    /**
     * The screen type picks the date and the button: a soon or unknown movie shows its premiere
     * date and a subscribe button for signed-in users, and a rental movie shows its last display
     * date and links to sessions.
     */
    public static final int TYPE_SOON_MOVIE = 0;
    public static final int TYPE_RENTAL_MOVIE = 1;

    public static final int TYPE_UNKNOW_MOVIE = 2;
    /**
     * Short record from the first factory; it is null when the screen was opened by id, and then
     * idShow comes from the SHOW_ID argument.
     */
    private DTOMovie show;
    /**
     * Full details, taken from the app cache or from the first movie in the response; initButton
     * reads them, so they must be set before successfulGetMovie runs.
     */
    private DTOMovieInfo showInfo;
    /**
     * A quarter of the screen height in pixels, set in onViewCreated before any data arrives, so
     * it is ready before addOverscroll attaches the listener.
     */
    private int openVideoOverscrollPx;

    private boolean isCanOpenVideo = true;

    private String idShow;

    private String idHall;
    /**
     * DATE argument as formatted by deepLinkDate; it is null when no date was given, and it is
     * passed on to PerformancesFragment.
     */
    private String currentDate;
    /**
     * When true, the sessions button only goes back instead of opening a new performances screen;
     * getBoolean returns false when the key is missing, as it is with the first factory.
     */
    private Boolean isBackMovie;

    /**
     * First entry of the combined gallery list; the top poster, the tap targets and the overscroll
     * all open this entry's video.
     */
    private MovieMedia media;
    private int typeFragment;

    /**
     * Called only when the show has at least one trailer, so media holds a video by the time a
     * pull can trigger it.
     */
    private void addOverscroll() {
        IOverScrollDecor decor = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollDecorAdapter(binding.scrollArea) {
            @Override
            public boolean isInAbsoluteEnd() {
                // Reporting that the view is never at its end turns off the bounce at the bottom,
                // so only a pull down from the top produces offsets.
                return false;
            }
        }, 1f, 1f, 1f);
        decor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                // A pull of more than a quarter of the screen opens the video. On a 1920 px
                // screen, openVideoOverscrollPx is 480, so the offset must pass 480. The flag stops one drag from
                // starting the player again on every update, and onResume re-arms it.
                if (offset > openVideoOverscrollPx && isCanOpenVideo) {
                    openMovieVideo(media);
                    isCanOpenVideo = false;
                }
            }
        });
    }

    /**
     * Any type whose details say sessions exist, and every rental movie, gets a sessions button.
     * Otherwise a soon or unknown movie gets a subscribe button, whose state comes from
     * getSubsSalesStart.
     */
    private void initButton() {
        if (showInfo.getIsPerfExs() == 1 || typeFragment == TYPE_RENTAL_MOVIE) {//if есть сеансы на сегодня и/или сеансов в проекте
            binding.buttonGoToSessions.setVisibility(View.VISIBLE);
            // The previous screen is expected to be the sessions list, so going back reaches it
            // without stacking a new one.
            if (this.isBackMovie) {
                binding.buttonGoToSessions.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
            } else {

                // Both branches pass the same id when show is set, because onViewCreated copies
                // idShow from it; the else branch covers screens opened by id.
                if (show != null) {
                    binding.buttonGoToSessions.setOnClickListener(v -> {
                        getEvrivioActivity().replaceFragment(
                                PerformancesFragment.newInstance(show.getIdShow(), null, null, this.currentDate,
                                        this.idHall, false, true), FragmentType.PERFORMANCES, false);
                    });
                } else {
                    binding.buttonGoToSessions.setOnClickListener(v -> {
                        getEvrivioActivity().replaceFragment(
                                PerformancesFragment.newInstance(this.idShow, null, null, this.currentDate,this.idHall, false, true),
                                FragmentType.PERFORMANCES, false);
                    });
                }
            }
            // Returning here keeps the subscribe setup below from overwriting the sessions link.
            return;
        }
        if (typeFragment == TYPE_SOON_MOVIE) {
            binding.buttonGoToSessions.setVisibility(View.VISIBLE);
            binding.titleUntil.setText(R.string.show_start_date);
            binding.buttonGoToSessions.setOnClickListener(v -> addSubsSalesStart());
            // The button stays unclickable until the subscription check answers and finds the user
            // not yet subscribed.
            binding.buttonGoToSessions.setClickable(false);
            // Guests never see the button, and the subscription request is still sent.
            binding.buttonGoToSessions.setVisibility(getApp().isAuthorized() ? View.VISIBLE : View.GONE);
            getSubsSalesStart();
        }
        if (typeFragment == TYPE_UNKNOW_MOVIE){
            binding.titleUntil.setText(R.string.show_start_date);
            binding.buttonGoToSessions.setOnClickListener(v -> addSubsSalesStart());
            binding.buttonGoToSessions.setClickable(false);
            binding.buttonGoToSessions.setVisibility(getApp().isAuthorized() ? View.VISIBLE : View.GONE);
            getSubsSalesStart();
        }
    }

    /**
     * Builds the image path from the show id and the trailer's shot file name under the video
     * folder, then loads it with its own progress bar.
     */
    private void initTopPoster(MovieMedia media) {
        String imageUri = "https://static.movies.example/"
                .concat("video/").concat(String.valueOf(idShow))
                .concat("/").concat(media.getShot());
        ImageLoader.load(imageUri, binding.imageTopPoster, binding.progressBarTopPoster, null, getContext());
    }

    /**
     * Builds the stream address from the show id and the entry's video file name, then asks the
     * system for a video/mp4 viewer.
     */
    private void openMovieVideo(MovieMedia media) {
        // Any exception, for instance when no installed app can play video/mp4, is caught and the
        // request does nothing.
        try {
            String url = "https://static.movies.example/video/" + idShow + "/" + media.getVideo();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            getEvrivioActivity().startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the short record as a parcel, so onViewCreated takes the id from it; hall and date
     * are absent and read back as null.
     */
    public static MovieInfoFragment newInstance(DTOMovie show, int typeFragment) {
        MovieInfoFragment fragment = new MovieInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("SHOW_ID", show.getIdShow());
        bundle.putInt(TYPE_FRAGMENT, typeFragment);
        bundle.putParcelable("SHOW_SHORT", show);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the position that GalleryAdapter reports and forwards it with the show id; it
     * returns early when the fragment is no longer attached to a context.
     */
    private void openMovieImageFullscreen(int position) {
        Context context = getContext();
        if(context == null){
            return;
        }
        Intent intent =new Intent(context, ImageFullScreenActivity.class);
        intent.putExtra("idShow", idShow);
        intent.putExtra("CURRENT_INDEX", position);
        context.startActivity(intent);
    }

    /**
     * Fills the share_text format with the show name and the link; without details the name is an
     * empty string. For id 42 the link is SHARE_URL followed by 42.
     */
    private void shareShow(){
        if(idShow == null) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String shareText = getResources().getString(R.string.share_text);
        if(showInfo != null) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(shareText, showInfo.getName(),SHARE_URL+idShow));
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(shareText, "", SHARE_URL+idShow));
        }
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_show_using)));
    }

    /**
     * Runs for cached and for freshly fetched details; it fills the screen, caches the details and
     * starts the image loads.
     */
    private void successfulGetMovie(DTOMovieInfo body) {
        // initButton runs before the null check and so always sets up the button.
        initButton();
        if (body != null) {
            List<MovieMedia> trailersAndImages = new ArrayList<>();//объединенный список с видео и изображениями

            // Trailers come first and stills after them. Two trailers and three stills give five
            // entries, with the trailers at positions 0 and 1, so the first entry is a trailer
            // whenever one exists.
            for (DTOTrailers trailer: body.getTrailers()){
                trailersAndImages.add(new MovieMedia(trailer.getShot(), trailer.getMp4()));
            }

            for(DTOFile image: body.getShots()){
                trailersAndImages.add(new MovieMedia(image.getFile()));
            }

            body.setTrailersAndImages(trailersAndImages);

            // trim makes a remark of only spaces count as empty; the heading is hidden with the
            // text so no empty section shows. The three blocks below follow the same rule.
            if (body.getRemark() == null || body.getRemark().trim().isEmpty()) {
                binding.titleDescriptionMovie.setVisibility(View.GONE);
                binding.descriptionMovie.setVisibility(View.GONE);
            } else {
                binding.descriptionMovie.setText(body.getRemark());
            }
            if (body.getActors() == null || body.getActors().trim().isEmpty()) {
                binding.cast.setVisibility(View.GONE);
                binding.actors.setVisibility(View.GONE);
            } else {
                binding.actors.setText(body.getActors());
            }

            if (body.getProducer() == null || body.getProducer().trim().isEmpty()) {
                binding.titleDirector.setVisibility(View.GONE);
                binding.listDirectors.setVisibility(View.GONE);
            } else {
                binding.listDirectors.setText(body.getProducer());
            }

            if (body.getScreenwriters() == null || body.getScreenwriters().trim().isEmpty()) {
                binding.scenario.setVisibility(View.GONE);
                binding.screenwriters.setVisibility(View.GONE);
            } else {
                binding.screenwriters.setText(body.getScreenwriters());
            }

            // An age limit of 16 is shown as "16+".
            binding.contentAgeLimit.setText(String.valueOf(body.getAgeLimit()).concat("+"));
            binding.genres.setText(body.getGenreName());
            binding.contentProduction.setText(body.getCreator());
            binding.contentDuration.setText(getResources().getString(R.string.minutes, body.getDurationFormatted()));
            // A rental movie shows when its screenings end; every other type shows its premiere
            // date.
            if(typeFragment == TYPE_RENTAL_MOVIE){
                binding.contentUntil.setText(DateFormatUtil.dayWithFullMonth().format(body.getDateLastDisplay()));
            } else{
                binding.contentUntil.setText(DateFormatUtil.dayWithFullMonth().format(body.getPremierDate()));
            }

            binding.nameMovie.setText(body.getName());

            // body.getTrailersAndImages() holds the same list built above, so this test is the
            // same as a non-empty trailersAndImages.
            if (body.getTrailersAndImages() != null && body.getTrailersAndImages().size() > 0 ) {
                media = trailersAndImages.get(0);

                // With no trailers, media is a still that has no video, so the top poster, play
                // button and overscroll are left out.
                if (body.getTrailers() == null || body.getTrailers().size() <= 0) {
                    binding.fading.setVisibility(View.GONE);
                    binding.spacer.setVisibility(View.GONE);
                    binding.playButton.setVisibility(View.GONE);
                    binding.imageTopPoster.setVisibility(View.GONE);
                } else {
                    initTopPoster(media);
                    addOverscroll();
                }
                binding.gallery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The adapter gets the combined list, so trailers and stills share one strip; a
                // tap on an item opens the full-screen viewer at that position.
                binding.gallery.setAdapter(new GalleryAdapter(trailersAndImages, idShow, getEvrivioActivity(), this::openMovieImageFullscreen));
                binding.spacer.setOnClickListener(v -> openMovieVideo(media));
                binding.fading.setOnClickListener(v -> openMovieVideo(media));
                binding.imageTopPoster.setOnClickListener(v -> openMovieVideo(media));
            } else {
                binding.titleGallery.setVisibility(View.GONE);
                binding.gallery.setVisibility(View.GONE);
                binding.fading.setVisibility(View.GONE);
                binding.spacer.setVisibility(View.GONE);
                binding.playButton.setVisibility(View.GONE);
                binding.imageTopPoster.setVisibility(View.GONE);
            }

            // Once saved, the details let onViewCreated skip the network request the next time
            // this show opens.
            getApp().saveShow(body.getIdShow(), body);

            // Large poster named after the show id under the posters folder; if it fails to load,
            // the logo is shown in its place.
            String imageUri = "https://static.movies.example/".concat("posters/").concat(String.valueOf(idShow)).concat("_b.jpg");
            ImageLoader.load(imageUri, binding.poster, binding.progressBar, new IOnFailedLoad() {
                @Override
                public void failed() {
                    binding.logoEvrivio.setVisibility(View.VISIBLE);
                }
            }, getContext());
        }

    }

    /**
     * Final look of the button once subscribed: it shows the success label, cannot be pressed
     * again and is fully opaque.
     */
    private void successfulSubscription(){
        this.binding.buttonGoToSessions.setText(getResources().getString(R.string.success_subscription));
        this.binding.buttonGoToSessions.setClickable(false);
        this.binding.buttonGoToSessions.setAlpha(1);
        this.binding.buttonGoToSessions.setBackgroundResource(R.drawable.button_success_pay);
    }

    /**
     * Reverses showProgressBar: it removes the placeholder backgrounds, puts back the section
     * headings and makes the header labels visible again.
     */
    @Override
    public void dismissProgressBar() {
        if (binding.progressBarContent != null) {
            binding.progressBarContent.setVisibility(View.GONE);

            binding.descriptionMovie.setBackgroundResource(0);
            binding.actors.setBackgroundResource(0);
            binding.listDirectors.setBackgroundResource(0);
            binding.screenwriters.setBackgroundResource(0);
            binding.titleDescriptionMovie.setBackgroundResource(0);
            binding.cast.setBackgroundResource(0);
            binding.titleDirector.setBackgroundResource(0);
            binding.scenario.setBackgroundResource(0);
            binding.titleGallery.setBackgroundResource(0);

            binding.titleDescriptionMovie.setText(R.string.description);
            binding.cast.setText(R.string.show_actors);
            binding.titleDirector.setText(R.string.show_producer);
            binding.scenario.setText(R.string.show_scenario);
            binding.titleGallery.setText(R.string.gallery);

            binding.titleAgeLimit.setBackgroundResource(0);
            binding.titleProduction.setBackgroundResource(0);
            binding.titleDuration.setBackgroundResource(0);
            binding.titleUntil.setBackgroundResource(0);

            // The age label gets a different color from the other three header labels.
            binding.titleAgeLimit.setTextColor(getResources().getColor(R.color.clear_white));
            binding.titleProduction.setTextColor(getResources().getColor(R.color.color_light));
            binding.titleDuration.setTextColor(getResources().getColor(R.color.color_light));
            binding.titleUntil.setTextColor(getResources().getColor(R.color.color_light));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenMovieInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        isCanOpenVideo = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        openVideoOverscrollPx = screenHeight /4;

        // Without arguments nothing is loaded, and only the listeners below are attached.
        if (getArguments() != null) {
            typeFragment = getArguments().getInt(TYPE_FRAGMENT);
            show = getArguments().getParcelable("SHOW_SHORT");
            idHall = getArguments().getString("HALL_ID");
            currentDate = getArguments().getString("DATE");
            isBackMovie = getArguments().getBoolean("IS_BACK_MOVIE");

            if (show != null) {
                idShow = show.getIdShow();
            } else {
                idShow = getArguments().getString("SHOW_ID");
            }
            // Looks in the app cache first; a hit fills the screen at once without a request.
            showInfo = getApp().getShow(idShow);
            // Sets the start-date label early so it is right while the request is still running.
            if(typeFragment == TYPE_SOON_MOVIE){
                binding.titleUntil.setText(R.string.show_start_date);
            }

            if (showInfo == null) {
                requestGetShowInfo();
            } else {
                successfulGetMovie(showInfo);
            }
        }

        binding.poster.setOnClickListener(v -> {
            // The poster opens in a dialog built from the show id alone.
            ImageDialog imageDialog = new ImageDialog(getContext(), String.valueOf(idShow));
            imageDialog.show();
        });

        binding.topBar.rightIcon.setOnClickListener(v -> shareShow());

        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
    }

    /**
     * Placeholder look while loading: the text fields get item backgrounds, the headings are
     * cleared and the header labels turn transparent, so the layout keeps its shape before data
     * arrives.
     */
    @Override
    public void showProgressBar() {
        if (binding.progressBarContent != null) {
            binding.progressBarContent.setVisibility(View.VISIBLE);
            binding.descriptionMovie.setBackgroundResource(R.drawable.background_item_single);
            binding.actors.setBackgroundResource(R.drawable.background_item_single);
            binding.listDirectors.setBackgroundResource(R.drawable.background_item_single);
            binding.screenwriters.setBackgroundResource(R.drawable.background_item_single);
            binding.titleDescriptionMovie.setBackgroundResource(R.drawable.background_item_single);
            binding.cast.setBackgroundResource(R.drawable.background_item_single);
            binding.titleDirector.setBackgroundResource(R.drawable.background_item_single);
            binding.scenario.setBackgroundResource(R.drawable.background_item_single);
            binding.titleGallery.setBackgroundResource(R.drawable.background_item_single);

            binding.titleAgeLimit.setBackgroundResource(R.drawable.background_item_single);
            binding.titleProduction.setBackgroundResource(R.drawable.background_item_single);
            binding.titleDuration.setBackgroundResource(R.drawable.background_item_single);
            binding.titleUntil.setBackgroundResource(R.drawable.background_item_single);

            binding.titleAgeLimit.setTextColor(getResources().getColor(R.color.transparent));
            binding.titleProduction.setTextColor(getResources().getColor(R.color.transparent));
            binding.titleDuration.setTextColor(getResources().getColor(R.color.transparent));
            binding.titleUntil.setTextColor(getResources().getColor(R.color.transparent));

            binding.titleDescriptionMovie.setText(null);
            binding.cast.setText(null);
            binding.titleDirector.setText(null);
            binding.scenario.setText(null);
            binding.titleGallery.setText(null);
        }
    }

    /**
     * Opens the screen by id with an optional hall, date and back behaviour; no short record is
     * stored, so onViewCreated reads SHOW_ID.
     */
    public static MovieInfoFragment newInstance(String idShow , Date date, String idHall, int typeFragment, Boolean isBackMovie) {
        MovieInfoFragment fragment = new MovieInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("SHOW_ID", idShow);
        bundle.putInt(TYPE_FRAGMENT, typeFragment);
        bundle.putString("HALL_ID", idHall);
        bundle.putBoolean("IS_BACK_MOVIE", isBackMovie);
        // The date is stored only when given; otherwise currentDate reads back as null.
        if(date != null) {
            bundle.putString("DATE", DateFormatUtil.deepLinkDate().format(date));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Subscribes to the start of sales for this show. The button can only reach this after
     * getSubsSalesStart has made it clickable. Success switches the button to its final subscribed
     * state.
     */
    private void addSubsSalesStart(){
        getApp().getApiService().addSubsSalessStart(
            idShow,
            this.calls,
            this.getEvrivioActivity(),
            new IApiCallback<DTOAnswer>() {
                @Override
                public void onData(DTOAnswer data) {
                    successfulSubscription();
                }

                // On failure the button gets its previous label back. The preloader below only
                // toggles the spinner.
                @Override
                public void onError(int respCode, String error) {
                    binding.buttonGoToSessions.setText(R.string.notify_about_start);
                }
            },
            new IPreloader(){
                @Override
                public void showProgressBar() {
                    binding.buttonGoToSessions.setText(null);
                    binding.progressBarSaleStart.setVisibility(View.VISIBLE);
                }

                @Override
                public void dismissProgressBar() {
                    binding.progressBarSaleStart.setVisibility(View.GONE);
                }
            },null);
    }

    /**
     * Fetches the user's subscriptions to set the subscribe button. Both the error callback and
     * the failure handler passed last hide the button. The preloader clears the label while it
     * waits, so only onData restores a label.
     */
    private void getSubsSalesStart(){
        getApp().getApiService().getSubsSalessStart(
                this.calls,
                null,
                new IApiCallback<DTOSubsSale>() {
                    @Override
                    public void onData(DTOSubsSale data) {
                        // Only the first subscription entry is checked. With no entries the user
                        // is not subscribed. If its id list is null, the button keeps the empty
                        // text from the preloader and stays unclickable.
                        if(data.getSubs() != null && data.getSubs().size() > 0) {
                            if(data.getSubs().get(0).getIdShows() != null){
                                if(data.getSubs().get(0).getIdShows().contains(idShow)) {
                                    successfulSubscription();
                                } else{
                                    binding.buttonGoToSessions.setText(R.string.notify_about_start);
                                    binding.buttonGoToSessions.setClickable(true);
                                }
                            }
                        } else {
                            binding.buttonGoToSessions.setText(R.string.notify_about_start);
                            binding.buttonGoToSessions.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(int respCode, String error) {
                        // A failed check hides the button, so the user is never offered a
                        // subscription whose state is unknown.
                        binding.buttonGoToSessions.setVisibility(View.GONE);
                    }
                },
                new IPreloader() {
                    @Override
                    public void showProgressBar() {
                        binding.buttonGoToSessions.setText(null);
                        binding.progressBarSaleStart.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void dismissProgressBar() {
                        binding.progressBarSaleStart.setVisibility(View.GONE);
                    }
                },
                error -> binding.buttonGoToSessions.setVisibility(View.GONE));
    }

    /**
     * Passes this fragment as the preloader, so the placeholder look covers the request. Only the
     * first movie of the answer is used. An empty answer shows a toast and leaves the screen, and
     * any error leaves it at once.
     */
    private void requestGetShowInfo() {
        this.getApp().getApiService().getMovie(
                idShow,
                getApp().getCityState(),
                calls,
                this.getEvrivioActivity(),
                new IApiCallback<DTOShowsInfo>() {

                    @Override
                    public void onData(DTOShowsInfo data) {
                        // A null or empty movie list means the id is unknown for the current city
                        // state.
                        if(data.getMovies() != null && data.getMovies().size() != 0) {
                            showInfo = data.getMovies().get(0);
                            successfulGetMovie(showInfo);
                        } else {
                            Toast.makeText(MovieInfoFragment.this.getContext(), R.string.error_unknown_show, Toast.LENGTH_SHORT).show();
                            getEvrivioActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onError(int respCode, String error) {
                        // On error the screen closes without a message, because nothing could be
                        // shown.
                        getEvrivioActivity().onBackPressed();
                    }
                },
                this,
                null);
    }
}
