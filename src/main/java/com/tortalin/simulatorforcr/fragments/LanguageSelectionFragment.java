package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class LanguageSelectionFragment extends android.app.Fragment {
}
