/*
 * Reads the single "Mode" argument and splits it on hyphens. It picks the title, rank text and
 * image by the category, then hides the title on a drop. The activity reference taken in
 * onCreateView supplies fonts, strings, sounds and screen width, and onDestroyView drops it. A tap
 * on the background pops the popup's named back-stack entry.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Popup for a new level, arena or league. "Mode" is Category-Action-NN as showCongratulation
 * writes it, e.g. "LevelUp--05" or "Arena-Down-01". A drop ("Down") shows the new rank with no
 * title. A tap anywhere closes it.
 */
public class CongratulationFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.congratulation_layout, container, false);

        // The empty action of a rise leaves an empty middle part: "LevelUp--05" gives "LevelUp", "", "05"
        String[] mode = getArguments().getString("Mode").split("-");
        // The split must give at least three parts or the indexing throws; a category other than
        // the three below leaves the texts and image as the layout sets them.
        String category = mode[0];
        boolean isDown = mode[1].equals("Down");
        // Leading zeros are harmless: "05" parses to 5, so "LevelUp--05" shows the level label, a
        // space and 5.
        int rank = Integer.parseInt(mode[2]);

        TextView titleText = (TextView) view.findViewById(R.id.tv_congratulation_title);
        ImageView rankImage = (ImageView) view.findViewById(R.id.iv_congratulation_image);
        TextView rankText = (TextView) view.findViewById(R.id.tv_congratulation_rank);

        // Sizes follow screen width: with screenWidth 1080 the title gets 75.6 and the rank text
        // 59.4.
        activity.applyFont(titleText, activity.screenWidth * 0.07f);
        activity.applyFont(rankText, activity.screenWidth * 0.055f);

        if (category.equals("LevelUp")) {
            titleText.setText(LocalizedStrings.levelUpTitle(activity.language));
            rankText.setText(LocalizedStrings.levelLabel(activity.language) + " " + rank);
            rankImage.setImageResource(ImageResources.getPlayerLevelImage(rank));
        } else if (category.equals("Arena")) {
            titleText.setText(LocalizedStrings.congratulations(activity.language));
            rankText.setText(LocalizedStrings.arenaName(activity.language, rank));
            rankImage.setImageResource(ImageResources.arenaImage(rank, 0));
        } else if (category.equals("Challenger")) {
            titleText.setText(LocalizedStrings.congratulations(activity.language));
            rankText.setText(LocalizedStrings.leagueName(activity.language, rank));
            rankImage.setImageResource(ImageResources.challengerImage(rank));
        }

        // Checked after the texts are set: "Arena-Down-01" fills in arena 1 and then hides the
        // title, leaving only the name and image.
        if (isDown) {
            titleText.setVisibility(View.GONE);
        }

        FrameLayout background = (FrameLayout) view.findViewById(R.id.fl_congratulation_background);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The inclusive pop removes the named entry and any above it; the pop is queued
                // and runs on the manager's next pass, not within this call.
                getFragmentManager().popBackStack("CongratulationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
