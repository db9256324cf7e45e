package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class AboutUsFragment extends android.app.Fragment {
}
