/*
 * Inflates the panel, sets the localized title at 6% of screen width and wires the close button to
 * pop the panel's named back-stack entry. The activity reference lives from onCreateView to
 * onDestroyView.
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
 * The "more apps" panel, opened from the profile's menu ("Mode" Menu) or on the way out ("Mode"
 * Exit, above the exit confirmation). Both modes show the same panel.
 */
public class MoreAppsFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.more_apps_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_more_apps_title);
        activity.applyFont(title, activity.screenWidth * 0.06f);
        title.setText(LocalizedStrings.moreApps(activity.language));

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_more_apps_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The inclusive pop removes the "MoreAppsBackStack" entry and any above it; on the
                // way out that takes the panel off and leaves the exit confirmation below it
                // showing.
                getFragmentManager().popBackStack("MoreAppsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; the close listener that used it goes with the view too.
        activity = null;
    }
}
