/*
 * Builds a rental info screen made of a linked text block and a horizontal image slider with ten
 * dot indicators. The URL array feeds RentalAdapter, MySnapHelper is attached to the slider, and
 * SnapOnScrollListener reports the snapped position. On each report the matching dot gets the
 * enabled background while the rest are reset. The views array is filled in onCreateView and only
 * read later in the snap callback, so it depends on inflation having happened first.
 */
package com.evrivio.android.more.rental;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.databinding.RentalFragmentBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.more.advertising.IOnSnapPositionChangeListener;
import com.evrivio.android.more.advertising.MySnapHelper;
import com.evrivio.android.more.advertising.SnapOnScrollListener;
import com.evrivio.android.utils.Utils;

public class RentalFragment extends EvrivioFragment {

            RentalFragmentBinding binding;

            @Override
            public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                binding = RentalFragmentBinding.inflate(inflater, container, false);
                // Order matters: index i here is the dot for imagesUrl[i], so the first view marks
                // image 1 and the tenth marks image 10.
                views = new View[]{binding.first, binding.second, binding.thrid, binding.fourth, binding.fifth, binding.six, binding.seven, binding.eight, binding.nine, binding.ten};
                return binding.getRoot();
            }

            private View[] views;

            /**
             * Must keep the same length as views, because the snapped adapter position is used
             * directly as an index into views.
             */
            private final String[] imagesUrl = new String[]{"https://www.cinema.example/img/content/arenda/1.jpg",
                    "https://www.cinema.example/img/content/arenda/2.jpg",
                    "https://www.cinema.example/img/content/arenda/3.jpg",
                    "https://www.cinema.example/img/content/arenda/4.jpg",
                    "https://www.cinema.example/img/content/arenda/5.jpg",
                    "https://www.cinema.example/img/content/arenda/6.jpg",
                    "https://www.cinema.example/img/content/arenda/7.jpg",
                    "https://www.cinema.example/img/content/arenda/8.jpg",
                    "https://www.cinema.example/img/content/arenda/9.jpg",
                    "https://www.cinema.example/img/content/arenda/10.jpg"};

            @Override
            public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);

                binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
                // Strings that the span helper passes back are parsed as URIs and opened with
                // ACTION_VIEW, so each link in the rental text hands off to whatever app handles
                // that URI.
                Spannable text = Utils.getSpanTouchIntent(getText(R.string.cinema_hall_rental_for_individuals_text),
                        new ITransferData<String>() {
                            @Override
                            public void transfer(String uri) {

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                            }
                        });


                binding.rentalForIndividuals.setMovementMethod(LinkMovementMethod.getInstance());
                binding.rentalForIndividuals.setText(text);
                // Horizontal orientation makes the slider scroll sideways, one image after
                // another.
                binding.slider.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.slider.setAdapter(new RentalAdapter(imagesUrl, getContext()));
                MySnapHelper snap = new MySnapHelper();
                SnapOnScrollListener listener = new SnapOnScrollListener(snap, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, new IOnSnapPositionChangeListener() {
                    @Override
                    public void onSnapPositionChange(final int position) {
                        // Resetting every dot first leaves exactly one highlighted: snapping from
                        // position 0 to 3 clears views[0] and then enables views[3].
                        for (View view : views) {
                            view.setBackgroundResource(R.drawable.circle_advertising);
                        }


                        views[position].setBackgroundResource(R.drawable.circle_advertising_enabled);
                    }
                });
                // The listener was built with this same snap instance, so the helper must be
                // attached to the same RecyclerView the listener is added to.
                snap.attachToRecyclerView(binding.slider);
                binding.slider.addOnScrollListener(listener);

            }


        }
