/*
 * Shows the blog screen. onCreateView inflates the layout, then onViewCreated wires the back icon
 * and requests all blog articles for the app's current city state. When data arrives, success
 * fills the recycler with a BlogAdapter whose tap handler swaps in a WebFragment for that
 * article's page. The fragment passes itself to the request as the IPreloader, so the request side
 * can toggle the progress bar through the two overrides.
 */
package com.evrivio.android.more.blog;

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
import com.evrivio.android.databinding.ScreenBlogBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;

public class BlogFragment extends EvrivioFragment implements IPreloader {

    ScreenBlogBinding binding;

    public BlogFragment() { }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenBlogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        // This runs after onCreateView, so binding is already set before the callback or the
        // progress methods touch it.
        getApp().getApiServiceV3().getAllBlog(calls, getApp().getCityState(), getEvrivioActivity(), new IApiCallback<DTOArticles>() {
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
        // The layout manager and adapter are set only once data arrives. A null news list gives an
        // empty list, because the adapter counts it as zero rows.
        binding.blogRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.blogRecycler.setAdapter(new BlogAdapter(data.getNews(), idBlog -> {
            // concat appends the id directly, so an id of "42" yields the blog base address
            // followed by 42. A null id would throw NullPointerException.
            getEvrivioActivity().replaceFragment(WebFragment.newInstance("https://www.cinema-site.example/blog/".concat(idBlog)), FragmentType.WEB_VIEW, false);
        }));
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
