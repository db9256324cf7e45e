/*
 * Builds the panel by reading the activity's flags for the two toggle images and wiring one
 * listener per button. Each toggle flips its flag on the activity and writes it to the default
 * shared preferences under the key MainActivity gives. It then redraws its image from the new
 * value. The other buttons hand off to activity methods. refreshTexts holds the one
 * language-dependent text and is also called from outside when the language changes.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
 * Settings opened from the profile's menu: sound and music on or off (applied and saved at once),
 * language, feedback, rating and the about page.
 */
public class SettingsFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.settings_layout, container, false);

        final ImageView soundButton = (ImageView) view.findViewById(R.id.iv_settings_sound_button);
        // Drawn from the current flag before any tap, so the image matches activity.isPlaySound
        // when the panel opens.
        updateSoundButton(soundButton);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip, save, redraw: the image is updated after the flag so it shows the new
                // state.
                activity.isPlaySound = !activity.isPlaySound;
                saveSetting(MainActivity.isPlaySoundPref, activity.isPlaySound);
                updateSoundButton(soundButton);

                // Heard only when the sound was just turned on
                activity.playSound(SoundEffects.soundPath("Click04"));
            }
        });

        final ImageView musicButton = (ImageView) view.findViewById(R.id.iv_settings_music_button);
        updateMusicButton(musicButton);
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Played before the flip, so it sounds whenever sound is on, whichever way music
                // goes.
                activity.playSound(SoundEffects.soundPath("Click04"));

                activity.isPlayMusic = !activity.isPlayMusic;
                saveSetting(MainActivity.isPlayMusicPref, activity.isPlayMusic);
                updateMusicButton(musicButton);

                // Turning music on starts the menu track; turning it off stops whatever is
                // playing.
                if (activity.isPlayMusic) {
                    activity.playMusic(SoundEffects.soundPath("Menu01"));
                } else {
                    activity.stopMusic();
                }
            }
        });

        TextView languageButton = (TextView) view.findViewById(R.id.tv_settings_language);
        activity.applyFont(languageButton, activity.screenWidth * 0.05f);
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The language list opens above this panel and calls refreshTexts on it after a
                // choice.
                activity.showLanguageSelectionFragment();
            }
        });

        ImageView feedbackButton = (ImageView) view.findViewById(R.id.iv_settings_feedback_button);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.sendFeedback();
            }
        });

        ImageView rateButton = (ImageView) view.findViewById(R.id.iv_settings_rate_button);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.rateApp();
            }
        });

        ImageView aboutButton = (ImageView) view.findViewById(R.id.iv_settings_about_button);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showAboutUsFragment();
            }
        });

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_settings_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The inclusive pop removes the "SettingsBackStack" entry and any above it.
                getFragmentManager().popBackStack("SettingsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // The new view is passed in, as getView() returns null until onCreateView returns.
        refreshTexts(view);

        return view;
    }

    // Redraws the language-dependent texts; null means this fragment's view
    public void refreshTexts(View view) {
        // Callers outside pass null, as LanguageSelectionFragment does; the view must still exist
        // at that call.
        if (view == null) {
            view = getView();
        }

        ((TextView) view.findViewById(R.id.tv_settings_language)).setText(LocalizedStrings.languageLabel(activity.language));
    }

    private void updateSoundButton(ImageView soundButton) {
        // The flag picks the on or off image; called at creation and after every toggle.
        soundButton.setImageResource(activity.isPlaySound ? R.drawable.settings_sound_on_button : R.drawable.settings_sound_off_button);
    }

    private void updateMusicButton(ImageView musicButton) {
        musicButton.setImageResource(activity.isPlayMusic ? R.drawable.settings_music_on_button : R.drawable.settings_music_off_button);
    }

    // Saved at once, as onCreate reads it on the next start
    private void saveSetting(String key, boolean value) {
        // Uses the default shared preferences of the activity, under the key passed in.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        // commit writes to storage synchronously before returning, unlike apply, so the value is
        // stored by the time the click handler ends.
        editor.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; refreshTexts and the toggles read activity and must not run
        // after this.
        activity = null;
    }
}
