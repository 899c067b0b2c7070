/*
 * Screen for checking a gift certificate. The button asks the host activity to open the camera,
 * and the scanned code comes back through sendData, which starts a server lookup. The reply goes
 * to init, which branches on the certificate state: it either shows the card with its validity
 * date, city, person limit and allowed formats, or hides those views and shows an info dialog.
 * showProgressBar hides the previous result so a new lookup starts blank, and only a valid
 * certificate makes those views visible again.
 */
package com.evrivio.android.more;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOCertificate;
import com.evrivio.android.databinding.ScreenCertificatesBinding;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ToolbarUtils;

public class CertificatesFragment extends EvrivioFragment implements IPreloader {

    ScreenCertificatesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenCertificatesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        binding.buttonCertificates.setOnClickListener(view1 -> getEvrivioActivity().openCameraCertificates());
        // LinkMovementMethod lets links inside the certificate text respond to taps.
        binding.textCertificates.setMovementMethod(LinkMovementMethod.getInstance());
        ToolbarUtils.setCollapseSpaceChecker(binding.nestedScrollView, binding.appBar, binding.collapsingToolbarLayout, binding.nestedConstruct, requireContext());
    }

    public void sendData(String code) {
        // A null code starts no request.
        if (code != null) getCertificate(code);
    }

    @Override
    public void showProgressBar() {
        // Hides the previous result views along with showing the bar; dismissProgressBar does not
        // restore them, and only init does so for a valid certificate.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.certificateImage.setVisibility(View.GONE);
        binding.bodyText.setVisibility(View.GONE);
        binding.personText.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void getCertificate(String code) {
        getApp().getApiServiceV3().getCertificate(
                calls,
                code,
                getEvrivioActivity(),
                new IApiCallback<DTOCertificate>() {
                    @Override
                    public void onError(int code, String message) {
                        InfoDialog dialog = new InfoDialog(
                                getContext(),
                                R.string.warning,
                                R.string.invalid_certificate_number, null);
                        dialog.show();
                    }

                    @Override
                    public void onData(DTOCertificate data) {
                        // A null body is dropped without any feedback to the user.
                        if (data != null) init(data);
                    }
                },
                this,
                null
        );
    }

    private void init(DTOCertificate certificate) {
        // State 1 is treated as valid, state 0 as already used, and any other value as not valid.
        if (certificate.getState() == 1) {
            binding.certificateImage.setVisibility(View.VISIBLE);
            binding.personText.setText(getPerson(certificate.getTicketsLimit()));

            binding.bodyText.setText(
                    getString(R.string.certificate_body_text,
                            DateFormatUtil.simpleDateWithDots().format(
                                    certificate.getTillDate()
                            ),
                            certificate.getCity(),
                            getFormats(certificate))
            );

            binding.personText.setVisibility(View.VISIBLE);
            binding.bodyText.setVisibility(View.VISIBLE);
        } else if (certificate.getState() == 0) {
            binding.certificateImage.setVisibility(View.GONE);
            binding.bodyText.setVisibility(View.GONE);
            binding.personText.setVisibility(View.GONE);
            InfoDialog dialog = new InfoDialog(getContext(), R.string.title_info, R.string.certificate_already_used, null);
            dialog.show();
        } else {
            binding.certificateImage.setVisibility(View.GONE);
            binding.bodyText.setVisibility(View.GONE);
            binding.personText.setVisibility(View.GONE);
            InfoDialog dialog = new InfoDialog(getContext(), R.string.title_info, R.string.certificate_is_not_valid, null);
            dialog.show();
        }
    }

    /**
     * Picks one of three string resources by amount: 1 uses one_person, 2 to 4 use two_person, and
     * anything else uses five_person, including 0, negatives and 5 or more. For example, 3 gives
     * two_person and 7 gives five_person. The number itself is passed as the format argument in
     * all cases.
     */
    private String getPerson(int amount) {
        String result;
        switch (amount) {
            case 1:
                result = getString(R.string.one_person, String.valueOf(amount));
                break;
            case 2:
            case 3:
            case 4:
                result = getString(R.string.two_person, String.valueOf(amount));
                break;
            default:
                result = getString(R.string.five_person, String.valueOf(amount));
        }

        return result;
    }

    /**
     * Builds a comma list that always begins with 2D and appends each feature whose flag equals 1.
     * Every other feature is collected in fails, so any flag value other than 1 counts as missing.
     * Example: if only is3d is 1, success is "2D, 3D" and fails is " D-BOX, Atmos, IMAX, VIP, Love
     * seat, Арт репертуар,".
     */
    private String getFormats(DTOCertificate certificate) {
        String success = "2D";
        String fails = "";
        if (certificate.getIs3d() == 1) {
            success += ", 3D";
        } else {
            fails += " 3D,";
        }

        if (certificate.getIsDbox() == 1) {
            success += ", D-BOX";
        } else {
            fails += " D-BOX,";
        }

        if (certificate.getIsAtmos() == 1) {
            success += ", Atmos";
        } else {
            fails += " Atmos,";
        }

        if (certificate.getIsImax() == 1) {
            success += ", IMAX";
        } else {
            fails += " IMAX,";
        }

        if (certificate.getIsVip() == 1) {
            success += ", VIP";
        } else {
            fails += " VIP,";
        }

        if (certificate.getIsLoveSeat() == 1) {
            success += ", Love seat";
        } else {
            fails += " Love seat,";
        }

        if (certificate.getIsArt() == 1) {
            success += ", Арт репертуар";
        } else {
            fails += " Арт репертуар,";
        }

        // When any feature is missing, the trailing comma of fails is cut and the rest is appended
        // after the literal word, giving "2D, 3D, кроме D-BOX, ..., Арт репертуар". With every
        // flag at 1, fails stays empty and the result has no suffix.
        if (!fails.equals("")) {
            success += ", кроме" + fails.substring(0, fails.length() - 1);
        }

        return success;
    }
}
