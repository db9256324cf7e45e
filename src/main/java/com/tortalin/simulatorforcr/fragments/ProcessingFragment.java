/*
 * Shows a processing overlay whose progress bar fills from 0 to 100 over the Duration argument.
 * The bar sits inside a content box fitted to a fixed aspect ratio within 70% of screen width and
 * 75% of screen height. The bar animation starts on the first layout pass. When it ends in
 * DeckAnalyzer-Analyze mode, control passes to the fragment tagged BattleFragment through
 * analyzeDeck. Each resume fades in a dim backdrop, and removeSelf removes the fragment tagged
 * ProcessingFragment by transaction.
 */
package com.tortalin.simulatorforcr.fragments;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.customviews.ProgressBarView;
import com.tortalin.simulatorforcr.support.ImageResources;

public class ProcessingFragment extends Fragment
{
	/**
	 * Set in onCreate, which runs before onCreateView reads the screen size from it, and nulled in
	 * onDestroy.
	 */
	MainActivity activity;
	/**
	 * Only DeckAnalyzer-Analyze has any effect: it swaps in the processing label image and runs
	 * the deck analysis when the bar completes.
	 */
	String mode = "";
	public ProgressBarView progressBar;
	/**
	 * The layout listener fires on every pass and is never removed, so this flag makes sure the
	 * animator is created only once.
	 */
	public boolean animationStarted = false;
	/**
	 * This is only a default, because onCreateView overwrites it. Bundle.getInt returns 0 when
	 * Duration is absent, and then the bar completes at once.
	 */
	public int durationMs = 1500;
	/**
	 * Highest whole percent shown so far; the update listener never lowers it.
	 */
	public int progress = 0;

	//============EVENT METHODS============

	@Override public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		activity = (MainActivity)getActivity();
	}

	@Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		//PREPARATION
		mode = getArguments().getString( "Mode" );
		// The fragment must be created with arguments; mode is later used with equals without a
		// null check, so Mode must be present too.
		durationMs = getArguments().getInt( "Duration" );
		final View rootView = inflater.inflate( R.layout.processing_layout, container, false );

		//BACKGROUND SPACING
		final float screenWidth = activity.screenWidth;
		final float screenHeight = activity.screenHeight;
		float contentHorizontalSpacing;
		float contentVerticalSpacing;
		float contentWidth;
		float contentHeight;
		// Example: on 1920x1080 the area is 1344x810 with a ratio of about 1.66, below the target.
		// The else-if branch then gives a content height of 1344/3.3402061 ≈ 402.4 and top and
		// bottom gaps of (810-402.4)/2 ≈ 203.8, truncated to 203.
		float contentWindowRatio = (screenWidth*0.7F)/(screenHeight*0.75F);
		// A wider area is padded left and right, a taller one top and bottom. Only an exact match
		// leaves both gaps at zero.
		if( contentWindowRatio > 3.3402061F )
		{
			contentWidth = (screenHeight*0.75F)*3.3402061F;
			contentHorizontalSpacing = (screenWidth*0.7F-contentWidth)/2.0F;
			contentVerticalSpacing = 0.0F;
		}
		else if( contentWindowRatio < 3.3402061F )
		{
			contentHeight = (screenWidth*0.7F)/3.3402061F;
			contentVerticalSpacing = (screenHeight*0.75F-contentHeight)/2.0F;
			contentHorizontalSpacing = 0.0F;
		}
		else
		{
			contentHorizontalSpacing = 0.0F;
			contentVerticalSpacing = 0.0F;
		}
		LinearLayout horizontalLeftSpacing = (LinearLayout)rootView.findViewById( R.id.ll_processing_content_left_spacing );
		LinearLayout.LayoutParams horizontalLeftSpacingLayoutParams = (LinearLayout.LayoutParams)horizontalLeftSpacing.getLayoutParams();
		horizontalLeftSpacingLayoutParams.width = (int)contentHorizontalSpacing;
		horizontalLeftSpacing.setLayoutParams( horizontalLeftSpacingLayoutParams );
		LinearLayout horizontalRightSpacing = (LinearLayout)rootView.findViewById( R.id.ll_processing_content_right_spacing );
		LinearLayout.LayoutParams horizontalRightSpacingLayoutParams = (LinearLayout.LayoutParams)horizontalRightSpacing.getLayoutParams();
		horizontalRightSpacingLayoutParams.width = (int)contentHorizontalSpacing;
		horizontalRightSpacing.setLayoutParams( horizontalRightSpacingLayoutParams );
		LinearLayout horizontalCenter = (LinearLayout)rootView.findViewById( R.id.ll_processing_content_horizontal_center );
		LinearLayout.LayoutParams horizontalCenterLayoutParams = (LinearLayout.LayoutParams)horizontalCenter.getLayoutParams();
		// The center is the area width minus both gaps, so gaps plus center fill the 70% width, up
		// to int truncation.
		horizontalCenterLayoutParams.width = (int)(screenWidth*0.7F-contentHorizontalSpacing-contentHorizontalSpacing);
		horizontalCenter.setLayoutParams( horizontalCenterLayoutParams );
		LinearLayout verticalTopSpacing = (LinearLayout)rootView.findViewById( R.id.ll_processing_content_top_spacing );
		LinearLayout.LayoutParams verticalTopSpacingLayoutParams = (LinearLayout.LayoutParams)verticalTopSpacing.getLayoutParams();
		verticalTopSpacingLayoutParams.height = (int)contentVerticalSpacing;
		verticalTopSpacing.setLayoutParams( verticalTopSpacingLayoutParams );
		LinearLayout verticalBottomSpacing = (LinearLayout)rootView.findViewById( R.id.ll_processing_content_bottom_spacing );
		LinearLayout.LayoutParams verticalBottomSpacingLayoutParams = (LinearLayout.LayoutParams)verticalBottomSpacing.getLayoutParams();
		verticalBottomSpacingLayoutParams.height = (int)contentVerticalSpacing;
		verticalBottomSpacing.setLayoutParams( verticalBottomSpacingLayoutParams );
		LinearLayout verticalCenter = (LinearLayout)rootView.findViewById( R.id.ll_processing_content_vertical_center );
		LinearLayout.LayoutParams verticalCenterLayoutParams = (LinearLayout.LayoutParams)verticalCenter.getLayoutParams();
		verticalCenterLayoutParams.height = (int)(screenHeight*0.75F-contentVerticalSpacing-contentVerticalSpacing);
		verticalCenter.setLayoutParams( verticalCenterLayoutParams );

		//PREPARE FOR IMAGE CREATION
		int imageTargetWidth = (int)(screenWidth*0.836*0.7);
		// Integer division. On a 1920 pixel wide screen the width is (int)(1920*0.836*0.7) = 1123,
		// and the height is 1123/54 = 20.
		int imageTargetHeight = imageTargetWidth/54;

		//CREATE PROGRESS BAR
		progressBar = new ProgressBarView( activity, imageTargetWidth, imageTargetHeight );
		LinearLayout progressBarHost = (LinearLayout)rootView.findViewById( R.id.ll_processing_progress_bar_content );
		progressBarHost.addView( progressBar, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

		//PROCESSING TEXT
		ImageView processingText = (ImageView)rootView.findViewById( R.id.iv_processing_label_text );
		// In any other mode the label keeps the image from the layout.
		if( mode.equals("DeckAnalyzer-Analyze") )
		{
			processingText.setImageResource( ImageResources.getProcessingLabelImage(activity.language) );
		}

		//START PROGRESS ANIMATION
		rootView.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override public void onGlobalLayout()
			{
				if( animationStarted == false )
				{
					animationStarted = true;
					ValueAnimator progressBarAnimation = ValueAnimator.ofFloat( 0.0F, 100.0F );
					progressBarAnimation.setDuration(durationMs);
					progressBarAnimation.setInterpolator( new LinearInterpolator() );
					progressBarAnimation.addUpdateListener( new ValueAnimator.AnimatorUpdateListener()
					{
						@Override public void onAnimationUpdate( ValueAnimator updatedAnimation )
						{
							// The animated value is a boxed Float. Truncating it to int means 99.9
							// shows as 99, and 100 appears only on the final frame.
							int value = (int)(float)(Float)updatedAnimation.getAnimatedValue();
							// Progress only grows, so a repeated or lower frame value never moves
							// the bar backwards.
							if( value > progress ) progress = value;
							// The check is needed because onDestroy nulls progressBar while the
							// animator may still be running.
							if( progressBar != null ) progressBar.setProgress( progress );
						}
					});
					progressBarAnimation.addListener( new Animator.AnimatorListener()
					{
						@Override public void onAnimationStart( Animator animator )
						{

						}

						@Override public void onAnimationEnd( Animator animator )
						{
							// The overlay is not removed here; removeSelf is a separate call.
							if( mode.equals("DeckAnalyzer-Analyze") )
							{
								FragmentManager fragmentManager = getFragmentManager();
								if( fragmentManager != null )
								{
									// BattleFragment is looked up by tag at the end of the
									// animation. If the manager is detached or no such fragment
									// exists, nothing happens.
									BattleFragment battleFragment = (BattleFragment)(fragmentManager.findFragmentByTag("BattleFragment"));
									if( battleFragment != null ) battleFragment.analyzeDeck();
								}
							}
						}

						@Override public void onAnimationCancel( Animator animator )
						{

						}

						@Override public void onAnimationRepeat( Animator animator )
						{

						}
					});
					progressBarAnimation.start();
				}
			}
		});

		//RETURN VIEW
		return rootView;
	}

	/**
	 * Removes whatever fragment is registered under the ProcessingFragment tag, not necessarily
	 * this instance. commit schedules the removal rather than doing it at once.
	 */
	public void removeSelf()
	{
		if( getFragmentManager() != null )
		{
			ProcessingFragment fragmentCheck = (ProcessingFragment)getFragmentManager().findFragmentByTag( "ProcessingFragment" );
			if( fragmentCheck != null )
			{
				FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
				fragmentTransaction.remove( fragmentCheck );
				fragmentTransaction.commit();
			}
		}
	}

	@Override public void onResume()
	{
		super.onResume();
		// Runs on every resume, so returning to this fragment replays the fade from transparent.
		fadeBackground();
	}

	public void fadeBackground()
	{
		View rootView = getView();
		if( rootView != null )
		{
			// ArgbEvaluator blends each color channel separately, and alpha rises from 0x00 to
			// 0x66 over 400 ms.
			ObjectAnimator animation = ObjectAnimator.ofInt( (LinearLayout)rootView.findViewById(R.id.ll_processing_background), "backgroundColor", 0x00000000, 0x66000000 );
			animation.setDuration(400);
			animation.setEvaluator( new ArgbEvaluator() );
			animation.start();
		}
	}

	@Override public void onDestroy()
	{
		super.onDestroy();
		// Once cleared, late animator updates skip the bar through the null check in the update
		// listener.
		progressBar = null;
		activity = null;
	}
}
