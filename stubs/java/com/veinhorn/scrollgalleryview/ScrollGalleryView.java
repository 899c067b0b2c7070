// Stand-in for ScrollGalleryView (com.veinhorn scrollgalleryview, which no registry here serves):
// a pager of images, each loaded by its MediaInfo's loader; pinch zoom when setZoom(true).
// Pages are plain views, so no fragments are made; thumbnails are not drawn (the app hides them).
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends FrameLayout {
    private final List<MediaInfo> media = new ArrayList<>();
    private final ViewPager pager;
    private boolean zoom;

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new Adapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScrollGalleryView setThumbnailSize(int size) {
        return this;
    }

    public ScrollGalleryView withHiddenThumbnails(boolean hidden) {
        return this;
    }

    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public ScrollGalleryView addMedia(MediaInfo info) {
        media.add(info);
        pager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position, false);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (zoom) {
                ScaleGestureDetector pinch = new ScaleGestureDetector(container.getContext(),
                        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                float scale = Math.max(1f, Math.min(4f, image.getScaleX() * detector.getScaleFactor()));
                                image.setScaleX(scale);
                                image.setScaleY(scale);
                                return true;
                            }
                        });
                image.setOnTouchListener((v, event) -> pinch.onTouchEvent(event));
            }
            container.addView(image);
            media.get(position).getLoader().loadMedia(container.getContext(), image, () -> { });
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
