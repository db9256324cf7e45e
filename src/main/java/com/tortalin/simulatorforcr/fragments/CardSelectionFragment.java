package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class CardSelectionFragment extends android.app.Fragment {
    public void closeSelection(){}
}
