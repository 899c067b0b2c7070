/*
 * Turns cinema DTOs into the flat list rows the UI shows. createPerformanceModelsByCinema groups
 * showings under one header row per cinema name. sortByTime instead merges every showing into one
 * time-ordered list with no headers. Both paths drop showings that
 * PerformanceUtils.isValidBeginTime rejects. They sort with PerformancesComparatorByTime and fill
 * each TYPE_BODY row from both the performance and its owning cinema. The fake-list factories
 * return TYPE_FAKE placeholders for display before real data arrives.
 */
package com.evrivio.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.api.dto.DTOPerformanceShortInfo;
import com.evrivio.android.performances.PerformancesComparatorByTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CinemaUtils {

    @NonNull
    public static List<DTOPerformanceShortInfo> createFakePerformance() {
        // Six TYPE_FAKE rows with no other fields set; the count sets how many placeholder rows
        // are shown.
        List<DTOPerformanceShortInfo> listData = new ArrayList<>();
        listData.add(new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_FAKE));
        listData.add(new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_FAKE));
        listData.add(new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_FAKE));
        listData.add(new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_FAKE));
        listData.add(new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_FAKE));
        listData.add(new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_FAKE));
        return listData;
    }

    @NonNull
    public static List<DTOMovie> createFakeSchedule() {
        // Four placeholder DTOMovie objects, each of type FAKE.
        List<DTOMovie> listData = new ArrayList<>();
        listData.add(new DTOMovie(DTOMovie.FAKE));
        listData.add(new DTOMovie(DTOMovie.FAKE));
        listData.add(new DTOMovie(DTOMovie.FAKE));
        listData.add(new DTOMovie(DTOMovie.FAKE));
        return listData;
    }

    /**
     * Header row that copies only the build name from the given row; every other field keeps its
     * constructor default.
     */
    private static DTOPerformanceShortInfo createHeader(DTOPerformanceShortInfo info) {
        DTOPerformanceShortInfo resultObject = new DTOPerformanceShortInfo(DTOPerformanceShortInfo.TYPE_HEADER);
        resultObject.setBuildName(info.getBuildName());
        return resultObject;
    }

    // создаем показы, в виде элементов для списка
    public static List<DTOPerformanceShortInfo> createPerformanceModelsByCinema(List<DTOCinema> cinemas, Context context) {
        // The result alternates a TYPE_HEADER row with that cinema's sorted TYPE_BODY rows, in the
        // order the map yields its cinema names.
        List<DTOPerformanceShortInfo> models = new ArrayList<>();
        // The map is a LinkedHashMap, so groups keep the order in which each cinema name first
        // appears in the input.
        Map<String, List<DTOPerformanceShortInfo>> mapPerfs = getKinoteatrsWithPerformances(cinemas, context);
        // Example: the input A(two valid showings), B(none), A(one) yields header A, three A rows,
        // and no B group.
        for (String cinemaInMap : mapPerfs.keySet()) {
            List<DTOPerformanceShortInfo> performanxesByCinema = mapPerfs.get(cinemaInMap);
            // A cinema whose showings were all rejected has an empty list here; it is skipped so
            // that no header appears without rows.
            if (performanxesByCinema == null || performanxesByCinema.size() < 1)
                continue;
            DTOPerformanceShortInfo header = new DTOPerformanceShortInfo();
            header.setType(DTOPerformanceShortInfo.TYPE_HEADER);
            header.setBuildName(cinemaInMap);
            models.add(header);
            models.addAll(performanxesByCinema);
        }
        return models;
    }

    private static Map<String, List<DTOPerformanceShortInfo>> getKinoteatrsWithPerformances(List<DTOCinema> cinemas, Context context) {
        // Keyed by cinema name, so entries that share a name, such as several halls of one cinema,
        // merge into one list.
        Map<String, List<DTOPerformanceShortInfo>> mapPerformancesByCinema = new LinkedHashMap<>();
        for (DTOCinema cinema : cinemas) {
            // The list is reused when the name is already present. New rows are appended to it,
            // and the whole list is re-sorted below.
            List<DTOPerformanceShortInfo> listPerfsOfCinema = mapPerformancesByCinema.get(cinema.getCinemaName());
            if (listPerfsOfCinema == null) {
                listPerfsOfCinema = new ArrayList<>();
                mapPerformancesByCinema.put(cinema.getCinemaName(), listPerfsOfCinema);
            }
            for (DTOPerformance performance : cinema.getPerformances()) {
                // Showings with an invalid begin time are dropped entirely and never reach either
                // output list.
                if (!PerformanceUtils.isValidBeginTime(performance)) continue;
                DTOPerformanceShortInfo model = new DTOPerformanceShortInfo();
                model.setType(DTOPerformanceShortInfo.TYPE_BODY);
                model.setTime(performance.getFormattedTime());
                model.setPrice(performance.getPriceList());
                model.setFreePlaces(performance.getFreePlaces());
                model.setIs3D(performance.getIs3d());
                model.setIsDBox(performance.getIsDBox());
                model.setIsHfr(performance.getIsHfr());
                model.setIsIMax(performance.getIsIMax());
                model.setIsAtmos(performance.getIsAtmos());
                model.setIs4d(performance.getIs4d());
                model.setIsTiflo(performance.getIsTiflo());
                model.setIsDiscounted(performance.getIsDiscounted());
                model.setIsPushkins(performance.getIsPushkins());
                model.setIdBuild(cinema.getCinemaId());
                model.setIdHall(cinema.getIdHall());
                model.setTag(performance.getTag());
                // The location text is the localized "hall" string, one space, then getZal(); a
                // hall string "Hall" and getZal() "3" give "Hall 3".
                model.setLocationName(context.getString(R.string.hall).concat(" ").concat(cinema.getZal()));
                model.setIdPerformance(performance.getIdPerformance());
                model.setBuildName(cinema.getCinemaName());
                model.setDtoPerformance(performance);

                listPerfsOfCinema.add(model);
            }
            // Sorting runs after each cinema, so a list that gains rows from a later entry with
            // the same name is sorted again as a whole.
            Collections.sort(listPerfsOfCinema, new PerformancesComparatorByTime());
        }
        return mapPerformancesByCinema;
    }

    // собираем показы всех кинотеатров и сортируем их по времени начала
    public static List<DTOPerformanceShortInfo> sortByTime(List<DTOCinema> cinemaList, Context context) {
        // Builds rows field for field as in getKinoteatrsWithPerformances, but all cinemas share
        // one list and no header rows are added.
        List<DTOPerformanceShortInfo> listPerfsOfCinema = new ArrayList<>();
        for (DTOCinema cinema : cinemaList) {
            for (DTOPerformance performance : cinema.getPerformances()) {
                if (!PerformanceUtils.isValidBeginTime(performance)) continue;
                DTOPerformanceShortInfo model = new DTOPerformanceShortInfo();
                model.setType(DTOPerformanceShortInfo.TYPE_BODY);
                model.setTime(performance.getFormattedTime());
                model.setPrice(performance.getPriceList());
                model.setFreePlaces(performance.getFreePlaces());
                model.setIs3D(performance.getIs3d());
                model.setIsDBox(performance.getIsDBox());
                model.setIsHfr(performance.getIsHfr());
                model.setIsIMax(performance.getIsIMax());
                model.setIsAtmos(performance.getIsAtmos());
                model.setIs4d(performance.getIs4d());
                model.setIsTiflo(performance.getIsTiflo());
                model.setIsDiscounted(performance.getIsDiscounted());
                model.setIsPushkins(performance.getIsPushkins());
                model.setIdBuild(cinema.getCinemaId());
                model.setIdHall(cinema.getIdHall());
                model.setTag(performance.getTag());
                model.setLocationName(context.getString(R.string.hall).concat(" ").concat(cinema.getZal()));
                model.setIdPerformance(performance.getIdPerformance());
                model.setBuildName(cinema.getCinemaName());
                model.setDtoPerformance(performance);

                listPerfsOfCinema.add(model);
            }
        }
        // A single sort after every cinema is processed, so showings from different cinemas
        // interleave by start time.
        Collections.sort(listPerfsOfCinema, new PerformancesComparatorByTime());
        return listPerfsOfCinema;
    }
}
