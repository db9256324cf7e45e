/*
 * Three buttons share the click sound and closeRequest. Rate and never first set
 * activity.ratingRequestAvailable to false and save it, while later leaves that flag as it was.
 * The title is the app title in the current language, and the activity reference lives from
 * onCreateView to onDestroyView.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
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
 * Asks the player to rate the app. Rate and never stop the request from coming back; later only
 * closes it.
 */
public class RatingRequestFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.rating_request_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_rating_request_title);
        activity.applyFont(title, activity.screenWidth * 0.06f);
        title.setText(LocalizedStrings.appTitle(activity.language));

        ImageView rateButton = (ImageView) view.findViewById(R.id.iv_rating_request_rate_button);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The flag is cleared and saved before rateApp, so the choice is kept whatever
                // rateApp then does.
                activity.ratingRequestAvailable = false;
                activity.saveRatingAvailable();
                activity.rateApp();
                // Closed after the rate call; the pop is queued, so the popup goes on the fragment
                // manager's next pass.
                closeRequest();
            }
        });

        ImageView laterButton = (ImageView) view.findViewById(R.id.iv_rating_request_later_button);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The saved flag is untouched here.
                closeRequest();
            }
        });

        ImageView neverButton = (ImageView) view.findViewById(R.id.iv_rating_request_never_button);
        neverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.ratingRequestAvailable = false;
                // Same clearing and saving as rate, without opening the rating.
                activity.saveRatingAvailable();
                closeRequest();
            }
        });

        return view;
    }

    private void closeRequest() {
        // Inclusive pop by name: the "RatingRequestBackStack" entry and any above it are removed;
        // with no such entry nothing is popped.
        getFragmentManager().popBackStack("RatingRequestBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
