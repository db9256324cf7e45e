/*
 * Shows the player's profile as a dialog overlay, built in onCreateView from values read straight
 * off the hosting MainActivity: name, clan, trophies, arena, statistics, the eight-card battle
 * deck with levels and average elixir, and player level. Text is not placed in TextViews; each
 * string is drawn into a bitmap by TextBitmapView and set on an ImageView. On the first layout
 * pass the backdrop fades in and the dialog springs to full size. The edit button hands off to the
 * activity's name input screen. updateClanInfo can redraw the name and clan views in place, and
 * the close button pops the profile's back stack entry and then asks the activity for an
 * interstitial ad.
 */
package com.tortalin.simulatorforcr.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.customviews.TextBitmapView;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

public class PlayerProfileFragment extends Fragment
{
	/**
	 * Set from getActivity() in onCreateView and cleared in onDestroyView. Every displayed value
	 * comes from its public fields, so click handlers, updateClanInfo and dismiss must only run
	 * while it is non-null.
	 */
	public MainActivity activity;
	/**
	 * The global layout listener fires on every layout pass and is never removed. This flag lets
	 * only the first pass of this instance play the entrance animation.
	 */
	public boolean animationPlayed = false;

	//============EVENT METHODS============

	@Override public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	@Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// The cast assumes the host is MainActivity and throws ClassCastException for any other
		// activity.
		activity = (MainActivity)getActivity();

		// Inflated without attaching, so the container attaches the returned view. Every lookup
		// below assumes its id exists in player_profile_layout; a missing one would give null and
		// fail on first use.
		View rootView = inflater.inflate( R.layout.player_profile_layout, container, false );
		ImageView general_profileText = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_profile_text );
		ImageView general_playerName = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_player_name );
		LinearLayout general_clan = (LinearLayout)rootView.findViewById( R.id.ll_player_profile_general_clan );
		ImageView general_clanName = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_clan_name );
		ImageView general_leaderName = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_leader_name );
		ImageView general_trophy = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_trophy );
		ImageView general_arenaIcon = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_arena_icon );
		ImageView general_editButton = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_edit_button );

		ImageView statistics_title = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_title );
		ImageView statistics_winLabel = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_win_label );
		ImageView statistics_winValue = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_win_value );
		ImageView statistics_threeCrownsLabel = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_three_crowns_label );
		ImageView statistics_threeCrownsValue = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_three_crowns_value );
		ImageView statistics_cardsFoundLabel = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_cards_found_label );
		ImageView statistics_cardsFoundValue = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_cards_found_value );
		ImageView statistics_highestTrophiesLabel = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_highest_trophies_label );
		ImageView statistics_highestTrophiesValue = (ImageView)rootView.findViewById( R.id.iv_player_profile_statistics_highest_trophies_value );

		ImageView deck_title = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_title );
		ImageView deck_card1 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card1 );
		ImageView deck_card2 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card2 );
		ImageView deck_card3 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card3 );
		ImageView deck_card4 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card4 );
		ImageView deck_card5 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card5 );
		ImageView deck_card6 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card6 );
		ImageView deck_card7 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card7 );
		ImageView deck_card8 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_card8 );

		ImageView deck_level1 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level1 );
		ImageView deck_level2 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level2 );
		ImageView deck_level3 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level3 );
		ImageView deck_level4 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level4 );
		ImageView deck_level5 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level5 );
		ImageView deck_level6 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level6 );
		ImageView deck_level7 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level7 );
		ImageView deck_level8 = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_level8 );

		ImageView deck_elixirText = (ImageView)rootView.findViewById( R.id.iv_player_profile_deck_elixir_text );

		ImageView level_title = (ImageView)rootView.findViewById( R.id.iv_player_profile_level_title );
		ImageView level_icon = (ImageView)rootView.findViewById( R.id.iv_player_profile_level_icon );

		ImageView popup_title = (ImageView)rootView.findViewById( R.id.iv_player_profile_popup_title );
		ImageView closeButton = (ImageView)rootView.findViewById( R.id.iv_player_profile_close_button );

		//GENERAL
		Bitmap general_profileTextBitmap = new TextBitmapView( activity, 282, 62, LocalizedStrings.profile( activity.language ), Color.rgb( 51, 204, 255 ), 0.95F, "Center", 0.0F, true ).getUniversalBitmap();
		// The same pattern repeats for every label below: a TextBitmapView is built for the string
		// and its bitmap is shown as an image.
		general_profileText.setImageBitmap( general_profileTextBitmap );
		Bitmap general_playerNameBitmap = new TextBitmapView( activity, 539, 95, activity.userName, Color.WHITE, 0.8F, "Left", 0.02F, true ).getUniversalBitmap();
		general_playerName.setImageBitmap( general_playerNameBitmap );
		// An empty clan name means no clan. The block is made INVISIBLE rather than GONE, so it
		// keeps its space and the rest of the layout does not shift. clanName must be non-null,
		// since equals is called on it.
		if( !activity.clanName.equals( "" ) )
		{
			general_clan.setVisibility( View.VISIBLE );
			Bitmap general_clanNameBitmap = new TextBitmapView( activity, 537, 68, activity.clanName, -52, 0.75F, "Left", 0.02F, true ).getUniversalBitmap();
			general_clanName.setImageBitmap( general_clanNameBitmap );
			Bitmap general_leaderNameBitmap = new TextBitmapView( activity, 537, 37, LocalizedStrings.leaderLabel( activity.language ), Color.rgb( 51, 51, 51 ), 0.85F, "Left", 0.02F, false ).getUniversalBitmap();
			general_leaderName.setImageBitmap( general_leaderNameBitmap );
		}
		else general_clan.setVisibility( View.INVISIBLE );
		// Concatenating with an empty string turns the trophy value into its text form, for
		// example 1234 becomes "1234".
		Bitmap general_trophyBitmap = new TextBitmapView( activity, 168, 48, ""+activity.trophies, -154, 0.925F, "Center", 0.0F, true ).getUniversalBitmap();
		general_trophy.setImageBitmap( general_trophyBitmap );
		// Scale enlarges the icon by 5% around its pivot when drawn; it does not change the view's
		// measured size.
		general_arenaIcon.setScaleX( 1.05F );
		general_arenaIcon.setScaleY( 1.05F );
		general_arenaIcon.setImageResource( ImageResources.arenaImage( activity.arena, activity.challenger ) );
		// Plays the click sound and then asks the activity to show the name input screen; this
		// dialog is not dismissed.
		general_editButton.setOnClickListener( new View.OnClickListener()
		{
			@Override public void onClick( View v )
			{
				activity.playSound( SoundEffects.soundPath( "Click04" ) );
				activity.showNameInputFragment();
			}
		});

		//STATISTICS
		Bitmap statistics_titleBitmap = new TextBitmapView( activity, 624, 50, LocalizedStrings.statsRoyale( activity.language ), Color.WHITE, 0.825F, "Center", 0.0F, true ).getUniversalBitmap();
		// Each statistic is a label bitmap over a value bitmap, all 402 wide. Labels come from
		// LocalizedStrings for the activity's current language, and values from the activity's
		// counters.
		statistics_title.setImageBitmap( statistics_titleBitmap );
		Bitmap statistics_winLabelBitmap = new TextBitmapView( activity, 402, 35, LocalizedStrings.winsLabel( activity.language ), Color.rgb( 0, 102, 255 ), 0.96F, "Left", 0.01F, false ).getUniversalBitmap();
		statistics_winLabel.setImageBitmap( statistics_winLabelBitmap );
		Bitmap statistics_winValueBitmap = new TextBitmapView( activity, 402, 46, ""+activity.totalWins, Color.WHITE, 0.875F, "Left", 0.02F, false ).getUniversalBitmap();
		statistics_winValue.setImageBitmap( statistics_winValueBitmap );
		Bitmap statistics_threeCrownsLabelBitmap = new TextBitmapView( activity, 402, 35, LocalizedStrings.threeCrownWins( activity.language ), Color.rgb( 0, 102, 255 ), 0.96F, "Left", 0.01F, false ).getUniversalBitmap();
		statistics_threeCrownsLabel.setImageBitmap( statistics_threeCrownsLabelBitmap );
		Bitmap statistics_threeCrownsValueBitmap = new TextBitmapView( activity, 402, 46, ""+activity.threeCrownWins, Color.WHITE, 0.875F, "Left", 0.02F, false ).getUniversalBitmap();
		statistics_threeCrownsValue.setImageBitmap( statistics_threeCrownsValueBitmap );
		Bitmap statistics_cardsFoundLabelBitmap = new TextBitmapView( activity, 402, 35, LocalizedStrings.cardsFound( activity.language ), Color.rgb( 0, 102, 255 ), 0.96F, "Left", 0.01F, false ).getUniversalBitmap();
		statistics_cardsFoundLabel.setImageBitmap( statistics_cardsFoundLabelBitmap );
		// Shown as found over total, for example 45 found out of 90 card types gives "45/90".
		Bitmap statistics_cardsFoundValueBitmap = new TextBitmapView( activity, 402, 46, activity.cardsFound+"/"+activity.totalCardTypes, Color.WHITE, 0.875F, "Left", 0.02F, false ).getUniversalBitmap();
		statistics_cardsFoundValue.setImageBitmap( statistics_cardsFoundValueBitmap );
		Bitmap statistics_highestTrophiesLabelBitmap = new TextBitmapView( activity, 402, 35, LocalizedStrings.highestTrophies( activity.language ), Color.rgb( 0, 102, 255 ), 0.96F, "Left", 0.01F, false ).getUniversalBitmap();
		statistics_highestTrophiesLabel.setImageBitmap( statistics_highestTrophiesLabelBitmap );
		Bitmap statistics_highestTrophiesValueBitmap = new TextBitmapView( activity, 402, 46, ""+activity.highestTrophies, Color.WHITE, 0.875F, "Left", 0.02F, false ).getUniversalBitmap();
		statistics_highestTrophiesValue.setImageBitmap( statistics_highestTrophiesValueBitmap );

		//DECK
		Bitmap deck_titleBitmap = new TextBitmapView( activity, 624, 50, LocalizedStrings.battleDeck( activity.language ), Color.WHITE, 0.825F, "Center", 0.0F, true ).getUniversalBitmap();
		deck_title.setImageBitmap( deck_titleBitmap );
		// The deck is read as exactly eight slots, indices 0 to 7, so battleDeck must have at
		// least eight entries. Card images are set for every slot, including empty ones.
		deck_card1.setImageResource( ImageResources.cardImage( activity.battleDeck[0] ) );
		deck_card2.setImageResource( ImageResources.cardImage( activity.battleDeck[1] ) );
		deck_card3.setImageResource( ImageResources.cardImage( activity.battleDeck[2] ) );
		deck_card4.setImageResource( ImageResources.cardImage( activity.battleDeck[3] ) );
		deck_card5.setImageResource( ImageResources.cardImage( activity.battleDeck[4] ) );
		deck_card6.setImageResource( ImageResources.cardImage( activity.battleDeck[5] ) );
		deck_card7.setImageResource( ImageResources.cardImage( activity.battleDeck[6] ) );
		deck_card8.setImageResource( ImageResources.cardImage( activity.battleDeck[7] ) );
		// An empty string marks an empty slot. For an empty slot the level image keeps its layout
		// default, because level and rarity are looked up in gameData only for a named card.
		if( !activity.battleDeck[0].equals("") )
			deck_level1.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[0]), activity.gameData.getCardRarity(activity.battleDeck[0]) ) );
		if( !activity.battleDeck[1].equals("") )
			deck_level2.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[1]), activity.gameData.getCardRarity(activity.battleDeck[1]) ) );
		if( !activity.battleDeck[2].equals("") )
			deck_level3.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[2]), activity.gameData.getCardRarity(activity.battleDeck[2]) ) );
		if( !activity.battleDeck[3].equals("") )
			deck_level4.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[3]), activity.gameData.getCardRarity(activity.battleDeck[3]) ) );
		if( !activity.battleDeck[4].equals("") )
			deck_level5.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[4]), activity.gameData.getCardRarity(activity.battleDeck[4]) ) );
		if( !activity.battleDeck[5].equals("") )
			deck_level6.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[5]), activity.gameData.getCardRarity(activity.battleDeck[5]) ) );
		if( !activity.battleDeck[6].equals("") )
			deck_level7.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[6]), activity.gameData.getCardRarity(activity.battleDeck[6]) ) );
		if( !activity.battleDeck[7].equals("") )
			deck_level8.setImageResource( ImageResources.cardLevelImage( activity.gameData.getCardLevel(activity.battleDeck[7]), activity.gameData.getCardRarity(activity.battleDeck[7]) ) );
		// The text is the localized caption, a colon, the average elixir and a trailing space. An
		// average of 3.875 formats as "3.88" with String.format's half-up rounding. String.format
		// uses the default locale, so the separator can be a comma.
		TextBitmapView deck_elixirTextBitmapView = new TextBitmapView( activity, 750, 64, LocalizedStrings.elixirCostAverage( activity.language )+": "+String.format("%.2f",activity.getAverageDeckElixir())+" ", Color.rgb( 255, 102, 255 ), 0.80F, "Center", 0.02F, true );
		// This label is built as a separate object so autoWidth can be set after construction and
		// before the bitmap is requested.
		deck_elixirTextBitmapView.autoWidth = true;
		Bitmap deck_elixirTextBitmap = deck_elixirTextBitmapView.getUniversalBitmap();
		deck_elixirText.setImageBitmap( deck_elixirTextBitmap );

		//LEVEL
		Bitmap level_titleBitmap = new TextBitmapView( activity, 624, 50, LocalizedStrings.playerLevel( activity.language ), Color.WHITE, 0.825F, "Center", 0.0F, true ).getUniversalBitmap();
		level_title.setImageBitmap( level_titleBitmap );
		// The level icon is a drawable picked from the activity's level. The popup title below is
		// also a prebuilt image chosen per language, not a rendered bitmap.
		level_icon.setImageResource( ImageResources.getPlayerLevelImage(activity.level) );

		//POPUP
		popup_title.setImageResource( ImageResources.getPlayerProfileTitleImage( activity.language ) );
		// Plays the click sound before dismissing, while activity is still set.
		closeButton.setOnClickListener( new View.OnClickListener()
		{
			@Override public void onClick( View view )
			{
				activity.playSound( SoundEffects.soundPath("Click04") );
				dismiss();
			}
		});

		// Views have no size during onCreateView, so the animation waits for the first global
		// layout pass. Later passes still call this listener, and the flag stops them from
		// replaying it.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override public void onGlobalLayout()
			{
				if( animationPlayed == false )
				{
					playEntranceAnimation();
					animationPlayed = true;
				}
			}
		});
		return rootView;
	}

	/**
	 * Rebuilds the player name and clan views from the activity's current values, using the same
	 * sizes and rules as onCreateView. It uses getView() without a check, so it must only be
	 * called between onCreateView and onDestroyView.
	 */
	public void updateClanInfo()
	{
		View rootView = getView();
		ImageView general_playerName = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_player_name );
		LinearLayout general_clan = (LinearLayout)rootView.findViewById( R.id.ll_player_profile_general_clan );
		ImageView general_clanName = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_clan_name );
		ImageView general_leaderName = (ImageView)rootView.findViewById( R.id.iv_player_profile_general_leader_name );
		Bitmap general_playerNameBitmap = new TextBitmapView( activity, 539, 95, activity.userName, Color.WHITE, 0.8F, "Left", 0.02F, true ).getUniversalBitmap();
		general_playerName.setImageBitmap( general_playerNameBitmap );
		if( !activity.clanName.equals( "" ) )
		{
			general_clan.setVisibility( View.VISIBLE );
			Bitmap general_clanNameBitmap = new TextBitmapView( activity, 537, 68, activity.clanName, -52, 0.75F, "Left", 0.02F, true ).getUniversalBitmap();
			general_clanName.setImageBitmap( general_clanNameBitmap );
			Bitmap general_leaderNameBitmap = new TextBitmapView( activity, 537, 37, LocalizedStrings.leaderLabel( activity.language ), Color.rgb( 51, 51, 51 ), 0.85F, "Left", 0.02F, false ).getUniversalBitmap();
			general_leaderName.setImageBitmap( general_leaderNameBitmap );
		}
		else general_clan.setVisibility( View.INVISIBLE );
	}

	/**
	 * When getView() returns null, outside the view's lifetime, nothing runs.
	 */
	public void playEntranceAnimation()
	{
		View rootView = getView();
		if( rootView != null )
		{
			FrameLayout dialogWindow = (FrameLayout)rootView.findViewById( R.id.fl_player_profile_dialog );
			// Animates backgroundColor through its setter. ArgbEvaluator interpolates each color
			// channel separately; plain int interpolation would step through unrelated colors.
			// Alpha rises from 0x00 to 0x77 over 650 ms.
			ObjectAnimator animation1 = ObjectAnimator.ofInt( (LinearLayout)rootView.findViewById( R.id.ll_player_profile_background ), "backgroundColor", 0x00000000, 0x77000000 );
			animation1.setDuration(650);
			animation1.setEvaluator( new ArgbEvaluator() );
			ObjectAnimator animation2 = ObjectAnimator.ofFloat( dialogWindow, View.SCALE_X, 0.97F, 1.0F );
			animation2.setDuration( 300 );
			// A tension of 4.0 carries the scale past 1.0 before it settles, giving a short
			// bounce. The Y animation uses the same settings, so the window keeps its proportions.
			animation2.setInterpolator( new OvershootInterpolator( 4.0F ) );
			ObjectAnimator animation3 = ObjectAnimator.ofFloat( dialogWindow, View.SCALE_Y, 0.97F, 1.0F );
			animation3.setDuration( 300 );
			animation3.setInterpolator( new OvershootInterpolator( 4.0F ) );
			AnimatorSet animationSet = new AnimatorSet();
			// All three start together. The set lasts as long as the 650 ms fade, which outlasts
			// the 300 ms scale.
			animationSet.playTogether( animation1, animation2, animation3 );
			animationSet.start();
		}
	}

	public void dismiss()
	{
		// getFragmentManager() is null once the fragment is detached, and then nothing happens.
		FragmentManager fragmentManager = getFragmentManager();
		if( fragmentManager != null )
		{
			// The pop only happens when a fragment tagged PlayerProfileFragment is present, so
			// calling this when none is found does nothing and requests no ad.
			PlayerProfileFragment fragmentCheck = (PlayerProfileFragment)fragmentManager.findFragmentByTag( "PlayerProfileFragment" );
			if( fragmentCheck != null )
			{
				// INCLUSIVE pops the named PlayerProfileBackStack entry itself along with every
				// entry above it. popBackStack is queued, not run immediately, so the next line
				// runs while this fragment is still attached.
				fragmentManager.popBackStack( "PlayerProfileBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE );
				activity.showInterstitialAd();
			}
		}
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		// Dropped together with the view. After this, no code path that reads activity may run.
		activity = null;
	}
}
