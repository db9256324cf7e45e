package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class RatingRequestFragment extends android.app.Fragment {
}
