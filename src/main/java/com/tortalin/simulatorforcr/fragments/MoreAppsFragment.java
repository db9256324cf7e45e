package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class MoreAppsFragment extends android.app.Fragment {
}
