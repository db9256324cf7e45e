/*
 * Wires each language button through addLanguage with its key. A tap stores the key in
 * activity.language and saves it. It then has the activity redraw its screens and bottom bar,
 * redraws the settings panel below and pops the list. The title is drawn once, in the language
 * current when the list opens.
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
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * The eight languages, each by its own name. A choice is saved, the open screens are redrawn in it
 * and the list closes.
 */
public class LanguageSelectionFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.language_selection_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_language_selection_title);
        activity.applyFont(title, activity.screenWidth * 0.06f);
        title.setText(LocalizedStrings.languageLabel(activity.language));

        // The keys LocalizedStrings and ImageResources answer to
        addLanguage(view, R.id.tv_language_selection_english, "English");
        addLanguage(view, R.id.tv_language_selection_spanish, "Spanish");
        addLanguage(view, R.id.tv_language_selection_italian, "Italian");
        addLanguage(view, R.id.tv_language_selection_french, "French");
        addLanguage(view, R.id.tv_language_selection_german, "German");
        addLanguage(view, R.id.tv_language_selection_russian, "Russian");
        addLanguage(view, R.id.tv_language_selection_portuguese, "Portuguese");
        addLanguage(view, R.id.tv_language_selection_chinese_simplify, "ChineseSimplify");

        return view;
    }

    /**
     * language is final because the anonymous listener captures it; every button gets the same
     * font size, 5% of screen width.
     */
    private void addLanguage(View view, int buttonId, final String language) {
        TextView button = (TextView) view.findViewById(buttonId);
        activity.applyFont(button, activity.screenWidth * 0.05f);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));

                // Assigned first: settings.refreshTexts below reads activity.language, so it must
                // already hold the new key.
                activity.language = language;
                activity.saveLanguage();
                activity.refreshFragments();
                activity.updateBottomBar();

                // The settings stay open below this list
                SettingsFragment settings = (SettingsFragment) getFragmentManager().findFragmentByTag("SettingsFragment");
                if (settings != null) {
                    // null makes refreshTexts use the settings' own view.
                    settings.refreshTexts(null);
                }

                // Popped after the redraws; the inclusive pop by name removes this list's entry
                // and any above it, while the settings entry beneath stays.
                getFragmentManager().popBackStack("LanguageSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
