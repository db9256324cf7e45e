package com.tortalin.simulatorforcr.fragments;

// SKELETON: replaced by the real screen
public class CardsFragment extends android.app.Fragment {
    public android.widget.GridView cardsGridView;
}
