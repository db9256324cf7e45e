/*
 * Runs the whole app from one activity. It loads the saved profile and settings from the default
 * SharedPreferences, shows each screen as a fragment in its own container, and keeps the player's
 * currency, trophies, arena, level and deck as public fields that fragments read and change
 * through its methods. Each add, increment and save method updates a field, writes it straight
 * back with commit, and refreshes the top bar or profile fragment when one is attached under its
 * tag. onCreate reads preferences and shows the splash, and initialize must run after it:
 * initialize builds gameData, the shop and the leaderboard, wires the four bottom-bar tabs and
 * sets up the interstitial ad networks. Ads share one timer, lastAdTime against adInterval, which
 * every shown ad resets through onAdShown, while sound and music use two MediaPlayer fields that
 * are rebuilt per track and silenced while an ad is up.
 */
package com.tortalin.simulatorforcr;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.fragments.AboutUsFragment;
import com.tortalin.simulatorforcr.fragments.AnalyzeResultFragment;
import com.tortalin.simulatorforcr.fragments.BattleFightResultFragment;
import com.tortalin.simulatorforcr.fragments.BattleFragment;
import com.tortalin.simulatorforcr.fragments.CardSelectionFragment;
import com.tortalin.simulatorforcr.fragments.ChestInfoGeneralFragment;
import com.tortalin.simulatorforcr.fragments.ChestInfoProFragment;
import com.tortalin.simulatorforcr.fragments.ExitConfirmationFragment;
import com.tortalin.simulatorforcr.fragments.ObtainedFragment;
import com.tortalin.simulatorforcr.fragments.VideoRewardFragment;
import com.tortalin.simulatorforcr.fragments.CardSelectPopupFragment;
import com.tortalin.simulatorforcr.fragments.CardsFragment;
import com.tortalin.simulatorforcr.fragments.CongratulationFragment;
import com.tortalin.simulatorforcr.fragments.DisclaimerFragment;
import com.tortalin.simulatorforcr.fragments.LanguageSelectionFragment;
import com.tortalin.simulatorforcr.fragments.MoreAppsFragment;
import com.tortalin.simulatorforcr.fragments.NameInputFragment;
import com.tortalin.simulatorforcr.fragments.PlayerProfileFragment;
import com.tortalin.simulatorforcr.fragments.ProcessingFragment;
import com.tortalin.simulatorforcr.fragments.ProfileFragment;
import com.tortalin.simulatorforcr.fragments.RatingRequestFragment;
import com.tortalin.simulatorforcr.fragments.SettingsFragment;
import com.tortalin.simulatorforcr.fragments.ShareRequestFragment;
import com.tortalin.simulatorforcr.fragments.ShopFragment;
import com.tortalin.simulatorforcr.fragments.SplashFragment;
import com.tortalin.simulatorforcr.fragments.TopBarFragment;
import com.tortalin.simulatorforcr.fragments.TopRoyaleFragment;
import com.tortalin.simulatorforcr.support.AssetLoader;
import com.tortalin.simulatorforcr.support.GameData;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends Activity {

    // Object Arrays
    public ArrayList<CardInfo> cardInfoList;
    /**
     * Built in initialize, not onCreate; generateShopCards, buyCard and getAverageDeckElixir read
     * it, so they fail on a null gameData if called before initialize.
     */
    public GameData gameData;
    public Chest openedChest;
    public Chest shownChest;
    /**
     * battleDeckAnalysis feeds startBattle: its overallStrength sets the win chance, and a null
     * value counts as strength 0.
     */
    public AssetLoader battleDeckAnalysis, analyzeResult;

    // Label Variables
    public String language = "Unknown";
    /**
     * Filled in onCreate from the locale's language code and left as "Unknown" when no branch
     * matches; onAppLaunched offers language selection on first launch only when it is not
     * "Unknown".
     */
    public String deviceLanguage = "Unknown";

    /**
     * Set in onCreate as 205 * screenHeight / 1920 with integer division, so a 1080-pixel-tall
     * screen gives 221400 / 1920 = 115.
     */
    private int scaledUnitHeight = 1000;

    // Music and Sound
    public MediaPlayer soundPlayer, musicPlayer;

    // Ad Variables
    private boolean isAdInitialized = false;
    /**
     * Time in milliseconds of the last shown ad, or of initialize or onResume after an ad; every
     * show method compares System.currentTimeMillis() - lastAdTime with adInterval.
     */
    private long lastAdTime = 0; // Time of last ad displayed
    /**
     * Milliseconds that must pass between interstitials; initialize keeps 85000 on one path and
     * raises it to 120000 on the other.
     */
    private long adInterval = 85000; // Interval to display ads
    private String preferredAdNetwork = "Admob";

    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Set by onAdShown and not cleared in this class; while it is false, onExitClick backdates the
     * ad timer before calling showAdIfDue.
     */
    private boolean hasShownAd = false;
    /**
     * True from onAdShown until the next onResume; while true, playSound and playMusic return
     * without playing anything.
     */
    private boolean isAdShowing = false;
    /**
     * Gates Unity and Chartboost inside showInterstitialAd; showRewardedAd does not check it.
     */
    private boolean allowExtraAdNetworks = false;
    /**
     * Network named by the last successful show call; onAdShown skips re-preparing that same
     * network right after it was shown.
     */
    private String lastAdNetwork = "";

    // Ad network ids
    private static String adMobAppId = "";
    private static String adMobInterstitialId = "";
    private static String unusedAdId = "";
    private static String facebookPlacementId = "";
    private static String unityGameId = "";
    private static String chartboostAppId = "";
    private static String chartboostAppSignature = "";
    private static String primaryTestDevice = "";
    private static String secondaryTestDevice = "";

    // Local Variables
    public int versionCode = 5; // Current version code
    /**
     * Version code stored by the last run; 0 means none was stored, which initialize treats as a
     * first install.
     */
    public int lastVersionCode = 0;

    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * When true, showInterstitialAd, showAdIfDue and showRewardedAd show nothing at all.
     */
    public boolean adsDisabled = false;
    /**
     * isSharePending and shareStartTime are set by shareResult and read by onActivityResult to
     * decide whether the sharing reward is granted.
     */
    public boolean isSharePending = false;
    public long shareStartTime = 0;

    /**
     * Eight card names loaded from preferences; an empty-string entry marks an empty slot, and
     * getAverageDeckElixir skips those slots.
     */
    public String[] battleDeck = new String[8]; // Battle deck

    /**
     * Parallel arrays for the six shop slots: slot n in the UI is index n - 1 in both, as buyCard
     * reads them.
     */
    public String[] shopCardNames = new String[6];
    /**
     * Prices grow by the card's rarity base each time buyCard sells that slot, so a common slot
     * goes 2, then 4, then 6.
     */
    public int[] shopCardPrices = new int[6];

    /**
     * 1 is shop, 2 cards, 3 profile and 4 battle; the tab listeners, updateBottomBar and
     * showContentForTab all use this numbering.
     */
    public int selectedTab = 3;
    public int chestPage = 1; // Chest page shown on the profile, 1 to 3

    public String userName = "";
    public String clanName = "";
    public int gold = 0;
    public int gems = 0;
    public int trophies = 0;
    /**
     * arena and challenger move at most one step per addTrophies call; challenger counts the steps
     * above 4000 trophies while arena is 12.
     */
    public int arena = 1;
    public int challenger = 0;
    /**
     * Levels run from 1 to 13; addExp stops adding experience once level reaches 13.
     */
    public int level = 1;
    public int exp = 0;
    /**
     * Recomputed by updatePlayerRank whenever trophies change and after the top three are picked
     * in initialize.
     */
    public int playerRank = 0;

    public int totalBattles = 0;
    public int totalWins = 0;
    public int threeCrownWins = 0;
    /**
     * Starts at 8 for a new profile, matching the default read for its preference in onCreate.
     */
    public int cardsFound = 8;
    public int highestTrophies = 0;

    public int totalCardTypes = 83;

    public int simulationFactor = 1;
    public boolean isBattleEnabled = true;

    public boolean isTipEnabled = true;
    public boolean isHintEnabled = true;
    public boolean hasPendingPopup = false;

    /**
     * Filled by startBattle with the opponent's name and both crown counts before the result
     * fragment is shown.
     */
    public String opponentName = "";
    public int playerCrowns = 0;
    public int opponentCrowns = 0;

    /**
     * Category, action and rank of the one queued congratulation; addExp, addArena and
     * addChallenger fill them while BattleFightResultFragment is attached, so a later call in the
     * same result overwrites an earlier one.
     */
    public String pendingPopupCategory = "";
    public String pendingPopupAction = "";
    public int pendingPopupRank = 0;

    public String topName1 = "Top 1";
    /**
     * Placeholder leaderboard values; pickTopNames replaces them with trophies from 6200 upward,
     * each place 1 to 40 below the one above.
     */
    public int topTrophies1 = 6000;

    public String topName2 = "Top 2";
    public int topTrophies2 = 5500;

    public String topName3 = "Top 3";
    public int topTrophies3 = 5000;

    public boolean isFreshSession = true;
    /**
     * Asset path of the looping track last started by playMusic; onDestroy clears it.
     */
    public String currentMusic = "";
    /**
     * initialize closes the splash only when both isSplashPending and isSplashReady are true;
     * onResume also restarts music while isSplashPending is set.
     */
    public boolean isSplashPending = false;
    public boolean isSplashReady = false;
    /**
     * Launch count kept across runs; onAppLaunched raises it, and rating and share requests wait
     * until it is above 1.
     */
    public int appOpenCount = 0;
    /**
     * Counts back presses that reach the exit prompt; onExitClick shows the more-apps screen at
     * fixed counts of this value.
     */
    public int exitClickCount = 0;
    /**
     * Counts calls to onActionPerformed, whose milestone values trigger the rating and share
     * requests.
     */
    public int totalActionCount = 0;

    /**
     * Both canShowShortcutIcon and showShortcutIcon must be true for initialize to post the
     * notification; the first is stored false while that call runs and set back to true afterward.
     */
    public boolean canShowShortcutIcon = true;
    public boolean showShortcutIcon = true;
    public boolean isPlaySound = true;
    public boolean isPlayMusic = true;

    /**
     * Request flags loaded from preferences; saveRatingAvailable, saveShareAvailable and
     * saveSharingRewardAvailable write them back, and onActivityResult clears
     * sharingRewardAvailable after a rewarded share.
     */
    public boolean ratingRequestAvailable = true;
    public boolean shareRequestAvailable = true;
    public boolean sharingRewardAvailable = true;
    public boolean adDisplayEnabled = true;

    /**
     * Keys in the default SharedPreferences; renaming any key makes the next run read its default
     * instead of the stored value.
     */
    public static String languagePref = "Language Pref";
    public static String lastOpenedVersionCodePref = "Last Opened Version Code Pref";
    public static String appOpenCountPref = "App Open Count Pref";
    public static String appExitClickCountPref = "App Exit Click Count Pref";
    public static String totalActionCountPref = "Total Action Count Pref";
    public static String isCanShowShortcutIconPref = "Is Can Show Shortcut Icon Pref";
    public static String isShowShortcutIconPref = "Is Show Shortcut Icon Pref";
    public static String isPlaySoundPref = "Is Play Sound Pref";
    public static String isPlayMusicPref = "Is Play Music Pref";
    public static String isRatingRequestDisplayAvailablePref = "Is Rating Request Display Available Pref";
    public static String isShareRequestDisplayAvailablePref = "Is Share Request Display Available Pref";
    public static String isSharingRewardAvailablePref = "Is Sharing Reward Available Pref";
    public static String isAdDisplayPref = "Is Ad Display Pref";

    // Profile
    public static String userNamePref = "User Name Pref";
    /**
     * Profile keys, read once in onCreate and written by the matching add, increment and save
     * methods.
     */
    public static String clanNamePref = "Clan Name Pref";
    public static String goldCountPref = "Gold Count Pref";
    public static String gemCountPref = "Gem Count Pref";
    public static String trophyCountPref = "Trophy Count Pref";
    public static String arenaPref = "Arena Pref";
    public static String challengerPref = "Challenger Pref";
    public static String levelPref = "Level Pref";
    public static String expPref = "EXP Pref";
    public static String totalBattlesPref = "Total Battles Pref";
    public static String totalWinPref = "Total Win Pref";
    public static String threeCrownWinsPref = "Three Crown Wins Pref";
    public static String cardsFoundPref = "Cards Found Pref";
    public static String highestTrophiesPref = "Highest Trophies Pref";

    // Battle Deck
    public static String battleDeckCard1Pref = "Battle Deck Initial Card1";
    /**
     * Keys for the eight deck slots, read in order by loadBattleDeck into battleDeck.
     */
    public static String battleDeckCard2Pref = "Battle Deck Initial Card2";
    public static String battleDeckCard3Pref = "Battle Deck Initial Card3";
    public static String battleDeckCard4Pref = "Battle Deck Initial Card4";
    public static String battleDeckCard5Pref = "Battle Deck Initial Card5";
    public static String battleDeckCard6Pref = "Battle Deck Initial Card6";
    public static String battleDeckCard7Pref = "Battle Deck Initial Card7";
    public static String battleDeckCard8Pref = "Battle Deck Initial Card8";

    // Notification id
    public static int notificationId = 504100;
    // Request code for the share intent
    public static int shareRequestCode = 504101;

    /**
     * Reads the screen size and every stored setting and profile value, maps the locale's language
     * to deviceLanguage, then shows only the splash; the bottom bar, ads and game data are wired
     * later in initialize.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Get screen resolution
        Resources resources = this.getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        screenHeight = resources.getDisplayMetrics().heightPixels;

        // Multiplying before dividing keeps integer precision, so a 1920-pixel-tall screen gives
        // exactly 205.
        scaledUnitHeight = 205 * screenHeight / 1920;

        // Get saved data from last session
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // Each default here matches the field's initial value, so a fresh install starts with no
        // gold or gems, arena 1, level 1 and 8 cards found.
        language = sharedPref.getString(languagePref, "Unknown");
        lastVersionCode = sharedPref.getInt(lastOpenedVersionCodePref, 0);
        appOpenCount = sharedPref.getInt(appOpenCountPref, 0);
        exitClickCount = sharedPref.getInt(appExitClickCountPref, 0);
        totalActionCount = sharedPref.getInt(totalActionCountPref, 0);
        canShowShortcutIcon = sharedPref.getBoolean(isCanShowShortcutIconPref, true);
        showShortcutIcon = sharedPref.getBoolean(isShowShortcutIconPref, true);
        isPlaySound = sharedPref.getBoolean(isPlaySoundPref, true);
        isPlayMusic = sharedPref.getBoolean(isPlayMusicPref, true);
        ratingRequestAvailable = sharedPref.getBoolean(isRatingRequestDisplayAvailablePref, true);
        shareRequestAvailable = sharedPref.getBoolean(isShareRequestDisplayAvailablePref, true);
        sharingRewardAvailable = sharedPref.getBoolean(isSharingRewardAvailablePref, true);
        adDisplayEnabled = sharedPref.getBoolean(isAdDisplayPref, true);
        userName = sharedPref.getString(userNamePref, userName);
        clanName = sharedPref.getString(clanNamePref, clanName);
        gold = sharedPref.getInt(goldCountPref, 0);
        gems = sharedPref.getInt(gemCountPref, 0);
        trophies = sharedPref.getInt(trophyCountPref, 0);
        arena = sharedPref.getInt(arenaPref, 1);
        challenger = sharedPref.getInt(challengerPref, 0);
        level = sharedPref.getInt(levelPref, 1);
        exp = sharedPref.getInt(expPref, 0);
        totalBattles = sharedPref.getInt(totalBattlesPref, 0);
        totalWins = sharedPref.getInt(totalWinPref, 0);
        threeCrownWins = sharedPref.getInt(threeCrownWinsPref, 0);
        cardsFound = sharedPref.getInt(cardsFoundPref, 8);
        highestTrophies = sharedPref.getInt(highestTrophiesPref, 0);

        // Detect device language
        String languageCode = Locale.getDefault().getLanguage();

        // The first matching branch wins; with no match deviceLanguage keeps "Unknown".
        if(languageCode.equals("")){
            deviceLanguage = "English";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "Spanish";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "Italian";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "French";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "German";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "Portuguese";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "Russian";
        }
        else if(languageCode.equals("")){
            deviceLanguage = "ChineseSimplify";
        }

        // initialize is not called here; it must run before the tabs, ads or gameData are used.
        showSplashFragment();
    }

    /**
     * Second start-up stage: loads card data, deck, shop and leaderboard, records the version,
     * wires the tab buttons, shows the top bar and profile, counts the launch, sets up and
     * preloads the four ad networks, starts the menu music and finally lets the splash close.
     */
    public void initialize(){

        // Load local data
        gameData = new GameData(this);
        // gameData must be loaded before generateShopCards, which walks gameData.cardNames.
        gameData.loadData();
        gameData.loadSavedState();

        loadBattleDeck();

        generateShopCards();

        // pickTopNames must come before updatePlayerRank, which compares trophies with the top
        // trophies it sets.
        pickTopNames();

        updatePlayerRank();

        // A stored 0 means a first install and a lower stored code means an update; both cases
        // store the current versionCode, so each branch runs once per version.
        if(lastVersionCode == 0){
            lastVersionCode = versionCode;
            saveLastVersion();

            // First time install completed, initialize stuff here
        }
        else if(lastVersionCode < versionCode){
            lastVersionCode = versionCode;
            saveLastVersion();

            // App updated, initialize stuff here
        }

        // The four tab listeners share one pattern: tapping the selected tab does nothing;
        // otherwise leaving the battle tab switches music back to the menu track, a click plays,
        // the tab's content and the bar are redrawn, and an interstitial may show.
        ImageView shopButton = (ImageView)findViewById(R.id.iv_bottom_bar_tab_1_icon);
        shopButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                if(selectedTab != 1){
                    if(selectedTab == 4){
                        playMusic(SoundEffects.soundPath("Menu01"));
                    }

                    playSound(SoundEffects.soundPath("Click03"));

                    selectedTab = 1;

                    showContentForTab(selectedTab);
                    updateBottomBar();
                    showInterstitialAd();
                }

            }
        });

        ImageView cardsButton = (ImageView)findViewById(R.id.iv_bottom_bar_tab_2_icon);
        cardsButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                if(selectedTab != 2){
                    if(selectedTab == 4){
                        playMusic(SoundEffects.soundPath("Menu01"));
                    }

                    playSound(SoundEffects.soundPath("Click03"));

                    selectedTab = 2;

                    showContentForTab(selectedTab);
                    updateBottomBar();
                    showInterstitialAd();
                }

            }
        });

        ImageView profileButton = (ImageView)findViewById(R.id.iv_bottom_bar_tab_3_icon);
        profileButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                if(selectedTab != 3){
                    if(selectedTab == 4){
                        playMusic(SoundEffects.soundPath("Menu01"));
                    }

                    playSound(SoundEffects.soundPath("Click03"));

                    selectedTab = 3;

                    showContentForTab(selectedTab);
                    updateBottomBar();
                    showInterstitialAd();
                }

            }
        });

        // Entering the battle tab always switches to the battle track; the other three listeners
        // handle leaving it.
        ImageView battleButton = (ImageView)findViewById(R.id.iv_bottom_bar_tab_4_icon);
        battleButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                if(selectedTab != 4){
                    playMusic(SoundEffects.soundPath("Battle01"));

                    playSound(SoundEffects.soundPath("Click03"));

                    selectedTab = 4;

                    showContentForTab(selectedTab);
                    updateBottomBar();
                    showInterstitialAd();
                }

            }
        });

        // The top bar is added, not replaced, so later methods find it by the tag "TopBarFragment"
        // to refresh currency and level.
        showTopBarFragment();
        showProfileFragment();
        updateBottomBar();
        // onAppLaunched counts this launch and, on the very first one, shows language selection
        // and the disclaimer.
        onAppLaunched();

        // Calendar months are 0-based, hence the + 1 before the comparisons below.
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDate = c.get(Calendar.DAY_OF_MONTH);

        // From a fixed calendar cutoff onward the notification may be posted and Unity is the
        // preferred network with the 85000 ms interval; before it the interval is 120000 ms and
        // AdMob is preferred.
        if((currentYear == 2018 && currentMonth == 4 && currentDate >= 22) || (currentYear == 2018 && currentMonth >= 5) || currentYear >= 2019){
            if(showShortcutIcon == true){
                if(canShowShortcutIcon == true){
                    // The flag is stored as false before the call and as true after it, so only a
                    // run that stops inside showNotification leaves it stored false.
                    canShowShortcutIcon = false;
                    saveShortcutIconFlag();

                    // Any exception or error from posting the notification is caught and ignored,
                    // so start-up continues past it.
                    try{
                        showNotification(MainActivity.this);
                    }
                    catch(Exception ex){

                    }
                    catch(Error err){

                    }

                    canShowShortcutIcon = true;
                    saveShortcutIconFlag();
                }
            }

            // Setup to display ads
            lastAdTime = System.currentTimeMillis();
            preferredAdNetwork = "Unity";
        }
        else{
            // Setup to display ads
            lastAdTime = System.currentTimeMillis();
            adInterval = 120000;
            preferredAdNetwork = "Admob";
        }

        // Unity and Chartboost become eligible from a slightly earlier cutoff, or before it only
        // when neither the chosen language nor the device language is English.
        if((currentYear == 2018 && currentMonth == 4 && currentDate > 18) || (currentYear == 2018 && currentMonth >= 5) || currentYear >= 2019){
            allowExtraAdNetworks = true;
        }
        else{
            if(language.equals("English") == false && deviceLanguage.equals("English") == false){
                allowExtraAdNetworks = true;
            }
        }

        MobileAds.a(MainActivity.this, adMobAppId);
        // The AdMob interstitial is created once here; its listener's c() override calls
        // requestAdMobAd, and a first request is made right away.
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(adMobInterstitialId);

        adMobInterstitial.setAdListener(new AdListener(){
            @Override
            public void c(){
                requestAdMobAd();
            }
        });

        requestAdMobAd();

        // The Facebook listener's e() override calls a() when c() returns false; its other
        // overrides are empty.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, facebookPlacementId);
        facebookInterstitial.setAdListener(new InterstitialAdListener(){
            @Override
            public void a(Ad ad){

            }

            @Override
            public void b(Ad ad){

            }

            @Override
            public void onError(Ad ad, AdError adError){

            }

            @Override
            public void c(Ad ad){

            }

            @Override
            public void d(Ad ad){

            }

            @Override
            public void e(Ad ad){
                if(facebookInterstitial != null){
                    if(!facebookInterstitial.c()){
                        facebookInterstitial.a();
                    }
                }
            }
        });

        AdSettings.a("");
        AdSettings.a(secondaryTestDevice);
        AdSettings.a(primaryTestDevice);

        facebookInterstitial.a();

        // Initialize Unity Ads
        UnityAds.initialize(MainActivity.this, unityGameId, new IUnityAdsListener(){
            @Override
            public void onUnityAdsReady(String zoneId){

            }

            @Override
            public void onUnityAdsStart(String zoneId){

            }

            @Override
            public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result){

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message){

            }
        });

        // Both delegate overrides call b("Default") again for the same location used by every
        // Chartboost call in this class.
        Chartboost.startWithAppId(this, chartboostAppId, chartboostAppSignature);
        Chartboost.a(this);
        Chartboost.a(true);

        Chartboost.b("Default");

        Chartboost.setDelegate(new ChartboostDelegate(){
            
            @Override
            public void e(String location){
                Chartboost.b("Default");
            }
            
            @Override
            public void f(String location){
                Chartboost.b("Default");
            }
        });

        // Routes the hardware volume keys to the music stream so they control the app's sound
        // effects and music.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        playMusic(SoundEffects.soundPath("Menu01"));

        // Marks initialization as done; the splash closes here only if isSplashPending was already
        // set.
        isSplashReady = true;
        if(isSplashReady == true && isSplashPending == true){
            dismissSplash();
        }
    }

    /**
     * Builds a request and loads it into adMobInterstitial; it does nothing while
     * adMobInterstitial is null.
     */
    private void requestAdMobAd(){

        AdRequest request = new AdRequest.Builder()
                .b(primaryTestDevice)
                .b(secondaryTestDevice)
                .b("")
                .a();

        // Load ads into Interstitial Ads
        if(adMobInterstitial != null){
            adMobInterstitial.loadAd(request);
        }
    }

    /**
     * Shows at most one interstitial, and only when more than adInterval ms have passed since
     * lastAdTime and ads are not disabled; with the 85000 ms interval a call 90 s after the last
     * ad proceeds and one 60 s after does nothing. If no network offers an ad, nothing shows and
     * the timer is left unchanged, so the next call tries again.
     */
    public void showInterstitialAd(){

        if((System.currentTimeMillis() - lastAdTime) > adInterval && adsDisabled == false){
            // Each nested rand.nextDouble() is drawn only when its branch is reached, so every
            // coin flip is a fresh, independent draw.
            Random rand = new Random();
            double possibility = rand.nextDouble();

            // Half the time the Facebook-first tree runs; the other half the Unity-first tree in
            // the else.
            if(possibility < 0.50){
                if(facebookInterstitial.c()){
                    facebookInterstitial.d();
                    lastAdNetwork = "Facebook";

                    onAdShown();
                }
                else if(rand.nextDouble() < 0.50){
                    if(adMobInterstitial.a()){
                        adMobInterstitial.b();

                        lastAdNetwork = "Admob";

                        onAdShown();
                    }
                    else if(rand.nextDouble() < 0.50){
                        // Unity and Chartboost are tried only when allowExtraAdNetworks is true;
                        // Facebook and AdMob have no such gate anywhere in this method.
                        if(UnityAds.isReady("video") && allowExtraAdNetworks == true){
                            UnityAds.show(MainActivity.this, "video");
                            lastAdNetwork = "Unity";

                            onAdShown();
                        }
                        else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                            Chartboost.c("Default");
                            lastAdNetwork = "Chartboost";

                            onAdShown();
                        }
                    }
                    else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                        Chartboost.c("Default");
                        lastAdNetwork = "Chartboost";

                        onAdShown();
                    }
                    else if(UnityAds.isReady("video") && allowExtraAdNetworks == true){
                        UnityAds.show(MainActivity.this, "video");
                        lastAdNetwork = "Unity";

                        onAdShown();
                    }
                }
                else if(UnityAds.isReady("video") && allowExtraAdNetworks == true){
                    UnityAds.show(MainActivity.this, "video");
                    lastAdNetwork = "Unity";

                    onAdShown();
                }
                else if(rand.nextDouble() < 0.50){
                    if(adMobInterstitial.a()){
                        adMobInterstitial.b();
                        lastAdNetwork = "Admob";

                        onAdShown();
                    }
                    else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                        Chartboost.c("Default");
                        lastAdNetwork = "Chartboost";

                        onAdShown();
                    }
                }
                else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                    Chartboost.c("Default");
                    lastAdNetwork = "Chartboost";

                    onAdShown();
                }
                else if(adMobInterstitial.a()){
                    adMobInterstitial.b();
                    lastAdNetwork = "Admob";

                    onAdShown();
                }

            }
            else{
                //Unity 
                if(UnityAds.isReady("video") && allowExtraAdNetworks == true){
                    UnityAds.show(MainActivity.this, "video");
                    lastAdNetwork = "Unity";

                    onAdShown();
                }
                else if(rand.nextDouble() < 0.50){
                    if(adMobInterstitial.a()){
                        adMobInterstitial.b();
                        lastAdNetwork = "Admob";

                        onAdShown();
                    }
                    else if(rand.nextDouble() < 0.50){
                        if(facebookInterstitial.c()){
                            facebookInterstitial.d();
                            lastAdNetwork = "Facebook";

                            onAdShown();
                        }
                        else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                            Chartboost.c("Default");
                            lastAdNetwork = "Chartboost";

                            onAdShown();
                        }
                    }
                    else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                        Chartboost.c("Default");
                        lastAdNetwork = "Chartboost";

                        onAdShown();
                    }
                    else if(facebookInterstitial.c()){
                        facebookInterstitial.d();
                        lastAdNetwork = "Facebook";

                        onAdShown();
                    }
                }
                else if(facebookInterstitial.c()){
                    facebookInterstitial.d();
                    lastAdNetwork = "Facebook";

                    onAdShown();
                }
                else if(rand.nextDouble() < 0.50){
                    if(adMobInterstitial.a()){
                        adMobInterstitial.b();
                        lastAdNetwork = "Admob";

                        onAdShown();
                    }
                    else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                        Chartboost.c("Default");
                        lastAdNetwork = "Chartboost";

                        onAdShown();
                    }
                }
                else if(Chartboost.a("Default") && allowExtraAdNetworks == true){
                    Chartboost.c("Default");
                    lastAdNetwork = "Chartboost";

                    onAdShown();
                }
                else if(adMobInterstitial.a()){
                    adMobInterstitial.b();
                    lastAdNetwork = "Admob";

                    onAdShown();
                }
            }
        }
    }

    /**
     * Same timer and adsDisabled gate as showInterstitialAd but with a fixed order: Facebook when
     * its c() returns true, else AdMob when its a() returns true; Unity and Chartboost are not
     * tried.
     */
    public void showAdIfDue(){

        if((System.currentTimeMillis() - lastAdTime) > adInterval && adsDisabled == false){
            if(facebookInterstitial.c()){
                facebookInterstitial.d();
                lastAdNetwork = "Facebook";

                onAdShown();
            }
            else if(adMobInterstitial.a()){
                adMobInterstitial.b();
                lastAdNetwork = "Admob";

                onAdShown();
            }
        }
    }

    /**
     * Ignores the ad timer and allowExtraAdNetworks, so only adsDisabled stops it; it tries the
     * Unity "rewardedVideo" placement, then Unity "video", Chartboost, Facebook and AdMob, and
     * shows the first one that is ready.
     */
    public void showRewardedAd(){

        if(adsDisabled == false){
            if(UnityAds.isReady("rewardedVideo")){
                UnityAds.show(MainActivity.this, "rewardedVideo");
                lastAdNetwork = "Unity";

                onAdShown();
            }
            else if(UnityAds.isReady("video")){
                UnityAds.show(MainActivity.this, "video");
                lastAdNetwork = "Unity";

                onAdShown();
            }
            else if(Chartboost.a("Default")){
                Chartboost.c("Default");
                lastAdNetwork = "Chartboost";

                onAdShown();
            }
            else if(facebookInterstitial.c()){
                facebookInterstitial.d();
                lastAdNetwork = "Facebook";

                onAdShown();
            }
            else if(adMobInterstitial.a()){
                adMobInterstitial.b();
                lastAdNetwork = "Admob";

                onAdShown();
            }
        }
    }

    /**
     * Common bookkeeping after any show call: blocks audio until onResume clears isAdShowing,
     * restarts the interval, prepares Facebook and Chartboost unless that network was the one just
     * shown, and stops current audio.
     */
    public void onAdShown(){

        isAdShowing = true; // Block sound and music while the ad is shown
        hasShownAd = true;
        lastAdTime = System.currentTimeMillis(); // Reset interstitial ad timer

        // Prepare next ad
        if(facebookInterstitial.c() == false && lastAdNetwork.equals("Facebook") == false){
            facebookInterstitial.a();
        }

        if(Chartboost.a("Default") == false && lastAdNetwork.equals("Chartboost") == false){
            Chartboost.b("Default");
        }

        // Stop playing sound and music
        stopMusic();
        stopSound();
    }

    /**
     * True when any network reports an ad; unlike the show methods it ignores adsDisabled, the
     * timer and allowExtraAdNetworks, and asks Unity about any placement.
     */
    public boolean isAdAvailable(){

        return(facebookInterstitial.c() || adMobInterstitial.a() || UnityAds.isReady() || Chartboost.a("Default"));
    }

    /**
     * Writes userName with commit, which saves synchronously before returning; the caller sets the
     * field first.
     */
    public void saveUserName(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(userNamePref, userName);
        editor.commit();
    }

    /**
     * Stores clanName the same way; callers set the field before calling.
     */
    public void saveClanName(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(clanNamePref, clanName);
        editor.commit();
    }

    /**
     * Adds experience and levels up at most once per call, carrying the surplus over: level 2 with
     * 40 exp plus 15 reaches 55 >= 50 and leaves level 3 with 5 exp. A gain passing two thresholds
     * still raises only one level, and at level 13 the call changes nothing.
     */
    public void addExp(int e){
        if(level != 13){
            exp = exp + e;

            if(exp >= getExpForLevel(level)){
                exp = exp - getExpForLevel(level); // Carry forward the EXP
                level = level + 1; // Level up


                // Check if the popup is currently shown
                FragmentManager mFragmentManager = getFragmentManager();
                // While the battle result is on screen the popup is queued instead of being
                // stacked over it.
                BattleFightResultFragment resultFragment = (BattleFightResultFragment)mFragmentManager.findFragmentByTag("BattleFightResultFragment");
                if(resultFragment != null){

                    // Queue level up popup
                    hasPendingPopup = true;
                    pendingPopupCategory = "LevelUp";
                    pendingPopupAction = "";
                    pendingPopupRank = level;
                }
                else{
                    showCongratulation("LevelUp", level, "");
                }
            }

            // Exp is saved even without a level up, so partial progress survives a restart.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(expPref, exp);
            editor.putInt(levelPref, level);
            editor.commit();

            // Check if the Top bar is currently shown
            FragmentManager mFragmentManager = getFragmentManager();
            TopBarFragment topBarFrag = (TopBarFragment)mFragmentManager.findFragmentByTag("TopBarFragment");
            // The top bar may be absent, for example before initialize adds it, so each refresh
            // checks for null first.
            if(topBarFrag != null){

                // Update the level
                topBarFrag.updateLevel(null);

                // Update progress bar
                topBarFrag.updateProgressBar(null);
            }
        }
    }

    /**
     * Adds a signed amount, so buyCard passes -price; there is no floor at zero here, and callers
     * check the balance first.
     */
    public void addGold(int g){
        gold = gold + g;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(goldCountPref, gold);
        editor.commit();

        // Check if the Top bar is currently shown
        FragmentManager mFragmentManager = getFragmentManager();
        TopBarFragment topBarFrag = (TopBarFragment)mFragmentManager.findFragmentByTag("TopBarFragment");
        if(topBarFrag != null){

            // Update the gold and gem count
            topBarFrag.updateCurrency(null);
        }
    }

    /**
     * Same as addGold for gems; onActivityResult uses it for the 200-gem share reward.
     */
    public void addGems(int g){
        gems = gems + g;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(gemCountPref, gems);
        editor.commit();

        // Check if the Top bar is currently shown
        FragmentManager mFragmentManager = getFragmentManager();
        TopBarFragment topBarFrag = (TopBarFragment)mFragmentManager.findFragmentByTag("TopBarFragment");
        if(topBarFrag != null){

            // Update the gold and gem count
            topBarFrag.updateCurrency(null);
        }
    }

    /**
     * Applies a signed trophy change, clamps the total at 0, moves arena or challenger one step
     * when a threshold is crossed, then stores trophies and reranks the player. Promotion and
     * demotion points differ by 50, so arena 2 is reached at 400 but lost only below 350, and
     * small swings near 400 do not bounce the arena.
     */
    public void addTrophies(int t){
        int previousTrophies = trophies;

        int newTrophies = previousTrophies + t;
        // Losing more trophies than held gives 0, so 30 trophies minus 40 stores 0.
        if(newTrophies < 0){
            newTrophies = 0;
        }

        // Called whenever this change raises the total, with the new total as the value.
        if(newTrophies > previousTrophies){
            setHighestTrophies(newTrophies);
        }

        // Check for arena up or down
        if(arena == 1 && previousTrophies < 400 && newTrophies >= 400){
            // Each branch checks only the current arena's next threshold and the chain stops at
            // the first match, so a jump from 390 to 850 in arena 1 raises the arena only to 2.
            addArena(1);
        }
        else if(arena == 2 && previousTrophies < 800 && newTrophies >= 800){
            addArena(1);
        }
        else if(arena == 3 && previousTrophies < 1100 && newTrophies >= 1100){
            addArena(1);
        }
        else if(arena == 4 && previousTrophies < 1400 && newTrophies >= 1400){
            addArena(1);
        }
        else if(arena == 5 && previousTrophies < 1700 && newTrophies >= 1700){
            addArena(1);
        }
        else if(arena == 6 && previousTrophies < 2000 && newTrophies >= 2000){
            addArena(1);
        }
        else if(arena == 7 && previousTrophies < 2300 && newTrophies >= 2300){
            addArena(1);
        }
        else if(arena == 8 && previousTrophies < 2600 && newTrophies >= 2600){
            addArena(1);
        }
        else if(arena == 9 && previousTrophies < 3000 && newTrophies >= 3000){
            addArena(1);
        }
        else if(arena == 10 && previousTrophies < 3400 && newTrophies >= 3400){
            addArena(1);
        }
        else if(arena == 11 && previousTrophies < 3800 && newTrophies >= 3800){
            addArena(1);
        }
        else if(arena == 12){
            // Arena 12 is the top arena; above 4000 trophies challenger steps every 300 trophies
            // up to 6400, one step per call.
            if(previousTrophies < 4000 && newTrophies >= 4000){
                addChallenger(1);
            }
            else if(previousTrophies < 4300 && newTrophies >= 4300){
                addChallenger(1);
            }
            else if(previousTrophies < 4600 && newTrophies >= 4600){
                addChallenger(1);
            }
            else if(previousTrophies < 4900 && newTrophies >= 4900){
                addChallenger(1);
            }
            else if(previousTrophies < 5200 && newTrophies >= 5200){
                addChallenger(1);
            }
            else if(previousTrophies < 5500 && newTrophies >= 5500){
                addChallenger(1);
            }
            else if(previousTrophies < 5800 && newTrophies >= 5800){
                addChallenger(1);
            }
            else if(previousTrophies < 6100 && newTrophies >= 6100){
                addChallenger(1);
            }
            else if(previousTrophies < 6400 && newTrophies >= 6400){
                addChallenger(1);
            }
        }

        // Arena down
        if(arena == 2 && previousTrophies >= 350 && newTrophies < 350){
            // Demotion is checked after promotion against an arena value promotion may already
            // have raised: arena 1 going from 390 to 420 becomes arena 2, and 420 is not below
            // 350, so no demotion follows.
            addArena(-1);
        }
        else if(arena == 3 && previousTrophies >= 750 && newTrophies < 750){
            addArena(-1);
        }
        else if(arena == 4 && previousTrophies >= 1050 && newTrophies < 1050){
            addArena(-1);
        }
        else if(arena == 5 && previousTrophies >= 1350 && newTrophies < 1350){
            addArena(-1);
        }
        else if(arena == 6 && previousTrophies >= 1650 && newTrophies < 1650){
            addArena(-1);
        }
        else if(arena == 7 && previousTrophies >= 1950 && newTrophies < 1950){
            addArena(-1);
        }
        else if(arena == 8 && previousTrophies >= 2250 && newTrophies < 2250){
            addArena(-1);
        }
        else if(arena == 9 && previousTrophies >= 2550 && newTrophies < 2550){
            addArena(-1);
        }
        else if(arena == 10 && previousTrophies >= 2950 && newTrophies < 2950){
            addArena(-1);
        }
        else if(arena == 11 && previousTrophies >= 3350 && newTrophies < 3350){
            addArena(-1);
        }
        else if(arena == 12 && previousTrophies >= 3750 && newTrophies < 3750){
            addArena(-1);
        }
        else if(arena == 12){
            // Reached only when arena 12 did not drop below 3750; a drop crossing 3750 lowers the
            // arena but leaves challenger as it is.
            if(previousTrophies >= 4000 && newTrophies < 4000){
                addChallenger(-1);
            }
            else if(previousTrophies >= 4300 && newTrophies < 4300){
                addChallenger(-1);
            }
            else if(previousTrophies >= 4600 && newTrophies < 4600){
                addChallenger(-1);
            }
            else if(previousTrophies >= 4900 && newTrophies < 4900){
                addChallenger(-1);
            }
            else if(previousTrophies >= 5200 && newTrophies < 5200){
                addChallenger(-1);
            }
            else if(previousTrophies >= 5500 && newTrophies < 5500){
                addChallenger(-1);
            }
            else if(previousTrophies >= 5800 && newTrophies < 5800){
                addChallenger(-1);
            }
            else if(previousTrophies >= 6100 && newTrophies < 6100){
                addChallenger(-1);
            }
            else if(previousTrophies >= 6400 && newTrophies < 6400){
                addChallenger(-1);
            }
        }

        // The threshold checks above compare previousTrophies and newTrophies, so the field is
        // updated only afterward.
        trophies = newTrophies;

        // Rank depends on the new total, so it is recomputed before the total is stored.
        updatePlayerRank();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(trophyCountPref, trophies);
        editor.commit();
    }

    /**
     * Moves arena by c, shows or queues the matching congratulation with action "Down" when c is
     * not positive, refreshes the profile images and stores the value; no bounds are applied here.
     */
    public void addArena(int c){
        arena = arena + c;

        // Check if the popup is currently shown
        FragmentManager mFragmentManager = getFragmentManager();
        BattleFightResultFragment resultFragment = (BattleFightResultFragment)mFragmentManager.findFragmentByTag("BattleFightResultFragment");
        if(resultFragment != null){

            // Queue arena popup
            hasPendingPopup = true;
            pendingPopupCategory = "Arena";

            if(c > 0){
                pendingPopupAction = "";
            }
            else{
                pendingPopupAction = "Down";
            }

            pendingPopupRank = arena;
        }
        else{
            showCongratulation("Arena", arena, c > 0 ? "" : "Down");
        }

        // Check if the Profile panel is currently shown
        ProfileFragment profile = (ProfileFragment)getFragmentManager().findFragmentByTag("ProfileFragment");
        if(profile != null){
            profile.updateChallengerImage(null);
            profile.updateArenaImage(null);
        }

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(arenaPref, arena);
        editor.commit();
    }

    /**
     * Same pattern as addArena for challenger, queued under the category "Challenger".
     */
    public void addChallenger(int c){
        challenger = challenger + c;

        // Check if the popup is currently shown
        FragmentManager mFragmentManager = getFragmentManager();
        BattleFightResultFragment resultFragment = (BattleFightResultFragment)mFragmentManager.findFragmentByTag("BattleFightResultFragment");
        if(resultFragment != null){

            // Queue challenger popup
            hasPendingPopup = true;
            pendingPopupCategory = "Challenger";

            if(c > 0){
                pendingPopupAction = "";
            }
            else{
                pendingPopupAction = "Down";
            }

            pendingPopupRank = challenger;
        }
        else{
            showCongratulation("Challenger", challenger, c > 0 ? "" : "Down");
        }

        // Check if the Profile panel is currently shown
        ProfileFragment profile = (ProfileFragment)getFragmentManager().findFragmentByTag("ProfileFragment");
        if(profile != null){
            profile.updateChallengerImage(null);
            profile.updateArenaImage(null);
        }

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(challengerPref, challenger);
        editor.commit();
    }

    /**
     * Each increment method adds one to its counter and commits it at once; startBattle calls
     * incrementTotalBattles for every battle.
     */
    public void incrementTotalBattles(){
        totalBattles = totalBattles + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(totalBattlesPref, totalBattles);
        editor.commit();
    }

    public void incrementTotalWins(){
        totalWins = totalWins + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(totalWinPref, totalWins);
        editor.commit();
    }

    public void incrementThreeCrownWins(){
        threeCrownWins = threeCrownWins + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(threeCrownWinsPref, threeCrownWins);
        editor.commit();
    }

    public void incrementCardsFound(){
        cardsFound = cardsFound + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(cardsFoundPref, cardsFound);
        editor.commit();
    }

    /**
     * Counts one user action and, from the second launch on, turns some counts into a rating
     * request (30, 65, 120, 195, 290, 405) or a share request (20, 45, 90, 155, 240, 345); any
     * other count may show an interstitial. The 30th action on the second launch shows the rating
     * request and no ad.
     */
    public void onActionPerformed(){
        totalActionCount = totalActionCount + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(totalActionCountPref, totalActionCount);
        editor.commit();

        // The two lists share no value, so at most one request matches, and a request replaces the
        // interstitial for that action.
        if(ratingRequestAvailable == true && appOpenCount > 1 && (totalActionCount == 30 || totalActionCount == 65 || totalActionCount == 120 || totalActionCount == 195 || totalActionCount == 290 || totalActionCount == 405)){
            showRatingRequestFragment();
        }
        else if(sharingRewardAvailable == true && shareRequestAvailable == true && appOpenCount > 1 && (totalActionCount == 20 || totalActionCount == 45 || totalActionCount == 90 || totalActionCount == 155 || totalActionCount == 240 || totalActionCount == 345)){
            showShareRequestFragment();
        }
        else{
            showInterstitialAd();
        }
    }

    /**
     * Stores the value as given without comparing it with the stored highest; addTrophies calls it
     * only when a change raises the total.
     */
    public void setHighestTrophies(int value){
        highestTrophies = value;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(highestTrophiesPref, highestTrophies);
        editor.commit();
    }

    /**
     * Writes the language field; showNotification reads this stored value because it runs without
     * an activity instance.
     */
    public void saveLanguage(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(languagePref, language);
        editor.commit();
    }

    /**
     * Called from initialize when the stored version is 0 or older than versionCode.
     */
    public void saveLastVersion(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(lastOpenedVersionCodePref, lastVersionCode);
        editor.commit();
    }

    /**
     * The three save...Available methods each persist one request flag after the caller has
     * changed the field.
     */
    public void saveShareAvailable(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(isShareRequestDisplayAvailablePref, shareRequestAvailable);
        editor.commit();
    }

    public void saveRatingAvailable(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(isRatingRequestDisplayAvailablePref, ratingRequestAvailable);
        editor.commit();
    }

    public void saveSharingRewardAvailable(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(isSharingRewardAvailablePref, sharingRewardAvailable);
        editor.commit();
    }

    /**
     * Stores canShowShortcutIcon; initialize writes it false and then true around
     * showNotification.
     */
    public void saveShortcutIconFlag(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(isCanShowShortcutIconPref, canShowShortcutIcon);
        editor.commit();
    }

    /**
     * Counts a launch and commits it before checking, so the first launch sees 1 and shows
     * language selection and the disclaimer; language selection is skipped when deviceLanguage
     * stayed "Unknown".
     */
    public void onAppLaunched(){
        appOpenCount = appOpenCount + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(appOpenCountPref, appOpenCount);
        editor.commit();

        if(appOpenCount == 1){
            if(deviceLanguage.equals("Unknown") == false){
                showLanguageSelectionFragment();
            }

            showDisclaimerFragment();
        }
    }

    /**
     * Counts each exit attempt; on counts 1, 10, 25, 45, 70, 100 and 140 the more-apps screen
     * opens in "Exit" mode, otherwise an ad may show.
     */
    public void onExitClick(){
        exitClickCount = exitClickCount + 1;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(appExitClickCountPref, exitClickCount);
        editor.commit();

        if(exitClickCount == 1 || exitClickCount == 10 || exitClickCount == 25 || exitClickCount == 45 || exitClickCount == 70 || exitClickCount == 100 || exitClickCount == 140){
            showMoreApps("Exit");
        }
        else{
            // Backdating lastAdTime by 100000 ms makes the gap exceed the 85000 ms default
            // interval, so with that interval an exit attempt without any earlier ad can show one.
            if(hasShownAd == false){

                // Make the ad due when the user tries to exit
                lastAdTime = System.currentTimeMillis() - 100000;
            }

            // showAdIfDue tries only Facebook and AdMob.
            showAdIfDue();
        }

    }

    /**
     * Uses replace in the splash container with no back stack entry; onKeyDown ignores back while
     * it is attached, and dismissSplash finds it by its tag.
     */
    public void showSplashFragment(){
        SplashFragment splashFragment = new SplashFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_splash, splashFragment, "SplashFragment");

        mFragmentTransaction.commit();
    }

    /**
     * Added without a back stack entry, so it does not count toward the entries onKeyDown checks
     * before offering exit.
     */
    public void showTopBarFragment(){
        TopBarFragment topBarFragment = new TopBarFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_top_bar, topBarFragment, "TopBarFragment");

        mFragmentTransaction.commit();
    }

    /**
     * Overlay screens added with addToBackStack are popped by back; onKeyDown shows the exit
     * prompt only when none of these entries is left.
     */
    public void showPlayerProfileFragment(){
        PlayerProfileFragment playerProfileFragment = new PlayerProfileFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_player_profile, playerProfileFragment, "PlayerProfileFragment");

        mFragmentTransaction.addToBackStack("PlayerProfileBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * No back stack entry, and onKeyDown ignores back while it is attached, so the screen has to
     * be closed through the fragment itself.
     */
    public void showNameInputFragment(){
        NameInputFragment nameFragment = new NameInputFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_name_input, nameFragment, "NameInputFragment");

        mFragmentTransaction.commit();
    }

    /**
     * The four tab screens replace each other in fl_fragment_content without back stack entries,
     * so back never returns to an earlier tab.
     */
    public void showShopFragment(){
        ShopFragment shopFragment = new ShopFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_content, shopFragment, "ShopFragment");

        mFragmentTransaction.commit();
    }

    /**
     * initialize calls this directly for the start screen, matching the default selectedTab of 3.
     */
    public void showProfileFragment(){
        ProfileFragment profileFragment = new ProfileFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_content, profileFragment, "ProfileFragment");

        mFragmentTransaction.commit();
    }

    public void showCardsFragment(){
        CardsFragment cardsFragment = new CardsFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_content, cardsFragment, "CardsFragment");

        mFragmentTransaction.commit();
    }

    public void showBattleFragment(){
        BattleFragment battleFragment = new BattleFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_content, battleFragment, "BattleFragment");

        mFragmentTransaction.commit();
    }

    /**
     * Added without a back stack entry; while it is attached, addExp, addArena and addChallenger
     * queue their congratulation and back is ignored.
     */
    public void showBattleFightResultFragment(){
        BattleFightResultFragment battleFightResultFragment = new BattleFightResultFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_battle_fight_result, battleFightResultFragment, "BattleFightResultFragment");

        mFragmentTransaction.commit();
    }

    /**
     * Back while this is attached calls dismissResult instead of popping the stack.
     */
    public void showAnalyzeResultFragment(){
        AnalyzeResultFragment analyzeResultFragment = new AnalyzeResultFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_analyze_result, analyzeResultFragment, "AnalyzeResultFragment");

        mFragmentTransaction.addToBackStack("AnalyzeResultBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Passes the deck slot under "CardNumber"; replace keeps at most one selection fragment in its
     * container.
     */
    public void showCardSelectionFragment(int cardNumber){
        Bundle b = new Bundle();
        b.putInt("CardNumber", cardNumber);

        CardSelectionFragment object = new CardSelectionFragment();
        object.setArguments(b);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_card_selection_popup, object, "CardSelectionFragment");

        mFragmentTransaction.addToBackStack("CardSelectionBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Passes the popup's spacing and size around the tapped card plus its name; each value has its
     * own Bundle key, so the differing order of parameters and puts does not matter.
     */
    public void showCardSelectPopup(float leftSpacing, float topSpacing, float rightSpacing, float bottomSpacing, float width, float height, String cardName){
        Bundle b = new Bundle();
        b.putFloat("LeftSpacing", leftSpacing);
        b.putFloat("RightSpacing", rightSpacing);
        b.putFloat("TopSpacing", topSpacing);
        b.putFloat("BottomSpacing", bottomSpacing);
        b.putFloat("ContentWidth", width);
        b.putFloat("ContentHeight", height);
        b.putString("CardName", cardName);

        CardSelectPopupFragment object = new CardSelectPopupFragment();
        object.setArguments(b);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_fragment_card_select_popup, object, "CardSelectPopupFragment");

        mFragmentTransaction.commit();
    }

    /**
     * Packs the chest's card counts and gold range into the Bundle and adds the current arena from
     * the field rather than from a parameter; back is ignored while it is attached.
     */
    public void showChestInfoGeneral(String chestName, int cardCommon, int cardRare, int cardEpic, int cardLegendary, int goldMin, int goldMax, int gemCount, boolean isArenaChest){
        Bundle b = new Bundle();
        b.putString("Chest", chestName);
        b.putInt("Common", cardCommon);
        b.putInt("Rare", cardRare);
        b.putInt("Epic", cardEpic);
        b.putInt("Legendary", cardLegendary);
        b.putInt("MinGold", goldMin);
        b.putInt("MaxGold", goldMax);
        b.putInt("", gemCount);
        b.putInt("Arena", arena);

        b.putBoolean("IsShowArena", isArenaChest);

        ChestInfoGeneralFragment object = new ChestInfoGeneralFragment();
        object.setArguments(b);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_info, object, "ChestInfoGeneralFragment");

        mFragmentTransaction.addToBackStack("ChestInfoGeneralBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Same arguments and keys as showChestInfoGeneral, for the pro view.
     */
    public void showChestInfoPro(String chestName, int cardCommon, int cardRare, int cardEpic, int cardLegendary, int goldMin, int goldMax, int gemCount, boolean isArenaChest){
        Bundle b = new Bundle();
        b.putString("Chest", chestName);
        b.putInt("Common", cardCommon);
        b.putInt("Rare", cardRare);
        b.putInt("Epic", cardEpic);
        b.putInt("Legendary", cardLegendary);
        b.putInt("MinGold", goldMin);
        b.putInt("MaxGold", goldMax);
        b.putInt("", gemCount);
        b.putInt("Arena", arena);

        b.putBoolean("IsShowArena", isArenaChest);

        ChestInfoProFragment object = new ChestInfoProFragment();
        object.setArguments(b);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_info, object, "ChestInfoProFragment");

        mFragmentTransaction.addToBackStack("ChestInfoProBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * No back stack entry, and back is ignored while it is attached, so it has to close itself.
     */
    public void showObtainedFragment(){
        ObtainedFragment obtainedFragment = new ObtainedFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_obtained, obtainedFragment, "ObtainedFragment");

        mFragmentTransaction.commit();
    }

    public void showTopRoyaleFragment(){
        TopRoyaleFragment topRoyaleFragment = new TopRoyaleFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_top_royale, topRoyaleFragment, "TopRoyaleFragment");

        mFragmentTransaction.addToBackStack("TopRoyaleBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Back is ignored while it is attached even though it has a back stack entry, because
     * onKeyDown returns before anything pops it.
     */
    public void showVideoRewardFragment(){
        VideoRewardFragment videoRewardFragment = new VideoRewardFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_video_reward, videoRewardFragment, "VideoRewardFragment");

        mFragmentTransaction.addToBackStack("VideoRewardBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * mode tells the fragment where it was opened from; onExitClick passes "Exit".
     */
    public void showMoreApps(String mode){
        Bundle b = new Bundle();
        b.putString("Mode", mode);

        MoreAppsFragment object = new MoreAppsFragment();
        object.setArguments(b);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_more_apps, object, "MoreAppsFragment");

        mFragmentTransaction.addToBackStack("MoreAppsBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Builds the mode string category-action-NN with rank as two digits: ("Arena", 5, "Down")
     * gives "Arena-Down-05" and ("LevelUp", 3, "") gives "LevelUp--03"; ranks outside 1 to 13 fall
     * back to "01".
     */
    public void showCongratulation(String category, int rank, String action){
        String s = "01";
        if(rank == 1){
            s = "01";
        }
        else if(rank == 2){
            s = "02";
        }
        else if(rank == 3){
            s = "03";
        }
        else if(rank == 4){
            s = "04";
        }
        else if(rank == 5){
            s = "05";
        }
        else if(rank == 6){
            s = "06";
        }
        else if(rank == 7){
            s = "07";
        }
        else if(rank == 8){
            s = "08";
        }
        else if(rank == 9){
            s = "09";
        }
        else if(rank == 10){
            s = "10";
        }
        else if(rank == 11){
            s = "11";
        }
        else if(rank == 12){
            s = "12";
        }
        else if(rank == 13){
            s = "13";
        }

        Bundle b = new Bundle();
        b.putString("Mode", category + "-" + action + "-" + s);

        CongratulationFragment object = new CongratulationFragment();
        object.setArguments(b);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_congratulation, object, "CongratulationFragment");

        mFragmentTransaction.addToBackStack("CongratulationBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Added without a back stack entry; back is ignored while it is attached.
     */
    public void showDisclaimerFragment(){
        DisclaimerFragment disclaimerFragment = new DisclaimerFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_disclaimer, disclaimerFragment, "DisclaimerFragment");

        mFragmentTransaction.commit();
    }

    public void showSettingsFragment(){
        SettingsFragment settingsFragment = new SettingsFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_settings, settingsFragment, "SettingsFragment");

        mFragmentTransaction.addToBackStack("SettingsBackStack");
        mFragmentTransaction.commit();
    }

    public void showAboutUsFragment(){
        AboutUsFragment aboutUsFragment = new AboutUsFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_about_us, aboutUsFragment, "AboutUsFragment");

        mFragmentTransaction.addToBackStack("AboutUsBackStack");
        mFragmentTransaction.commit();
    }

    public void showRatingRequestFragment(){
        RatingRequestFragment ratingFragment = new RatingRequestFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_rating_request, ratingFragment, "RatingRequestFragment");

        mFragmentTransaction.addToBackStack("RatingRequestBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * The tag is "ShareRequestSimpleFragment", not the class name, so any lookup must use that
     * string.
     */
    public void showShareRequestFragment(){
        ShareRequestFragment shareRequestFragment = new ShareRequestFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_share_request, shareRequestFragment, "ShareRequestSimpleFragment");

        mFragmentTransaction.addToBackStack("ShareRequestSimpleBackStack");
        mFragmentTransaction.commit();
    }

    public void showLanguageSelectionFragment(){
        LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_language, languageSelectionFragment, "LanguageSelectionFragment");

        mFragmentTransaction.addToBackStack("LanguageSelectionBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Pushed onto the back stack, so the next back press pops it instead of opening a second
     * prompt.
     */
    public void showExitConfirmationFragment(){
        ExitConfirmationFragment exitConfirmationFragment = new ExitConfirmationFragment();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_fragment_exit, exitConfirmationFragment, "ExitConfirmationFragment");

        mFragmentTransaction.addToBackStack("ExitConfirmationBackStack");
        mFragmentTransaction.commit();
    }

    /**
     * Does nothing when no splash is attached.
     */
    public void dismissSplash(){
        FragmentManager mFragmentManager = getFragmentManager();
        SplashFragment splashFragment = (SplashFragment)mFragmentManager.findFragmentByTag("SplashFragment");

        if(splashFragment != null){
            splashFragment.finishSplash();
        }
    }

    /**
     * Marks the selected tab by giving its frame weight 0.6249 while the others keep 0.7917, so
     * the total stays 3.0 (0.6249 + 3 × 0.7917). All tabs are reset to the unselected look first,
     * then the selected one gets the big background, selected icon and a label in the current
     * language; any other selectedTab leaves all four unselected.
     */
    public void updateBottomBar(){
        float shopWeight = 0.7917f;
        float cardsWeight = 0.7917f;
        float profileWeight = 0.7917f;
        float battleWeight = 0.7917f;

        if(selectedTab == 1){
            shopWeight = 0.6249f;
            cardsWeight = 0.7917f;
            profileWeight = 0.7917f;
            battleWeight = 0.7917f;
        }
        else if(selectedTab == 2){
            shopWeight = 0.7917f;
            cardsWeight = 0.6249f;
            profileWeight = 0.7917f;
            battleWeight = 0.7917f;
        }
        else if(selectedTab == 3){
            shopWeight = 0.7917f;
            cardsWeight = 0.7917f;
            profileWeight = 0.6249f;
            battleWeight = 0.7917f;
        }
        else if(selectedTab == 4){
            shopWeight = 0.7917f;
            cardsWeight = 0.7917f;
            profileWeight = 0.7917f;
            battleWeight = 0.6249f;
        }

        FrameLayout shopFrame = (FrameLayout)findViewById(R.id.fl_bottom_bar_tab_1);
        LinearLayout.LayoutParams shopLayoutParams = (LinearLayout.LayoutParams)shopFrame.getLayoutParams();
        shopLayoutParams.weight = shopWeight;
        shopFrame.setLayoutParams(shopLayoutParams);

        FrameLayout cardsFrame = (FrameLayout)findViewById(R.id.fl_bottom_bar_tab_2);
        LinearLayout.LayoutParams cardsLayoutParams = (LinearLayout.LayoutParams)cardsFrame.getLayoutParams();
        cardsLayoutParams.weight = cardsWeight;
        cardsFrame.setLayoutParams(cardsLayoutParams);

        FrameLayout profileFrame = (FrameLayout)findViewById(R.id.fl_bottom_bar_tab_3);
        LinearLayout.LayoutParams profileLayoutParams = (LinearLayout.LayoutParams)profileFrame.getLayoutParams();
        profileLayoutParams.weight = profileWeight;
        profileFrame.setLayoutParams(profileLayoutParams);

        FrameLayout battleFrame = (FrameLayout)findViewById(R.id.fl_bottom_bar_tab_4);
        LinearLayout.LayoutParams battleLayoutParams = (LinearLayout.LayoutParams)battleFrame.getLayoutParams();
        battleLayoutParams.weight = battleWeight;
        battleFrame.setLayoutParams(battleLayoutParams);

        // Clear drawables
        ImageView shopBg = (ImageView)findViewById(R.id.iv_bottom_bar_tab_1_background);
        ImageView cardsBg = (ImageView)findViewById(R.id.iv_bottom_bar_tab_2_background);
        ImageView profileBg = (ImageView)findViewById(R.id.iv_bottom_bar_tab_3_background);
        ImageView battleBg = (ImageView)findViewById(R.id.iv_bottom_bar_tab_4_background);

        shopBg.setImageResource(R.drawable.bottom_bar_small_button_background);
        cardsBg.setImageResource(R.drawable.bottom_bar_small_button_background);
        profileBg.setImageResource(R.drawable.bottom_bar_small_button_background);
        battleBg.setImageResource(R.drawable.bottom_bar_small_button_background);

        ImageView shopIcon = (ImageView)findViewById(R.id.iv_bottom_bar_tab_1_icon);
        ImageView cardsIcon = (ImageView)findViewById(R.id.iv_bottom_bar_tab_2_icon);
        ImageView profileIcon = (ImageView)findViewById(R.id.iv_bottom_bar_tab_3_icon);
        ImageView battleIcon = (ImageView)findViewById(R.id.iv_bottom_bar_tab_4_icon);

        shopIcon.setImageResource(R.drawable.bottom_bar_unselect_shop_icon);
        cardsIcon.setImageResource(R.drawable.bottom_bar_unselect_cards_icon);
        profileIcon.setImageResource(R.drawable.bottom_bar_unselect_profile_icon);
        battleIcon.setImageResource(R.drawable.bottom_bar_unselect_battle_icon);

        // Show the correct tab
        ImageView shopLabel = (ImageView)findViewById(R.id.iv_bottom_bar_tab_1_label);
        ImageView cardsLabel = (ImageView)findViewById(R.id.iv_bottom_bar_tab_2_label);
        ImageView profileLabel = (ImageView)findViewById(R.id.iv_bottom_bar_tab_3_label);
        ImageView battleLabel = (ImageView)findViewById(R.id.iv_bottom_bar_tab_4_label);

        shopLabel.setImageDrawable(null);
        cardsLabel.setImageDrawable(null);
        profileLabel.setImageDrawable(null);
        battleLabel.setImageDrawable(null);

        if(selectedTab == 1){
            shopBg.setImageResource(R.drawable.bottom_bar_big_button_background);
            shopIcon.setImageResource(R.drawable.bottom_bar_select_shop_icon);

            shopLabel.setImageResource(ImageResources.shopLabel(language));
        }
        else if(selectedTab == 2){
            cardsBg.setImageResource(R.drawable.bottom_bar_big_button_background);
            cardsIcon.setImageResource(R.drawable.bottom_bar_select_cards_icon);

            cardsLabel.setImageResource(ImageResources.cardsLabel(language));
        }
        else if(selectedTab == 3){
            profileBg.setImageResource(R.drawable.bottom_bar_big_button_background);
            profileIcon.setImageResource(R.drawable.bottom_bar_select_profile_icon);

            profileLabel.setImageResource(ImageResources.profileLabel(language));
        }
        else if(selectedTab == 4){
            battleBg.setImageResource(R.drawable.bottom_bar_big_button_background);
            battleIcon.setImageResource(R.drawable.bottom_bar_select_battle_icon);

            battleLabel.setImageResource(ImageResources.battleLabel(language));
        }
    }

    /**
     * Closes the card popup when switching to any tab but cards and the deck card selection for
     * any tab but battle, then swaps in the tab's fragment; values outside 1 to 4 swap nothing in.
     */
    public void showContentForTab(int t){
        if(t != 2){
            FragmentManager mFragmentManager = getFragmentManager();
            CardSelectPopupFragment cardSelectPopupFrag = (CardSelectPopupFragment)mFragmentManager.findFragmentByTag("CardSelectPopupFragment");
            if(cardSelectPopupFrag != null){
                cardSelectPopupFrag.closePopup();
            }
        }

        if(t != 4){
            FragmentManager mFragmentManager = getFragmentManager();
            CardSelectionFragment cardSelectionFrag = (CardSelectionFragment)mFragmentManager.findFragmentByTag("CardSelectionFragment");
            if(cardSelectionFrag != null){
                cardSelectionFrag.closeSelection();
            }
        }

        ImageView bg = (ImageView)findViewById(R.id.iv_content_background);

        if(t == 1){
            showShopFragment();
        }
        else if(t == 2){
            showCardsFragment();
        }
        else if(t == 3){
            showProfileFragment();
        }
        else if(t == 4){
            showBattleFragment();
        }
    }

    /**
     * Missing keys load as empty strings, so a new profile starts with eight empty slots.
     */
    public void loadBattleDeck(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        battleDeck[0] = sharedPref.getString(battleDeckCard1Pref, "");
        battleDeck[1] = sharedPref.getString(battleDeckCard2Pref, "");
        battleDeck[2] = sharedPref.getString(battleDeckCard3Pref, "");
        battleDeck[3] = sharedPref.getString(battleDeckCard4Pref, "");
        battleDeck[4] = sharedPref.getString(battleDeckCard5Pref, "");
        battleDeck[5] = sharedPref.getString(battleDeckCard6Pref, "");
        battleDeck[6] = sharedPref.getString(battleDeckCard7Pref, "");
        battleDeck[7] = sharedPref.getString(battleDeckCard8Pref, "");
    }

    /**
     * Fills all six shop slots from cards unlocked at the current arena: two commons, two rares
     * and two epics, except that 40% of the time, when any legendary is unlocked, one pair gives
     * up a card to a legendary in the last slot. Slots stay ordered by rarity with prices 2, 20,
     * 1000 and 40000.
     */
    public void generateShopCards(){
        ArrayList<String> common = new ArrayList<String>();
        ArrayList<String> rare = new ArrayList<String>();
        ArrayList<String> epic = new ArrayList<String>();
        ArrayList<String> legendary = new ArrayList<String>();

        // Each CardInfo is created at level 1 only to read its rarity, name and minArena.
        for(int i = 0; i < gameData.cardNames.size(); i++){
            CardInfo card = CardInfo.create(gameData.cardNames.get(i), 1);
            String rarity = card.rarity;

            // Check arena
            if(card.minArena <= arena){
                if(rarity.equals("Common")){
                    common.add(card.name);
                }
                else if(rarity.equals("Rare")){
                    rare.add(card.name);
                }
                else if(rarity.equals("Epic")){
                    epic.add(card.name);
                }
                else if(rarity.equals("Legendary")){
                    legendary.add(card.name);
                }
            }
        }

        // Decide whether the second common, rare or epic slot is replaced by a legendary
        int commonLimit = 1;
        int rareLimit = 1;
        int epicLimit = 1;
        int legendaryLimit = 0;

        Random rnd = new Random();
        double probability = rnd.nextDouble();

        // In every case the counts add to six: 1 + commonLimit commons, 1 + rareLimit rares, 1 +
        // epicLimit epics and legendaryLimit legendaries.
        if(legendary.size() == 0){
            // There is no legendary
            commonLimit = 1;
            rareLimit = 1;
            epicLimit = 1;
            legendaryLimit = 0;
        }
        else{
            // Cut points of 0.6, 0.8 and 0.9 give shares of 60%, 20%, 10% and 10%.
            if(probability <= 0.6){
                // 60% No legendary
                commonLimit = 1;
                rareLimit = 1;
                epicLimit = 1;
                legendaryLimit = 0;
            }
            else if(probability > 0.6 && probability <= 0.8){
                // 20% legendary instead of the second epic
                commonLimit = 1;
                rareLimit = 1;
                epicLimit = 0;
                legendaryLimit = 1;
            }
            else if(probability > 0.8 && probability <= 0.9){
                // 10% legendary instead of the second rare
                commonLimit = 1;
                rareLimit = 0;
                epicLimit = 1;
                legendaryLimit = 1;
            }
            else{
                // 10% legendary instead of the second common
                commonLimit = 0;
                rareLimit = 1;
                epicLimit = 1;
                legendaryLimit = 1;
            }
        }

        // Common
        int cardNumber1 = (int)(rnd.nextDouble() * common.size());
        // nextDouble is below 1, so the index is already below size and the clamp only guards the
        // edge; with an empty list the index becomes -1 and get throws, so each rarity needs
        // enough unlocked cards.
        if(cardNumber1 < 0){
            cardNumber1 = 0;
        }
        else if(cardNumber1 >= common.size()){
            cardNumber1 = common.size() - 1;
        }

        shopCardNames[0] = common.get(cardNumber1);
        shopCardPrices[0] = 2;

        // Removing the chosen card keeps the second pick of the same rarity different from the
        // first.
        common.remove(cardNumber1);

        // rarePosition tracks the next free slot: 2 after two commons, or 1 when the second common
        // gave way to a legendary.
        int cardNumber2 = 1;
        int rarePosition = 1;

        if(commonLimit == 1){
            cardNumber2 = (int)(rnd.nextDouble() * common.size());
            if(cardNumber2 < 0){
                cardNumber2 = 0;
            }
            else if(cardNumber2 >= common.size()){
                cardNumber2 = common.size() - 1;
            }

            shopCardNames[1] = common.get(cardNumber2);
            shopCardPrices[1] = 2;

            common.remove(cardNumber2);

            rarePosition++;
        }
        else{
            rarePosition = 1;
        }

        // Rare
        int cardNumber3 = (int)(rnd.nextDouble() * rare.size());
        if(cardNumber3 < 0){
            cardNumber3 = 0;
        }
        else if(cardNumber3 >= rare.size()){
            cardNumber3 = rare.size() - 1;
        }

        shopCardNames[rarePosition] = rare.get(cardNumber3);
        shopCardPrices[rarePosition] = 20;

        rare.remove(cardNumber3);

        // With the rare pair cut, commons fill slots 0 and 1, the rare 2, epics 3 and 4, and the
        // legendary 5.
        int epicPosition = rarePosition + 1;

        if(rareLimit == 1){
            int cardNumber4 = (int)(rnd.nextDouble() * rare.size());
            if(cardNumber4 < 0){
                cardNumber4 = 0;
            }
            else if(cardNumber4 >= rare.size()){
                cardNumber4 = rare.size() - 1;
            }

            shopCardNames[rarePosition + 1] = rare.get(cardNumber4);
            shopCardPrices[rarePosition + 1] = 20;

            rare.remove(cardNumber4);

            epicPosition++;
        }

        // Epic
        int cardNumber5 = (int)(rnd.nextDouble() * epic.size());
        if(cardNumber5 < 0){
            cardNumber5 = 0;
        }
        else if(cardNumber5 >= epic.size()){
            cardNumber5 = epic.size() - 1;
        }

        shopCardNames[epicPosition] = epic.get(cardNumber5);
        shopCardPrices[epicPosition] = 1000;

        epic.remove(cardNumber5);

        int legendaryPosition = epicPosition + 1;

        if(epicLimit == 1){
            int cardNumber6 = (int)(rnd.nextDouble() * epic.size());
            if(cardNumber6 < 0){
                cardNumber6 = 0;
            }
            else if(cardNumber6 >= epic.size()){
                cardNumber6 = epic.size() - 1;
            }

            shopCardNames[legendaryPosition] = epic.get(cardNumber6);
            shopCardPrices[legendaryPosition] = 1000;

            epic.remove(cardNumber6);

            legendaryPosition++;
        }

        // Legendary
        if(legendaryLimit == 1){
            int cardNumber7 = (int)(rnd.nextDouble() * legendary.size());
            if(cardNumber7 < 0){
                cardNumber7 = 0;
            }
            else if(cardNumber7 >= legendary.size()){
                cardNumber7 = legendary.size() - 1;
            }

            shopCardNames[legendaryPosition] = legendary.get(cardNumber7);
            shopCardPrices[legendaryPosition] = 40000;

            legendary.remove(cardNumber7);
        }

    }

    // Buy card, card number is 1 to 6
    public void buyCard(int cardNumber){
        // cardNumber is 1-based, so slot 1 reads index 0. When gold covers the price it charges,
        // adds one copy to gameData, raises that slot's price by the rarity base and refreshes the
        // shop button; otherwise it only shows a toast. A rare bought at 20 costs 40 the next
        // time.
        String cardName = shopCardNames[cardNumber - 1];
        int price = shopCardPrices[cardNumber - 1];

        if(gold >= price){
            playSound(SoundEffects.soundPath("BuyCard"));
            addGold(-price);

            // The rarity is looked up again from the name, so the increase follows the card sold.
            CardInfo card = CardInfo.create(cardName, 1);
            String rarity = card.rarity;

            // A rarity outside the four leaves priceInc at 0, so that slot's price stays the same.
            int priceInc = 0;

            if(rarity.equals("Common")){
                priceInc = 2;
            }
            else if(rarity.equals("Rare")){
                priceInc = 20;
            }
            else if(rarity.equals("Epic")){
                priceInc = 1000;
            }
            else if(rarity.equals("Legendary")){
                priceInc = 40000;
            }

            gameData.addCard(cardName, 1);

            shopCardPrices[cardNumber - 1] = price + priceInc;

            // The button is refreshed only when the shop tab is attached.
            ShopFragment shopFrag = (ShopFragment)getFragmentManager().findFragmentByTag("ShopFragment");
            if(shopFrag != null){
                shopFrag.refreshButton(null, cardNumber);
            }
        }
        else{
            Toast.makeText(this, "Insufficient Gold", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * invalidateViews makes the grid redraw its cells from current data; nothing happens when the
     * cards tab is not attached.
     */
    public void refreshCardsView(){
        CardsFragment cardsFrag = (CardsFragment)getFragmentManager().findFragmentByTag("CardsFragment");
        if(cardsFrag != null){
            cardsFrag.cardsGridView.invalidateViews();
        }
    }

    /**
     * Looks up the cost to upgrade a card of the given rarity from the given level; common has 12
     * levels of cost, rare 10, epic 7 and legendary 4, so a level 3 rare costs 25. Any level past
     * those tables or an unknown rarity returns 1.
     */
    public int getUpgradeCost(String rarity, int level){
        if(rarity.equals("Common")){
            if(level == 1){
                return 4;
            }
            else if(level == 2){
                return 5;
            }
            else if(level == 3){
                return 6;
            }
            else if(level == 4){
                return 10;
            }
            else if(level == 5){
                return 25;
            }
            else if(level == 6){
                return 50;
            }
            else if(level == 7){
                return 100;
            }
            else if(level == 8){
                return 200;
            }
            else if(level == 9){
                return 400;
            }
            else if(level == 10){
                return 600;
            }
            else if(level == 11){
                return 800;
            }
            else if(level == 12){
                return 1600;
            }
        }
        else if(rarity.equals("Rare")){
            if(level == 1){
                return 6;
            }
            else if(level == 2){
                return 10;
            }
            else if(level == 3){
                return 25;
            }
            else if(level == 4){
                return 50;
            }
            else if(level == 5){
                return 100;
            }
            else if(level == 6){
                return 200;
            }
            else if(level == 7){
                return 400;
            }
            else if(level == 8){
                return 600;
            }
            else if(level == 9){
                return 800;
            }
            else if(level == 10){
                return 1600;
            }
        }
        else if(rarity.equals("Epic")){
            if(level == 1){
                return 25;
            }
            else if(level == 2){
                return 50;
            }
            else if(level == 3){
                return 100;
            }
            else if(level == 4){
                return 200;
            }
            else if(level == 5){
                return 400;
            }
            else if(level == 6){
                return 1000;
            }
            else if(level == 7){
                return 1600;
            }
        }
        else if(rarity.equals("Legendary")){
            if(level == 1){
                return 200;
            }
            else if(level == 2){
                return 400;
            }
            else if(level == 3){
                return 1000;
            }
            else if(level == 4){
                return 1600;
            }
        }

        return 1;
    }

    /**
     * Ranks 1 to 3 need trophies strictly above the matching top entry; a tie falls to the next
     * place.
     */
    public void updatePlayerRank(){
        // Rank the player against the top three players
        if(trophies > topTrophies1){
            // Above the first place
            playerRank = 1;
        }
        else if(trophies > topTrophies2){
            // Above the second place
            playerRank = 2;
        }
        else if(trophies > topTrophies3){
            // Above the third place
            playerRank = 3;
        }
        else{
            // Below the third place, rank grows with the trophy gap
            int diff = (topTrophies3 - trophies);
            // Below third place the rank is 3 + diff squared + a random 0 to 14, so 10 trophies
            // behind third gives 103 to 117; rank grows quickly with the gap and shifts a little
            // on each call.
            Random rand = new Random();

            playerRank = 3 + (int)Math.pow(diff, 2.0) + (int)(20.0 * 0.75 * rand.nextDouble());
        }
    }

    /**
     * Picks three different leaderboard names by redrawing until each is new, then gives them
     * strictly falling trophies.
     */
    public void pickTopNames(){
        ArrayList<String> playerPool = new ArrayList<String>();

        for(int i = 0; i < 3; i++){
            // Get 3 unique new name
            boolean isFound = false;
            String newName;

            do{
                // Logs once per draw, so every retried duplicate shows as an extra log line.
                Log.e("Track", "while_loop");

                newName = randomTopName();

                isFound = false;

                for(int j = 0; j < playerPool.size(); j++){
                    String playerName = playerPool.get(j);
                    if(playerName.equals(newName) == true){
                        isFound = true;
                    }
                }
            }
            while(isFound == true);

            playerPool.add(newName);
        }

        topName1 = playerPool.get(0);
        topName2 = playerPool.get(1);
        topName3 = playerPool.get(2);

        Random rand = new Random();

        // First place gets 6200 to 6299 and each next place is 1 to 40 below; a first place of
        // 6250 and a draw of 0.5 give 6250 - 1 - 20 = 6229 for second.
        topTrophies1 = 6200 + (int)(100.0 * rand.nextDouble());
        topTrophies2 = (topTrophies1 - 1) - (int)(40.0 * rand.nextDouble());
        topTrophies3 = (topTrophies2 - 1) - (int)(40.0 * rand.nextDouble());
    }

    /**
     * Decides a battle's result by one outcome roll, picks an opponent name and crown counts that
     * agree with that outcome, counts the battle and shows the result screen.
     */
    public void startBattle(){
        // The deck's overall strength sets the odds: a win from 20% (strength 0) to 80% (strength
        // 100), a draw 10% of the time
        double strength = 0.0;
        if(battleDeckAnalysis != null){
            strength = battleDeckAnalysis.overallStrength;
        }

        Random rand = new Random();
        // Strength 50 gives 0.2 + 0.3 = 0.5: an outcome below 0.5 wins, from 0.5 to below 0.6
        // draws, and anything higher loses.
        double winChance = 0.2 + 0.6 * strength / 100.0;
        double outcome = rand.nextDouble();

        opponentName = randomPlayerName();

        if(outcome < winChance){
            // The winner gets 1 to 3 crowns and the loser 0 up to one fewer, so a win never ties
            // on crowns.
            playerCrowns = 1 + rand.nextInt(3);
            opponentCrowns = rand.nextInt(playerCrowns);
        }
        else if(outcome < winChance + 0.1){
            // A draw gives both sides the same 0, 1 or 2 crowns.
            playerCrowns = rand.nextInt(3);
            opponentCrowns = playerCrowns;
        }
        else{
            opponentCrowns = 1 + rand.nextInt(3);
            playerCrowns = rand.nextInt(opponentCrowns);
        }

        incrementTotalBattles();

        showBattleFightResultFragment();
    }

    /**
     * Averages elixirCost over the filled deck slots at each card's current level, skipping
     * empty-string slots: costs 3, 4 and 5 in three slots give 4.0, and an empty deck returns 0.0.
     */
    public double getAverageDeckElixir(){
        double aveElixir = 0.0;
        double totalElixir = 0.0;
        int numberOfCards = 0;

        for(int i = 0; i < 8; i++){
            String cardName = battleDeck[i];

            if(cardName.equals("") == false){
                // Valid card
                CardInfo card = CardInfo.create(cardName, gameData.getCardLevel(cardName));
                numberOfCards++;
                totalElixir = totalElixir + card.elixirCost;
            }
        }

        if(numberOfCards > 0){
            aveElixir = (totalElixir / numberOfCards);
        }

        return aveElixir;
    }

    /**
     * Returns one name from a fixed list with every entry equally likely; the clamp keeps the
     * index below the list size.
     */
    public String randomTopName(){
        ArrayList<String> PlayerPool = new ArrayList<String>();

        PlayerPool.add("Durian");
        PlayerPool.add("WildJester");
        PlayerPool.add("CharmingTurnip");
        PlayerPool.add("Koala Zed");
        PlayerPool.add("Skyvela");
        PlayerPool.add("Zoomer");
        PlayerPool.add("Frostling");
        PlayerPool.add("Nova I OKTAY");
        PlayerPool.add("Clash Bash");
        PlayerPool.add("Vega Light");
        PlayerPool.add("Henry");
        PlayerPool.add("Orange Juice");
        PlayerPool.add("Molt");
        PlayerPool.add("");
        PlayerPool.add("George");

        Random rand = new Random();

        int playerID = (int)(PlayerPool.size() * rand.nextDouble());
        if(playerID == PlayerPool.size()){
            playerID = PlayerPool.size() - 1;
        }

        return PlayerPool.get(playerID);
    }

    /**
     * Same uniform draw over a longer fixed list; a name listed more than once is drawn that many
     * times as often.
     */
    public String randomPlayerName(){
        ArrayList<String> PlayerPool = new ArrayList<String>();

        PlayerPool.add("Natalia");
        PlayerPool.add("Jordin");
        PlayerPool.add("Jorge");
        PlayerPool.add("Anthony");
        PlayerPool.add("James");
        PlayerPool.add("");
        PlayerPool.add("Robert");
        PlayerPool.add("Michael");
        PlayerPool.add("William");
        PlayerPool.add("David");
        PlayerPool.add("Richard");
        PlayerPool.add("Charles");
        PlayerPool.add("Joseph");
        PlayerPool.add("Thomas");
        PlayerPool.add("Christopher");
        PlayerPool.add("Daniel");
        PlayerPool.add("Paul");
        PlayerPool.add("Mark");
        PlayerPool.add("Donald");
        PlayerPool.add("George");
        PlayerPool.add("Kenneth");
        PlayerPool.add("Steven");
        PlayerPool.add("Edward");
        PlayerPool.add("Brian");
        PlayerPool.add("Ronald");
        PlayerPool.add("Anthony");
        PlayerPool.add("Kevin");
        PlayerPool.add("Jason");
        PlayerPool.add("Matthew");
        PlayerPool.add("Gary");
        PlayerPool.add("Timothy");
        PlayerPool.add("Jose");
        PlayerPool.add("Larry");
        PlayerPool.add("Jeffrey");
        PlayerPool.add("Frank");
        PlayerPool.add("Scott");
        PlayerPool.add("Eric");
        PlayerPool.add("Stephen");
        PlayerPool.add("Andrew");
        PlayerPool.add("Raymond");
        PlayerPool.add("Gregory");
        PlayerPool.add("Joshua");
        PlayerPool.add("Jerry");
        PlayerPool.add("Dennis");
        PlayerPool.add("Walter");
        PlayerPool.add("Patrick");
        PlayerPool.add("Peter");
        PlayerPool.add("Harold");
        PlayerPool.add("Douglas");
        PlayerPool.add("Henry");
        PlayerPool.add("Gus Taro");
        PlayerPool.add("Arthur");
        PlayerPool.add("");
        PlayerPool.add("Roger");
        PlayerPool.add("Albert");
        PlayerPool.add("Jonathan");
        PlayerPool.add("Justin");
        PlayerPool.add("Terry");
        PlayerPool.add("Gerald");
        PlayerPool.add("Keith");
        PlayerPool.add("Samuel");
        PlayerPool.add("Willie");
        PlayerPool.add("Ralph");
        PlayerPool.add("Lawrence");
        PlayerPool.add("Nicholas");
        PlayerPool.add("Benjamin");
        PlayerPool.add("Bruce Lee");
        PlayerPool.add("Brandon");
        PlayerPool.add("Adam");
        PlayerPool.add("Harry");
        PlayerPool.add("Fred");
        PlayerPool.add("Wayne");
        PlayerPool.add("Billy");
        PlayerPool.add("Steve");
        PlayerPool.add("Louis");
        PlayerPool.add("Jeremy");
        PlayerPool.add("Aaron");
        PlayerPool.add("Randy");
        PlayerPool.add("Howard");
        PlayerPool.add("Eugene");
        PlayerPool.add("Carlos");
        PlayerPool.add("Russell");
        PlayerPool.add("Bobby");
        PlayerPool.add("Victor");
        PlayerPool.add("Martin");
        PlayerPool.add("Ernest");
        PlayerPool.add("Phillip");
        PlayerPool.add("Clarence");
        PlayerPool.add("Antonio");
        PlayerPool.add("Jessy");
        PlayerPool.add("");
        PlayerPool.add("Leonard");
        PlayerPool.add("Stanley");
        PlayerPool.add("Vincent");
        PlayerPool.add("Frederick");
        PlayerPool.add("Alexander");
        PlayerPool.add("Wendy Marsh");
        PlayerPool.add("Francisco");
        PlayerPool.add("Theodore");
        PlayerPool.add("Roberto");
        PlayerPool.add("Reginald");
        PlayerPool.add("Nathaniel");
        PlayerPool.add("Mitchell");
        PlayerPool.add("Fernando");
        PlayerPool.add("Christian");
        PlayerPool.add("Armando");
        PlayerPool.add("Margaret");
        PlayerPool.add("Michelle");
        PlayerPool.add("Koala Zed");
        PlayerPool.add("Kimberly");
        PlayerPool.add("Kathleen");
        PlayerPool.add("Stephanie");
        PlayerPool.add("Catherine");
        PlayerPool.add("Jacqueline");
        PlayerPool.add("CharmingTurnip");
        PlayerPool.add("WildJester");
        PlayerPool.add("Zoomer");
        PlayerPool.add("Carrotbush");
        PlayerPool.add("Frostling");
        PlayerPool.add("SkyVela");
        PlayerPool.add("Fletcher");
        PlayerPool.add("Zizi");

        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("\u5f81\u6218\u56db\u65b9\u7684\u9694\u58c1\u963f\u4f2f");
        PlayerPool.add("\u6700\u5f3a\u7684\u5f20\u4f20\u5947");

        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("\u8d85\u7ea7\u65e0\u654c\u5c0f\u718a\u718a");
        PlayerPool.add("\u5929\u4e0b\u7b2c\u4e00\u5e05\u54e5");

        PlayerPool.add("");
        PlayerPool.add("");
        PlayerPool.add("Durian QX");
        PlayerPool.add("Angelababy");
        PlayerPool.add("THE SNIPER");
        PlayerPool.add("OnionHead");
        PlayerPool.add("Nova I The One");
        PlayerPool.add("");

        Random rand = new Random();

        int playerID = (int)(PlayerPool.size() * rand.nextDouble());
        if(playerID == PlayerPool.size()){
            playerID = PlayerPool.size() - 1;
        }

        return PlayerPool.get(playerID);
    }

    /**
     * Plays a one-shot asset sound unless sounds are off or an ad is showing. Each call releases
     * the previous player and builds a new one, so a new sound cuts off the last; any failure is
     * logged and that sound is skipped.
     */
    public void playSound(String fileName){
        if(isPlaySound == true){
            if(isAdShowing == false){
                try{
                    // Setup the sound effects
                    if(soundPlayer != null){
                        if(soundPlayer.isPlaying()){
                            soundPlayer.stop();
                            soundPlayer.release();

                            soundPlayer = new MediaPlayer();
                        }
                        else{
                            soundPlayer.release();
                            soundPlayer = new MediaPlayer();
                        }
                    }
                    else{
                        soundPlayer = new MediaPlayer();
                    }

                    // openFd needs the asset stored uncompressed in the package; the descriptor is
                    // closed once setDataSource has taken it.
                    AssetFileDescriptor descriptor = getAssets().openFd(fileName);
                    soundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();

                    // prepare runs synchronously; the volume is then chosen by a substring of the
                    // path: battle_countdown 0.5, click_04 0.4, everything else 0.75.
                    soundPlayer.prepare();

                    // Set the volume level for different sounds
                    if(fileName.contains("battle_countdown")){
                        soundPlayer.setVolume(0.50f, 0.5f);
                    }
                    else if(fileName.contains("click_04")){
                        soundPlayer.setVolume(0.40f, 0.40f);
                    }
                    else{
                        soundPlayer.setVolume(0.75f, 0.75f);
                    }

                    soundPlayer.setLooping(false);

                    soundPlayer.start();
                }
                catch(Exception ex){
                    ex.printStackTrace();

                    Log.e("Track", "playSound() failed");
                }
            }
        }
    }

    /**
     * Starts a looping track under the same rules as playSound, replacing any current track;
     * currentMusic changes only when start succeeds.
     */
    public void playMusic(String fileName){
        if(isPlayMusic == true){
            if(isAdShowing == false){
                try{
                    // Setup the music
                    if(musicPlayer != null){
                        if(musicPlayer.isPlaying()){
                            musicPlayer.stop();
                            musicPlayer.release();

                            musicPlayer = new MediaPlayer();
                        }
                        else{
                            musicPlayer.release();
                            musicPlayer = new MediaPlayer();
                        }
                    }
                    else{
                        musicPlayer = new MediaPlayer();
                    }

                    AssetFileDescriptor descriptor = getAssets().openFd(fileName);
                    musicPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();

                    musicPlayer.prepare();

                    // Volume by path substring: chest_loop 0.3, menu_01 0.75, anything else 0.6.
                    if(fileName.contains("chest_loop")){
                        musicPlayer.setVolume(0.30f, 0.30f);
                    }
                    else if(fileName.contains("menu_01")){
                        musicPlayer.setVolume(0.75f, 0.75f);
                    }
                    else{
                        musicPlayer.setVolume(0.60f, 0.60f);
                    }

                    musicPlayer.setLooping(true);

                    musicPlayer.start();

                    currentMusic = fileName;
                }
                catch(Exception ex){
                    ex.printStackTrace();

                    Log.e("Track", "playSound() failed");
                }
            }
        }
    }

    /**
     * Stops and releases the sound player only while sounds are enabled and it is playing; a
     * finished player is kept and released by the next playSound.
     */
    public void stopSound(){
        if(isPlaySound == true){
            if(soundPlayer != null){
                boolean isPlaying = false;

                try{
                    // isPlaying can throw on a player in an invalid state; that case is treated as
                    // not playing.
                    isPlaying = soundPlayer.isPlaying();
                }
                catch(Exception ex){
                    Log.e("Track", "isPlaying failed");
                }

                if(isPlaying){
                    soundPlayer.stop();
                    soundPlayer.release();

                    soundPlayer = null;
                }
            }
        }
    }

    /**
     * Unlike stopSound this runs whatever isPlayMusic is, so a running track stops even with music
     * turned off.
     */
    public void stopMusic(){
        if(musicPlayer != null){
            boolean isPlaying = false;

            try{
                isPlaying = musicPlayer.isPlaying();
            }
            catch(Exception ex){
                Log.e("Track", "isPlaying failed");
            }

            if(isPlaying){
                musicPlayer.stop();
                musicPlayer.release();

                musicPlayer = null;
            }
        }
    }

    /**
     * Loads the font from assets on each call and turns fontSize, given in pixels, into the unit
     * setTextSize expects: setting 30 and reading back getTextSize gives the pixels for 30, so at
     * scale 3 it reads 90 and sets 30 / 90 × fontSize, which renders as fontSize pixels.
     */
    public void applyFont(TextView tv, float fontSize){
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/supercell_magic_0.ttf");

        tv.setTypeface(typeFace);
        tv.setTextSize(30);
        tv.setTextSize(30 / tv.getTextSize() * fontSize);

    }

    /**
     * Each fragment is refreshed only when it is attached under its tag.
     */
    public void refreshFragments(){
        ProfileFragment profile = (ProfileFragment)getFragmentManager().findFragmentByTag("ProfileFragment");
        DisclaimerFragment disclaimer = (DisclaimerFragment)getFragmentManager().findFragmentByTag("DisclaimerFragment");

        if(profile != null){
            profile.updateChestOpenLabels();
        }

        if(disclaimer != null){
            disclaimer.refreshTexts();
        }
    }

    /**
     * Shares the app text, plus the saved screenshot when one exists. While the sharing reward is
     * still available it starts the share for a result so onActivityResult can time it; otherwise
     * it simply starts it.
     */
    public void shareResult(boolean isDailyReward){
        boolean isScreenshotSaved = saveScreenshot();

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, LocalizedStrings.appDescription(language));
        share.putExtra(Intent.EXTRA_TEXT, LocalizedStrings.appDescription(language) + "\n\nGet it on Google Play:\n" + "https://play.google.com/store/apps/details?id=com.tortalin.simulatorforcr");
        share.setType("image/png");
        // The stream is attached only when saveScreenshot reports that the file exists, so
        // otherwise the share carries text only.
        if(isScreenshotSaved){
            share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/DemoWorks/Clash Royale Helper/" + ImageResources.screenshotFileName(language)));
        }

        if(sharingRewardAvailable == true){
            // Remember when sharing started to check it on return
            isSharePending = true;
            shareStartTime = System.currentTimeMillis();

            startActivityForResult(share, shareRequestCode);
        }
        else{
            startActivity(share);
        }

    }

    /**
     * Writes the language's screenshot once as a 1024 × 600 PNG under external storage and reuses
     * an existing file on later calls; it returns whether the file exists afterward.
     */
    public boolean saveScreenshot(){

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/DemoWorks/Clash Royale Helper");

        // The mkdirs result is not checked; a failure surfaces as the write throwing, which the
        // catch below handles.
        folder.mkdirs();

        File sdCardImage = new File(folder, ImageResources.screenshotFileName(language));
        if(sdCardImage.exists() == false){
            Bitmap img;

            img = BitmapFactory.decodeResource(getResources(), ImageResources.screenshotResource(language));

            Bitmap b = Bitmap.createScaledBitmap(img, 1024, 600, true);

            try(FileOutputStream out = new FileOutputStream(sdCardImage)){
                b.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            }
            catch(Exception e){
                e.printStackTrace();
                // A part written file would be kept and shared from then on
                sdCardImage.delete();
            }
        }

        return sdCardImage.exists();
    }

    /**
     * Opens a mailto chooser with a localized subject; when no app can take it, the localized
     * no-email toast shows.
     */
    public void sendFeedback(){
        Intent send = new Intent(Intent.ACTION_SENDTO);
        String uriText = "mailto:";
        Uri uri = Uri.parse(uriText);

        send.setData(uri);

        send.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
        send.putExtra(Intent.EXTRA_SUBJECT, LocalizedStrings.feedbackOn(language, LocalizedStrings.appTitle(language)));

        try{
            startActivity(Intent.createChooser(send, "Send Feedback"));
        }
        catch(android.content.ActivityNotFoundException ex){
            Toast.makeText(MainActivity.this, LocalizedStrings.noEmailClientMessage(language), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the store page for this package through the market scheme; ActivityNotFoundException
     * means no app can open it, shown as a localized toast.
     */
    public void rateApp(){
        try{
            Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(goToMarket);
        }
        catch(ActivityNotFoundException e){
            Toast.makeText(MainActivity.this, LocalizedStrings.marketOpenError(language), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static, so it needs only a Context: it reads the stored language from preferences instead of
     * the language field, removes any earlier notification with the same id and posts one that
     * reopens MainActivity.
     */
    public static void showNotification(Context context){
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);

        notificationManager.cancel(notificationId);

        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with the same request code before
        // the new one is made.
        int pIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;

        // Create an explicit intent for an Activity in your app
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, pIntentFlags);

        Resources r = context.getResources();
        Notification.Builder builder = new Notification.Builder(context);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String savedLanguage = sharedPref.getString(languagePref, "Unknown");

        String title = LocalizedStrings.appTitle(savedLanguage);
        String subtitle = LocalizedStrings.clickToOpen(savedLanguage);

        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setPriority(Notification.PRIORITY_MAX);

        Notification notification = builder.build();
        // Assigning flags replaces any the builder set with FLAG_ONGOING_EVENT alone, so the user
        // cannot swipe it away and cancelNotification removes it.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Removes the notification posted under notificationId.
     */
    public void cancelNotification(){
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * Handles back: each listed overlay either blocks back or closes itself, returning before
     * super.onKeyDown so the framework does not also act, and with an empty back stack it opens
     * the exit prompt. Back stack pops and all other keys go to the superclass, as does back after
     * an exception in the checks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        if(keyCode == KeyEvent.KEYCODE_BACK){
            try{

                FragmentManager mFragmentManager = getFragmentManager();
                int stackCount = mFragmentManager.getBackStackEntryCount();

                ProcessingFragment processingFragment = (ProcessingFragment)mFragmentManager.findFragmentByTag("ProcessingFragment");
                if(processingFragment != null){
                    // Do nothing
                    return false;
                }

                // Order matters: a fragment checked earlier wins, so with a processing screen up
                // back does nothing even if the analyze result is attached.
                AnalyzeResultFragment analyzeResultFragment = (AnalyzeResultFragment)mFragmentManager.findFragmentByTag("AnalyzeResultFragment");
                if(analyzeResultFragment != null){

                    analyzeResultFragment.dismissResult();

                    return false;
                }

                ObtainedFragment obtainedFragment = (ObtainedFragment)mFragmentManager.findFragmentByTag("ObtainedFragment");
                if(obtainedFragment != null){
                    // Do nothing
                    return false;
                }

                BattleFightResultFragment battleFightResultFragment = (BattleFightResultFragment)mFragmentManager.findFragmentByTag("BattleFightResultFragment");
                if(battleFightResultFragment != null){
                    // Do nothing
                    return false;
                }

                CardSelectPopupFragment cardSelectPopupFragment = (CardSelectPopupFragment)mFragmentManager.findFragmentByTag("CardSelectPopupFragment");
                if(cardSelectPopupFragment != null){

                    cardSelectPopupFragment.closePopup();

                    return false;
                }

                NameInputFragment nameInputFragment = (NameInputFragment)mFragmentManager.findFragmentByTag("NameInputFragment");
                if(nameInputFragment != null){
                    // Do nothing
                    return false;
                }

                VideoRewardFragment videoRewardFragment = (VideoRewardFragment)mFragmentManager.findFragmentByTag("VideoRewardFragment");
                if(videoRewardFragment != null){

                    // Do nothing
                    return false;
                }

                ChestInfoGeneralFragment chestInfoGeneralFragment = (ChestInfoGeneralFragment)mFragmentManager.findFragmentByTag("ChestInfoGeneralFragment");
                if(chestInfoGeneralFragment != null){
                    return false;
                }

                ChestInfoProFragment chestInfoProFragment = (ChestInfoProFragment)mFragmentManager.findFragmentByTag("ChestInfoProFragment");
                if(chestInfoProFragment != null){
                    return false;
                }

                DisclaimerFragment disclaimerFragment = (DisclaimerFragment)mFragmentManager.findFragmentByTag("DisclaimerFragment");
                if(disclaimerFragment != null){
                    // Still at the disclaimer page
                    return false;
                }

                SplashFragment splashFragment = (SplashFragment)mFragmentManager.findFragmentByTag("SplashFragment");
                if(splashFragment != null){
                    // Do nothing
                    return false;
                }

                // Zero entries means only tab content and non-stacked fragments remain, so back
                // asks to exit instead of finishing the activity.
                if(stackCount == 0){
                    showExitConfirmationFragment();

                    onExitClick();

                    return false;
                }

            }
            catch(Exception ex){
                ex.printStackTrace();
            }



        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grants the one-time share reward: returning more than 7000 ms after the share started adds
     * 200 gems and stores the reward as used; returning after 3 s gives nothing and keeps the
     * reward available.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        if(requestCode == shareRequestCode){
            if(isSharePending == true){
                if((System.currentTimeMillis() - shareStartTime) > 7000){
                    // Seems like the share is complete, so reward gems to the player                    
                    addGems(200);

                    sharingRewardAvailable = false;
                    saveSharingRewardAvailable();

                }
            }

            // Cleared for every result with this request code, so one share cannot be rewarded
            // twice.
            isSharePending = false;
        }
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart(){

        super.onStart();

        Chartboost.b(this);
    }

    /**
     * The first resume after an ad clears isAdShowing and restarts the interval from now, so time
     * spent in the ad does not count toward the next one.
     */
    @Override
    public void onResume(){

        if(isAdShowing == true){
            isAdShowing = false;
            lastAdTime = System.currentTimeMillis();
        }

        // Music restarts here only while isSplashPending is true, picking the battle track on tab
        // 4 and the menu track otherwise.
        if(isSplashPending){
            if(selectedTab == 4){
                playMusic(SoundEffects.soundPath("Battle01"));
            }
            else{
                playMusic(SoundEffects.soundPath("Menu01"));
            }
        }

        super.onResume();

        Chartboost.c(this);
    }

    /**
     * Stops audio before pausing; stopSound acts only while sounds are enabled.
     */
    @Override
    public void onPause(){

        stopSound();
        stopMusic();

        super.onPause();

        Chartboost.d(this);
    }

    @Override
    public void onStop(){

        super.onStop();

        Chartboost.e(this);
    }

    /**
     * Stops audio, clears currentMusic and calls b() on the Facebook interstitial when it exists,
     * before the superclass teardown.
     */
    @Override
    public void onDestroy(){

        stopSound();
        stopMusic();
        currentMusic = "";

        if(facebookInterstitial != null){
            facebookInterstitial.b();
        }

        super.onDestroy();

        Chartboost.f(this);
    }

    /**
     * Experience needed to leave a level, from 20 at level 1 to 80000 at level 12; level 13
     * returns -1 and any other value 20. addExp subtracts this amount when it levels up.
     */
    public int getExpForLevel(int level){

        if(level == 1){
            return 20;
        }
        else if(level == 2){
            return 50;
        }
        else if(level == 3){
            return 100;
        }
        else if(level == 4){
            return 200;
        }
        else if(level == 5){
            return 400;
        }
        else if(level == 6){
            return 1000;
        }
        else if(level == 7){
            return 2000;
        }
        else if(level == 8){
            return 5000;
        }
        else if(level == 9){
            return 10000;
        }
        else if(level == 10){
            return 30000;
        }
        else if(level == 11){
            return 40000;
        }
        else if(level == 12){
            return 80000;
        }
        else if(level == 13){
            return -1;
        }
        return 20;
    }
}
