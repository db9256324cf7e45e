package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class CardSelectPopupFragment extends android.app.Fragment {
    public void closePopup(){}
}
