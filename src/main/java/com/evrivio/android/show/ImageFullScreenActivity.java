/*
 * Shows a show's still images in a full-screen, zoomable gallery, opened with a show id and a
 * start index passed as intent extras. onCreate reads the extras, fetches the show from the
 * application, then builds image URLs from media entries without a video and adds each one to the
 * gallery. Each image's loader stores its bitmap by gallery position. Sharing attaches the bitmap
 * at the current position as a PNG, with text naming the show.
 */
package com.evrivio.android.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOMovieInfo;
import com.evrivio.android.databinding.ImageDialogBinding;
import com.evrivio.android.model.MovieMedia;
import com.evrivio.android.utils.ImageLoader;
import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageFullScreenActivity extends BaseEvrivioActivity {

    ImageDialogBinding binding;
    private List<String> uri;
    private String idShow;
    private DTOMovieInfo show;
    private int currIndex;
    /**
     * Keyed by gallery position and filled only as images finish loading, so a position not yet
     * loaded has no entry.
     */
    private Map<Integer, Bitmap> bitmaps = new HashMap<>();

    public static final String ID_SHOW = "idShow";
    public static final String CURRENT_INDEX = "CURRENT_INDEX";

    /**
     * Joins a fixed base, the show id and the media's shot name, so idShow must already be set by
     * init.
     */
    private String getImageUri(MovieMedia mi) {
        return "https://static.cinema.example/".concat("img/").concat("shots/").concat(idShow).concat("/").concat(mi.getShot());
    }

    private void shareMovie() {
        if (idShow == null) return;
        Intent mShareIntent = new Intent();
        mShareIntent.setAction(Intent.ACTION_SEND);

        String text = getResources().getString(R.string.share_text);

        mShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mShareIntent.putExtra(Intent.EXTRA_TEXT,
                String.format(text,
                        this.show.getName(), "https://www.cinema.example/show/" + idShow
                ));
        // The current item indexes the same positions that initBitmap was given, so the bitmap
        // shown on screen is the one shared.
        mShareIntent.putExtra(Intent.EXTRA_STREAM, getApp().getImageUri(
                bitmaps.get(binding.scrollGalleryView.getCurrentItem())
        ));
        mShareIntent.setType("image/png");
        startActivity(Intent.createChooser(mShareIntent, getResources().getString(R.string.share_show_using)));
    }

    public void init() {
        this.idShow = getIntent().getStringExtra(ID_SHOW);
        // Falls back to the first image when the extra is absent.
        currIndex = getIntent().getIntExtra(CURRENT_INDEX, 0);
        this.uri = new ArrayList<>();
        binding.iconClose.setOnClickListener(view -> onBackPressed());
    }


    /**
     * index must equal the image's position in the gallery so that the share lookup finds the
     * right bitmap.
     */
    public void initBitmap(String imageUri, int index) {
        binding.scrollGalleryView.setThumbnailSize(150)
                .setZoom(true)
                .withHiddenThumbnails(true)
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(MediaInfo.mediaLoader(new MediaLoader() {
                    @Override
                    public boolean isImage() {
                        return true;
                    }


                    @Override
                    public void loadMedia(Context context, ImageView imageView, SuccessCallback callback) {
                        ImageLoader.load(imageUri, imageView, null, null, getApplicationContext(),
                                bmp -> bitmaps.put(index, bmp)
                        );
                    }

                    @Override
                    public void loadThumbnail(Context context, ImageView thumbView, SuccessCallback callback) {

                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the show lookup and setValue, since it sets idShow and creates the uri
        // list they use.
        init();
        this.show = ((EvrivioApplication) getApplication()).getShow(idShow);
        if (this.show != null) {
            binding.bottomText.setText("Кадр из фильма ".concat(show.getName()));
        }

        binding.shareImage.setOnClickListener(view -> shareMovie());
        setValue();
    }

    public void setValue() {
        if (this.show == null) return;
        // Only entries without a video become images, so positions count images only: media
        // [image, video, image] gives positions 0 and 1.
        for (int i = 0; i < this.show.getTrailersAndImages().size(); i++) {
            if (this.show.getTrailersAndImages().get(i).getVideo() == null) {
                uri.add(getImageUri(this.show.getTrailersAndImages().get(i)));
            }
        }
        for (int i = 0; i < uri.size(); i++) {
            this.initBitmap(uri.get(i), i);
        }
        // Runs after every image is added, so currIndex counts among the filtered images only.
        binding.scrollGalleryView.setCurrentItem(currIndex);
    }
}
