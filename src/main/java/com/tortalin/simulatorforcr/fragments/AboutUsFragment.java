/*
 * Fills the about screen from its layout: title and description come from LocalizedStrings in the
 * activity's language, and the version name comes from the package manager. Text sizes are fixed
 * fractions of the activity's screen width, so they scale with the device. The close button plays
 * a click and pops the back stack up to and including the "AboutUsBackStack" entry. The activity
 * reference lives only from onCreateView to onDestroyView.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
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
 * The app's title, description and version, opened from the settings.
 */
public class AboutUsFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here rather than in onCreate, because onDestroyView clears it and a recreated
        // view needs it again.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.about_us_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_about_us_title);
        activity.applyFont(title, activity.screenWidth * 0.06f);
        title.setText(LocalizedStrings.appTitle(activity.language));

        TextView description = (TextView) view.findViewById(R.id.tv_about_us_description);
        activity.applyFont(description, activity.screenWidth * 0.045f);
        description.setText(LocalizedStrings.appDescription(activity.language));

        // Version name from the manifest
        TextView version = (TextView) view.findViewById(R.id.tv_about_us_version);
        activity.applyFont(version, activity.screenWidth * 0.04f);
        try {
            // The version name read from the app's own package info. If the lookup fails, the text
            // falls back to empty.
            version.setText("v" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_about_us_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The inclusive flag also pops the named entry itself, so the transaction that
                // showed this screen must have been added under that name.
                getFragmentManager().popBackStack("AboutUsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no activity once its view is gone. The click listener that
        // uses it exists only while the view does.
        activity = null;
    }
}
