package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class NameInputFragment extends android.app.Fragment {
}
