/*
 * Detailed record of one show, deserialized by Gson, with Lombok generating the accessors. The
 * server's capitalized and snake_case keys are mapped onto camelCase fields. Dates are parsed
 * straight into Date objects. Duration arrives in seconds and is turned into minutes only on
 * request.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.model.MovieMedia;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DTOMovieInfo {
    /**
     * ID шоу
     */
    @SerializedName("IdShow")
    private int idShow;

    /**
     * Продюсер
     */
    @SerializedName("Producer")
    private String producer;

    /**
     * Сценарий
     */
    @SerializedName("Painter")
    private String screenwriters;

    /**
     * Описание
     */
    @SerializedName("Remark")
    private String remark;

    /**
     * Название
     */
    @SerializedName("Name")
    private String name;

    /**
     * Продолобжительность фильма в секундах
     */
    @SerializedName("Duration")
    private int duration;

    /**
     * Дата и время премьеры
     */
    @SerializedName("PremiereDate")
    private Date premierDate;

    /**
     * Актеры
     */
    @SerializedName("Actors")
    private String actors;

    /**
     * Дата последнего дня показа
     */
    @SerializedName("DateLastDisplay")
    private Date dateLastDisplay;

    /**
     * Режиссёр
     */
    @SerializedName("Creator")
    private String creator;

    /**
     * Жанр
     */
    @SerializedName("genre_name")
    private String genreName;

    /**
     * Возрастное ограничение
     */
    @SerializedName("age_limit")
    private int ageLimit;

    /**
     * Кадры фильма
     */
    @SerializedName("shot")
    private List<DTOFile> shots;

    /**
     * Трейлеры
     */
    @SerializedName("trailers")
    private List<DTOTrailers> trailers;

    @SerializedName("isPerfExs")
    private int isPerfExs;

    /**
     * This field has no SerializedName, so Gson matches it by its Java field name. It holds
     * MovieMedia model objects rather than DTO types.
     */
    private List<MovieMedia> trailersAndImages;

    /**
     * Converts duration from seconds to whole minutes by integer division, which drops the
     * remainder. For example, 5430 seconds gives 90, not 90.5.
     */
    public int getDurationFormatted(){
        return duration / 60;
    }
}
