/*
 * Feeds a RecyclerView from one flat list of DTOMovie rows, where each row's type picks a header,
 * fake, empty or real movie holder. The same list answers the sticky-header decoration, which asks
 * for the nearest header above an item and always gets item_schedule_header as the layout. Real
 * rows load a poster and up to four tag images, grey out movies that have cinemas but no future
 * show, and pass the movie's idShow to selectItem on click or long click. setMovies swaps the
 * whole list and rebinds every row.
 */
package com.evrivio.android.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOConfigTag;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.databinding.ItemScheduleBinding;
import com.evrivio.android.databinding.ItemScheduleFakeBinding;
import com.evrivio.android.databinding.ItemScheduleHeaderBinding;
import com.evrivio.android.interfaces.ISelectItem;
import com.evrivio.android.performances.StickHeaderItemDecoration;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.MovieUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {


    private List<DTOMovie> movies;
    private List<DTOConfigTag> tags;
    private ISelectItem<String> selectItem;
    private Context context;


    ScheduleAdapter(List<DTOMovie> movies, List<DTOConfigTag> tags, ISelectItem<String> selectItem, Context context) {
        this.movies = movies;
        this.selectItem = selectItem;
        this.context = context;
        this.tags = tags;
    }

    /**
     * Returns true at the first performance whose begin time parses to a moment after now. A begin
     * time that fails to parse is printed and skipped, so a movie whose times are all unparseable
     * counts as having none. Callers must ensure getCinemas() is non-null.
     */
    private boolean hasUpcomingPerformance(DTOMovie movie) {
        for (DTOCinema cinema : movie.getCinemas()) {
            for (DTOPerformance performance : cinema.getPerformances()) {
                Date performanceDate = null;
                try {
                    performanceDate = DateFormatUtil.performanceInputWithSevenTimeZone().parse(performance.getBeginTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (performanceDate != null && performanceDate.after(new Date())) {
                    return true;
                }
            }
        }
        return false;
    }

    void setMovies(List<DTOMovie> allMovies) {
        // notifyDataSetChanged rebinds every row, since no diff is computed between the old and
        // new lists.
        this.movies = allMovies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleAdapter.ViewHolder holder, int position) {
        holder.bind(movies.get(position));
    }

    @Override
    @NonNull
    public ScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /**
         * 0 - header, 1 - fake element, 3 - empty element, others - real element
         */
        if (viewType == DTOMovie.FAKE) { //fake
            return new FakeHolder(ItemScheduleFakeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == DTOMovie.EMPTY) { //empty
            return new EmptyHolder(new View(context));
        } else {
            return viewType == DTOMovie.HEADER ? //header
                    new HeaderHolder(ItemScheduleHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) :
                    new RealHolder(ItemScheduleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every sticky header uses the same layout as HeaderHolder rows.
        return R.layout.item_schedule_header;
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks backward from the item until a header row is found; with no header at or above it,
        // 0 is returned. Example: with headers at 0 and 5, item 7 checks 7, 6, then 5 and returns
        // 5.
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The DTO's own type is passed through as the view type, so it must match the FAKE, EMPTY
        // or HEADER constants to get those holders; any other value builds a RealHolder.
        return movies.get(position).getType();
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return movies.get(itemPosition).getType() == DTOMovie.HEADER;
    }

    abstract static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(DTOMovie movie);
    }

    static class EmptyHolder extends ViewHolder {

        EmptyHolder(@NonNull View view) {
            super(view);
        }

        @Override
        protected void bind(DTOMovie movie) {
            // nothing to bind
        }
    }

    static class HeaderHolder extends ViewHolder {

        ItemScheduleHeaderBinding headerBinding;

        HeaderHolder(ItemScheduleHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }

        @Override
        protected void bind(DTOMovie movie) {
            // Header rows carry their date in premierDate, shown as a day with the full month
            // name.
            headerBinding.date.setText(DateFormatUtil.dayWithFullMonth().format(movie.getPremierDate()));
        }
    }

    static class FakeHolder extends ViewHolder {

        ItemScheduleFakeBinding fakeBinding;

        FakeHolder(ItemScheduleFakeBinding fakeBinding) {
            super(fakeBinding.getRoot());
            this.fakeBinding = fakeBinding;
        }

        @Override
        protected void bind(DTOMovie movie) {
            // nothing to bind
        }
    }

    class RealHolder extends ViewHolder {

        ItemScheduleBinding realBinding;

        RealHolder(ItemScheduleBinding realBinding) {
            super(realBinding.getRoot());
            this.realBinding = realBinding;
        }

        private void loadImageUrl(List<String> tags) {
            // Slot i is shown only when the list has at least i + 1 URLs; with two URLs the first
            // two slots load and the third is hidden. Visibility is reset on every bind because
            // holders are recycled, and the callback given to ImageLoader.load hides that slot.
            ImageView[] tagsImage = {realBinding.firstImage, realBinding.secondImage, realBinding.lastImage};
            for (int i = 0; i < tagsImage.length; i++) {
                ImageView tagImage = tagsImage[i];
                if (tags.size() < i + 1) {
                    tagImage.setVisibility(View.GONE);
                } else {
                    tagImage.setVisibility(View.VISIBLE);
                    ImageLoader.load(tags.get(i), tagImage, null, () -> tagImage.setVisibility(View.GONE), context);
                }
            }
        }

        @Override
        protected void bind(DTOMovie movie) {
            // The poster URL is derived from idShow with a _b.jpg suffix. The callback given to
            // ImageLoader.load sets the fallback logo through post, which runs it on the view's
            // message queue.
            String tailOfPoster = "posters/" + movie.getIdShow() + "_b.jpg";
            String linkImage = "https://static.cinema-app.example/" + tailOfPoster;
            ImageLoader.load(linkImage, realBinding.moviePoster, realBinding.progressBar,
                    () -> realBinding.moviePoster.post(
                            () -> {
                                if (realBinding.moviePoster != null)
                                    realBinding.moviePoster.setImageResource(R.drawable.ic_evrivio_logo);
                            }), context);
            realBinding.movieName.setText(movie.getMovieName());
            if (movie.getCinemas() != null) {
                // The age limit is appended only when cinemas are present: genre Drama with limit
                // 16 gives Drama, 16+.
                realBinding.movieTag.setText(movie.getGenreName().concat(", ").concat(String.valueOf(movie.getAgeLimit())).concat("+"));
            } else {
                realBinding.movieTag.setText(movie.getGenreName());
            }

            // Listeners are set on each bind so the recycled row reports this movie's idShow, not
            // an earlier one.
            realBinding.getRoot().setOnClickListener(v -> selectItem.onClick(movie.getIdShow()));
            realBinding.getRoot().setOnLongClickListener(v -> {
                selectItem.onLongClick(movie.getIdShow());
                // Returning true consumes the long press, so the click listener does not also
                // fire on release.
                return true;
            });

            // The overlay shows when the movie has cinemas but no future performance. INVISIBLE
            // keeps the layout space when it is hidden, and a movie without cinemas is never
            // greyed.
            if (movie.getCinemas() != null && !hasUpcomingPerformance(movie)) {
                realBinding.movieVisibility.setVisibility(View.VISIBLE);
                realBinding.radian.setVisibility(View.VISIBLE);
            } else {
                realBinding.movieVisibility.setVisibility(View.INVISIBLE);
                realBinding.radian.setVisibility(View.INVISIBLE);
            }

            List<String> tagsTitle = new ArrayList<>();
            // Server tags are used as given; otherwise names are built from getIsArt,
            // MovieUtils.isPremier and MovieUtils.isPushkin.
            if (movie.getTag() != null) {
                tagsTitle = movie.getTag();
            } else {
                if (movie.getIsArt() == 1) {
                    tagsTitle.add("art");
                }
                if (MovieUtils.isPremier(movie)) {
                    tagsTitle.add("premiere");
                }
                if (MovieUtils.isPushkin(movie)) {
                    tagsTitle.add("pushkin");
                }
            }
            String tagBig = null;
            if (tagsTitle != null) {
                List<String> tagUrlSmall = new ArrayList<>();
                // Config tags are scanned in config order. Each matching flag tag adds its image
                // while fewer than three are held, the first matching tape tag becomes the big
                // banner, and a matching tape tag ends the scan once three flags are held.
                // Example: names art and premiere, with config order art flag then premiere tape,
                // give one small art image and the premiere banner.
                for (DTOConfigTag dtoTag : tags) {
                    if (tagsTitle.contains(dtoTag.getName())) {
                        if (dtoTag.getType().equals("flag")) {
                            if (tagUrlSmall.size() < 3)
                                tagUrlSmall.add(dtoTag.getImage());
                        }
                        if (dtoTag.getType().equals("tape")) {
                            if (tagBig == null)
                                tagBig = dtoTag.getImage();
                            if (tagUrlSmall.size() >= 3)
                                break;
                        }
                    }
                }
                // The banner is hidden when no tape tag matched, or by the callback given to
                // ImageLoader.load.
                if (tagBig != null) {
                    realBinding.premier.setVisibility(View.VISIBLE);
                    ImageLoader.load(tagBig, realBinding.premier, null, () -> realBinding.premier.setVisibility(View.GONE), context);
                } else {
                    realBinding.premier.setVisibility(View.GONE);
                }
                loadImageUrl(tagUrlSmall);
            }
        }
    }
}
