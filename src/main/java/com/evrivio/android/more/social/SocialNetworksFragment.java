/*
 * Shows the social networks screen, whose list comes from getConfigOrFetch, to which the fragment
 * passes itself as an IPreloader. The list feeds a SocialAdapter kept in a field. On the first
 * view the adapter is created with an ACTION_VIEW link callback; on later views the same adapter
 * receives the new list through setItems and is reattached. ToolbarUtils is given the scroll view,
 * app bar, collapsing layout and inner content for the collapsing header.
 */
package com.evrivio.android.more.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.databinding.ScreenSocialNetworksBinding;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.ToolbarUtils;

public class SocialNetworksFragment extends EvrivioFragment implements IPreloader {

            ScreenSocialNetworksBinding binding;
            /**
             * Lives on the fragment, not the view, so it survives onDestroyView and is reused when
             * the view is recreated.
             */
            private SocialAdapter adapter;

            private void requestGetSocialNetworks() {
                DTOConfig config = getConfigOrFetch(this);
                if (adapter == null) {
                    adapter = new SocialAdapter(config.getSocialNetworks(), new ITransferData<String>() {
                        @Override
                        public void transfer(String data) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                        }
                    }, getContext());
                } else {
                    adapter.setItems(config.getSocialNetworks());
                }
                // setAdapter runs in both branches, which also makes the RecyclerView rebuild its
                // items for a replaced list.
                binding.recyclerMore.setAdapter(adapter);
            }

            @Nullable
            @Override
            public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                binding = ScreenSocialNetworksBinding.inflate(inflater, container, false);
                return binding.getRoot();
            }

            @Override
            public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);

                binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
                binding.recyclerMore.setLayoutManager(new LinearLayoutManager(getContext()));
                requestGetSocialNetworks();

                ToolbarUtils.setCollapseSpaceChecker(
                        binding.nestedScrollView,
                        binding.appBar,
                        binding.collapsingToolbarLayout,
                        binding.nestedConstruct,
                        requireContext()
                );

            }

            @Override
            public void onDestroyView() {
                // Detaching the retained adapter here unregisters the old RecyclerView from it, so
                // the adapter does not hold on to the destroyed view tree.
                binding.recyclerMore.setAdapter(null);
                super.onDestroyView();
            }

            @Override
            public void dismissProgressBar() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void showProgressBar() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
