/*
 * Shows the news screen. onCreateView inflates the layout, and onViewCreated makes the back icon
 * trigger the activity's back handling and starts a request for all news for the current city
 * state. Delivered data reaches success, which installs a linear NewsAdapter whose tap opens a
 * WebFragment for that news item, replacing the current fragment as FragmentType.WEB_VIEW. The
 * fragment passes itself to the request as the IPreloader, which exposes progress bar visibility
 * through the two overrides.
 */
package com.evrivio.android.more.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.WebFragment;
import com.evrivio.android.api.dto.DTOArticles;
import com.evrivio.android.databinding.ScreenNewsBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;

public class NewsFragment extends EvrivioFragment implements IPreloader {

    ScreenNewsBinding binding;

    public NewsFragment() { }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        // The calls field inherited from EvrivioFragment, the city state and the activity go along
        // with the callback. binding is already set here because onCreateView has run, and the
        // callback and progress methods depend on that.
        getApp().getApiServiceV3().getAllNews(calls, getApp().getCityState(), getEvrivioActivity(), new IApiCallback<DTOArticles>() {
            @Override
            public void onData(DTOArticles data) {
                success(data);
            }

            @Override
            public void onError(int code, String e) {

            }
        }, this, null);
    }


    private void success(DTOArticles data) {
        binding.news.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.news.setAdapter(new NewsAdapter(data.getNews(), idNews -> {
            // concat appends the id to the news base address, so an id of "7" opens that address
            // ending in 7. A null id would throw NullPointerException.
            getEvrivioActivity().replaceFragment(WebFragment.newInstance("https://www.cinema-site.example/news/".concat(idNews)), FragmentType.WEB_VIEW, false);
        }));
    }

    @Override
    public void dismissProgressBar() {
        // GONE, not INVISIBLE, so the bar takes no layout space once loading ends.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

}
