package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class ChestInfoProFragment extends android.app.Fragment {
}
