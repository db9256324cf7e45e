/*
 * Wires two buttons on an inflated layout, each playing the click sound first: yes ends the
 * activity with finish(), and no pops the confirmation's own back-stack entry. The activity
 * reference is taken in onCreateView and released in onDestroyView.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Shown by the back key when nothing else is open: yes leaves the app, no stays.
 */
public class ExitConfirmationFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.exit_confirmation_layout, container, false);

        ImageView yesButton = (ImageView) view.findViewById(R.id.iv_exit_confirmation_yes_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // finish() ends the activity itself, so this fragment goes with it without a pop.
                activity.finish();
            }
        });

        ImageView noButton = (ImageView) view.findViewById(R.id.iv_exit_confirmation_no_button);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The inclusive pop by name removes this confirmation's entry and any above it,
                // leaving the screen beneath as it was.
                getFragmentManager().popBackStack("ExitConfirmationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the activity after its view is gone; onCreateView
        // sets it again for the next view.
        activity = null;
    }
}
