package com.evrivio.android.model;

import java.io.Serializable;

/**
 * Кадр фильма
 * Разделён на пару значений. Путь к постеру и ссылку на видео
 */

public class MovieMedia implements Serializable {

    private String shot;
    private String video;

    /**
     * video stays null here, and toString then prints it as "null".
     */
    public MovieMedia(String shot) {
        this.shot = shot;
    }

    public MovieMedia(String shot, String video) {
        this.shot = shot;
        this.video = video;
    }

    public String getShot() {
        return shot;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public String toString() {
        return "MovieMedia{shot='" + shot + "', video='" + video + "'}";
    }
}
