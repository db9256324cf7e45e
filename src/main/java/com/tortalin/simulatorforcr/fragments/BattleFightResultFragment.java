package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class BattleFightResultFragment extends android.app.Fragment {
}
