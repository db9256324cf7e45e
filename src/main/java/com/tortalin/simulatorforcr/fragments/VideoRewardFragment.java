package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class VideoRewardFragment extends android.app.Fragment {
}
