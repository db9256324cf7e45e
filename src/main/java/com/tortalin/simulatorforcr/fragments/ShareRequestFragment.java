/*
 * Shows a share-request overlay, letterboxed to a fixed width-to-height ratio of 1.0485437 within
 * 83.5% of the screen height, using overlay images chosen by the host's language, and plays an
 * entrance animation once the first layout pass completes. Tapping the dim background only
 * dismisses it. Tapping the share button plays a click, clears and saves the host's
 * shareRequestAvailable flag, calls shareResult(false) and then dismisses. Dismissal pops the back
 * stack entry named "ShareRequestSimpleBackStack" inclusively, so the fragment must be added under
 * that name for either tap to remove it. The activity field is valid only between onCreateView and
 * onDestroyView.
 */
package com.tortalin.simulatorforcr.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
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
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.SoundEffects;

public class ShareRequestFragment extends Fragment {

    public MainActivity activity;
    /**
     * Guards the entrance animation. The global layout listener fires on every layout pass and is
     * never removed, so this flag lets only the first pass start it. It is never reset, so a view
     * recreated on the same instance does not animate again.
     */
    public boolean hasAnimatedIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is always MainActivity. The reference is kept from onCreateView
        // until onDestroyView clears it, and the click listeners read it.
        this.activity = (MainActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.share_request_simple_layout, container, false);

        // Set spacing and size (for letterbox effect)
        float spaceLeft = 0.0f;
        float spaceRight = 0.0f;
        float spaceTop = 0.0f;
        float spaceBottom = 0.0f;
        float screenWidth = activity.screenWidth;
        // Only 83.5% of the screen height is treated as available, and the content is fitted into
        // that reduced area.
        float screenHeight = activity.screenHeight * 0.835f;
        float width = screenWidth;
        float height = screenHeight;
        float aspectRatio = width / height;
        // The content is held at width / height = 1.0485437, and the leftover space is split
        // evenly on both sides. For example, a 1920 x 1080 screen gives a 1920 x 901.8 area with
        // ratio 2.13. The content width then becomes 1.0485437 * 901.8 = 945.6, and the remaining
        // 974.4 pixels become 487.2 on the left and 487.2 on the right.
        if (aspectRatio > 1.0485437f) { // Current screen is more horizontally elongated
            float horizontalSpace = width - (1.0485437f * height);
            spaceLeft = horizontalSpace / 2;
            spaceRight = horizontalSpace / 2;
            width = width - spaceLeft - spaceRight;
        } else if (aspectRatio < 1.0485437f) { // Current screen is more vertically elongated
            // A taller area keeps its full width and reduces its height instead. For example, 1080
            // x 1920 gives a 1080 x 1603.2 area. The content height becomes 1080 / 1.0485437 =
            // 1030.0, and the remaining 573.2 pixels become 286.6 above and 286.6 below.
            float verticalSpace = height - (width / 1.0485437f);
            spaceTop = verticalSpace / 2;
            spaceBottom = verticalSpace / 2;
            height = height - spaceTop - spaceBottom;
        } else if (aspectRatio == 1.0485437f) {
            // Exact fit, no spacing needed
        }

        // Set comp screen sizes
        LinearLayout compLeftSpacing = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_left_spacing);
        // Each cast to LinearLayout.LayoutParams holds only while the view sits directly inside a
        // LinearLayout. The float sizes are truncated to whole pixels, so 286.6 becomes 286, and
        // the spacers plus the centre can fall a pixel or two short of the area.
        LinearLayout.LayoutParams compLeftSpacingParams = (LinearLayout.LayoutParams)
                compLeftSpacing.getLayoutParams();
        compLeftSpacingParams.width = (int) spaceLeft;
        compLeftSpacing.setLayoutParams(compLeftSpacingParams);
        LinearLayout compRightSpacing = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_right_spacing);
        LinearLayout.LayoutParams compRightSpacingParams = (LinearLayout.LayoutParams)
                compRightSpacing.getLayoutParams();
        compRightSpacingParams.width = (int) spaceRight;
        compRightSpacing.setLayoutParams(compRightSpacingParams);
        LinearLayout compHorizontalCenter = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_horizontal_center);
        LinearLayout.LayoutParams compHorizontalCenterParams = (LinearLayout.LayoutParams)
                compHorizontalCenter.getLayoutParams();
        compHorizontalCenterParams.width = (int) width;
        compHorizontalCenter.setLayoutParams(compHorizontalCenterParams);
        LinearLayout compTopSpacing = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_top_spacing);
        LinearLayout.LayoutParams compTopSpacingParams = (LinearLayout.LayoutParams)
                compTopSpacing.getLayoutParams();
        compTopSpacingParams.height = (int) spaceTop;
        compTopSpacing.setLayoutParams(compTopSpacingParams);
        LinearLayout compBottomSpacing = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_bottom_spacing);
        LinearLayout.LayoutParams compBottomSpacingParams = (LinearLayout.LayoutParams)
                compBottomSpacing.getLayoutParams();
        compBottomSpacingParams.height = (int) spaceBottom;
        compBottomSpacing.setLayoutParams(compBottomSpacingParams);
        LinearLayout compVerticalCenter = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_vertical_center);
        LinearLayout.LayoutParams compVerticalCenterParams = (LinearLayout.LayoutParams)
                compVerticalCenter.getLayoutParams();
        compVerticalCenterParams.height = (int) height;
        compVerticalCenter.setLayoutParams(compVerticalCenterParams);

        // Add background touch listener
        LinearLayout background = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_background);
        // Dismisses without touching any host flag, unlike the share button.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFragment();
            }
        });

        // Set localized images
        ((ImageView) view.findViewById(R.id.iv_share_request_simple_share_button_overlay)).setImageResource(ImageResources.getShareButtonOverlay(activity.language));
        ((LinearLayout) view.findViewById(R.id.ll_share_request_simple_overlay)).setBackgroundResource(ImageResources.getShareRequestOverlay(activity.language));
        LinearLayout rewardOverlay = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_reward_overlay);
        // While a sharing reward is still available, the reward panel shows localized art.
        // Otherwise it shows a fixed completion drawable that is the same for every language.
        if (activity.sharingRewardAvailable) {
            rewardOverlay.setBackgroundResource(ImageResources.getShareRewardOverlay(activity.language));
        } else {
            rewardOverlay.setBackgroundResource(R.drawable.share_request_simple_reward_complete);
        }

        // Add share button touch listener
        FrameLayout shareButton = (FrameLayout) view.findViewById(R.id.fl_share_request_simple_share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The flag is cleared before saveShareAvailable, so false is the value that gets
                // saved. The request therefore counts as used as soon as the button is tapped,
                // before shareResult runs.
                activity.shareRequestAvailable = false;
                activity.saveShareAvailable();
                activity.shareResult(false);
                closeFragment();
            }
        });

        // Set animate in
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Starting the animation from a layout callback means the letterbox sizes set above have
        // already been applied, and getView() returns the inflated view when playEntranceAnimation
        // runs.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!hasAnimatedIn) {
                    playEntranceAnimation();
                    hasAnimatedIn = true;
                }
            }
        });

        return view;
    }

    /**
     * Runs three animators together. The background fades from fully transparent to black with
     * alpha 0x77 over 500 ms. The centred content scales on both axes from 0.97 to 1.0 over 300
     * ms, and the overshoot interpolator with tension 4 carries the scale briefly past 1.0 before
     * it settles. Nothing happens if the view is already gone.
     */
    public void playEntranceAnimation() {
        View view = getView();
        if (view != null) {
            LinearLayout compHorizontalCenter = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_horizontal_center);
            LinearLayout compBackground = (LinearLayout) view.findViewById(R.id.ll_share_request_simple_background);
            ObjectAnimator colorAnimation = ObjectAnimator.ofInt(compBackground, "backgroundColor", 0x00000000, 0x77000000);
            colorAnimation.setDuration(500);
            // ArgbEvaluator blends each colour channel separately. Without it, ofInt would
            // interpolate the packed colour as a single integer and produce wrong intermediate
            // colours.
            colorAnimation.setEvaluator(new ArgbEvaluator());
            ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(compHorizontalCenter, View.SCALE_X, 0.97f, 1.0f);
            scaleAnimX.setDuration(300);
            scaleAnimX.setInterpolator(new OvershootInterpolator(4));
            ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(compHorizontalCenter, View.SCALE_Y, 0.97f, 1.0f);
            scaleAnimY.setDuration(300);
            scaleAnimY.setInterpolator(new OvershootInterpolator(4));
            AnimatorSet entranceAnimatorSet = new AnimatorSet();
            entranceAnimatorSet.playTogether(colorAnimation, scaleAnimX, scaleAnimY);
            entranceAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) { }

                @Override
                public void onAnimationRepeat( Animator animator) { }

                @Override
                public void onAnimationEnd(Animator animator) { }

                @Override
                public void onAnimationCancel(Animator animator) { }

            });
            entranceAnimatorSet.start();
        }
    }

    public void closeFragment() {
        // getFragmentManager() returns null once the fragment is detached, so a late tap then
        // closes nothing. popBackStack only queues the pop, so the view is still present when this
        // method returns.
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.popBackStack("ShareRequestSimpleBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity reference is dropped with the view, so activity is null from here until
        // onCreateView runs again.
        activity = null;
    }

}
