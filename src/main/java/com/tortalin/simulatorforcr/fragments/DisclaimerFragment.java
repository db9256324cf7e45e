/*
 * Sets the fonts, fills both texts in the activity's current language and wires the accept button,
 * which removes this fragment directly. updateTexts serves both the first fill and refreshTexts,
 * so a language change while the disclaimer is up redraws it in place. Both paths need the
 * activity reference, which is set in onCreateView and cleared in onDestroyView.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Shown above the main screen on the first launch: the app's title and description. It was added
 * without a back stack, so accepting removes it with its own transaction.
 */
public class DisclaimerFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.disclaimer_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_disclaimer_title);
        activity.applyFont(title, activity.screenWidth * 0.06f);

        TextView description = (TextView) view.findViewById(R.id.tv_disclaimer_description);
        activity.applyFont(description, activity.screenWidth * 0.045f);

        // The view is passed in because getView() returns null until onCreateView has returned.
        updateTexts(view);

        ImageView acceptButton = (ImageView) view.findViewById(R.id.iv_disclaimer_accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // A plain remove committed without addToBackStack, so the back key does not undo
                // it.
                getFragmentManager().beginTransaction().remove(DisclaimerFragment.this).commit();
            }
        });

        return view;
    }

    // Called by the activity after the language changed
    public void refreshTexts() {
        // Needs the view to exist and the activity still set; getView() is null before
        // onCreateView and after the view is destroyed.
        updateTexts(getView());
    }

    private void updateTexts(View view) {
        ((TextView) view.findViewById(R.id.tv_disclaimer_title)).setText(LocalizedStrings.appTitle(activity.language));
        ((TextView) view.findViewById(R.id.tv_disclaimer_description)).setText(LocalizedStrings.appDescription(activity.language));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
