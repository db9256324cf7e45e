package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class ChestInfoGeneralFragment extends android.app.Fragment {
}
