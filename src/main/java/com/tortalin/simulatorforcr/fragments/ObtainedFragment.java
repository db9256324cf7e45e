package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class ObtainedFragment extends android.app.Fragment {
}
