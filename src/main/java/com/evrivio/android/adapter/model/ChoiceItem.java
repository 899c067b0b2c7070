package com.evrivio.android.adapter.model;

import com.evrivio.android.FragmentType;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of a choice list: its label and the screen it opens.
 */
@Getter
@AllArgsConstructor
public class ChoiceItem {
    private int nameItemId;
    private FragmentType typeItem;
}
