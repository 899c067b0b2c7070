package com.evrivio.android.interfaces;

import com.evrivio.android.FragmentType;

/**
 * Интерфейс для смены фрагмента
 */

public interface IOnFragmentChange {

    /**
     * Смена фрагмента
     *
     * @param fragmentType - Тип фрагмента
     * @param addToStack   - добавлять ли в стек
     */
    public void changeFragment(FragmentType fragmentType, boolean addToStack);

}
