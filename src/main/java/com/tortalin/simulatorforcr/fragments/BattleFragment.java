/*
 * Builds and refreshes the battle screen: eight card slots, an analyze button, a fight button, an
 * average elixir readout, an overall strength bar and an offense/defense split. onCreateView fits
 * a content box of a fixed width-to-height ratio inside the screen and keeps its width in
 * textScale, which sizes every font here. It then wires the tap handlers and calls
 * updateButtonState, updateCardViews and animateCards. The deck is the activity's battleDeck array
 * of eight names, where an empty string marks an empty slot. updateCardViews draws the slots from
 * that array, saves it to default shared preferences, and then refreshes the button, the elixir
 * text and the strength bars; deckFull, set by updateButtonState, gates both the analyze and the
 * fight buttons.
 */
package com.tortalin.simulatorforcr.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.support.DeckAnalysis;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

import java.util.ArrayList;

// 'Battle' fragment
public class BattleFragment extends Fragment {

    public boolean stateFlag;
    /**
     * Content box width in pixels, set in onCreateView; each font size on this screen is a
     * fraction of it, so with a 1080-pixel width the 0.05 elixir factor passes 54 to applyFont.
     */
    public float textScale;
    /**
     * Content box height in pixels once spacing is taken out, set alongside textScale in the same
     * branches.
     */
    public float contentSize;

    /**
     * Tappable frames of the eight deck slots; each opens card selection for its own slot number
     * and each is scaled in by animateCards.
     */
    public FrameLayout cardFrame1;
    public FrameLayout cardFrame2;
    public FrameLayout cardFrame3;
    public FrameLayout cardFrame4;
    public FrameLayout cardFrame5;
    public FrameLayout cardFrame6;
    public FrameLayout cardFrame7;
    public FrameLayout cardFrame8;

    /**
     * Host activity, cast in onCreateView. It supplies the language, screen size, battleDeck
     * array, game data, sounds and fonts, and onDestroyView clears it.
     */
    public MainActivity activity;
    /**
     * True when none of the eight battleDeck names is empty. updateButtonState recomputes it, and
     * the analyze and fight tap handlers read it.
     */
    public boolean deckFull;
    public TextView elixirCostText;

    /**
     * The strength bar is two weighted children of one row: updateStrengthBars gives this layout 1
     * - strength/100 and the right-hand image strength/100.
     */
    public LinearLayout overallStrengthLeftBar;
    public ImageView overallStrengthRightBar;
    public TextView overallStrengthText;
    public TextView overallStrengthLabel;
    public TextView overallStrengthPer;

    /**
     * Weighted halves of the offense/defense split. Both are 0.5 until updateStrengthBars sets
     * them from the deck analysis.
     */
    public LinearLayout offenseBar;
    public LinearLayout defenseBar;
    public TextView offensePercentage;
    public TextView defensePercentage;
    public TextView offensePercentageLabel;
    public TextView defensePercentageLabel;
    public TextView offenseDefenseColon;

    /**
     * textScale and contentSize stay 0 until onCreateView measures the screen.
     */
    public BattleFragment() {
        textScale = 0.0f;
        contentSize = 0.0f;
        stateFlag = false;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // The cast comes first because every later step reads language, screen size or deck state
        // from the activity; a host that is not MainActivity fails here with a ClassCastException.
        activity = (MainActivity) getActivity();

        View view = inflater.inflate(R.layout.battle_layout, container, false);

        // Customize text images based on the language.
        ImageView titleTextImage = (ImageView) view.findViewById(R.id.iv_battle_title_text_overlay);
        // The title, button caption and versus label are image resources chosen by the activity's
        // language key, not text views.
        titleTextImage.setImageResource(ImageResources.titleTextImage(activity.language));

        ImageView buttonTextImage = (ImageView) view.findViewById(R.id.iv_battle_button_text_overlay);
        buttonTextImage.setImageResource(ImageResources.buttonTextImage(activity.language));

        ImageView vsComputerLabelImage = (ImageView) view.findViewById(R.id.iv_player_vs_computer_label);
        vsComputerLabelImage.setImageResource(ImageResources.vsComputerLabelImage(activity.language));

        /*********************************************************************
         * Set common views's size
         *********************************************************************/

        // Common view's size
        float spacingLeftWeight;
        float spacingRightWeight;
        float spacingTopWeight;
        float spacingBottomWeight;
        float contentWidthWeight;
        float contentHeightWeight;

        float contentWidth;
        float contentHeight;
        float contentAspect;
        // The content box spans the full screen width and 0.8854 of its height. Its aspect ratio
        // is compared with 0.6613595 to decide whether padding goes at the sides or below.
        contentWidth = activity.screenWidth;
        contentHeight = activity.screenHeight * 0.8854f;
        contentAspect = contentWidth / contentHeight;

        // Wider than the target: keep the full height and split the extra width evenly. On a 1200
        // x 1600 screen, contentHeight is 1416.64 and the target width 0.6613595 x 1416.64 is
        // about 936.9, so 263.1 pixels of spacing become about 131.5 on each side.
        if (contentAspect > 0.6613595f)
        {
            float horizontalSpacing = activity.screenWidth - (0.6613595f * contentHeight);
            spacingLeftWeight = horizontalSpacing / 2.0f;
            spacingRightWeight = horizontalSpacing / 2.0f;
            spacingTopWeight = 0.0f;
            spacingBottomWeight = 0.0f;
            contentWidthWeight = contentWidth - spacingLeftWeight - spacingRightWeight;
            contentHeightWeight = contentHeight;
            textScale = contentWidthWeight;
            contentSize = contentHeightWeight;
        }
        else if (contentAspect < 0.6613595f)
        {
            // All of the vertical spacing goes below the content
            float verticalSpacing = contentHeight - (contentWidth / 0.6613595f);
            spacingLeftWeight = 0.0f;
            spacingRightWeight = 0.0f;
            spacingTopWeight = 0.0f;
            spacingBottomWeight = verticalSpacing;
            contentWidthWeight = contentWidth;
            contentHeightWeight = contentHeight - spacingBottomWeight;
            textScale = contentWidthWeight;
            contentSize = contentHeightWeight;
        }
        else if (contentAspect == 0.6613595f)
        {
            // Only an exact float match lands here, and then the box fills the whole area with no
            // spacing.
            spacingLeftWeight = 0.0f;
            spacingRightWeight = 0.0f;
            spacingTopWeight = 0.0f;
            spacingBottomWeight = 0.0f;
            contentWidthWeight = contentWidth;
            contentHeightWeight = contentHeight;
            textScale = contentWidthWeight;
            contentSize = contentHeightWeight;
        }
        else
        {
            // Undefined aspect ratio (NaN)
            spacingLeftWeight = 0.0f;
            spacingRightWeight = 0.0f;
            spacingTopWeight = 0.0f;
            spacingBottomWeight = 0.0f;
            contentWidthWeight = 0.0f;
            contentHeightWeight = 0.0f;
        }

        // The six sizes are set as pixel widths and heights on the spacer and center layouts. The
        // int cast truncates, so 131.5 pixels of side spacing become 131.
        LinearLayout leftSpacingLayout = (LinearLayout) view.findViewById(R.id.ll_battle_content_left_spacing);
        LinearLayout.LayoutParams leftSpacingParams = (LinearLayout.LayoutParams) leftSpacingLayout.getLayoutParams();
        leftSpacingParams.width = (int) spacingLeftWeight;
        leftSpacingLayout.setLayoutParams(leftSpacingParams);

        LinearLayout rightSpacingLayout = (LinearLayout) view.findViewById(R.id.ll_battle_content_right_spacing);
        LinearLayout.LayoutParams rightSpacingParams = (LinearLayout.LayoutParams) rightSpacingLayout.getLayoutParams();
        rightSpacingParams.width = (int) spacingRightWeight;
        rightSpacingLayout.setLayoutParams(rightSpacingParams);

        LinearLayout horizontalCenterLayout = (LinearLayout) view.findViewById(R.id.ll_battle_content_horizontal_center);
        LinearLayout.LayoutParams horizontalCenterParams = (LinearLayout.LayoutParams) horizontalCenterLayout.getLayoutParams();
        horizontalCenterParams.width = (int) contentWidthWeight;
        horizontalCenterLayout.setLayoutParams(horizontalCenterParams);

        LinearLayout topSpacingLayout = (LinearLayout) view.findViewById(R.id.ll_battle_content_top_spacing);
        LinearLayout.LayoutParams topSpacingParams = (LinearLayout.LayoutParams) topSpacingLayout.getLayoutParams();
        topSpacingParams.height = (int) spacingTopWeight;
        topSpacingLayout.setLayoutParams(topSpacingParams);

        LinearLayout bottomSpacingLayout = (LinearLayout) view.findViewById(R.id.ll_battle_content_bottom_spacing);
        LinearLayout.LayoutParams bottomSpacingParams = (LinearLayout.LayoutParams) bottomSpacingLayout.getLayoutParams();
        bottomSpacingParams.height = (int) spacingBottomWeight;
        bottomSpacingLayout.setLayoutParams(bottomSpacingParams);

        LinearLayout verticalCenterLayout = (LinearLayout) view.findViewById(R.id.ll_battle_content_vertical_center);
        LinearLayout.LayoutParams verticalCenterParams = (LinearLayout.LayoutParams) verticalCenterLayout.getLayoutParams();
        verticalCenterParams.height = (int) contentHeightWeight;
        verticalCenterLayout.setLayoutParams(verticalCenterParams);

        /*********************************************************************
         * Battle deck related views
         *********************************************************************/

        cardFrame1 = (FrameLayout) view.findViewById(R.id.fl_battle_card1);
        cardFrame2 = (FrameLayout) view.findViewById(R.id.fl_battle_card2);
        cardFrame3 = (FrameLayout) view.findViewById(R.id.fl_battle_card3);
        cardFrame4 = (FrameLayout) view.findViewById(R.id.fl_battle_card4);
        cardFrame5 = (FrameLayout) view.findViewById(R.id.fl_battle_card5);
        cardFrame6 = (FrameLayout) view.findViewById(R.id.fl_battle_card6);
        cardFrame7 = (FrameLayout) view.findViewById(R.id.fl_battle_card7);
        cardFrame8 = (FrameLayout) view.findViewById(R.id.fl_battle_card8);

        // Set up a listener for the Analyze button
        ImageView analyzeButton = (ImageView) view.findViewById(R.id.iv_battle_action_icon);
        // Analysis starts only when deckFull is true. Otherwise a localized toast asks the user to
        // complete the deck, and no click sound plays.
        analyzeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (deckFull) {

                    activity.playSound(SoundEffects.soundPath("Click04"));

                    // Add ProcessingFragment
                    boolean fragmentExists = (getFragmentManager().findFragmentByTag("ProcessingFragment") != null);
                    // The tag lookup keeps repeated taps from stacking a second processing
                    // fragment while one is already registered under that tag.
                    if (!fragmentExists) {

                        // Fragment arguments
                        Bundle arguments = new Bundle();
                        // The processing fragment receives a mode string and a duration of 2000
                        // through its arguments bundle, which has to be set before the transaction
                        // adds it.
                        arguments.putString("Mode", "DeckAnalyzer-Analyze");
                        arguments.putInt("Duration", 2000);

                        // Create 'processing' fragment
                        ProcessingFragment processingFragment = new ProcessingFragment();
                        processingFragment.setArguments(arguments);

                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // It is added under the same tag that the check above searches for, so the
                        // two strings must stay identical.
                        transaction.add(R.id.fl_fragment_processing, processingFragment, "ProcessingFragment");
                        transaction.commit();
                    }
                } else {
                    String message = LocalizedStrings.setupDeckMessage(activity.language);
                    Toast t = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                    t.show();
                }
            }
        });

        // Card slots set up
        cardFrame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // Slots are passed to showCardSelectionFragment as 1 to 8, while battleDeck indexes
                // run from 0 to 7.
                activity.showCardSelectionFragment(1);
            }
        });

        cardFrame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(2);
            }
        });

        cardFrame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(3);
            }
        });

        cardFrame4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(4);
            }
        });

        cardFrame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(5);
            }
        });

        cardFrame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(6);
            }
        });

        cardFrame7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(7);
            }
        });

        cardFrame8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showCardSelectionFragment(8);
            }
        });

        // Set up a listener for the Fight button view
        FrameLayout fightButtonView = (FrameLayout) view.findViewById(R.id.fl_battle_button);
        fightButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignore taps while the fight result is shown
                BattleFightResultFragment battleFightResultFragment = (BattleFightResultFragment)
                        getFragmentManager().findFragmentByTag("BattleFightResultFragment");

                // While a fragment tagged BattleFightResultFragment is present, taps do nothing at
                // all: no sound, no toast and no battle start.
                if (battleFightResultFragment == null) {

                    if (deckFull) {

                        // The battle start sound is requested before the activity's startBattle
                        // runs.
                        activity.playSound(SoundEffects.soundPath("BattleStart"));
                        activity.startBattle();

                    } else {
                        String message = LocalizedStrings.setupDeckMessage(activity.language);
                        Toast t = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                        t.show();
                    }
                }
            }
        });

        /*********************************************************************
         * Action bar
         *********************************************************************/

        // Average elixir cost
        elixirCostText = (TextView) view.findViewById(R.id.tv_battle_action_bar_elixir_cost);
        // Placeholder text. At the end of onCreateView, updateCardViews calls updateElixirCost,
        // which replaces it with the deck's actual average.
        elixirCostText.setText(LocalizedStrings.avgElixirCost(activity.language) + ": " + "1.0");

        // Set up a font for elixir cost
        if (activity.language.equals("Spanish") || activity.language.equals("Portuguese")) {
            activity.applyFont(elixirCostText, textScale * 0.042f);
        } else if (activity.language.equals("German")) {
            activity.applyFont(elixirCostText, textScale * 0.038f);
        } else if (activity.language.equals("Russian")) {
            activity.applyFont(elixirCostText, textScale * 0.04f);
        } else {
            activity.applyFont(elixirCostText, textScale * 0.05f);
        }

        /*********************************************************************
         * Overall strength area
         *********************************************************************/

        // Overall strength bar - left
        overallStrengthLeftBar = (LinearLayout) view.findViewById(R.id.ll_battle_overall_strength_bar_left);
        // Start with an empty strength bar, weight 1 on the left and 0 on the right.
        // updateStrengthBars produces the same weights for strength 0.
        LinearLayout.LayoutParams leftBarParams = (LinearLayout.LayoutParams) overallStrengthLeftBar.getLayoutParams();
        leftBarParams.weight = 1.0f;
        overallStrengthLeftBar.setLayoutParams(leftBarParams);

        // Overall strength bar - right
        overallStrengthRightBar = (ImageView) view.findViewById(R.id.iv_battle_overall_strength_bar_right);
        LinearLayout.LayoutParams rightBarParams = (LinearLayout.LayoutParams) overallStrengthRightBar.getLayoutParams();
        rightBarParams.weight = 0.0f;
        overallStrengthRightBar.setLayoutParams(rightBarParams);

        // Overall strength value
        overallStrengthText = (TextView) view.findViewById(R.id.tv_battle_overall_strength);
        activity.applyFont(overallStrengthText, textScale * 0.07f);
        // String.format without a locale uses the device's default locale, so the decimal
        // separator follows it; the same holds for the other formatted numbers here.
        overallStrengthText.setText(String.format("%.1f", 0.0f));

        // Overall strength label
        overallStrengthLabel = (TextView) view.findViewById(R.id.tv_battle_overall_strength_label);
        activity.applyFont(overallStrengthLabel, textScale * 0.048f);
        overallStrengthLabel.setText(LocalizedStrings.overallStrength(activity.language) + ": ");

        // Overall strength percentage symbol
        overallStrengthPer = (TextView) view.findViewById(R.id.tv_battle_overall_strength_per);
        activity.applyFont(overallStrengthPer, textScale * 0.04f);

        /*********************************************************************
         * Offense defense distribution area
         *********************************************************************/

        // Offense bar
        offenseBar = (LinearLayout) view.findViewById(R.id.ll_battle_offense_bar);
        LinearLayout.LayoutParams offenseBarParams = (LinearLayout.LayoutParams) offenseBar.getLayoutParams();
        // Start with an even 50/50 split, the values updateStrengthBars keeps when no card is set.
        offenseBarParams.weight = 0.5f;
        offenseBar.setLayoutParams(offenseBarParams);

        // Defense bar
        defenseBar = (LinearLayout) view.findViewById(R.id.ll_battle_defense_bar);
        LinearLayout.LayoutParams defenseBarParams = (LinearLayout.LayoutParams) defenseBar.getLayoutParams();
        defenseBarParams.weight = 0.5f;
        defenseBar.setLayoutParams(defenseBarParams);

        // Offense Percentage
        offensePercentage = (TextView) view.findViewById(R.id.tv_battle_offense_percentage);
        activity.applyFont(offensePercentage, textScale * 0.048f);
        offensePercentage.setText("50%");

        // Defense Percentage
        defensePercentage = (TextView) view.findViewById(R.id.tv_battle_defense_percentage);
        activity.applyFont(defensePercentage, textScale * 0.048f);
        defensePercentage.setText("50%");

        // Offense Percentage label
        offensePercentageLabel = (TextView) view.findViewById(R.id.tv_battle_offense_percentage_label);
        activity.applyFont(offensePercentageLabel, textScale * 0.033f);
        offensePercentageLabel.setText(LocalizedStrings.offenseLabel(activity.language));

        // Defense Percentage label
        defensePercentageLabel = (TextView) view.findViewById(R.id.tv_battle_defense_percentage_label);
        activity.applyFont(defensePercentageLabel, textScale * 0.033f);
        defensePercentageLabel.setText(LocalizedStrings.defenseLabel(activity.language));

        // colon (:)
        offenseDefenseColon = (TextView) view.findViewById(R.id.tv_battle_offense_defense_colon);
        activity.applyFont(offenseDefenseColon, textScale * 0.048f);

        // update
        updateButtonState(view);
        updateCardViews(view);

        // animations
        animateCards();

        return view;
    }

    /**
     * Builds CardInfo objects for all eight slots at the player's card levels and runs
     * DeckAnalysis on them. The result is stored on the activity before the activity is asked to
     * show the analysis result. Unlike updateStrengthBars, it does not skip empty names; deckFull
     * is the flag that reports whether all eight are set.
     */
    public void analyzeDeck() {

        // Look up each deck card with its level.
        CardInfo deckCards[] = new CardInfo[8];
        for (int i = 0; i < 8; i++) {
            String cardName = activity.battleDeck[i];
            deckCards[i] = CardInfo.create(cardName, activity.gameData.getCardLevel(cardName));
        }

        // Create an array list for processing.
        ArrayList<CardInfo> battleDeckList = new ArrayList<>();
        for (int i = 0; i < deckCards.length; i++) {
            battleDeckList.add(deckCards[i]);
        }

        // Analyze the deck
        activity.analyzeResult = DeckAnalysis.analyze(battleDeckList);

        // Show 'AnalyzeResultFragment'
        activity.showAnalyzeResultFragment();
    }

    /**
     * Redraws the eight slots from activity.battleDeck, saves the deck, and then refreshes the
     * button state, elixir cost and strength bars in that order. Pass the root view while it is
     * still being built in onCreateView, since getView() returns null until onCreateView has
     * returned. Pass null afterwards so getView() is used.
     */
    public void updateCardViews(View viewFrom) {

        // Call from out of 'onCreateView()'
        if (viewFrom == null) {
            viewFrom = getView();
        }

        String battleDeck[] = activity.battleDeck;

        // Slot i uses the card and level image views numbered i + 1 in the layout, so index 0 maps
        // to iv_battle_card1 and iv_battle_level1.
        for (int i = 0; i < 8; i++) {

            ImageView deckCardView = null;
            ImageView levelView = null;

            // Find the slot's card and level views.
            if (i == 0) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card1);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level1);
            }
            else if (i == 1) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card2);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level2);
            }
            else if (i == 2) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card3);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level3);
            }
            else if (i == 3) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card4);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level4);
            }
            else if (i == 4) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card5);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level5);
            }
            else if (i == 5) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card6);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level6);
            }
            else if (i == 6) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card7);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level7);
            }
            else if (i == 7) {
                deckCardView = (ImageView) viewFrom.findViewById(R.id.iv_battle_card8);
                levelView = (ImageView) viewFrom.findViewById(R.id.iv_battle_level8);
            }

            // Get the card name in this slot and make sure it is not blank.
            String nextCardName = battleDeck[i];
            // Each deck entry must be non-null, since equals is called on it. An empty string
            // shows the empty card image and a transparent level badge.
            if (!nextCardName.equals("")) {
                // The level comes from game data and the rarity from the CardInfo built from it;
                // the badge image is chosen from both.
                int level = activity.gameData.getCardLevel(nextCardName);
                CardInfo card = CardInfo.create(nextCardName, level);

                deckCardView.setImageResource(ImageResources.cardImage(nextCardName));
                levelView.setImageResource(ImageResources.cardLevelImage(level, card.rarity));
            } else {
                // transparent background
                deckCardView.setImageResource(R.drawable.card_empty);
                levelView.setImageResource(R.drawable.card_transparent);
            }
        }

        // Update the app's battle deck.
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        prefsEditor.putString(MainActivity.battleDeckCard1Pref, battleDeck[0]);
        prefsEditor.putString(MainActivity.battleDeckCard2Pref, battleDeck[1]);
        prefsEditor.putString(MainActivity.battleDeckCard3Pref, battleDeck[2]);
        prefsEditor.putString(MainActivity.battleDeckCard4Pref, battleDeck[3]);
        prefsEditor.putString(MainActivity.battleDeckCard5Pref, battleDeck[4]);
        prefsEditor.putString(MainActivity.battleDeckCard6Pref, battleDeck[5]);
        prefsEditor.putString(MainActivity.battleDeckCard7Pref, battleDeck[6]);
        prefsEditor.putString(MainActivity.battleDeckCard8Pref, battleDeck[7]);
        prefsEditor.commit();

        // All three refreshes read the same battleDeck array, so the button, the elixir text and
        // the bars all reflect the deck just drawn and saved.
        updateButtonState(viewFrom);
        updateElixirCost(viewFrom);
        updateStrengthBars(viewFrom);
    }

    /**
     * Recomputes deckFull from the eight names and switches the fight button image between the
     * active and inactive backgrounds. A null view means the call comes after onCreateView, so
     * getView() supplies the root.
     */
    public void updateButtonState(View viewFrom) {

        // Initialize
        View view;

        // Call from 'onCreateView()'
        if (viewFrom != null) {
            view = viewFrom;
        } else {
            // Call from out of 'onCreateView()'
            view = getView();
        }

        ImageView fightButtonView = (ImageView) view.findViewById(R.id.iv_battle_button);
        String battleDeck[] = activity.battleDeck;
        // Starts true and drops to false on any empty name. For example, one blank slot out of
        // eight gives false and the inactive image.
        deckFull = true;

        // Check the state flag for the deck.
        for (int i = 0; i < 8; i++) {
            String nextCardName = battleDeck[i];
            if (nextCardName.equals("")) {
                deckFull = false;
            }
        }

        if (deckFull)
            fightButtonView.setImageResource(R.drawable.main_yellow_button_background);
        else
            fightButtonView.setImageResource(R.drawable.main_yellow_button_background_inactive);
    }

    /**
     * Shows the activity's average deck elixir with two decimals, so 3.875 is shown as 3.88, and
     * then reapplies the language-specific font size. It writes through the elixirCostText field,
     * which onCreateView must already have assigned.
     */
    public void updateElixirCost(View viewFrom) {

        if (viewFrom == null) {
            getView();
        }

        // Update text
        elixirCostText.setText(LocalizedStrings.avgElixirCost(activity.language) + ": " + String.format("%.2f", activity.getAverageDeckElixir()));

        // Update the font size depending on the language
        if (activity.language.equals("Spanish") || activity.language.equals("Portuguese")) {
            activity.applyFont(elixirCostText, textScale * 0.042f);
        } else if (activity.language.equals("German")) {
            activity.applyFont(elixirCostText, textScale * 0.038f);
        } else if (activity.language.equals("Russian")) {
            activity.applyFont(elixirCostText, textScale * 0.04f);
        } else {
            activity.applyFont(elixirCostText, textScale * 0.05f);
        }
    }

    /**
     * Analyzes only the non-empty slots, stores the analysis on the activity as
     * battleDeckAnalysis, and sizes the strength bar and the offense/defense bars from it. With no
     * cards set it skips the analysis and shows strength 0 with a 50/50 split, leaving
     * battleDeckAnalysis as it was.
     */
    public void updateStrengthBars(View view) {

        if (view == null) {
            view = getView();
        }

        String deck[] = activity.battleDeck;
        float overallStrength = 0.0f;
        int offense = 50;
        int defense = 50;

        ArrayList<CardInfo> battleDeck = new ArrayList<>();
        for (int i = 0; i < deck.length; i++) {

            String cardName = deck[i];
            // Blank slots are skipped, so a partial deck is analyzed on the cards it has; three
            // set slots yield a three-card list.
            if (!cardName.equals("")) {
                battleDeck.add(CardInfo.create(cardName, activity.gameData.getCardLevel(cardName)));
            }
        }

        // An all-empty deck gives an empty list, so the analysis runs only when at least one card
        // is present.
        if (battleDeck.size() != 0) {

            activity.battleDeckAnalysis = DeckAnalysis.analyze(battleDeck);
            overallStrength = (float) activity.battleDeckAnalysis.overallStrength;

            // Analyze the offense and defense.
            offense = (int) activity.battleDeckAnalysis.offensePercentage;
            defense = 100 - offense;
        }

        // Overall strength - left bar
        LinearLayout.LayoutParams leftBarParams = (LinearLayout.LayoutParams) overallStrengthLeftBar.getLayoutParams();
        // Expects strength on a 0 to 100 scale. For example, 72.5 gives leftWeight 0.725, so the
        // left layout gets weight 0.275 and the right image 0.725; outside that range one of the
        // two weights turns negative.
        float leftWeight = overallStrength / 100.0f;
        leftBarParams.weight = (1.0f - leftWeight);
        overallStrengthLeftBar.setLayoutParams(leftBarParams);

        // Overall strength - right bar
        LinearLayout.LayoutParams rightBarParams = (LinearLayout.LayoutParams) overallStrengthRightBar.getLayoutParams();
        rightBarParams.weight = leftWeight;
        overallStrengthRightBar.setLayoutParams(rightBarParams);

        // Overall strength - value
        activity.applyFont(overallStrengthText, textScale * 0.07f);
        overallStrengthText.setText(String.format("%.1f", overallStrength));

        // Offense and Defense bars
        LinearLayout.LayoutParams offenseBarParams = (LinearLayout.LayoutParams) offenseBar.getLayoutParams();
        // Each bar gets one minus its own share: offense 70 gives the offense bar weight 0.30, and
        // defense 30 gives the defense bar weight 0.70.
        float offenseWeight = (float) offense / 100.0f;
        offenseBarParams.weight = (1.0f - offenseWeight);
        offenseBar.setLayoutParams(offenseBarParams);

        LinearLayout.LayoutParams defenseBarParams = (LinearLayout.LayoutParams) defenseBar.getLayoutParams();
        float defenseWeight = (float) defense / 100.0f;
        defenseBarParams.weight = (1.0f - defenseWeight);
        defenseBar.setLayoutParams(defenseBarParams);

        // Offense and Defense - text
        offensePercentage.setText(offense + "%");
        defensePercentage.setText(defense + "%");
    }

    /**
     * Scales all eight slot frames from 0.75 to 1.0 over 350 ms, and the overshoot interpolator
     * with tension 2.0 carries the scale past 1.0 before it settles. X and Y run as separate
     * animators with identical settings so each card grows evenly. It reads the card frame fields,
     * so it must run after onCreateView has found them and before onDestroyView clears them.
     */
    public void animateCards() {

        ObjectAnimator card1_animX = ObjectAnimator.ofFloat(cardFrame1, View.SCALE_X, 0.75f, 1.0f);
        card1_animX.setDuration(350);
        card1_animX.setStartDelay(0);
        card1_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card1_animY = ObjectAnimator.ofFloat(cardFrame1, View.SCALE_Y, 0.75f, 1.0f);
        card1_animY.setDuration(350);
        card1_animY.setStartDelay(0);
        card1_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card2_animX = ObjectAnimator.ofFloat(cardFrame2, View.SCALE_X, 0.75f, 1.0f);
        card2_animX.setDuration(350);
        card2_animX.setStartDelay(0);
        card2_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card2_animY = ObjectAnimator.ofFloat(cardFrame2, View.SCALE_Y, 0.75f, 1.0f);
        card2_animY.setDuration(350);
        card2_animY.setStartDelay(0);
        card2_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card3_animX = ObjectAnimator.ofFloat(cardFrame3, View.SCALE_X, 0.75f, 1.0f);
        card3_animX.setDuration(350);
        card3_animX.setStartDelay(0);
        card3_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card3_animY = ObjectAnimator.ofFloat(cardFrame3, View.SCALE_Y, 0.75f, 1.0f);
        card3_animY.setDuration(350);
        card3_animY.setStartDelay(0);
        card3_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card4_animX = ObjectAnimator.ofFloat(cardFrame4, View.SCALE_X, 0.75f, 1.0f);
        card4_animX.setDuration(350);
        card4_animX.setStartDelay(0);
        card4_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card4_animY = ObjectAnimator.ofFloat(cardFrame4, View.SCALE_Y, 0.75f, 1.0f);
        card4_animY.setDuration(350);
        card4_animY.setStartDelay(0);
        card4_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card5_animX = ObjectAnimator.ofFloat(cardFrame5, View.SCALE_X, 0.75f, 1.0f);
        card5_animX.setDuration(350);
        card5_animX.setStartDelay(0);
        card5_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card5_animY = ObjectAnimator.ofFloat(cardFrame5, View.SCALE_Y, 0.75f, 1.0f);
        card5_animY.setDuration(350);
        card5_animY.setStartDelay(0);
        card5_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card6_animX = ObjectAnimator.ofFloat(cardFrame6, View.SCALE_X, 0.75f, 1.0f);
        card6_animX.setDuration(350);
        card6_animX.setStartDelay(0);
        card6_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card6_animY = ObjectAnimator.ofFloat(cardFrame6, View.SCALE_Y, 0.75f, 1.0f);
        card6_animY.setDuration(350);
        card6_animY.setStartDelay(0);
        card6_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card7_animX = ObjectAnimator.ofFloat(cardFrame7, View.SCALE_X, 0.75f, 1.0f);
        card7_animX.setDuration(350);
        card7_animX.setStartDelay(0);
        card7_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card7_animY = ObjectAnimator.ofFloat(cardFrame7, View.SCALE_Y, 0.75f, 1.0f);
        card7_animY.setDuration(350);
        card7_animY.setStartDelay(0);
        card7_animY.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card8_animX = ObjectAnimator.ofFloat(cardFrame8, View.SCALE_X, 0.75f, 1.0f);
        card8_animX.setDuration(350);
        card8_animX.setStartDelay(0);
        card8_animX.setInterpolator(new OvershootInterpolator(2.0f));

        ObjectAnimator card8_animY = ObjectAnimator.ofFloat(cardFrame8, View.SCALE_Y, 0.75f, 1.0f);
        card8_animY.setDuration(350);
        card8_animY.setStartDelay(0);
        card8_animY.setInterpolator(new OvershootInterpolator(2.0f));

        // With playTogether and every start delay at 0, all sixteen animators start in the same
        // frame and the slots animate in step.
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(card1_animX, card1_animY,
                card2_animX, card2_animY,
                card3_animX, card3_animY,
                card4_animX, card4_animY,
                card5_animX, card5_animY,
                card6_animX, card6_animY,
                card7_animX, card7_animY,
                card8_animX, card8_animY);
        anim.start();
    }

    /**
     * Drops the references to the destroyed layout's views and to the activity, so they are not
     * held while the fragment itself stays alive. deckFull, textScale and contentSize keep their
     * values. Until onCreateView runs again, updateCardViews, updateElixirCost, updateStrengthBars
     * and animateCards would hit these null fields.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        /*********************************************************************
         * Battle deck related views
         *********************************************************************/

        cardFrame1 = null;
        cardFrame2 = null;
        cardFrame3 = null;
        cardFrame4 = null;
        cardFrame5 = null;
        cardFrame6 = null;
        cardFrame7 = null;
        cardFrame8 = null;
        elixirCostText = null;

        overallStrengthLeftBar = null;
        overallStrengthRightBar = null;
        overallStrengthText = null;
        overallStrengthLabel = null;
        overallStrengthPer = null;

        offenseBar = null;
        defenseBar = null;
        offensePercentage = null;
        defensePercentage = null;
        offensePercentageLabel = null;
        defensePercentageLabel = null;
        offenseDefenseColon = null;

        /*********************************************************************
         * Main activity
         *********************************************************************/

        activity = null;
    }
}
