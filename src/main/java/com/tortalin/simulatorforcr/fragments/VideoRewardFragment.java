/*
 * Shows a popup that gives 10 gems through MainActivity when an ad is available. onCreateView
 * styles the title, the fixed +10 label and a message line, then wires two buttons. The watch
 * button asks the activity whether an ad is available, and either shows it and credits the gems or
 * reveals the no video message. The close button pops this popup off the back stack. Both clicks
 * play the same click sound first.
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
 * Popup offering 10 gems for watching a video. Each video watched pays once; with no video to
 * show it says so and pays nothing.
 */
public class VideoRewardFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.video_reward_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_video_reward_title);
        activity.applyFont(title, activity.screenWidth * 0.07f);
        title.setText(LocalizedStrings.videoRewards(activity.language));

        TextView amount = (TextView) view.findViewById(R.id.tv_video_reward_amount);
        activity.applyFont(amount, activity.screenWidth * 0.06f);
        amount.setText("+10");

        final TextView message = (TextView) view.findViewById(R.id.tv_video_reward_message);
        // The message is styled now but gets its text only when a watch click finds no ad.
        activity.applyFont(message, activity.screenWidth * 0.04f);

        ImageView watchButton = (ImageView) view.findViewById(R.id.iv_video_reward_watch_button);
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));

                // Each click checks again, so a tap with no ad shows the message and a later tap
                // can still pay.
                if (activity.isAdAvailable()) {
                    activity.showRewardedAd();
                    // The gems are added in the same click that calls showRewardedAd(), using the
                    // same 10 as the +10 label.
                    activity.addGems(10);
                } else {
                    message.setText(R.string.video_reward_no_video);
                    message.setVisibility(View.VISIBLE);
                }
            }
        });

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_video_reward_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // An inclusive pop of the named entry, which takes the popup off only if it was
                // added under VideoRewardBackStack.
                getFragmentManager().popBackStack("VideoRewardBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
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
