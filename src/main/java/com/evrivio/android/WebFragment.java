/*
 * Shows one web page in a fragment. newInstance puts the address in the argument bundle;
 * onCreateView inflates the layout and keeps its binding, and onViewCreated, which the framework
 * calls after it, enables JavaScript, installs a default WebViewClient and loads the address when
 * one was given.
 */
package com.evrivio.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.databinding.ActivityWebBinding;

/**
 * Shows the page given under URL in a WebView; links open in the same view.
 */
public class WebFragment extends EvrivioFragment {

    /**
     * Bundle key written by newInstance and read back in onViewCreated; both sides must use the
     * same value.
     */
    public static String URL = "URL";

    /**
     * Assigned in onCreateView; onViewCreated dereferences it, so it relies on that call order.
     */
    ActivityWebBinding binding;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.evrivioWebview.getSettings().setJavaScriptEnabled(true);
        binding.evrivioWebview.setWebViewClient(new WebViewClient());
        // changeFragment(WEB_VIEW) creates the fragment without arguments: an empty page then.
        String url = getArguments() != null ? getArguments().getString(URL) : null;
        if (url != null) {
            binding.evrivioWebview.loadUrl(url);
        }
    }
}
