package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class CongratulationFragment extends android.app.Fragment {
}
