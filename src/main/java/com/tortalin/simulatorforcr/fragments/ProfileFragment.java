/*
 * Builds and refreshes the profile screen of the owning MainActivity. onCreateView fits a content
 * box of fixed width-to-height ratio into the screen by resizing spacer layouts, wires eighteen
 * chest buttons, two page arrows, five menu buttons and the user bar to activity methods, fills
 * the player and chest images, starts a looping bob on the challenger icon and, after the first
 * layout pass, lets the activity dismiss its splash. The chests are shown one page at a time:
 * activity.chestPage picks the visible page, updateChestPage hides the others and
 * updateChestBackgrounds clears the images of the page being left and loads those of the page
 * being entered, six chests per page. The public update methods take an optional root view and
 * fall back to getView(), so onCreateView can call them before the fragment owns its view and they
 * still work once it does. Player state such as arena, challenger, language, names and trophies is
 * read from activity fields at each call, not kept here.
 */
package com.tortalin.simulatorforcr.fragments;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.customviews.TextBitmapView;
import com.tortalin.simulatorforcr.model.ArenaChest;
import com.tortalin.simulatorforcr.model.ChallengesChest;
import com.tortalin.simulatorforcr.chest.ClanChest;
import com.tortalin.simulatorforcr.chest.CrownChest;
import com.tortalin.simulatorforcr.chest.DraftChest;
import com.tortalin.simulatorforcr.chest.EpicChest;
import com.tortalin.simulatorforcr.model.FortuneChest;
import com.tortalin.simulatorforcr.model.GiantChest;
import com.tortalin.simulatorforcr.model.GoldenChest;
import com.tortalin.simulatorforcr.model.KingsChest;
import com.tortalin.simulatorforcr.model.LegendaryChest;
import com.tortalin.simulatorforcr.model.LegendaryKingsChest;
import com.tortalin.simulatorforcr.model.LightningChest;
import com.tortalin.simulatorforcr.model.MagicalChest;
import com.tortalin.simulatorforcr.model.SilverChest;
import com.tortalin.simulatorforcr.model.SuperMagicalChest;
import com.tortalin.simulatorforcr.model.TournamentChest;
import com.tortalin.simulatorforcr.model.WoodenChest;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Holds the shared state of the screen in public fields. activity links every handler to the host,
 * centerWidth and centerHeight carry the computed content size into later sizing, challengerBob
 * keeps the animator so it can be cancelled, and layoutDone makes the splash step happen once.
 */
public class ProfileFragment extends Fragment
{

    /**
     * Set in onCreateView and cleared in onDestroyView. Every method and click handler here reads it.
     */
    public MainActivity activity;

    /**
     * Width of the sized content box, called the checker in onCreateView. It scales the bob
     * distance of the challenger icon and the font size of the trophy count, so it must be set
     * before either is built. It starts at 0.
     */
    public float centerWidth = 0.0f;
    /**
     * Height of the same content box, assigned in the same branch as centerWidth and starting at
     * 0.
     */
    public float centerHeight = 0.0f;

    /**
     * Turned true by the first global layout callback. The listener registered in onCreateView is
     * not removed, so it is called again on each later layout pass, and this flag keeps the splash
     * step from running more than once per fragment instance.
     */
    public boolean layoutDone = false;

    /**
     * Bobs the challenger icon while the view exists; onDestroyView cancels it.
     */
    public ObjectAnimator challengerBob;

    /**
     * Keeps the default creation behaviour; all view work is done in onCreateView, because it
     * needs the inflated layout and the activity's screen size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The cast ties this fragment to MainActivity as host; any other host activity throws
        // ClassCastException here before anything is inflated.
        activity = (MainActivity)getActivity();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the root's layout parameters be
        // resolved against it.
        final View layout = inflater.inflate(R.layout.profile_layout, container, false);

        // Target width-to-height ratio of the content box. The branches below compare the
        // available area with it and add padding either at the sides or at the bottom, so the box
        // always keeps this ratio.
        float backgroundAspectRatio = 0.63529414f;

        float contentWidth = activity.screenWidth;
        // The box may use the full screen width but only 0.8854 of the screen height. For example
        // a 2400 pixel high screen leaves 2124.96 for the box.
        float contentHeight = activity.screenHeight * 0.8854f;

        // Width over height of the available area. A value above the target means the area is too
        // wide, a value below means it is too tall.
        float screenAspectRatio = contentWidth / contentHeight;

        // All four paddings start at zero and paddingTop is never changed below, so the top spacer
        // always ends up with height 0. Only one pair, the sides or the bottom, can become
        // non-zero.
        float paddingLeft = 0.0f;
        float paddingRight = 0.0f;
        float paddingTop = 0.0f;
        float paddingBottom = 0.0f;
        // Size of the fitted content box; it is copied into centerWidth and centerHeight in
        // whichever branch runs.
        float checkerWidth = 0.0f;
        float checkerHeight = 0.0f;

        //A NaN aspect ratio matches no branch and leaves every size at zero
        if(screenAspectRatio > backgroundAspectRatio)
        {

            // Too wide: the full height is kept and the extra width is split evenly between left
            // and right. Example with a 1600 by 1200 screen: content height 1062.48, ratio about
            // 1.506, target width 0.63529414 × 1062.48 ≈ 674.98, so each side gets about 462.51
            // and the box is about 674.98 by 1062.48.
            paddingLeft = (contentWidth - backgroundAspectRatio * contentHeight) / 2.0f;
            paddingRight = paddingLeft;

            checkerWidth = contentWidth - paddingLeft - paddingRight;
            checkerHeight = contentHeight;

            centerWidth = checkerWidth;
            centerHeight = checkerHeight;

        }
        else if(screenAspectRatio < backgroundAspectRatio)
        {

            // Too tall: the full width is kept and all extra height goes to the bottom padding.
            // Example with a 1080 by 2400 screen: content height 2124.96, ratio about 0.508,
            // needed height 1080 / 0.63529414 ≈ 1700, so paddingBottom is about 424.96 and the box
            // is 1080 by about 1700.
            paddingBottom = contentHeight - contentWidth / backgroundAspectRatio;

            checkerWidth = contentWidth;
            checkerHeight = contentHeight - paddingBottom;

            centerWidth = checkerWidth;
            centerHeight = checkerHeight;

        }
        else if(screenAspectRatio == backgroundAspectRatio)
        {

            // Exact float equality, reached only when both ratios are bit-for-bit equal; then the
            // box fills the available area and no padding is added.
            checkerWidth = contentWidth;
            checkerHeight = contentHeight;

            centerWidth = checkerWidth;
            centerHeight = checkerHeight;

        }

        //Resize the Content Spacing Layouts
        LinearLayout profileContentLeftSpacing = layout.findViewById(R.id.ll_profile_content_left_spacing);
        // Each spacer is resized by changing its existing LinearLayout.LayoutParams and setting
        // them back, and setLayoutParams is what requests a new layout. The cast requires the
        // spacer's parent to be a LinearLayout, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams profileContentLeftSpacingLayout = (LinearLayout.LayoutParams)profileContentLeftSpacing.getLayoutParams();
        // The (int) cast truncates, so fractions are dropped: in the 1600 wide example 462.51
        // becomes 462 on each side and the 674.98 box becomes 674, leaving two pixels of width
        // unassigned.
        profileContentLeftSpacingLayout.width = (int)paddingLeft;
        profileContentLeftSpacing.setLayoutParams(profileContentLeftSpacingLayout);

        LinearLayout profileContentRightSpacing = layout.findViewById(R.id.ll_profile_content_right_spacing);
        LinearLayout.LayoutParams profileContentRightSpacingLayout = (LinearLayout.LayoutParams)profileContentRightSpacing.getLayoutParams();
        profileContentRightSpacingLayout.width = (int)paddingRight;
        profileContentRightSpacing.setLayoutParams(profileContentRightSpacingLayout);

        //Resize the Content Horizontal Center Layouts
        LinearLayout profileContentHorizontalCenter = layout.findViewById(R.id.ll_profile_content_horizontal_center);
        LinearLayout.LayoutParams profileContentHorizontalCenterLayout = (LinearLayout.LayoutParams)profileContentHorizontalCenter.getLayoutParams();
        // The horizontal center gets the box width, so left spacer, center and right spacer add up
        // to about the screen width.
        profileContentHorizontalCenterLayout.width = (int)checkerWidth;
        profileContentHorizontalCenter.setLayoutParams(profileContentHorizontalCenterLayout);

        //Resize the Content Spacing Layouts
        LinearLayout profileContentTopSpacing = layout.findViewById(R.id.ll_profile_content_top_spacing);
        LinearLayout.LayoutParams profileContentTopSpacingLayout = (LinearLayout.LayoutParams)profileContentTopSpacing.getLayoutParams();
        // paddingTop is always 0 here, so this spacer is collapsed on every screen.
        profileContentTopSpacingLayout.height = (int)paddingTop;
        profileContentTopSpacing.setLayoutParams(profileContentTopSpacingLayout);

        LinearLayout profileContentBottomSpacing = layout.findViewById(R.id.ll_profile_content_bottom_spacing);
        LinearLayout.LayoutParams profileContentBottomSpacingLayout = (LinearLayout.LayoutParams)profileContentBottomSpacing.getLayoutParams();
        // Non-zero only in the too-tall branch; in the 1080 by 2400 example it becomes 424.
        profileContentBottomSpacingLayout.height = (int)paddingBottom;
        profileContentBottomSpacing.setLayoutParams(profileContentBottomSpacingLayout);

        //Resize the Content Vertical Center Layouts
        LinearLayout profileContentVerticalCenter = layout.findViewById(R.id.ll_profile_content_vertical_center);
        LinearLayout.LayoutParams profileContentVerticalCenterLayout = (LinearLayout.LayoutParams)profileContentVerticalCenter.getLayoutParams();
        // The vertical center gets the box height, so together with the bottom spacer it fills
        // about 0.8854 of the screen height.
        profileContentVerticalCenterLayout.height = (int)checkerHeight;
        profileContentVerticalCenter.setLayoutParams(profileContentVerticalCenterLayout);

        // Each chest button follows one pattern: look up the info fragment by its tag and, only
        // when none is present, play the click sound, build a new chest from the current arena and
        // game data, store it in activity.shownChest and show the info fragment with the chest's
        // common, rare, epic and legendary amounts, gold range and reward count. A tap while the
        // info fragment is present is ignored without a sound.
        FrameLayout chestButtonWooden = layout.findViewById(R.id.fl_chest_button_wooden);
        chestButtonWooden.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // findFragmentByTag returns null when no fragment with that tag is in the manager,
                // which is the only case that opens the info. The tag string has to match the tag
                // under which the info fragment is added for this guard to see it.
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    WoodenChest chest = new WoodenChest(activity.arena, activity.gameData);
                    // shownChest is assigned before the info fragment is shown and always
                    // holds the last chest opened. A new chest object is built on every click.
                    activity.shownChest = chest;
                    // The first argument is the chest name. The last argument is true here and for
                    // Silver, Golden, Giant, Magical, Epic, Legendary, SuperMagical, Lightning,
                    // Fortune, Kings, LegendaryKings and Crown, and false for Draft, Clan, Arena,
                    // Challenges and Tournament.
                    activity.showChestInfoGeneral("Wooden", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonSilver = layout.findViewById(R.id.fl_chest_button_silver);
        chestButtonSilver.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    // Same steps as the Wooden button; only the chest class and the name passed on
                    // differ.
                    SilverChest chest = new SilverChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Silver", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonGolden = layout.findViewById(R.id.fl_chest_button_golden);
        chestButtonGolden.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    GoldenChest chest = new GoldenChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Golden", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonGiant = layout.findViewById(R.id.fl_chest_button_giant);
        chestButtonGiant.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    GiantChest chest = new GiantChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Giant", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonMagical = layout.findViewById(R.id.fl_chest_button_magical);
        chestButtonMagical.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    MagicalChest chest = new MagicalChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Magical", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonEpic = layout.findViewById(R.id.fl_chest_button_epic);
        chestButtonEpic.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    EpicChest chest = new EpicChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Epic", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonLegendary = layout.findViewById(R.id.fl_chest_button_legendary);
        chestButtonLegendary.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    LegendaryChest chest = new LegendaryChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Legendary", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonSuperMagical = layout.findViewById(R.id.fl_chest_button_supermagical);
        chestButtonSuperMagical.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    SuperMagicalChest chest = new SuperMagicalChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("SuperMagical", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonDraft = layout.findViewById(R.id.fl_chest_button_draft);
        chestButtonDraft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Draft, Lightning, Fortune, Kings and LegendaryKings use the ChestInfoProFragment
                // tag and showChestInfoPro. The guard checks only its own tag, so a Pro info
                // fragment does not block a General chest button and a General one does not block
                // these.
                ChestInfoProFragment chestInfoProFragment = (ChestInfoProFragment)getFragmentManager().findFragmentByTag("ChestInfoProFragment");
                if(chestInfoProFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    // Draft is the only chest built from activity.challenger instead of
                    // activity.arena, and it passes false as the last argument to
                    // showChestInfoPro.
                    DraftChest chest = new DraftChest(activity.challenger, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoPro("Draft", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, false);
                }
            }
        });

        FrameLayout chestButtonLightning = layout.findViewById(R.id.fl_chest_button_lightning);
        chestButtonLightning.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoProFragment chestInfoProFragment = (ChestInfoProFragment)getFragmentManager().findFragmentByTag("ChestInfoProFragment");
                if(chestInfoProFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    // Same steps as the Draft button but the chest is built from the arena and the
                    // last argument is true.
                    LightningChest chest = new LightningChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoPro("Lightning", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonFortune = layout.findViewById(R.id.fl_chest_button_fortune);
        chestButtonFortune.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoProFragment chestInfoProFragment = (ChestInfoProFragment)getFragmentManager().findFragmentByTag("ChestInfoProFragment");
                if(chestInfoProFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    FortuneChest chest = new FortuneChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoPro("Fortune", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonKings = layout.findViewById(R.id.fl_chest_button_kings);
        chestButtonKings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoProFragment chestInfoProFragment = (ChestInfoProFragment)getFragmentManager().findFragmentByTag("ChestInfoProFragment");
                if(chestInfoProFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    KingsChest chest = new KingsChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoPro("Kings", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonLegendaryKings = layout.findViewById(R.id.fl_chest_button_legendarykings);
        chestButtonLegendaryKings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoProFragment chestInfoProFragment = (ChestInfoProFragment)getFragmentManager().findFragmentByTag("ChestInfoProFragment");
                if(chestInfoProFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    LegendaryKingsChest chest = new LegendaryKingsChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoPro("LegendaryKings", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        // Crown is cleared and loaded with the Clan, Draft, Arena, Challenges and Tournament
        // images in updateChestBackgrounds, but it opens the General info fragment and passes
        // true, like Wooden.
        FrameLayout chestButtonCrown = layout.findViewById(R.id.fl_chest_button_crown);
        chestButtonCrown.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    CrownChest chest = new CrownChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Crown", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, true);
                }
            }
        });

        FrameLayout chestButtonClan = layout.findViewById(R.id.fl_chest_button_clan);
        chestButtonClan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    // ClanChest and CrownChest come from the chest package and most other chest
                    // classes from model; all are read through the same public fields when showing
                    // the info.
                    ClanChest chest = new ClanChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Clan", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, false);
                }
            }
        });

        FrameLayout chestButtonArena = layout.findViewById(R.id.fl_chest_button_arena);
        chestButtonArena.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    // The icon and price images of this button use the tourney drawables in
                    // updateChestBackgrounds, while the chest built here is an ArenaChest named
                    // "Arena".
                    ArenaChest chest = new ArenaChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Arena", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, false);
                }
            }
        });

        FrameLayout chestButtonChallenges = layout.findViewById(R.id.fl_chest_button_challenges);
        chestButtonChallenges.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    ChallengesChest chest = new ChallengesChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Challenges", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, false);
                }
            }
        });

        FrameLayout chestButtonTournament = layout.findViewById(R.id.fl_chest_button_tournament);
        chestButtonTournament.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)getFragmentManager().findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    TournamentChest chest = new TournamentChest(activity.arena, activity.gameData);
                    activity.shownChest = chest;
                    activity.showChestInfoGeneral("Tournament", chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount, chest.minGold, chest.maxGold, chest.rewardCount, false);
                }
            }
        });

        ImageView profileArrowLeft = layout.findViewById(R.id.iv_profile_arrow_left);
        profileArrowLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Page 1 is the lower bound, so a tap on page 1 does nothing and plays no sound.
                // The field is decremented before the call because updateChestPage reads
                // activity.chestPage to decide visibility; the old page is then chestPage + 1.
                // Example: on page 3 a tap sets chestPage to 2 and calls updateChestPage(null, 3,
                // 2).
                if(activity.chestPage > 1)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    activity.chestPage--;
                    // null makes updateChestPage use getView(), which is set while this view can
                    // be tapped.
                    updateChestPage(null, activity.chestPage + 1, activity.chestPage);
                }
            }
        });

        ImageView profileArrowRight = layout.findViewById(R.id.iv_profile_arrow_right);
        profileArrowRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Page 3 is the upper bound. Example: on page 1 a tap sets chestPage to 2 and
                // calls updateChestPage(null, 1, 2), which clears the page 1 images and loads page
                // 2.
                if(activity.chestPage < 3)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    activity.chestPage++;
                    updateChestPage(null, activity.chestPage - 1, activity.chestPage);
                }
            }
        });

        ImageView menuSettingsButton = layout.findViewById(R.id.iv_menu_settings_button);
        menuSettingsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same guard as the chest buttons: while a fragment tagged SettingsFragment is
                // present the tap is ignored without a sound.
                SettingsFragment settingsFragment = (SettingsFragment)getFragmentManager().findFragmentByTag("SettingsFragment");
                if(settingsFragment == null)
                {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    activity.showSettingsFragment();
                }
            }
        });

        ImageView menuAboutButton = layout.findViewById(R.id.iv_menu_about_button);
        menuAboutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No open-fragment check here, so each tap plays the sound and calls showMoreApps
                // with the argument "Menu".
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showMoreApps("Menu");
            }
        });

        ImageView menuShareButton = layout.findViewById(R.id.iv_menu_share_button);
        menuShareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unguarded like the about button; each tap plays the sound and asks the activity
                // to show the share request.
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showShareRequestFragment();
            }
        });

        ImageView menuTvButton = layout.findViewById(R.id.iv_menu_tv_button);
        menuTvButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unguarded; each tap plays the sound and asks the activity to show the video
                // reward fragment.
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showVideoRewardFragment();
            }
        });

        ImageView menuTrophyButton = layout.findViewById(R.id.iv_menu_trophy_button);
        menuTrophyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unguarded; each tap plays the sound and asks the activity to show the top royale
                // fragment.
                activity.playSound(SoundEffects.soundPath("Click04"));
                activity.showTopRoyaleFragment();
            }
        });

        LinearLayout profileTopUserBar = layout.findViewById(R.id.ll_profile_top_user_bar);
        profileTopUserBar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the other guarded buttons, the sound plays before the check, so every tap
                // is heard. The player profile opens only while no fragment tagged
                // NameInputFragment is present.
                activity.playSound(SoundEffects.soundPath("Click04"));
                NameInputFragment nameInputFragment = (NameInputFragment)getFragmentManager().findFragmentByTag("NameInputFragment");
                if(nameInputFragment == null)
                    activity.showPlayerProfileFragment();
            }
        });

        //Update Stats
        updateNameImage(layout);
        // The inflated layout is passed to every update because getView() still returns null
        // inside onCreateView; the fragment gets this view only after the method returns.
        updateClanNameImage(layout);
        updateTrophyCount(layout);
        updateArenaImage(layout);
        updateChallengerImage(layout);
        // Sets open labels on all eighteen chests and arena labels on eleven of them, on every
        // page, before the page switch below.
        updateChestLabelImages(layout);
        // Old page 0 matches no clear branch in updateChestBackgrounds, so nothing is cleared and
        // the labels set by updateChestLabelImages on the two hidden pages stay in place after
        // creation.
        updateChestPage(layout, 0, activity.chestPage);

        ImageView profileChallenger = layout.findViewById(R.id.iv_profile_challenger);

        //Bob the challenger icon up and down endlessly
        int bobAmount = (int)(centerWidth / 75.0f);
        // Within one cycle translationY goes from 0 to +bobAmount at a quarter, to -bobAmount at
        // three quarters and back to 0 at the end. Positive translationY moves the view down, so
        // the icon sinks first, then rises twice as far, then returns.
        challengerBob = ObjectAnimator.ofPropertyValuesHolder(
                profileChallenger,
                PropertyValuesHolder.ofKeyframe("translationY",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(0.25f, bobAmount),
                        Keyframe.ofFloat(0.75f, -bobAmount),
                        Keyframe.ofFloat(1f, 0f))
        );

        // With 4000 ms per cycle the keyframes fall at 1000, 3000 and 4000 ms; the middle leg
        // covers twice the distance in twice the time.
        challengerBob.setDuration(4000L);
        // The cycle ends at 0, the same value it starts from, so RESTART begins each new cycle
        // without a jump.
        challengerBob.setRepeatMode(ValueAnimator.RESTART);
        // INFINITE means the animator never ends by itself; onDestroyView has to cancel it.
        challengerBob.setRepeatCount(ValueAnimator.INFINITE);

        challengerBob.start();

        //Once laid out, mark the profile ready and dismiss the splash if it may go
        final ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                if(!layoutDone)
                {
                    layoutDone = true;

                    // isSplashPending is set on the activity just before the check, so here the
                    // dismissal depends only on isSplashReady. If the splash is not ready yet, the
                    // pending flag stays true on the activity and this fragment does not try
                    // again.
                    activity.isSplashPending = true;

                    if(activity.isSplashReady && activity.isSplashPending)
                        activity.dismissSplash();
                }
            }
        });

        return layout;

    }

    /**
     * Reloads the open label on all eighteen chests for the current language, hidden pages
     * included. Does nothing when the fragment has no view.
     */
    public void updateChestOpenLabels()
    {

        // getView() is null before onCreateView returns and after the view is destroyed, so this
        // method does nothing at those times.
        View layout = getView();

        if(layout != null)
        {

            ImageView chestWoodenLabelOpen = layout.findViewById(R.id.iv_chest_button_wooden_label_open);
            ImageView chestSilverLabelOpen = layout.findViewById(R.id.iv_chest_button_silver_label_open);
            ImageView chestGoldenLabelOpen = layout.findViewById(R.id.iv_chest_button_golden_label_open);
            ImageView chestGiantLabelOpen = layout.findViewById(R.id.iv_chest_button_giant_label_open);
            ImageView chestMagicalLabelOpen = layout.findViewById(R.id.iv_chest_button_magical_label_open);
            ImageView chestEpicLabelOpen = layout.findViewById(R.id.iv_chest_button_epic_label_open);
            ImageView chestLegendaryLabelOpen = layout.findViewById(R.id.iv_chest_button_legendary_label_open);
            ImageView chestSuperMagicalLabelOpen = layout.findViewById(R.id.iv_chest_button_supermagical_label_open);
            ImageView chestDraftLabelOpen = layout.findViewById(R.id.iv_chest_button_draft_label_open);
            ImageView chestFortuneLabelOpen = layout.findViewById(R.id.iv_chest_button_fortune_label_open);
            ImageView chestLightningLabelOpen = layout.findViewById(R.id.iv_chest_button_lightning_label_open);
            ImageView chestKingsLabelOpen = layout.findViewById(R.id.iv_chest_button_kings_label_open);
            ImageView chestLegendaryKingsLabelOpen = layout.findViewById(R.id.iv_chest_button_legendarykings_label_open);
            ImageView chestCrownLabelOpen = layout.findViewById(R.id.iv_chest_button_crown_label_open);
            ImageView chestClanLabelOpen = layout.findViewById(R.id.iv_chest_button_clan_label_open);
            ImageView chestArenaLabelOpen = layout.findViewById(R.id.iv_chest_button_arena_label_open);
            ImageView chestChallengesLabelOpen = layout.findViewById(R.id.iv_chest_button_challenges_label_open);
            ImageView chestTournamentLabelOpen = layout.findViewById(R.id.iv_chest_button_tournament_label_open);

            // openLabelImage takes only the language, so all eighteen chests receive the same open
            // label resource.
            chestWoodenLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestSilverLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestGoldenLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestGiantLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestMagicalLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestEpicLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestLegendaryLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestSuperMagicalLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestDraftLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestFortuneLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestLightningLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestKingsLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestLegendaryKingsLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestCrownLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestClanLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestArenaLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestChallengesLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestTournamentLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));

        }

    }

    /**
     * Renders the player name into a bitmap through TextBitmapView and shows it in the name image
     * view. With a null layout it uses getView(), so a null argument needs the view to exist, or
     * findViewById is called on null.
     */
    public void updateNameImage(View layout)
    {

        if(layout == null)
            layout = getView();

        ImageView playerNameImage = layout.findViewById(R.id.iv_profile_user_name);

        float textSize = 0.95f;
        float shadowSize = 0.02f;
        boolean bold = true;

        String playerName = activity.userName;
        // An empty name shows the localized best player label for the current language instead;
        // activity.userName itself is not changed.
        if(playerName.equals(""))
            playerName = LocalizedStrings.bestPlayerLabel(activity.language);

        //Create Light Text Field
        TextBitmapView playerName_light = new TextBitmapView(activity, 512, 52, playerName, Color.WHITE, textSize, "Left", shadowSize, bold);

        // The bitmap replaces whatever the name view showed, so calling this after a name or
        // language change refreshes the text.
        playerNameImage.setImageBitmap(playerName_light.getUniversalBitmap());

    }

    /**
     * Same steps as updateNameImage, with the clan name as it is, a pale yellow rgb(255, 255, 204)
     * and text size 0.85. An empty clan name gets no fallback text.
     */
    public void updateClanNameImage(View layout)
    {

        if(layout == null)
            layout = getView();

        ImageView clanNameImage = layout.findViewById(R.id.iv_profile_clan_name);

        float textSize = 0.85f;
        float shadowSize = 0.02f;
        boolean bold = true;

        //Create Light Text Field
        TextBitmapView clanName_light = new TextBitmapView(activity, 512, 37, activity.clanName, Color.rgb(255, 255, 204), textSize, "Left", shadowSize, bold);

        clanNameImage.setImageBitmap(clanName_light.getUniversalBitmap());

    }

    /**
     * Updates the trophy count text view from activity.trophies, sizing its font from the box
     * width. A null layout falls back to getView().
     */
    public void updateTrophyCount(View layout)
    {

        if(layout == null)
            layout = getView();

        TextView trophyCount = layout.findViewById(R.id.tv_profile_trophy_count);

        // The size scales with the box: a 1080 wide box gives 1080 × 0.0375 = 40.5. centerWidth
        // must already be set, which onCreateView does before calling this.
        activity.applyFont(trophyCount, centerWidth * 0.0375f);

        // Concatenating with "" turns the count into a String; passing an int to setText would be
        // taken as a string resource id.
        trophyCount.setText("" + activity.trophies);

    }

    /**
     * Shows the arena image; its resource depends on both activity.arena and activity.challenger.
     * A null layout falls back to getView().
     */
    public void updateArenaImage(View layout)
    {

        if(layout == null)
            layout = getView();

        ImageView playerArenaImage = layout.findViewById(R.id.iv_profile_arena);
        playerArenaImage.setImageResource(ImageResources.arenaImage(activity.arena, activity.challenger));

    }

    /**
     * Shows the challenger image chosen from activity.challenger. The icon keeps the bob animation
     * started in onCreateView, since only its image changes here.
     */
    public void updateChallengerImage(View layout)
    {

        if(layout == null)
            layout = getView();

        ImageView playerChallengerImage = layout.findViewById(R.id.iv_profile_challenger);
        playerChallengerImage.setImageResource(ImageResources.challengerImage(activity.challenger));

    }

    /**
     * Sets the open label on all eighteen chests and the arena label on ten chests plus either
     * Kings or LegendaryKings, on every page whether shown or not. The Legendary, Draft, Clan,
     * Arena, Challenges and Tournament arena labels are not touched here. A null layout falls back
     * to getView().
     */
    public void updateChestLabelImages(View layout)
    {

        if(layout == null)
            layout = getView();

        ImageView chestWoodenLabelOpen = layout.findViewById(R.id.iv_chest_button_wooden_label_open);
        ImageView chestSilverLabelOpen = layout.findViewById(R.id.iv_chest_button_silver_label_open);
        ImageView chestGoldenLabelOpen = layout.findViewById(R.id.iv_chest_button_golden_label_open);
        ImageView chestGiantLabelOpen = layout.findViewById(R.id.iv_chest_button_giant_label_open);
        ImageView chestMagicalLabelOpen = layout.findViewById(R.id.iv_chest_button_magical_label_open);
        ImageView chestEpicLabelOpen = layout.findViewById(R.id.iv_chest_button_epic_label_open);
        ImageView chestLegendaryLabelOpen = layout.findViewById(R.id.iv_chest_button_legendary_label_open);
        ImageView chestSuperMagicalLabelOpen = layout.findViewById(R.id.iv_chest_button_supermagical_label_open);
        ImageView chestDraftLabelOpen = layout.findViewById(R.id.iv_chest_button_draft_label_open);
        ImageView chestLightningLabelOpen = layout.findViewById(R.id.iv_chest_button_lightning_label_open);
        ImageView chestFortuneLabelOpen = layout.findViewById(R.id.iv_chest_button_fortune_label_open);
        ImageView chestKingsLabelOpen = layout.findViewById(R.id.iv_chest_button_kings_label_open);
        ImageView chestLegendaryKingsLabelOpen = layout.findViewById(R.id.iv_chest_button_legendarykings_label_open);
        ImageView chestCrownLabelOpen = layout.findViewById(R.id.iv_chest_button_crown_label_open);
        ImageView chestClanLabelOpen = layout.findViewById(R.id.iv_chest_button_clan_label_open);
        ImageView chestArenaLabelOpen = layout.findViewById(R.id.iv_chest_button_arena_label_open);
        ImageView chestChallengesLabelOpen = layout.findViewById(R.id.iv_chest_button_challenges_label_open);
        ImageView chestTournamentLabelOpen = layout.findViewById(R.id.iv_chest_button_tournament_label_open);

        ImageView chestWoodenLabelArena = layout.findViewById(R.id.iv_chest_button_wooden_label_arena);
        ImageView chestSilverLabelArena = layout.findViewById(R.id.iv_chest_button_silver_label_arena);
        ImageView chestGoldenLabelArena = layout.findViewById(R.id.iv_chest_button_golden_label_arena);
        ImageView chestGiantLabelArena = layout.findViewById(R.id.iv_chest_button_giant_label_arena);
        ImageView chestMagicalLabelArena = layout.findViewById(R.id.iv_chest_button_magical_label_arena);
        ImageView chestEpicLabelArena = layout.findViewById(R.id.iv_chest_button_epic_label_arena);
        ImageView chestLegendaryLabelArena = layout.findViewById(R.id.iv_chest_button_legendary_label_arena);
        ImageView chestSuperMagicalLabelArena = layout.findViewById(R.id.iv_chest_button_supermagical_label_arena);
        ImageView chestDraftLabelArena = layout.findViewById(R.id.iv_chest_button_draft_label_arena);
        ImageView chestFortuneLabelArena = layout.findViewById(R.id.iv_chest_button_fortune_label_arena);
        ImageView chestLightningLabelArena = layout.findViewById(R.id.iv_chest_button_lightning_label_arena);
        ImageView chestKingsLabelArena = layout.findViewById(R.id.iv_chest_button_kings_label_arena);
        ImageView chestLegendaryKingsLabelArena = layout.findViewById(R.id.iv_chest_button_legendarykings_label_arena);
        ImageView chestCrownLabelArena = layout.findViewById(R.id.iv_chest_button_crown_label_arena);
        ImageView chestClanLabelArena = layout.findViewById(R.id.iv_chest_button_clan_label_arena);
        ImageView chestArenaLabelArena = layout.findViewById(R.id.iv_chest_button_arena_label_arena);
        ImageView chestChallengesLabelArena = layout.findViewById(R.id.iv_chest_button_challenges_label_arena);
        ImageView chestTournamentLabelArena = layout.findViewById(R.id.iv_chest_button_tournament_label_arena);

        //Show Open Labels
        chestWoodenLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestSilverLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestGoldenLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestGiantLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestMagicalLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestEpicLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestLegendaryLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestSuperMagicalLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestDraftLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestFortuneLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestLightningLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestKingsLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestLegendaryKingsLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestCrownLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestClanLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestArenaLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestChallengesLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
        chestTournamentLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));

        //Show Arena Labels
        chestWoodenLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestCrownLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestSilverLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestGoldenLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestGiantLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestMagicalLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestSuperMagicalLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestEpicLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestLightningLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        chestFortuneLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));

        // Exactly one of Kings and LegendaryKings shows an arena label. Arena 6 or lower puts it
        // on Kings and clears LegendaryKings; arena 7 or higher does the reverse.
        if(activity.arena <= 6)
        {
            chestKingsLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestLegendaryKingsLabelArena.setImageDrawable(null);
        }
        else
        {
            chestKingsLabelArena.setImageDrawable(null);
            chestLegendaryKingsLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        }

    }

    /**
     * Shows the chest page given by activity.chestPage, which runs from 1 to 3. The arrow at
     * either end is dimmed to alpha 65 of 255.
     */
    public void updateChestPage(View layout, int oldPage, int newPage)
    {

        if(layout == null)
            layout = getView();

        // A null layout falls back to getView(), as the arrow handlers rely on.
        ImageView profileArrowLeft = layout.findViewById(R.id.iv_profile_arrow_left);
        ImageView profileArrowRight = layout.findViewById(R.id.iv_profile_arrow_right);

        LinearLayout chestPage1 = layout.findViewById(R.id.ll_profile_chest_page_1);
        LinearLayout chestPage2 = layout.findViewById(R.id.ll_profile_chest_page_2);
        LinearLayout chestPage3 = layout.findViewById(R.id.ll_profile_chest_page_3);

        // Visibility follows activity.chestPage, not newPage. Callers therefore set the
        // field first and pass the same value as newPage. A value outside 1 to 3 leaves the
        // pages and arrows as they were but is still passed on to updateChestBackgrounds.
        if(activity.chestPage == 1)
        {
            // Alpha 65 of 255 is about a quarter of full opacity. setImageAlpha dims only the
            // image; the arrow stays clickable and its handler's own bounds check ignores the tap.
            profileArrowLeft.setImageAlpha(65);
            profileArrowRight.setImageAlpha(255);

            chestPage1.setVisibility(View.VISIBLE);
            chestPage2.setVisibility(View.GONE);
            chestPage3.setVisibility(View.GONE);
        }
        else if(activity.chestPage == 2){

            profileArrowLeft.setImageAlpha(255);
            profileArrowRight.setImageAlpha(255);

            chestPage1.setVisibility(View.GONE);
            chestPage2.setVisibility(View.VISIBLE);
            chestPage3.setVisibility(View.GONE);
        }
        else if(activity.chestPage == 3){

            profileArrowLeft.setImageAlpha(255);
            profileArrowRight.setImageAlpha(65);

            chestPage1.setVisibility(View.GONE);
            chestPage2.setVisibility(View.GONE);
            chestPage3.setVisibility(View.VISIBLE);
        }

        // Called even when the page does not really change, such as the creation call with old
        // page 0, which only loads the new page.
        updateChestBackgrounds(layout, oldPage, newPage);

    }

    /**
     * Swaps chest images between pages: the first chain clears the five images of each chest on
     * oldPage, the second loads them for newPage. A page outside 1 to 3 skips its half, so old
     * page 0 only loads, and equal old and new pages clear and then reload the same page.
     */
    public void updateChestBackgrounds(View layout, int oldPage, int newPage)
    {

        if(layout == null)
            layout = getView();

        // Views of all three pages are looked up, five per chest; each branch below touches only
        // the six chests of one page.
        ImageView chestWoodenBackground = layout.findViewById(R.id.iv_chest_button_wooden_background);
        ImageView chestSilverBackground = layout.findViewById(R.id.iv_chest_button_silver_background);
        ImageView chestGoldenBackground = layout.findViewById(R.id.iv_chest_button_golden_background);
        ImageView chestGiantBackground = layout.findViewById(R.id.iv_chest_button_giant_background);
        ImageView chestMagicalBackground = layout.findViewById(R.id.iv_chest_button_magical_background);
        ImageView chestEpicBackground = layout.findViewById(R.id.iv_chest_button_epic_background);
        ImageView chestLegendaryBackground = layout.findViewById(R.id.iv_chest_button_legendary_background);
        ImageView chestSuperMagicalBackground = layout.findViewById(R.id.iv_chest_button_supermagical_background);
        ImageView chestDraftBackground = layout.findViewById(R.id.iv_chest_button_draft_background);
        ImageView chestLightningBackground = layout.findViewById(R.id.iv_chest_button_lightning_background);
        ImageView chestFortuneBackground = layout.findViewById(R.id.iv_chest_button_fortune_background);
        ImageView chestKingsBackground = layout.findViewById(R.id.iv_chest_button_kings_background);
        ImageView chestLegendaryKingsBackground = layout.findViewById(R.id.iv_chest_button_legendarykings_background);
        ImageView chestCrownBackground = layout.findViewById(R.id.iv_chest_button_crown_background);
        ImageView chestClanBackground = layout.findViewById(R.id.iv_chest_button_clan_background);
        ImageView chestArenaBackground = layout.findViewById(R.id.iv_chest_button_arena_background);
        ImageView chestChallengesBackground = layout.findViewById(R.id.iv_chest_button_challenges_background);
        ImageView chestTournamentBackground = layout.findViewById(R.id.iv_chest_button_tournament_background);

        ImageView chestWoodenIcon = layout.findViewById(R.id.iv_chest_button_wooden_icon);
        ImageView chestSilverIcon = layout.findViewById(R.id.iv_chest_button_silver_icon);
        ImageView chestGoldenIcon = layout.findViewById(R.id.iv_chest_button_golden_icon);
        ImageView chestGiantIcon = layout.findViewById(R.id.iv_chest_button_giant_icon);
        ImageView chestMagicalIcon = layout.findViewById(R.id.iv_chest_button_magical_icon);
        ImageView chestEpicIcon = layout.findViewById(R.id.iv_chest_button_epic_icon);
        ImageView chestLegendaryIcon = layout.findViewById(R.id.iv_chest_button_legendary_icon);
        ImageView chestSuperMagicalIcon = layout.findViewById(R.id.iv_chest_button_supermagical_icon);
        ImageView chestDraftIcon = layout.findViewById(R.id.iv_chest_button_draft_icon);
        ImageView chestLightningIcon = layout.findViewById(R.id.iv_chest_button_lightning_icon);
        ImageView chestFortuneIcon = layout.findViewById(R.id.iv_chest_button_fortune_icon);
        ImageView chestKingsIcon = layout.findViewById(R.id.iv_chest_button_kings_icon);
        ImageView chestLegendaryKingsIcon = layout.findViewById(R.id.iv_chest_button_legendarykings_icon);
        ImageView chestCrownIcon = layout.findViewById(R.id.iv_chest_button_crown_icon);
        ImageView chestClanIcon = layout.findViewById(R.id.iv_chest_button_clan_icon);
        ImageView chestArenaIcon = layout.findViewById(R.id.iv_chest_button_arena_icon);
        ImageView chestChallengesIcon = layout.findViewById(R.id.iv_chest_button_challenges_icon);
        ImageView chestTournamentIcon = layout.findViewById(R.id.iv_chest_button_tournament_icon);

        ImageView chestWoodenLabelPrice = layout.findViewById(R.id.iv_chest_button_wooden_label_price);
        ImageView chestSilverLabelPrice = layout.findViewById(R.id.iv_chest_button_silver_label_price);
        ImageView chestGoldenLabelPrice = layout.findViewById(R.id.iv_chest_button_golden_label_price);
        ImageView chestGiantLabelPrice = layout.findViewById(R.id.iv_chest_button_giant_label_price);
        ImageView chestMagicalLabelPrice = layout.findViewById(R.id.iv_chest_button_magical_label_price);
        ImageView chestEpicLabelPrice = layout.findViewById(R.id.iv_chest_button_epic_label_price);
        ImageView chestLegendaryLabelPrice = layout.findViewById(R.id.iv_chest_button_legendary_label_price);
        ImageView chestSuperMagicalLabelPrice = layout.findViewById(R.id.iv_chest_button_supermagical_label_price);
        ImageView chestDraftLabelPrice = layout.findViewById(R.id.iv_chest_button_draft_label_price);
        ImageView chestFortuneLabelPrice = layout.findViewById(R.id.iv_chest_button_fortune_label_price);
        ImageView chestLightningLabelPrice = layout.findViewById(R.id.iv_chest_button_lightning_label_price);
        ImageView chestKingsLabelPrice = layout.findViewById(R.id.iv_chest_button_kings_label_price);
        ImageView chestLegendaryKingsLabelPrice = layout.findViewById(R.id.iv_chest_button_legendarykings_label_price);
        ImageView chestCrownLabelPrice = layout.findViewById(R.id.iv_chest_button_crown_label_price);
        ImageView chestClanLabelPrice = layout.findViewById(R.id.iv_chest_button_clan_label_price);
        ImageView chestArenaLabelPrice = layout.findViewById(R.id.iv_chest_button_arena_label_price);
        ImageView chestChallengesLabelPrice = layout.findViewById(R.id.iv_chest_button_challenges_label_price);
        ImageView chestTournamentLabelPrice = layout.findViewById(R.id.iv_chest_button_tournament_label_price);

        ImageView chestWoodenLabelOpen = layout.findViewById(R.id.iv_chest_button_wooden_label_open);
        ImageView chestSilverLabelOpen = layout.findViewById(R.id.iv_chest_button_silver_label_open);
        ImageView chestGoldenLabelOpen = layout.findViewById(R.id.iv_chest_button_golden_label_open);
        ImageView chestGiantLabelOpen = layout.findViewById(R.id.iv_chest_button_giant_label_open);
        ImageView chestMagicalLabelOpen = layout.findViewById(R.id.iv_chest_button_magical_label_open);
        ImageView chestEpicLabelOpen = layout.findViewById(R.id.iv_chest_button_epic_label_open);
        ImageView chestLegendaryLabelOpen = layout.findViewById(R.id.iv_chest_button_legendary_label_open);
        ImageView chestSuperMagicalLabelOpen = layout.findViewById(R.id.iv_chest_button_supermagical_label_open);
        ImageView chestDraftLabelOpen = layout.findViewById(R.id.iv_chest_button_draft_label_open);
        ImageView chestLightningLabelOpen = layout.findViewById(R.id.iv_chest_button_lightning_label_open);
        ImageView chestFortuneLabelOpen = layout.findViewById(R.id.iv_chest_button_fortune_label_open);
        ImageView chestKingsLabelOpen = layout.findViewById(R.id.iv_chest_button_kings_label_open);
        ImageView chestLegendaryKingsLabelOpen = layout.findViewById(R.id.iv_chest_button_legendarykings_label_open);
        ImageView chestCrownLabelOpen = layout.findViewById(R.id.iv_chest_button_crown_label_open);
        ImageView chestClanLabelOpen = layout.findViewById(R.id.iv_chest_button_clan_label_open);
        ImageView chestArenaLabelOpen = layout.findViewById(R.id.iv_chest_button_arena_label_open);
        ImageView chestChallengesLabelOpen = layout.findViewById(R.id.iv_chest_button_challenges_label_open);
        ImageView chestTournamentLabelOpen = layout.findViewById(R.id.iv_chest_button_tournament_label_open);

        ImageView chestWoodenLabelArena = layout.findViewById(R.id.iv_chest_button_wooden_label_arena);
        ImageView chestSilverLabelArena = layout.findViewById(R.id.iv_chest_button_silver_label_arena);
        ImageView chestGoldenLabelArena = layout.findViewById(R.id.iv_chest_button_golden_label_arena);
        ImageView chestGiantLabelArena = layout.findViewById(R.id.iv_chest_button_giant_label_arena);
        ImageView chestMagicalLabelArena = layout.findViewById(R.id.iv_chest_button_magical_label_arena);
        ImageView chestEpicLabelArena = layout.findViewById(R.id.iv_chest_button_epic_label_arena);
        ImageView chestLegendaryLabelArena = layout.findViewById(R.id.iv_chest_button_legendary_label_arena);
        ImageView chestSuperMagicalLabelArena = layout.findViewById(R.id.iv_chest_button_supermagical_label_arena);
        ImageView chestDraftLabelArena = layout.findViewById(R.id.iv_chest_button_draft_label_arena);
        ImageView chestFortuneLabelArena = layout.findViewById(R.id.iv_chest_button_fortune_label_arena);
        ImageView chestLightningLabelArena = layout.findViewById(R.id.iv_chest_button_lightning_label_arena);
        ImageView chestKingsLabelArena = layout.findViewById(R.id.iv_chest_button_kings_label_arena);
        ImageView chestLegendaryKingsLabelArena = layout.findViewById(R.id.iv_chest_button_legendarykings_label_arena);
        ImageView chestCrownLabelArena = layout.findViewById(R.id.iv_chest_button_crown_label_arena);
        ImageView chestClanLabelArena = layout.findViewById(R.id.iv_chest_button_clan_label_arena);
        ImageView chestArenaLabelArena = layout.findViewById(R.id.iv_chest_button_arena_label_arena);
        ImageView chestChallengesLabelArena = layout.findViewById(R.id.iv_chest_button_challenges_label_arena);
        ImageView chestTournamentLabelArena = layout.findViewById(R.id.iv_chest_button_tournament_label_arena);

        //Clear old page
        if(oldPage == 1)
        {
            // Setting the drawable to null leaves the view empty until a later call loads this
            // page again.
            chestWoodenBackground.setImageDrawable(null);
            chestSilverBackground.setImageDrawable(null);
            chestGoldenBackground.setImageDrawable(null);
            chestGiantBackground.setImageDrawable(null);
            chestMagicalBackground.setImageDrawable(null);
            chestEpicBackground.setImageDrawable(null);

            chestWoodenIcon.setImageDrawable(null);
            chestSilverIcon.setImageDrawable(null);
            chestGoldenIcon.setImageDrawable(null);
            chestGiantIcon.setImageDrawable(null);
            chestMagicalIcon.setImageDrawable(null);
            chestEpicIcon.setImageDrawable(null);

            chestWoodenLabelPrice.setImageDrawable(null);
            chestSilverLabelPrice.setImageDrawable(null);
            chestGoldenLabelPrice.setImageDrawable(null);
            chestGiantLabelPrice.setImageDrawable(null);
            chestMagicalLabelPrice.setImageDrawable(null);
            chestEpicLabelPrice.setImageDrawable(null);

            chestWoodenLabelOpen.setImageDrawable(null);
            chestSilverLabelOpen.setImageDrawable(null);
            chestGoldenLabelOpen.setImageDrawable(null);
            chestGiantLabelOpen.setImageDrawable(null);
            chestMagicalLabelOpen.setImageDrawable(null);
            chestEpicLabelOpen.setImageDrawable(null);

            chestWoodenLabelArena.setImageDrawable(null);
            chestSilverLabelArena.setImageDrawable(null);
            chestGoldenLabelArena.setImageDrawable(null);
            chestGiantLabelArena.setImageDrawable(null);
            chestMagicalLabelArena.setImageDrawable(null);
            chestEpicLabelArena.setImageDrawable(null);
        }
        else if(oldPage == 2)
        {
            // Page 2 is Legendary, SuperMagical, Lightning, Fortune, Kings and LegendaryKings.
            chestLegendaryBackground.setImageDrawable(null);
            chestSuperMagicalBackground.setImageDrawable(null);
            chestLightningBackground.setImageDrawable(null);
            chestFortuneBackground.setImageDrawable(null);
            chestKingsBackground.setImageDrawable(null);
            chestLegendaryKingsBackground.setImageDrawable(null);

            chestLegendaryIcon.setImageDrawable(null);
            chestSuperMagicalIcon.setImageDrawable(null);
            chestLightningIcon.setImageDrawable(null);
            chestFortuneIcon.setImageDrawable(null);
            chestKingsIcon.setImageDrawable(null);
            chestLegendaryKingsIcon.setImageDrawable(null);

            chestLegendaryLabelPrice.setImageDrawable(null);
            chestSuperMagicalLabelPrice.setImageDrawable(null);
            chestLightningLabelPrice.setImageDrawable(null);
            chestFortuneLabelPrice.setImageDrawable(null);
            chestKingsLabelPrice.setImageDrawable(null);
            chestLegendaryKingsLabelPrice.setImageDrawable(null);

            chestLegendaryLabelOpen.setImageDrawable(null);
            chestSuperMagicalLabelOpen.setImageDrawable(null);
            chestLightningLabelOpen.setImageDrawable(null);
            chestFortuneLabelOpen.setImageDrawable(null);
            chestKingsLabelOpen.setImageDrawable(null);
            chestLegendaryKingsLabelOpen.setImageDrawable(null);

            chestLegendaryLabelArena.setImageDrawable(null);
            chestSuperMagicalLabelArena.setImageDrawable(null);
            chestLightningLabelArena.setImageDrawable(null);
            chestFortuneLabelArena.setImageDrawable(null);
            chestKingsLabelArena.setImageDrawable(null);
            chestLegendaryKingsLabelArena.setImageDrawable(null);
        }
        else if(oldPage == 3)
        {
            // Page 3 is Crown, Clan, Draft, Arena, Challenges and Tournament.
            chestCrownBackground.setImageDrawable(null);
            chestClanBackground.setImageDrawable(null);
            chestDraftBackground.setImageDrawable(null);
            chestArenaBackground.setImageDrawable(null);
            chestChallengesBackground.setImageDrawable(null);
            chestTournamentBackground.setImageDrawable(null);

            chestCrownIcon.setImageDrawable(null);
            chestClanIcon.setImageDrawable(null);
            chestDraftIcon.setImageDrawable(null);
            chestArenaIcon.setImageDrawable(null);
            chestChallengesIcon.setImageDrawable(null);
            chestTournamentIcon.setImageDrawable(null);

            chestCrownLabelPrice.setImageDrawable(null);
            chestClanLabelPrice.setImageDrawable(null);
            chestDraftLabelPrice.setImageDrawable(null);
            chestArenaLabelPrice.setImageDrawable(null);
            chestChallengesLabelPrice.setImageDrawable(null);
            chestTournamentLabelPrice.setImageDrawable(null);

            chestCrownLabelOpen.setImageDrawable(null);
            chestClanLabelOpen.setImageDrawable(null);
            chestDraftLabelOpen.setImageDrawable(null);
            chestArenaLabelOpen.setImageDrawable(null);
            chestChallengesLabelOpen.setImageDrawable(null);
            chestTournamentLabelOpen.setImageDrawable(null);

            chestCrownLabelArena.setImageDrawable(null);
            chestClanLabelArena.setImageDrawable(null);
            chestDraftLabelArena.setImageDrawable(null);
            chestArenaLabelArena.setImageDrawable(null);
            chestChallengesLabelArena.setImageDrawable(null);
            chestTournamentLabelArena.setImageDrawable(null);
        }

        //Show New page
        if(newPage == 1)
        {
            // All backgrounds share chest_button_background; icons and price images are set per
            // chest.
            chestWoodenBackground.setImageResource(R.drawable.chest_button_background);
            chestSilverBackground.setImageResource(R.drawable.chest_button_background);
            chestGoldenBackground.setImageResource(R.drawable.chest_button_background);
            chestGiantBackground.setImageResource(R.drawable.chest_button_background);
            chestMagicalBackground.setImageResource(R.drawable.chest_button_background);
            chestEpicBackground.setImageResource(R.drawable.chest_button_background);

            chestWoodenIcon.setImageResource(R.drawable.chest_button_wooden);
            chestSilverIcon.setImageResource(R.drawable.chest_button_silver);
            chestGoldenIcon.setImageResource(R.drawable.chest_button_golden);
            chestGiantIcon.setImageResource(R.drawable.chest_button_giant);
            chestMagicalIcon.setImageResource(R.drawable.chest_button_magical);
            chestEpicIcon.setImageResource(R.drawable.chest_button_epic);

            // Only Golden, Giant, Magical and Epic get a price image on page 1; the Wooden and
            // Silver price views are not set here.
            chestGoldenLabelPrice.setImageResource(R.drawable.chest_button_label_gem_golden);
            chestGiantLabelPrice.setImageResource(R.drawable.chest_button_label_gem_giant);
            chestMagicalLabelPrice.setImageResource(R.drawable.chest_button_label_gem_magical);
            chestEpicLabelPrice.setImageResource(R.drawable.chest_button_label_gem_epic);

            // Open labels come from the current language, so loading a page also picks up a
            // language change made while it was hidden.
            chestWoodenLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestSilverLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestGoldenLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestGiantLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestMagicalLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestEpicLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));

            // All six page 1 chests get the same arena label from activity.arena.
            chestWoodenLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestSilverLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestGoldenLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestGiantLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestMagicalLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestEpicLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        }
        else if(newPage == 2)
        {
            chestLegendaryBackground.setImageResource(R.drawable.chest_button_background);
            chestSuperMagicalBackground.setImageResource(R.drawable.chest_button_background);
            chestLightningBackground.setImageResource(R.drawable.chest_button_background);
            chestFortuneBackground.setImageResource(R.drawable.chest_button_background);
            chestKingsBackground.setImageResource(R.drawable.chest_button_background);
            chestLegendaryKingsBackground.setImageResource(R.drawable.chest_button_background);

            chestLegendaryIcon.setImageResource(R.drawable.chest_button_legendary);
            chestSuperMagicalIcon.setImageResource(R.drawable.chest_button_supermagical);
            chestLightningIcon.setImageResource(R.drawable.chest_button_lightning);
            chestFortuneIcon.setImageResource(R.drawable.chest_button_fortune);
            chestKingsIcon.setImageResource(R.drawable.chest_button_kings);
            chestLegendaryKingsIcon.setImageResource(R.drawable.chest_button_legendarykings);

            chestLegendaryLabelPrice.setImageResource(R.drawable.chest_button_label_gem_legendary);
            chestSuperMagicalLabelPrice.setImageResource(R.drawable.chest_button_label_gem_supermagical);
            chestLightningLabelPrice.setImageResource(R.drawable.chest_button_label_gem_lightning);
            chestFortuneLabelPrice.setImageResource(R.drawable.chest_button_label_gem_fortune);
            chestKingsLabelPrice.setImageResource(R.drawable.chest_button_label_gem_kings);
            chestLegendaryKingsLabelPrice.setImageResource(R.drawable.chest_button_label_gem_legendarykings);

            chestLegendaryLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestSuperMagicalLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestLightningLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestFortuneLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestKingsLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestLegendaryKingsLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));

            // On page 2 the arena label is set for SuperMagical, Lightning and Fortune, and for
            // Kings or LegendaryKings by the arena 6 rule below; the Legendary arena label is not
            // set in this branch.
            chestSuperMagicalLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestLightningLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            chestFortuneLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));

            // Same split as in updateChestLabelImages: arena 6 or lower labels Kings, arena 7 or
            // higher labels LegendaryKings, and the other is cleared.
            if(activity.arena <= 6)
            {
                chestKingsLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
                chestLegendaryKingsLabelArena.setImageDrawable(null);
            }
            else
            {
                chestKingsLabelArena.setImageDrawable(null);
                chestLegendaryKingsLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
            }
        }
        else if(newPage == 3)
        {
            chestCrownBackground.setImageResource(R.drawable.chest_button_background);
            chestClanBackground.setImageResource(R.drawable.chest_button_background);
            chestDraftBackground.setImageResource(R.drawable.chest_button_background);
            chestArenaBackground.setImageResource(R.drawable.chest_button_background);
            chestChallengesBackground.setImageResource(R.drawable.chest_button_background);
            chestTournamentBackground.setImageResource(R.drawable.chest_button_background);

            chestCrownIcon.setImageResource(R.drawable.chest_button_crown);
            chestClanIcon.setImageResource(R.drawable.chest_button_clan);
            chestDraftIcon.setImageResource(R.drawable.chest_button_draft);
            // The Arena chest uses the tourney icon and, below, the tourney price image.
            chestArenaIcon.setImageResource(R.drawable.chest_button_tourney);
            chestChallengesIcon.setImageResource(R.drawable.chest_button_challenge);
            chestTournamentIcon.setImageResource(R.drawable.chest_button_tournament);

            chestCrownLabelPrice.setImageResource(R.drawable.chest_button_label_gem_crown);
            chestClanLabelPrice.setImageResource(R.drawable.chest_button_label_gem_clan);
            chestDraftLabelPrice.setImageResource(R.drawable.chest_button_label_gem_draft);
            chestArenaLabelPrice.setImageResource(R.drawable.chest_button_label_gem_tourney);
            chestChallengesLabelPrice.setImageResource(R.drawable.chest_button_label_gem_challenge);
            chestTournamentLabelPrice.setImageResource(R.drawable.chest_button_label_gem_tournament);

            chestCrownLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestClanLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestDraftLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestArenaLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestChallengesLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));
            chestTournamentLabelOpen.setImageResource(ImageResources.openLabelImage(activity.language));

            // Of the page 3 chests only Crown gets an arena label; the other five arena label
            // views are left as this call found them.
            chestCrownLabelArena.setImageResource(ImageResources.arenaLabelImage(activity.arena));
        }

    }

    /**
     * Stops the infinite bob animation and drops the link to the host when the view is torn down.
     * The update methods and handlers read activity, so they need onCreateView to have run again
     * before they are used.
     */
    @Override
    public void onDestroyView()
    {

        super.onDestroyView();

        // challengerBob is set whenever onCreateView returns normally, so it is present here;
        // cancel stops the animator at its current value.
        challengerBob.cancel();

        // Cleared after the animator is cancelled; the listeners created in onCreateView read this
        // field when they run.
        activity = null;

    }

}
