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
     * @param forceReplace - заменять ли фрагмент, даже если он уже открыт
     */
    public void changeFragment(FragmentType fragmentType, boolean forceReplace);

}
