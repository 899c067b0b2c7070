// Stand-in for input-mask's AffinityCalculationStrategy (com.redmadrobot input-mask, which no registry here serves).
package com.redmadrobot.inputmask.helper;

public enum AffinityCalculationStrategy {
    /** How many leading characters the formatted text shares with the typed text. */
    PREFIX;

    public int calculateAffinity(String typed, String formatted) {
        int i = 0;
        while (i < typed.length() && i < formatted.length() && typed.charAt(i) == formatted.charAt(i)) i++;
        return i;
    }
}
