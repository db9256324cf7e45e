/*
 * Reuses the whole popup of ChestInfoGeneralFragment and overrides only backStackName, so both
 * popups share their layout and behaviour and differ in the entry they sit under.
 */
package com.tortalin.simulatorforcr.fragments;

/**
 * The chest info popup for the draft, lightning, fortune, king's and legendary king's chests. It
 * shows and opens a chest as ChestInfoGeneralFragment does; showChestInfoPro adds it under its own
 * back-stack name, which closing pops.
 */
public class ChestInfoProFragment extends ChestInfoGeneralFragment {

    @Override
    public String backStackName() {
        return "ChestInfoProBackStack";
    }
}
