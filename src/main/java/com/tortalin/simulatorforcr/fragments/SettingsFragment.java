package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class SettingsFragment extends android.app.Fragment {
}
