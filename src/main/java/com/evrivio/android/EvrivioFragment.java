package com.evrivio.android;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

public abstract class EvrivioFragment extends Fragment {

    /**
     * Every call added here is cancelled in onDestroyView; this class never removes finished
     * calls.
     */
    protected List<Call> calls = new LinkedList<>();

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    protected EvrivioApplication getApp() {
        return (EvrivioApplication) requireActivity().getApplicationContext();
    }

    public void addCall(Call call) {
		calls.add(call);
	}

    /**
     * Returns the cached config if present; otherwise requests it and returns null, the config
     * being cached once the request succeeds.
     */
    protected DTOConfig getConfigOrFetch(IPreloader preloader) {
        DTOConfig config = getApp().getConfig();
        if (config != null) {
            return config;
        } else {
            fetchConfig(preloader);
            return null;
        }
    }

    protected void fetchConfig(IPreloader preloader) {
        // The call is tracked in calls for cancellation; success caches the config for getConfigOrFetch,
        // while error shows a dialog and caches nothing.
        getApp().getApiService().getConfig(calls, getEvrivioActivity(), new IApiCallback<DTOConfig>() {
            @Override
            public void onData(DTOConfig data) {
                getApp().saveConfig(data);
            }

            @Override
            public void onError(int code, String error) {
                getEvrivioActivity().showErrorDialog(getResources().getString(R.string.error_config), null);
            }
        }, preloader, null);
    }

    protected void showError(String error) {
        getEvrivioActivity().showError(error);
    }

    @Override
    public void onDestroyView() {
		// Cancelled before super so no callback touches the view after it is gone.
		for (Call call : calls) {
            call.cancel();
        }
		super.onDestroyView();
    }

    public EvrivioActivity getEvrivioActivity() {
        // Null when detached; the cast fails if the host is not a EvrivioActivity.
        return ((EvrivioActivity) getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
