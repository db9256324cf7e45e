/*
 * Shows the app title on a splash screen and starts the activity's setup once the activity exists.
 * onCreateView caches the MainActivity and styles the title. onActivityCreated then calls
 * activity.initialize(), and the activity later calls finishSplash() to remove this fragment. The
 * cached activity is cleared again in onDestroyView.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.LocalizedStrings;

/**
 * First screen. It starts the app's setup once the activity's views exist, and stays on top until
 * the activity calls finishSplash() after the profile has been laid out.
 */
public class SplashFragment extends Fragment {

    /**
     * Set in onCreateView and read in onActivityCreated, which the framework calls after it, so it
     * is non-null there.
     */
    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.splash_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_splash_title);
        // The text size scales with the screen at 6% of its width, e.g. 64.8 on a 1080 wide
        // screen.
        activity.applyFont(title, activity.screenWidth * 0.06f);
        title.setText(LocalizedStrings.appTitle(activity.language));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads the game data and shows the top bar and the profile below the splash
        activity.initialize();
    }

    public void finishSplash() {
        FragmentManager fragmentManager = getFragmentManager();
        // When there is no manager, as when the fragment is not attached, the call does nothing
        // instead of failing.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
