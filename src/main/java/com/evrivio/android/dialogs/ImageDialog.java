/*
 * Shows a poster full screen in a plain AlertDialog rather than a PopupDialog, so it sets its own
 * view and gets none of the base popup's title, inset or container. The constructor dims the
 * window, makes the zoom-out button close the dialog and starts loading the image before the view
 * is set.
 */
package com.evrivio.android.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.evrivio.android.databinding.FullScreenImageDialogBinding;
import com.evrivio.android.utils.ImageLoader;

public class ImageDialog extends AlertDialog {
    FullScreenImageDialogBinding fullScreenImageBinding;
    public ImageDialog(Context context, String idShow) {
        super(context);
        fullScreenImageBinding= FullScreenImageDialogBinding.inflate(LayoutInflater.from(context));

        // The dim is applied only when a window exists. Without one the dialog still builds, just
        // without the 0.8 dim.
        if(getWindow()!=null){
            getWindow().setDimAmount(0.8f);
        }

        fullScreenImageBinding.zoomOut.setOnClickListener(v -> dismiss());

        loadImage(idShow);

        setView(fullScreenImageBinding.getRoot());
    }

    private void loadImage(String idShow){
        // idShow "abc" gives the path posters/abc_540.jpg on the static host.
        String posterImageUrl="https://static.cinema.example/".concat("posters/"+idShow)+"_540.jpg";

        ImageLoader.load(posterImageUrl,
                fullScreenImageBinding.poster,
                fullScreenImageBinding.progressBar, () -> {

                }, getContext());
    }
}
