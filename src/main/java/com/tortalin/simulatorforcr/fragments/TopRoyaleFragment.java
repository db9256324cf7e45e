package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class TopRoyaleFragment extends android.app.Fragment {
}
