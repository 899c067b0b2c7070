package com.evrivio.android.adapter.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A city of the city choice: its label and its state number (1 Barnaul, 2 Biysk, 3 Novosibirsk).
 */
@Getter
@AllArgsConstructor
public class CityItem {
    private int nameCityId;
    private int stateCity;
}
