package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class ExitConfirmationFragment extends android.app.Fragment {
}
