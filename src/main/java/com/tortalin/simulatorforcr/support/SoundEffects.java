/*
 * Only builds the asset path and loads nothing. A key with no small letter before a capital or
 * digit, such as "XP", simply becomes lower case.
 */
package com.tortalin.simulatorforcr.support;

/**
 * Names the sound assets. A key such as "Click04" or "BuyCard" is the file sounds/click_04.ogg or
 * sounds/buy_card.ogg: an underscore goes before each capital or digit run that follows a small
 * letter, and the whole name is lower case.
 */
public class SoundEffects {

    public static String soundPath(String key) {
        return "sounds/" + key.replaceAll("([a-z])([A-Z0-9])", "$1_$2").toLowerCase() + ".ogg";
    }
}
