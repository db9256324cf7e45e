/*
 * Prefills two text fields from activity.userName and activity.clanName and keeps them in fields,
 * so saveNames can read the edits later. OK runs saveNames, which checks the player name, writes
 * both names to the activity and saves them. It then redraws any profile fragment found by tag
 * before closing. Cancel closes at once, leaving the activity's names as they were. Closing is a
 * direct remove, not a back-stack pop.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Popup over the player profile for editing the player and clan names. OK saves them and redraws
 * the names on the screens that show them; cancel closes without saving.
 */
public class NameInputFragment extends Fragment {

    public MainActivity activity;
    /**
     * Set in onCreateView and cleared in onDestroyView, so saveNames needs the view to be alive.
     */
    public EditText playerNameInput;
    public EditText clanNameInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.name_input_layout, container, false);

        float textSize = activity.screenWidth * 0.045f;

        TextView playerNameLabel = (TextView) view.findViewById(R.id.tv_name_input_player_name_label);
        activity.applyFont(playerNameLabel, textSize);
        playerNameLabel.setText(LocalizedStrings.playerNameLabel(activity.language));

        TextView clanNameLabel = (TextView) view.findViewById(R.id.tv_name_input_clan_name_label);
        activity.applyFont(clanNameLabel, textSize);
        clanNameLabel.setText(LocalizedStrings.clanNameLabel(activity.language));

        playerNameInput = (EditText) view.findViewById(R.id.et_name_input_player_name);
        playerNameInput.setText(activity.userName);

        clanNameInput = (EditText) view.findViewById(R.id.et_name_input_clan_name);
        clanNameInput.setText(activity.clanName);

        ImageView okButton = (ImageView) view.findViewById(R.id.iv_name_input_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                saveNames();
            }
        });

        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_name_input_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                closeInput();
            }
        });

        return view;
    }

    /**
     * An empty player name is refused with a message; otherwise both names are saved, redrawn on
     * the player profile and the profile screen where they are shown, and the popup closes.
     */
    public void saveNames() {
        String playerName = playerNameInput.getText().toString();

        // Only the exact empty string is refused; a name of spaces passes, and the clan name may
        // be empty.
        if (playerName.equals("")) {
            Toast.makeText(activity, LocalizedStrings.emptyNameError(activity.language), Toast.LENGTH_SHORT).show();
            return;
        }

        // The activity fields change only past the check above, so a refused player name changes
        // neither name, not even the clan.
        activity.userName = playerName;
        activity.clanName = clanNameInput.getText().toString();
        activity.saveUserName();
        activity.saveClanName();

        // Each lookup gives null when that fragment is not added, and its redraw is then skipped;
        // the casts assume these tags belong only to these classes.
        PlayerProfileFragment playerProfile = (PlayerProfileFragment) getFragmentManager().findFragmentByTag("PlayerProfileFragment");
        if (playerProfile != null) {
            playerProfile.updateClanInfo();
        }

        ProfileFragment profile = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
        if (profile != null) {
            profile.updateNameImage(null);
            profile.updateClanNameImage(null);
        }

        // Closed only after saving and redrawing; an empty player name returns above and the popup
        // stays open for another try.
        closeInput();
    }

    public void closeInput() {
        // Committed without addToBackStack, so the back key does not bring the popup back.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playerNameInput = null;
        clanNameInput = null;
        // The EditTexts belong to the destroyed view, so keeping them would hold that view.
        activity = null;
    }
}
