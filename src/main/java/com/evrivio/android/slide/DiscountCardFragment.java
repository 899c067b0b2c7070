/*
 * Builds a discount card screen with two layouts chosen by whether the app session is authorized.
 * When authorized, it draws a QR code from the current client's token, lists discount rows and
 * raises the window brightness to full. Otherwise it hides the QR area and shows a description
 * whose link spans open in a browser intent. onViewCreated saves the window brightness before
 * overriding it. onPause restores that saved level and onResume applies full brightness again, but
 * only once the authorized branch has set brightnessOverridden.
 */
package com.evrivio.android.slide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.databinding.ScreenDiscountCardBinding;
import com.evrivio.android.utils.DiscountUtils;
import com.evrivio.android.utils.ToolbarUtils;
import com.evrivio.android.utils.Utils;

public class DiscountCardFragment extends EvrivioFragment {

    ScreenDiscountCardBinding binding;
    /**
     * Holds the window brightness read in onViewCreated before the override; 0 is only the initial
     * value until that read.
     */
    float savedBrightness = 0;
    /**
     * Set only in the authorized branch of onViewCreated, so an unauthorized screen never changes
     * the window brightness in either lifecycle hook.
     */
    boolean brightnessOverridden = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ScreenDiscountCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The window belongs to the activity, so the saved level is put back when this fragment
        // leaves the foreground.
        if (brightnessOverridden){
            WindowManager.LayoutParams lp = getEvrivioActivity().getWindow().getAttributes();
            lp.screenBrightness = savedBrightness;
            getEvrivioActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause put back the saved level, so full brightness is reapplied on return; on first
        // start this repeats the value already set in onViewCreated.
        if (brightnessOverridden){
            WindowManager.LayoutParams lp = getEvrivioActivity().getWindow().getAttributes();
            lp.screenBrightness = 1f;
            getEvrivioActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topBar.leftIcon.setOnClickListener(v -> {
            getEvrivioActivity().onBackPressed();
        });

        // Read before the authorized branch overwrites it, so it captures the level from before
        // this screen.
        savedBrightness = getEvrivioActivity().getWindow().getAttributes().screenBrightness;

        if (getApp().isAuthorized()) {
            // Posting defers QR creation until after layout, when qrCode has a measured height to
            // size the bitmap.
            binding.qrCode.post(this::setImage);
            binding.textArea.setVisibility(View.GONE);
            initDiscountData();
            brightnessOverridden = true;
            WindowManager.LayoutParams lp = getEvrivioActivity().getWindow().getAttributes();
            lp.screenBrightness = 1f;
            getEvrivioActivity().getWindow().setAttributes(lp);
            // Each branch passes the area it leaves visible, qrArea here and textArea below,
            // together with its matching nested container.
            ToolbarUtils.setCollapseSpaceChecker(binding.qrArea, binding.appBar, binding.collapsingToolbarLayout,
                    binding.nestedConstructQr, requireContext());
        } else {
            binding.textArea.setVisibility(View.VISIBLE);
            binding.qrArea.setVisibility(View.GONE);
            binding.background.setVisibility(View.GONE);
            ToolbarUtils.setCollapseSpaceChecker(binding.textArea, binding.appBar, binding.collapsingToolbarLayout,
                    binding.nestedConstructText, requireContext());
            // Wraps the description's existing text so that tapping a link span opens its string
            // as a URI with ACTION_VIEW. LinkMovementMethod is what routes taps to those spans.
            Spannable text = Utils.getSpanTouchIntent(binding.discountDescription.getText(), s -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                startActivity(i);
            });
            binding.discountDescription.setMovementMethod(LinkMovementMethod.getInstance());
            binding.discountDescription.setText(text);

        }
    }

    private void setImage() {
        if (binding.qrCode != null) {
            // data is null when there is no current client, and then the ImageView stays empty.
            String data = getCodeData();
            if (data != null) {
                // Width and height both come from the view's height, giving a square image; a null
                // bitmap is ignored.
                Bitmap bmp = Utils.createQr(data, binding.qrCode.getHeight(),
                        binding.qrCode.getHeight(), 0, false);
                if (bmp != null)
                    binding.qrCode.setImageBitmap(bmp);
            }
        }
    }

    private String getCodeData() {
        // Stays empty without a context, so the JSON still carries a version field.
        String version = "";
        if (getContext() != null) {
            version = Utils.getAppVersion(getContext());
        }
        // Returns null unless both the current client and its client exist. Otherwise it
        // concatenates a JSON object; for example, token abc and version 1.2 give
        // {"token":"abc","client":"Android","version":"1.2"}.
        return getApp().getCurrClient() == null || getApp().getCurrClient().getClient()== null ? null :
                "{\"token\":\"" +
                        getApp().getCurrClient().getToken() +
                        "\",\"client\":\"Android\"" +
                        ",\"version\":\"" +
                        version +
                        "\"" +
                        "}";
    }

    private void initDiscountData(){
        // The percent is cast to int before the test, so any fractional value below 1 counts as
        // zero and hides both the card name and the list.
        if ((int) getApp().getCurrClient().getClient().getPercent() != 0) {
            binding.cardName.setText(getApp().getCurrClient().getClient().getDocName());
            binding.recyclerDiscount.setAdapter(new DiscountAdapter(
                    DiscountUtils.createDataDiscount(getApp().getCurrClient().getClient(), requireContext())));
            // A default LinearLayoutManager stacks the discount rows vertically.
            binding.recyclerDiscount.setLayoutManager(new LinearLayoutManager(requireContext()));
        } else {
            binding.cardName.setVisibility(View.GONE);
            binding.recyclerDiscount.setVisibility(View.GONE);
        }
    }
}
