/*
 * Builds a chest information popup entirely from its argument Bundle and lets the player buy the
 * chest with gems. onCreateView reads the keys and sizes every text by screen width. It fills the
 * name and image through showChest and each rarity line through showCount, then wires Close and
 * Open. Open checks activity.gems, pays, copies activity.shownChest into activity.openedChest,
 * closes the popup and asks the activity for the obtained screen. Both buttons close by popping
 * the entry named by backStackName.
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
import android.widget.Toast;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Popup with what a chest holds, read from the arguments of showChestInfoGeneral: its name and
 * image, the gold range, the non-zero card counts per rarity, the arena when "IsShowArena", and an
 * Open button with the price in gems (the int under the key ""). Opening pays the price and hands
 * activity.shownChest, the chest shown, to the obtained screen.
 */
public class ChestInfoGeneralFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; both click listeners dereference it.
     */
    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.chest_info_general_layout, container, false);

        Bundle b = getArguments();
        // Compared by showChest against a fixed list of names; a name outside it leaves the
        // layout's own text and image.
        String chest = b.getString("Chest");
        // The price is saved under the empty key
        final int price = b.getInt("");

        TextView nameText = (TextView) view.findViewById(R.id.tv_chest_info_general_name);
        ImageView chestImage = (ImageView) view.findViewById(R.id.iv_chest_info_general_chest);
        TextView arenaText = (TextView) view.findViewById(R.id.tv_chest_info_general_arena);
        TextView goldText = (TextView) view.findViewById(R.id.tv_chest_info_general_gold);
        TextView commonText = (TextView) view.findViewById(R.id.tv_chest_info_general_common);
        TextView rareText = (TextView) view.findViewById(R.id.tv_chest_info_general_rare);
        TextView epicText = (TextView) view.findViewById(R.id.tv_chest_info_general_epic);
        TextView legendaryText = (TextView) view.findViewById(R.id.tv_chest_info_general_legendary);
        TextView openText = (TextView) view.findViewById(R.id.tv_chest_info_general_open);
        TextView priceText = (TextView) view.findViewById(R.id.tv_chest_info_general_price);

        // Every size is a fraction of screen width; the name gets the largest, for example 0.055 ×
        // 1000 = 55 on a 1000-wide screen.
        activity.applyFont(nameText, activity.screenWidth * 0.055f);
        activity.applyFont(arenaText, activity.screenWidth * 0.04f);
        activity.applyFont(goldText, activity.screenWidth * 0.045f);
        activity.applyFont(commonText, activity.screenWidth * 0.045f);
        activity.applyFont(rareText, activity.screenWidth * 0.045f);
        activity.applyFont(epicText, activity.screenWidth * 0.045f);
        activity.applyFont(legendaryText, activity.screenWidth * 0.045f);
        activity.applyFont(openText, activity.screenWidth * 0.045f);
        activity.applyFont(priceText, activity.screenWidth * 0.04f);

        showChest(chest, nameText, chestImage);

        // Bundle.getBoolean returns false for a missing key, so without "IsShowArena" the arena
        // line is hidden.
        if (b.getBoolean("IsShowArena")) {
            arenaText.setText(LocalizedStrings.arenaName(activity.language, b.getInt("Arena")));
        } else {
            arenaText.setVisibility(View.GONE);
        }

        // Missing keys read as 0 through Bundle.getInt, so the line would show "0 - 0".
        goldText.setText(LocalizedStrings.goldLabel(activity.language) + ": " + b.getInt("MinGold") + " - " + b.getInt("MaxGold"));

        // Only the rarities the chest holds get a line
        showCount(commonText, LocalizedStrings.cards(activity.language), b.getInt("Common"));
        // The common line is labelled with the general cards word, while the other three use their
        // rarity names.
        showCount(rareText, LocalizedStrings.rareLabel(activity.language), b.getInt("Rare"));
        showCount(epicText, LocalizedStrings.epicLabel(activity.language), b.getInt("Epic"));
        showCount(legendaryText, LocalizedStrings.legendaryLabel(activity.language), b.getInt("Legendary"));

        openText.setText(LocalizedStrings.open(activity.language));
        // The price is shown exactly as read, with no formatting.
        priceText.setText("" + price);

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_chest_info_general_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                closeInfo();
            }
        });

        FrameLayout openButton = (FrameLayout) view.findViewById(R.id.fl_chest_info_general_open);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));

                // Equal amounts are enough: 100 gems for a price of 100 opens the chest and leaves
                // 0.
                if (activity.gems >= price) {
                    // Pay, then open the chest this popup shows
                    activity.addGems(-price);
                    // The chest that opens is the one the activity last stored in shownChest; this
                    // fragment's "Chest" argument only drives the display.
                    activity.openedChest = activity.shownChest;

                    // Paying comes first, so the gem count is already lowered when the obtained
                    // screen appears.
                    closeInfo();
                    activity.showObtainedFragment();
                } else {
                    // Nothing is spent and the popup stays open.
                    Toast.makeText(activity, LocalizedStrings.insufficientGems(activity.language), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * Sets the chest's name and image. Arena and Challenges chests use the tourney and challenge
     * images.
     */
    public void showChest(String chest, TextView nameText, ImageView chestImage) {
        String language = activity.language;

        // Matching is exact and case-sensitive, and the first equal name wins.
        if (chest.equals("Wooden")) {
            nameText.setText(LocalizedStrings.woodenChest(language));
            chestImage.setImageResource(R.drawable.chest_button_wooden);
        } else if (chest.equals("Silver")) {
            nameText.setText(LocalizedStrings.silverChest(language));
            chestImage.setImageResource(R.drawable.chest_button_silver);
        } else if (chest.equals("Golden")) {
            nameText.setText(LocalizedStrings.goldenChest(language));
            chestImage.setImageResource(R.drawable.chest_button_golden);
        } else if (chest.equals("Giant")) {
            nameText.setText(LocalizedStrings.giantChest(language));
            chestImage.setImageResource(R.drawable.chest_button_giant);
        } else if (chest.equals("Magical")) {
            nameText.setText(LocalizedStrings.magicalChest(language));
            chestImage.setImageResource(R.drawable.chest_button_magical);
        } else if (chest.equals("Epic")) {
            nameText.setText(LocalizedStrings.epicChest(language));
            chestImage.setImageResource(R.drawable.chest_button_epic);
        } else if (chest.equals("Legendary")) {
            nameText.setText(LocalizedStrings.legendaryChest(language));
            chestImage.setImageResource(R.drawable.chest_button_legendary);
        } else if (chest.equals("SuperMagical")) {
            nameText.setText(LocalizedStrings.superMagicalChest(language));
            chestImage.setImageResource(R.drawable.chest_button_supermagical);
        } else if (chest.equals("Draft")) {
            nameText.setText(LocalizedStrings.draftChest(language));
            chestImage.setImageResource(R.drawable.chest_button_draft);
        } else if (chest.equals("Lightning")) {
            nameText.setText(LocalizedStrings.lightningChest(language));
            chestImage.setImageResource(R.drawable.chest_button_lightning);
        } else if (chest.equals("Fortune")) {
            nameText.setText(LocalizedStrings.fortuneChest(language));
            chestImage.setImageResource(R.drawable.chest_button_fortune);
        } else if (chest.equals("Kings")) {
            nameText.setText(LocalizedStrings.kingsChest(language));
            chestImage.setImageResource(R.drawable.chest_button_kings);
        } else if (chest.equals("LegendaryKings")) {
            nameText.setText(LocalizedStrings.legendaryKingsChest(language));
            chestImage.setImageResource(R.drawable.chest_button_legendarykings);
        } else if (chest.equals("Crown")) {
            nameText.setText(LocalizedStrings.crownChest(language));
            chestImage.setImageResource(R.drawable.chest_button_crown);
        } else if (chest.equals("Clan")) {
            nameText.setText(LocalizedStrings.clanChest(language));
            chestImage.setImageResource(R.drawable.chest_button_clan);
        } else if (chest.equals("Arena")) {
            nameText.setText(LocalizedStrings.arenaChest(language));
            chestImage.setImageResource(R.drawable.chest_button_tourney);
        } else if (chest.equals("Challenges")) {
            nameText.setText(LocalizedStrings.challengesChest(language));
            chestImage.setImageResource(R.drawable.chest_button_challenge);
        } else if (chest.equals("Tournament")) {
            nameText.setText(LocalizedStrings.tournamentChest(language));
            chestImage.setImageResource(R.drawable.chest_button_tournament);
        }
    }

    /**
     * A rarity line such as "Rare: x4"; a count of 0 hides the line.
     */
    public void showCount(TextView countText, String label, int count) {
        // Any count of 0 or less hides the line. A hidden line is never made visible again, which
        // holds because each view is freshly inflated. Example: count 4 with label "Rare" gives
        // "Rare: x4".
        if (count > 0) {
            countText.setText(label + ": x" + count);
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    /**
     * The back-stack name that showChestInfoGeneral gave this popup.
     */
    public String backStackName() {
        // A constant; closeInfo pops by this name, so it must match the name used when the popup
        // was added.
        return "ChestInfoGeneralBackStack";
    }

    public void closeInfo() {
        // Pops the named entry and anything above it; both Close and a successful Open run this.
        getFragmentManager().popBackStack(backStackName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view, as in the other fragments.
        activity = null;
    }
}
