/*
 * Shows a show's media as a gallery of images and video previews, choosing the row layout by
 * whether an item has a video. Both holders load a preview picture through ImageLoader from a URL
 * built from idShow and the item's shot name. Tapping an image reports its index among the
 * non-video items, computed at click time. Tapping a video with a non-empty file name opens it as
 * mp4 in another app through an ACTION_VIEW intent.
 */
package com.evrivio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.databinding.ItemShowBinding;
import com.evrivio.android.databinding.ItemShowVideoBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.model.MovieMedia;
import com.evrivio.android.utils.ImageLoader;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieMedia> trailersAndImages;
    private String idShow;
    private ITransferData<Integer> onClickGalleryImage;
    /**
     * Used both to load previews and to start the video viewer activity.
     */
    private Context context;
    private static final int IMAGE = 0;
    private static final int VIDEO = 1;

    public GalleryAdapter(List<MovieMedia> movieMediaList, String idShow, Context context, ITransferData<Integer> transfer) {
        this.trailersAndImages = movieMediaList;
        this.idShow = idShow;
        this.context = context;
        onClickGalleryImage = transfer;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null video value, even an empty string, makes the item a VIDEO row.
        return trailersAndImages.get(position).getVideo() == null ? IMAGE : VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == IMAGE) {
            ItemShowBinding binding = ItemShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new GalleryHolder(binding);
        } else {
            ItemShowVideoBinding binding = ItemShowVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new GalleryHolderVideo(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == IMAGE){
            final GalleryHolder galleryHolder = (GalleryHolder)holder;
            galleryHolder.bindShot(trailersAndImages.get(position));
        }else {
            final GalleryHolderVideo holderVideo = (GalleryHolderVideo) holder;
            holderVideo.bindVideo(trailersAndImages.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return trailersAndImages == null ? 0 : trailersAndImages.size();
    }

    private String getImageUrl(MovieMedia movieMedia) {
        if(movieMedia == null){
            // Null media gets an empty URL instead of throwing.
            return "";
        }
        // Previews of videos come from the video folder and plain shots from the image shots
        // folder. Both paths end with idShow and the shot name, so shot is used even for videos.
        // An item whose video string is empty is a VIDEO row but takes the shots path here.
        if (!TextUtils.isEmpty(movieMedia.getVideo())) {
            return "https://static.films.example/video/" + idShow + "/" + movieMedia.getShot();
        } else {
            return "https://static.films.example/" + "img/" + "shots/"+ idShow + "/" + movieMedia.getShot();
        }
    }

    /**
     * Counts every item with a non-null video, wherever it sits in the list, and runs again on
     * each image tap.
     */
    private int getVideoCount(){
        int i = 0;
        for(MovieMedia media : trailersAndImages){
            if(media.getVideo() != null){
                i++;
            }
        }
        return i;
    }

    class GalleryHolder extends RecyclerView.ViewHolder {
        ItemShowBinding binding;
        GalleryHolder(ItemShowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected void bindShot(MovieMedia media) {
            String url = getImageUrl(media);
            ImageLoader.load(
                    url,
                    binding.screenShotImage,
                    binding.progressBar,
                    null, context
            );
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the row is tapped, not captured at bind
                    // time. Subtracting the video count turns it into an image index: with 2
                    // videos first and a tap at position 5, the callback gets 3.
                    int position = getLayoutPosition();
                    onClickGalleryImage.transfer(position - getVideoCount());
                }
            });

        }
    }


    class GalleryHolderVideo extends RecyclerView.ViewHolder {
        ItemShowVideoBinding binding;
        GalleryHolderVideo(ItemShowVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected void bindVideo(MovieMedia media) {
            String url = getImageUrl(media);
            ImageLoader.load(
                    url,
                    binding.screenShotImage,
                    binding.progressBar,
                    null, context
            );

            // Only a non-empty file name gets a click handler; the video URL uses the video field,
            // not the shot used for the preview.
            if(media.getVideo() != null && !media.getVideo().isEmpty()){
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String ACTION_VIEW = "android.intent.action.VIEW";
                            String video = "https://static.films.example/video/" + idShow + "/" + media.getVideo();
                            Intent intent = new Intent(ACTION_VIEW, Uri.parse(video));
                            String MIME_VIDEO = "video/mp4";
                            // setDataAndType replaces the data set in the constructor and adds the
                            // mp4 type so video players can match the intent.
                            intent.setDataAndType(Uri.parse(video), MIME_VIDEO);
                            context.startActivity(intent);
                        }catch (Exception e){

                        }
                    }
                });
            } else {
                // Holders are recycled, so a listener left from an earlier video row must be
                // cleared here.
                binding.getRoot().setOnClickListener(null);
            }
        }
    }
}
