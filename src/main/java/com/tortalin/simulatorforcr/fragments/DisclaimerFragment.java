package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class DisclaimerFragment extends android.app.Fragment {
    public void refreshTexts(){}
}
