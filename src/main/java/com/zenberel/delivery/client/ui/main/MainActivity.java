/*
 * Hosts the client's main screen: a bottom navigation bar whose orders and profile items swap flow
 * fragments, while the new-order and chat items launch other screens and leave the selection where
 * it was. Deep links arrive as MainPath values, read from the intent data or the initial-path
 * extra in onCreate and onNewIntent, and navigateToPath turns each into a tab switch or an
 * activity start. On every resume, and again after welcome back closes, routeStartScreen picks at
 * most one start-up surface in a fixed priority order: migration popup, update prompt,
 * maintenance, welcome back, region choice, notification permission panel or promo bubble. The
 * promo bubble, the welcome banner and the overlay view share state (tooltip, pendingPromo, the
 * click-suppression flag), and the overlay's click handler tears that state down. User and
 * update-state subscriptions live from onResume to onPause.
 */
package com.zenberel.delivery.client.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract;
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.ui.auto_update.SuggestedUpdateDialog;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.utils.BottomNavigationHelper;
import com.zenberel.delivery.client.ui.welcome_back.WelcomeBackFragment;
import com.zenberel.utils.IntentUtils;
import com.zenberel.utils.KeyboardUtils;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StoreLauncher;
import app.resources.StringIds;
import app.resources.StringResIds;

import currency.CurrencyFormatProvider;
import dagger.android.AndroidInjection;
import app.AppDependencies;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.logging.LogFacade;
import maintenance.MaintenanceProvider;
import permissions.PermissionProvider;
import welcomeback.WelcomeBackProvider;
import md.DetailOrderIntentFactory;
import app.promo.PromoPopup;
import app.promo.PromoPopupRepository;
import schedulers.SchedulerProvider;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import localization.StringProvider;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.Unit;


import org.joda.time.Duration;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.base.utils.AlertStyle;
import ru.mibetec.base.utils.ContextUtilsKt;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.snackbar.SnackbarPlus;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.views.PopUpViewTooltip;
import ru.mibetec.base.utils.DensityHelper;
import ru.mibetec.base.utils.ViewAnimationsKtKt;
import ru.mibetec.base.utils.MotionEventExtensionsKtKt;
import ru.mibetec.base.utils.ValueBox;
import ru.mibetec.base.utils.ImageLoader;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.local.User;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceCoordinator;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen;
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleCloseTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleLaterTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleOutsideZoneTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleShowTapped;
import ru.mibetec.model.analytics.events.ReferralProgramBubbleShown;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleCloseTapped;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleLaterTapped;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleOutsideZoneTapped;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleShowTapped;
import ru.mibetec.model.analytics.events.SubscriptionPlanBubbleShown;
import ru.mibetec.model.analytics.events.MenuChatTapped;
import ru.mibetec.model.analytics.events.MenuNewOrderTapped;
import ru.mibetec.model.analytics.events.MenuOrdersTapped;
import ru.mibetec.model.analytics.events.MenuProfileTapped;
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.migration_popup.local.MigrationPopup;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;
import ru.mibetec.ui.migration_popup.MigrationPopupFragment;
import ru.mibetec.ui.migration_popup.MigrationPopupRouter;

public class MainActivity extends BaseActivity implements MigrationPopupRouter, WelcomeBackFragment.Listener, MaintenanceCoordinator {

    @Inject
    PromoPopupRepository bannerManager;
    @Inject
    StringProvider notificationSettings;
    @Inject
    PermissionProvider notificationPermissionHelper;
    @Inject
    MaintenanceProvider maintenanceModeChecker;
    @Inject
    FirebaseConfigProviderContract firebaseConfigProvider;
    @Inject
    AppConfigRepository appConfigProvider;
    @Inject
    RegionRepository regionProvider;
    @Inject
    WelcomeBackProvider onboardingStateProvider;
    @Inject
    AutoUpdateProvider autoUpdateProvider;
    @Inject
    Country currentCountry;
    @Inject
    AppUpdateManagerHelperContract appUpdateManager;
    @Inject
    ZenreRixProvider2 zenreRixHelper;
    @Inject
    AuthProviderContract authProvider;
    @Inject
    CurrencyFormatProvider analyticsHelper;
    @Inject
    SurveyRepository surveyManager;
    @Inject
    OnboardingShownPreference onboardingRouter;
    @Inject
    DetailOrderIntentFactory orderDetailsNavigator;

    /**
     * Process-wide flag: once any instance has shown the SMS-verified welcome banner from
     * onResume, later resumes and later instances skip it until the process restarts. The banner
     * shown from onActivityResult does not read or set it.
     */
    private static Boolean welcomeShown = false;

    private ViewGroup bottomPanelContainer;

    private BottomNavigationView bottomNavigation;

    /**
     * Full-screen scrim faded in behind the promo bubble and the welcome banner; tapping it runs
     * onNavigationClicked, which dismisses the bubble and collapses an expanded bottom panel.
     */
    private View overlayView2;

    /**
     * Used only by hideTooltipDelayed; its task clears tooltipShowing on the timer's own
     * background thread, not on the main thread.
     */
    private final Timer tooltipTimer = new Timer();

    /**
     * The promo bubble currently on screen, or null. Every dismissal path checks it first and sets
     * it back to null, so a second tap after dismissal does nothing.
     */
    private PopUpViewTooltip.Tooltip tooltip;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Tab that currently owns the content area. New-order and chat taps reselect it, because those
     * items never become selected themselves.
     */
    private int selectedTabId = ResourceIds.navigation_orders_list;

    /**
     * True for the 500 ms after a promo bubble appears; while it is set, the overlay and the
     * bubble's buttons ignore clicks.
     */
    private boolean tooltipShowing = false;

    /**
     * Promo shown in the current bubble, kept for the overlay click handler, which has no other
     * way to learn the promo type. It is non-null whenever tooltip is.
     */
    private PromoPopup pendingPromo;

    /**
     * Holds the subscriptions made in onResume; it is cleared in onPause, so each resume starts
     * with only its own.
     */
    CompositeDisposable resumeDisposables = new CompositeDisposable();
    private Disposable updateSubscription;
    /**
     * Non-null while the optional update dialog exists, which stops routeStartScreen from opening
     * a second one on a later resume.
     */
    private SuggestedUpdateDialog autoUpdateDialog;
    /**
     * Set only by showMaintenanceScreen. It stays null until a maintenance screen has been shown,
     * and closeMaintenance does nothing while it is null.
     */
    String maintenanceTag = null;

    public static Intent newIntent(Context context) {
        // Opens the main screen at its root path, without skipping onboarding.
        return newIntent(context, MainPath.Root.INSTANCE, false);
    }

    /**
     * The path travels as its link string, the same form resolveInitialPath reads back. CLEAR_TOP
     * with SINGLE_TOP lets an existing instance receive the path through onNewIntent instead of a
     * new instance being created.
     */
    public static Intent newIntent(Context context, MainPath initialPath, boolean shouldSkipOnboarding) {
        Intent intent = new Intent(context, MainActivity.class);
        // A null path adds no extra, so resolveInitialPath later passes null to fromLink.
        if (initialPath != null) {
            intent.putExtra("INTENT_PARAM_INITIAL_PATH", initialPath.getLink());
        }
        intent.putExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", shouldSkipOnboarding);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private MainPath resolveInitialPath(Intent intent) {
        if (intent == null) {
            return MainPath.Root.INSTANCE;
        }
        // The intent's data URI wins over the extra, so a link opened from outside the app is used
        // even when an initial-path extra is also present.
        String initialPathValue = IntentUtils.hasData(intent)
                ? intent.getData().toString()
                : intent.getStringExtra("INTENT_PARAM_INITIAL_PATH");
        return MainPath.Companion.fromLink(initialPathValue);
    }

    /**
     * Chooses at most one start-up surface per call; the else-if chain sets the priority, and an
     * ANNOUNCED migration popup only shows when nothing else applies. Every condition is read
     * again on each call, so once a surface is handled, the next pending one can appear on the
     * next pass.
     */
    private void routeStartScreen() {
        Intent intent = getIntent();
        boolean shouldSkipOnboarding = intent.getBooleanExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", false);
        if (shouldSkipOnboarding) {
            // Skipping onboarding is recorded before any check, so the flag only has to be present
            // in the starting intent.
            onboardingRouter.markShown();
        }
        // Welcome back needs AppDependencies.isGlobal() to be true, while a found migration popup
        // needs it false, so the two never compete in one pass.
        boolean showWelcomeBack = AppDependencies.isGlobal() && onboardingStateProvider.isWelcomeBackNeeded();
        boolean shouldShowMaintenanceScreen = maintenanceModeChecker.isBlocked(UseCase.ON_START);
        boolean neverSelectedRegion = !regionProvider.hasCurrentRegion();
        // The permission panel is offered only while notification permission is missing and has
        // not yet been requested for the MAIN_ACTIVITY caller type.
        boolean shouldShowPermission = !notificationPermissionHelper.isNotificationPermissionGranted() && !notificationPermissionHelper.isRequested(CallerType.MAIN_ACTIVITY);
        // The promo is fetched up front but shown only if every earlier branch is skipped; it is
        // marked shown by the bubble's click handlers, not here.
        PromoPopup promo = bannerManager.getNextPopup();
        boolean promoFound = promo != null;
        MigrationPopup migrationPopup = migrationPopupManager.getPopup();
        boolean migrationPopupFound = !AppDependencies.isGlobal() && currentCountry.isGlobalAppAvailable() && migrationPopup != null;

        boolean isMigrationPopupShown = getSupportFragmentManager().findFragmentByTag("MigrationPopupFragment") != null;

        // If a migration popup fragment is already attached and a popup is still pending, the pass
        // ends, so no other surface opens over it and no second popup is added.
        if (isMigrationPopupShown && migrationPopupFound) return;

        PendingUpdate pendingUpdate = autoUpdateProvider.getPendingUpdate();
        boolean autoUpdateFound = pendingUpdate != null;

        // An AVAILABLE migration popup takes top priority; an ANNOUNCED one is checked last.
        if (migrationPopupFound && migrationPopup.getPhase() == MigrationPopupPhase.AVAILABLE) {
            showMigrationPopup(migrationPopup);
        }

        else if (!AppDependencies.isUpdateCheckDisabled() && autoUpdateFound && pendingUpdate.getNecessity() == PendingUpdate.Necessity.REQUIRED) {
            // A required update starts the blocking update screen and finishes this activity,
            // unless update checks are disabled.
            RequiredUpdateActivity.start(this);
            finish();
        }

        else if (shouldShowMaintenanceScreen) {
            // Maintenance is shown after a short delay; see showMaintenanceDelayed for the
            // stopped-activity case.
            showMaintenanceDelayed(UseCase.ON_START);
        }

        else if (showWelcomeBack) {
            showWelcomeBack();
        }

        else if (neverSelectedRegion) {
            // Region choice runs in its own activity, and the skip-onboarding flag is passed on to
            // it.
            SelectRegionActivity.start(this, true, shouldSkipOnboarding);
        }

        else if (autoUpdateFound && pendingUpdate.getNecessity() == PendingUpdate.Necessity.OPTIONAL) {
            showOptionalUpdateDialog();
        }

        else if (shouldShowPermission) {
            // The permission screen runs in a bottom-panel flow fragment with wrap-content height;
            // its denial callback does nothing.
            TrivialBottomPanelFlowFragment.Companion.create(MainActivity::createNotificationScreen, MainActivity::onPermissionDenied, TrivialBottomPanelFlowFragment.HeightMode.WRAP, true)
                    .show(getSupportFragmentManager(),"notificationPermissionFragment");
        }

        else if (promoFound) {
            // Shown once the tab bar is laid out, so the bubble is placed from the profile tab's place.
            bottomNavigation.post(() -> showPromoTooltip(promo));
        }

        else if (migrationPopupFound && migrationPopup.getPhase() == MigrationPopupPhase.ANNOUNCED) {
            showMigrationPopup(migrationPopup);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK shows the welcome banner using the user_name extra;
        // request code 250 with RESULT_CANCELED calls init() on the update manager again. Other
        // combinations are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("user_name");
            showWelcomeBanner(name);
        } else if (requestCode == 250 && resultCode == RESULT_CANCELED) {
            appUpdateManager.init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so every @Inject field is set before any later
        // step, including the base class's setup, runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The layout is inflated with the coordinator as parent only to get
        // CoordinatorLayout.LayoutParams (attachToRoot is false); it is then pinned to the bottom
        // by gravity before being added.
        ViewGroup content = (ViewGroup)LayoutInflater.from(this).inflate(LayoutIds.bottom_navigation_panel, coordinatorLayout, false);
        CoordinatorLayout.LayoutParams contentLp = (CoordinatorLayout.LayoutParams)content.getLayoutParams();
        contentLp.gravity = Gravity.BOTTOM;
        coordinatorLayout.addView(content);
        bottomPanelContainer = content;

        // This lookup finds the navigation view inside the panel added just above.
        bottomNavigation = (BottomNavigationView)findViewById(ResourceIds.bottom_navigation);
        overlayView2 = findViewById(ResourceIds.overlay);
        overlayView2.setOnClickListener(this::onNavigationClicked);

        // When the bottom panel settles at COLLAPSED or MIDDLE, the overlay fades out; see
        // onBottomPanelPositionChanged.
        bottomPanel.setOnPositionChangedCallback(this::onBottomPanelPositionChanged);

        // All four items use order 0, so they appear in insertion order: orders, new order, chat,
        // profile.
        Menu menu = bottomNavigation.getMenu();
        menu.add(Menu.NONE, ResourceIds.navigation_orders_list, 0, getString(StringResIds.menu_orders)).setIcon(DrawableIds.ic_orders);
        menu.add(Menu.NONE, ResourceIds.navigation_new_order, 0, getString(StringResIds.menu_new_order)).setIcon(DrawableIds.ic_new_order);
        menu.add(Menu.NONE, ResourceIds.navigation_chat, 0, getString(StringResIds.menu_chat)).setIcon(DrawableIds.ic_chat);
        menu.add(Menu.NONE, ResourceIds.navigation_profile, 0, getString(StringResIds.menu_profile)).setIcon(DrawableIds.ic_profile);

        BottomNavigationHelper.disableShiftingMode(bottomNavigation);
        tintBottomNavigation(bottomNavigation, StringIds.nav_item_selected, StringIds.nav_item_unselected);
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);

        // The profile item's badge is created hidden; updateMessengerBadge shows it once user data
        // arrives.
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(ResourceIds.navigation_profile);
        badge.setBackgroundColor(ContextCompat.getColor(this, StringIds.badge_background));
        badge.setVisible(false);
        toolbar.setNavigationIcon(null);
        setAppBarHidden(true);

        // On a fresh start the orders tab is committed synchronously first, so a deep link handled
        // by navigateToPath finds a tab fragment already in place.
        if (savedInstanceState == null) {
            selectTab(ResourceIds.navigation_orders_list);
            getSupportFragmentManager().executePendingTransactions();

            MainPath initialPath = resolveInitialPath(getIntent());
            navigateToPath(initialPath);
        } else {
            // After recreation the fragment manager restores the shown fragment, so only
            // selectedTabId needs correcting; it stays on orders unless the restored fragment is
            // the profile flow.
            if (currentFragment != null && currentFragment instanceof ProfileFlowFragment) {
                selectedTabId = ResourceIds.navigation_profile;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both composites disposes every subscription still held in them.
        resumeDisposables.clear();
        disposables.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the path comes from the new intent; routeStartScreen still calls getIntent(), which
        // keeps returning the creating intent because setIntent is not called.
        MainPath initialPath = resolveInitialPath(intent);
        navigateToPath(initialPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: the user fetch and the update-state subscription end when the activity
        // leaves the foreground and are made again on the next resume.
        resumeDisposables.clear();
        if (updateSubscription != null) {
            updateSubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each layout change of the panel container re-posts updateBottomPanelMargin, which keeps
        // the content's bottom margin equal to the container height.
        bottomPanelContainer.addOnLayoutChangeListener(this::onLayoutChanged);

        routeStartScreen();
        // Results are observed on the main thread, where they touch the badge view.
        resumeDisposables.add(authProvider.fetchUser()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::updateMessengerBadge, MainActivity::logUserLoadError));

        subscribeToUpdates();

        // The flag is set before the banner is shown, so a later resume in the same process does
        // not show it again.
        if (!welcomeShown && authProvider.isSmsVerified()) {
            welcomeShown = true;
            showWelcomeBanner(authProvider.peekUser().getName());
        }
    }

    protected void subscribeToUpdates() {
        // Errors from the update-state stream are dropped; each handled state maps to one snackbar
        // in onAppUpdateState.
        updateSubscription = appUpdateManager.getUpdateStateSubject()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onAppUpdateState, MainActivity::ignoreError);
    }

    private void updateBottomPanelMargin() {
        // The bottom margin equals the container's current height; for example, a 168 px tall
        // panel gives a 168 px margin, so the last content rows sit above the navigation bar.
        CoordinatorLayout.LayoutParams contentLp = (CoordinatorLayout.LayoutParams)fragmentContainer.getLayoutParams();
        contentLp.setMargins(0, 0, 0, bottomPanelContainer.getHeight());
        fragmentContainer.requestLayout();
    }

    private static void logUserLoadError(Throwable t) {
        LogFacade.error(t, null, MainActivity::userLoadErrorMessage);
    }

    private boolean onBottomNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each of the four items logs its own analytics event before any navigation happens.
        if (itemId == ResourceIds.navigation_orders_list) {
            Analytics.track(MenuOrdersTapped.instance);
        } else if (itemId == ResourceIds.navigation_new_order) {
            Analytics.track(MenuNewOrderTapped.instance);
        } else if (itemId == ResourceIds.navigation_chat) {
            Analytics.track(MenuChatTapped.instance);
        } else if (itemId == ResourceIds.navigation_profile) {
            Analytics.track(MenuProfileTapped.instance);
        }
        // New order never becomes the selected tab: the previous selection is restored and false
        // is returned, so the bar keeps showing the tab that owns the content.
        if (item.getItemId() == ResourceIds.navigation_new_order) {
            bottomNavigation.setSelectedItemId(selectedTabId);
            openZenreRix(null);
            return false;
        }
        // Chat also returns false; openMessenger restores the previous selection itself when the
        // messenger is enabled.
        if (item.getItemId() == ResourceIds.navigation_chat) {
            openMessenger();
            return false;
        }
        if (item.getItemId() == ResourceIds.navigation_profile) {
            // Refreshes the session when the profile opens; the emitted value is ignored and only
            // errors are logged.
            authProvider.observeSession().subscribe(MainActivity::ignoreUserUpdate, MainActivity::logUserUpdateError);
        }
        selectTab(item.getItemId());

        return true;
    }

    /**
     * Ignores the emitted value and reads the cached user instead. The badge shows only when a
     * user exists, has at least one unread notification category and the client config enables
     * unread badges; for example, a user with one unread category but the config flag off gets no
     * badge.
     */
    private void updateMessengerBadge(ValueBox<User> valueBox) {
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(ResourceIds.navigation_profile);
        User user = authProvider.peekUser();

        badge.setVisible((user != null
                        ? !authProvider.peekUser().getUnreadNotificationsCategoryIds().isEmpty()
                        : false)
                && appConfigProvider.getClientLocal().isUnreadBadgeEnabled());
    }

    private static String userLoadErrorMessage() {
        return "Failed to update user";
    }

    /**
     * Used for the update-state stream, whose errors are dropped without logging.
     */
    private static void ignoreError(Throwable t) { }

    private static void ignoreUserUpdate(ValueBox<User> valueBox) { }

    private static void logUserUpdateError(Throwable t) {
        LogFacade.error(t, null, MainActivity::userUpdateErrorMessage);
    }

    private static String userUpdateErrorMessage() {
        return "Failed to update user";
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        // Posted rather than applied inside the callback, so the margin change and its
        // requestLayout run after the current layout pass.
        bottomPanelContainer.post(this::updateBottomPanelMargin);
    }

    /**
     * Only the orders and profile ids build a fragment; any other id just updates selectedTabId.
     * The new fragment is built first and discarded when the current one has the same class, so
     * re-tapping a tab keeps its existing state; for example, with an OrdersListFlowFragment
     * shown, the orders id replaces nothing.
     */
    private void selectTab(Integer id) {
        selectedTabId = id;
        Fragment newFragment = null;
        if (id == ResourceIds.navigation_orders_list) {
            newFragment = OrdersListFlowFragment.Companion.create();
        } else if (id == ResourceIds.navigation_profile) {
            newFragment = ProfileFlowFragment.Companion.newInstance();
        }

        if (newFragment != null && (currentFragment == null || currentFragment.getClass() != newFragment.getClass())) {
            replaceFragmentWithAppBar(newFragment, true, true, true);
        }
    }

    private void openMessenger() {
        // When enabled, the bar is set back to the content tab before the messenger opens;
        // otherwise only an error snackbar appears.
        if (appConfigProvider.getClientLocal().isMessengerEnabled()) {
            bottomNavigation.setSelectedItemId(selectedTabId);
            chatManager.displayMessenger(this);
        } else {
            SnackbarPlus snackBar = SnackbarPlus.makeFromView(coordinatorLayout, SnackbarPlus.Style.ERROR,
                    stringProvider.getString(StringResIds.messenger_unavailable));
            snackBar.show();
        }
    }

    private void openZenreRix(@Nullable Map<String, String> intentParams) {
        // Maintenance is checked before connectivity, so when both apply the maintenance screen
        // wins. Params are null from the tab and come from the link for a CreateOrder path.
        if (maintenanceModeChecker.isBlocked(UseCase.ON_CREATE_ORDER)) {
            showMaintenanceDelayed(UseCase.ON_CREATE_ORDER);
            return;
        }

        if (!KeyboardUtils.isNetworkAvailable(this)) {
            ContextUtilsKt.showAlert(this, new AlertMessageBuilder(this)
                    .setIcon(AlertIcon.ErrorIcon.INSTANCE)
                    .setMessage(StringResIds.no_network_connection)
                    .create(), AlertStyle.POPUP_DIALOG);
            return;
        }

        startActivity(ZenreRixActivity.Companion.createIntentFromParams(this,
                ZenreRixOrigin.NEW,
                null,
                false,
                intentParams));
    }

    private void openBuyoutOrder() {
        // Buyout ordering requires a buyout state in the client config.
        if (appConfigProvider.getClientLocal().getBuyoutState() == null) return;

        // The same maintenance and network checks as openZenreRix, in the same order.
        if (maintenanceModeChecker.isBlocked(UseCase.ON_CREATE_ORDER)) {
            showMaintenanceDelayed(UseCase.ON_CREATE_ORDER);
            return;
        }

        if (!KeyboardUtils.isNetworkAvailable(this)) {
            ContextUtilsKt.showAlert(this, new AlertMessageBuilder(this)
                    .setIcon(AlertIcon.ErrorIcon.INSTANCE)
                    .setMessage(StringResIds.no_network_connection)
                    .create(), AlertStyle.POPUP_DIALOG);
            return;
        }
        ComposeBuyoutOrderWebActivity.start(this);
    }

    private void navigateToPath(MainPath originPath) {
        // Root does nothing; every other listed path either starts an activity or switches tab and
        // hands its sub-path to that tab's flow fragment.
        MainPath path = originPath;

        if (path == MainPath.Root.INSTANCE) {
            return;
        }

        if (path instanceof MainPath.CreateOrder) {
            openZenreRix(((MainPath.CreateOrder) path).getParams());
        } else if (path == MainPath.CreateBuyoutOrder.INSTANCE) {
            openBuyoutOrder();
        } else if (path instanceof MainPath.OrderDetails) {
            startActivity(orderDetailsNavigator.createIntent(this, ((MainPath.OrderDetails)path).getOrderId(), false, true));
        } else if (path instanceof MainPath.OrdersList) {
            selectTab(ResourceIds.navigation_orders_list);
            // Commits the tab switch immediately, so currentFragment can be cast to the orders
            // flow fragment on the next line.
            getSupportFragmentManager().executePendingTransactions();
            ((OrdersListFlowFragment) currentFragment).openPage(((MainPath.OrdersList)path).getPageType());
        } else if (path instanceof MainPath.Profile) {
            selectTab(ResourceIds.navigation_profile);
            // Commits the profile tab at once for the same reason before the cast below.
            getSupportFragmentManager().executePendingTransactions();
            ((ProfileFlowFragment) currentFragment).onPathSelected(((MainPath.Profile)path).getProfilePath());
        } else if (path == MainPath.Chat.INSTANCE) {
            openMessenger();
        } else if (path == MainPath.Login.INSTANCE) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (path == MainPath.Register.INSTANCE) {
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);
        } else {
            // Any MainPath type not listed above makes this throw, whether it came from onCreate
            // or from onNewIntent.
            throw new IllegalArgumentException("Unhandled path: " + path.getLink());
        }
    }

    private void setTooltipShowing(boolean isShowing) {
        tooltipShowing = isShowing;
    }

    private boolean isTooltipSuppressed() {
        // tooltipShowing here means clicks are suppressed, not that a bubble is visible.
        return tooltipShowing;
    }

    /**
     * Sets the suppression flag at once and clears it after delay ms on tooltipTimer's thread; the
     * bubble itself stays on screen. Example: a delay of 500 makes the overlay and bubble buttons
     * ignore clicks for the first half second.
     */
    private void hideTooltipDelayed(long delay) {
        setTooltipShowing(true);
        tooltipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                setTooltipShowing(false);
            }
        }, delay);
    }

    /**
     * The FragmentFactory argument is unused; the fragment is always built for the MAIN_ACTIVITY
     * caller type.
     */
    private static Fragment createNotificationFragment(FragmentFactory manager) {
        return NotificationPermissionFragment.Companion.newInstance(CallerType.MAIN_ACTIVITY);
    }

    private static FragmentScreen createNotificationScreen() {
        // Wraps that fragment in a Cicerone FragmentScreen with a null key, for the bottom-panel
        // flow opened by routeStartScreen.
        return FragmentScreen.Companion.invoke(null, true, MainActivity::createNotificationFragment);
    }

    /**
     * Denial callback for the permission panel; it only returns Unit.
     */
    private static Unit onPermissionDenied() {
        return Unit.INSTANCE;
    }

    private void tintBottomNavigation(final BottomNavigationView bnv, int colorSelected, int colorUnselected) {
        // The two colors line up by index with the two state sets below: unselected first,
        // selected second.
        int[] colors = new int[]{
            getResources().getColor(colorUnselected),
            getResources().getColor(colorSelected),
        };

        // ColorStateList uses the first state set that matches; a negative attribute means that
        // state must be off, so an enabled unchecked item gets colorUnselected and an enabled
        // checked one colorSelected. Text and icons share the same list.
        int[][] states = new int[][]{
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}
        };


        bnv.setItemTextColor(new ColorStateList(states, colors));
        bnv.setItemIconTintList(new ColorStateList(states, colors));
    }

    private void onNavigationClicked(View v) {
        // During the 500 ms suppression window the overlay tap is ignored completely, including
        // the panel collapse and the fade-out.
        if (isTooltipSuppressed()) return;
        if (tooltip != null) {
            tooltip.dismiss();
            // Logs an outside-tap event for the promo type, then marks the promo shown so it is
            // not offered again in the same way.
            switch (pendingPromo.getType()) {
                case REFERRAL_PROGRAM:
                    Analytics.track(ReferralProgramBubbleOutsideZoneTapped.INSTANCE);
                    break;
                case SUBSCRIPTION_PLAN:
                    Analytics.track(SubscriptionPlanBubbleOutsideZoneTapped.INSTANCE);
                    break;
            }
            bannerManager.markShown(pendingPromo);
            pendingPromo = null;
            tooltip = null;
        }

        // The same overlay also sits behind the welcome banner, so tapping it collapses an
        // expanded bottom panel.
        if (bottomPanel.getPosition() == BottomPanel.Position.EXPANDED) {
            hideBottomPanel();
        }
        ViewAnimationsKtKt.fadeOut(overlayView2, false);
    }

    private void checkForUpdates() {
        // Runs when the downloaded-update snackbar's install action is tapped; it only calls
        // release() on the update manager.
        appUpdateManager.release();
    }

    private void showOptionalUpdateDialog() {
        // Returns early while a dialog already exists, since routeStartScreen can reach this
        // branch on every resume.
        if (autoUpdateDialog != null) return;
        autoUpdateDialog = new SuggestedUpdateDialog(this, stringProvider, autoUpdateProvider, this::installUpdate);
        autoUpdateDialog.setOnDismissListener(this::onAutoUpdateDialogDismissed);
        autoUpdateDialog.show();
    }

    private Unit installUpdate() {
        // The dialog is dismissed and the field cleared before installation starts.
        autoUpdateDialog.dismissWithAnimation(true);
        autoUpdateDialog = null;
        appUpdateManager.installUpdate(this);
        return Unit.INSTANCE;
    }

    private Boolean canChildScrollUp(BottomPanel panel, MotionEvent event) {
        // Only the second bottom panel's scroll view is consulted, and only for touches inside it.
        // canScrollVertically(-1) is true when that view is not at its top, so the callback
        // reports that the child can still scroll up.
        ScrollView scrollView = secondBottomPanel.findViewById(ResourceIds.scroll_view);
        if (scrollView != null && MotionEventExtensionsKtKt.isMotionEventInside(event, scrollView)) {
            return scrollView.canScrollVertically(-1);
        } else {
            return false;
        }
    }

    private void onAutoUpdateDialogDismissed(DialogInterface dialogInterface) {
        // Dismissal resets the provider's pending update and clears the guard field, so a later
        // pass can show a new dialog.
        autoUpdateProvider.reset();
        autoUpdateDialog = null;
    }

    private void onAppUpdateState(AppUpdateState state) {
        // Any other update state is ignored.
        if (state == AppUpdateState.UPDATE_DOWNLOADED) {
            showUpdateDownloadedSnackbar();
        }
        else if (state == AppUpdateState.UPDATE_DOWNLOADING) {
            showUpdateDownloadingSnackbar();
        }
        else if (state == AppUpdateState.UPDATE_CANCELLED) {
            showUpdateCancelledSnackbar();
        }
    }

    private void hideBottomPanel() {
        // Animated collapse; onBottomPanelPositionChanged then fades the overlay out.
        bottomPanel.moveToCollapsed(true);
    }

    private void showMigrationPopup(MigrationPopup popup) {
        // This tag must stay equal to the one routeStartScreen looks up, or the already-shown
        // check there would not find the popup.
        MigrationPopupFragment.Companion.showInActivity(this, "MigrationPopupFragment", popup);
    }

    private void showPromoTooltip(PromoPopup promo) {

        // pendingPromo is set before the bubble shows, so the overlay handler can read its type.
        pendingPromo = promo;
        View parent = LayoutInflater.from(this).inflate(LayoutIds.promo_tooltip, null);
        parent.setOnClickListener(MainActivity::onPopupClicked);

        TextView bannerTitle = parent.findViewById(ResourceIds.tooltip_title);
        TextView bannerMessage = parent.findViewById(ResourceIds.tooltip_message);
        TextView bannerSecondaryAction = parent.findViewById(ResourceIds.tooltip_secondary_action);
        TextView bannerAction = parent.findViewById(ResourceIds.tooltip_action);
        ImageView promoImage = parent.findViewById(ResourceIds.tooltip_image);

        bannerMessage.setText(stringProvider.getString(promo.getType().getBodyRes()));
        bannerTitle.setText(stringProvider.getString(promo.getType().getTitleRes()));
        // On a promo's final display the secondary button offers close, otherwise later;
        // onPromoDismissClicked picks its analytics event from the same flag.
        bannerSecondaryAction.setText(promo.isFinalDisplay()?
                stringProvider.getString(promo.getType().getCloseRes()):
                stringProvider.getString(promo.getType().getLaterRes()));

        bannerAction.setText(stringProvider.getString(promo.getType().getShowRes()));
        promoImage.setImageDrawable(ContextCompat.getDrawable(this, promo.getType().getImageRes()));

        // Arrow width and height are 6 dp each, converted to pixels for the screen density, e.g.
        // 18 px at density 3.
        final int ARROW_WIDTH = DensityHelper.INSTANCE.dpToPx(6);
        final int ARROW_HEIGHT = DensityHelper.INSTANCE.dpToPx(6);

        // Anchored to the profile item with an 8 dp margin; the arrow size is set on the returned
        // tooltip after show().
        tooltip = PopUpViewTooltip.create(this, bottomNavigation.findViewById(ResourceIds.navigation_profile))
                .setContentView(parent)
                .setBackgroundColor(ContextCompat.getColor(this, StringIds.tooltip_background))
                .setMargin(DensityHelper.INSTANCE.dpToPx(8))
                .show();
        tooltip.setArrowHeight(ARROW_HEIGHT);
        tooltip.setArrowWidth(ARROW_WIDTH);
        // The overlay is tinted with the tooltip color; the welcome banner tints the same view
        // with its own color.
        overlayView2.setBackgroundColor(ContextCompat.getColor(this, StringIds.tooltip_overlay));
        ViewAnimationsKtKt.fadeIn(overlayView2, false);
        // Starts the 500 ms click suppression for both the overlay and the bubble's buttons.
        hideTooltipDelayed(500);
        switch (promo.getType()) {
            case REFERRAL_PROGRAM:
                Analytics.track(ReferralProgramBubbleShown.INSTANCE);
                break;
            case SUBSCRIPTION_PLAN:
                Analytics.track(SubscriptionPlanBubbleShown.instance);
                break;
        }
        // Both listeners capture this promo rather than reading pendingPromo, so they still act on
        // it after pendingPromo is cleared elsewhere.
        bannerAction.setOnClickListener(v -> onPromoActionClicked(promo, v));
        bannerSecondaryAction.setOnClickListener(v -> onPromoDismissClicked(promo, v));
    }

    @Override
    public void showProgress() {
        // Reruns the whole start-screen routing, so the next pending surface can appear.
        routeStartScreen();
    }

    @Override
    public void closeMaintenance() {
        if (maintenanceTag != null) {
            // Looks the fragment up under the fixed ON_CREATE_ORDER key and calls onPanelShown
            // only when it is a TrivialBottomPanelFlowFragment.
            Fragment m = getSupportFragmentManager().findFragmentByTag(maintenanceTag);
            if (m != null && m instanceof TrivialBottomPanelFlowFragment) {
                ((TrivialBottomPanelFlowFragment)m).onPanelShown();
            }
        }

    }

    @Override
    public void showTitle(String link) {
        // The link argument is ignored; this always opens the messenger.
        chatManager.displayMessenger(this);
    }

    @Override
    public void showMessage(String link) {
        // Opens the link in whatever app handles ACTION_VIEW for that URI; startActivity throws
        // ActivityNotFoundException when none does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onContinue() {
        // Collapsing moves the second panel out of EXPANDED, which fires the callback set in
        // showWelcomeBack, if it is still set, to remove the welcome-back fragment and reroute.
        secondBottomPanel.moveToCollapsed(true);
    }

    // Consumes clicks on the tooltip content.
    private static void onPopupClicked(View v) {

    }

    /**
     * Accepting a promo both records its display and marks its section visited, then opens the promo URL in the web
     * profile screen.
     */
    private void onPromoActionClicked(PromoPopup promo, View v) {
        // Ignores clicks for a short time after the tooltip appears
        if (isTooltipSuppressed()) return;
        // The null check makes a second tap after dismissal do nothing.
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
            ViewAnimationsKtKt.fadeOut(overlayView2, false);
            bannerManager.markShown(promo);
            bannerManager.markSectionVisited(promo);
            pendingPromo = null;
            // Both promo types open WebViewActivity with the type's title and the promo URL; only
            // the analytics event differs.
            switch(promo.getType()) {
                case REFERRAL_PROGRAM:
                    Analytics.track(ReferralProgramBubbleShowTapped.INSTANCE);
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("TITLE_EXTRA_EXTRA", stringProvider.getString(promo.getType().getWebViewTitleRes()));
                    intent.putExtra("URL_EXTRA", promo.getUrl());
                    startActivity(intent);
                    break;
                case SUBSCRIPTION_PLAN:
                    Analytics.track(SubscriptionPlanBubbleShowTapped.INSTANCE);
                    Intent intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("TITLE_EXTRA_EXTRA", stringProvider.getString(promo.getType().getWebViewTitleRes()));
                    intent1.putExtra("URL_EXTRA", promo.getUrl());
                    startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * Dismissing a promo does not mark its section visited, unlike accepting it.
     */
    private void onPromoDismissClicked(PromoPopup promo, View v) {
        // Ignores clicks for a short time after the tooltip appears
        if (isTooltipSuppressed()) return;
        // Same guard as the accept path, so the bubble is dismissed at most once.
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
            ViewAnimationsKtKt.fadeOut(overlayView2, false);
            switch (promo.getType()) {
                case REFERRAL_PROGRAM:
                    // A final display logs a close event; any earlier display logs a later event.
                    Analytics.track(promo.isFinalDisplay() ? ReferralProgramBubbleCloseTapped.INSTANCE : ReferralProgramBubbleLaterTapped.INSTANCE);
                    break;
                case SUBSCRIPTION_PLAN:
                    Analytics.track(promo.isFinalDisplay() ? SubscriptionPlanBubbleCloseTapped.INSTANCE : SubscriptionPlanBubbleLaterTapped.INSTANCE);
                    break;
            }
            // The promo is marked shown after the analytics call, as on the overlay path.
            bannerManager.markShown(promo);
            pendingPromo = null;
        }
    }

    @Override
    public void hideProgress() {
        // Opens the store listing for the package id given here; nothing else in this activity
        // changes.
        StoreLauncher.INSTANCE.openStore(this, "global.mibetec.client");
    }

    private void showUpdateDownloadingSnackbar() {
        SnackbarPlus snackbar = SnackbarPlus.makeFromView(coordinatorLayout,
                SnackbarPlus.Style.SUCCESS,
                stringProvider.getString(StringResIds.update_downloading));
        // Shown for 7000 ms; the joda Duration constructor takes milliseconds.
        snackbar.setDuration(new Duration(7000));
        snackbar.show();
    }

    private void showUpdateDownloadedSnackbar() {
        SnackbarPlus snackbar = SnackbarPlus.makeFromView(coordinatorLayout, SnackbarPlus.Style.SUCCESS,
                stringProvider.getString(StringResIds.update_downloaded));
        // The install action routes to checkForUpdates.
        snackbar.setAction(new SnackbarPlus.Action(stringProvider.getString(StringResIds.update_install), () -> {
            checkForUpdates();
            return Unit.INSTANCE;
        }));
        // Ten seconds, three more than the downloading and cancelled snackbars.
        snackbar.setDuration(new Duration(10000));
        snackbar.show();
        appUpdateManager.unregister();
    }

    private void showUpdateCancelledSnackbar() {
        SnackbarPlus snackbar = SnackbarPlus.makeFromView(coordinatorLayout, SnackbarPlus.Style.ERROR,
                stringProvider.getString(StringResIds.update_cancelled));
        snackbar.setDuration(new Duration(7000));
        snackbar.show();
    }

    private Unit onBottomPanelPositionChanged(BottomPanel.Position position, Boolean aBoolean) {
        // EXPANDED leaves the overlay as it is; COLLAPSED and MIDDLE fade it out, so dragging a
        // banner down also removes the scrim.
        if (position == BottomPanel.Position.COLLAPSED || position == BottomPanel.Position.MIDDLE) {
            ViewAnimationsKtKt.fadeOut(overlayView2, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * The welcome-back fragment is removed the first time its panel leaves EXPANDED. Routing then
     * runs again, so the next start screen can appear.
     */
    private void showWelcomeBack() {
        // The welcome-back fragment goes into its own container, and the second panel's callbacks
        // are set right after the commit.
        getSupportFragmentManager().beginTransaction().add(ResourceIds.welcome_back_container, WelcomeBackFragment.newInstance()).commit();
        // Gives the panel the scroll view's state, so an upward drag inside a scrolled list is not
        // read as a panel drag.
        secondBottomPanel.setCanChildScrollUpCallback(this::canChildScrollUp);
        secondBottomPanel.setOnPositionChangedCallback((position, aBoolean) -> {
            if (position != BottomPanel.Position.EXPANDED) {
                // Handled once: a drag can report MIDDLE and then COLLAPSED.
                secondBottomPanel.setOnPositionChangedCallback(null);
                getSupportFragmentManager().beginTransaction().
                        remove(getSupportFragmentManager().findFragmentById(ResourceIds.welcome_back_container)).
                        commit();
                onboardingStateProvider.markWelcomeBackShown();
                routeStartScreen();
            }
            return Unit.INSTANCE;
        });
        // After 700 ms the panel is unlocked and the app-bar drag rule installed, but only if the
        // activity is still resumed by then.
        new Handler().postDelayed(this::enableBottomPanelScroll, 700);
    }

    private void enableBottomPanelScroll() {
        // When not resumed, nothing is done. Otherwise the app bar's behavior, which must already
        // be an AppBarLayout.Behavior, gets a drag callback that allows drags only while the
        // second panel is collapsed, and the panel is unlocked.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams())
                .getBehavior())
                .setDragCallback(new CanDragBehaviorCallback(this));
        secondBottomPanel.setLocked(false);
    }

    protected void showWelcomeBanner(String userName) {
        // Earlier banner content is removed first, so repeated calls do not stack layouts in the
        // panel.
        bottomPanel.removeAllViews();
        // With a root given, inflate attaches the layout and returns bottomPanel itself, so the
        // lookups below search the whole panel.
        View view = LayoutInflater.from(this).inflate(LayoutIds.welcome_banner, bottomPanel);
        Button button = view.findViewById(ResourceIds.banner_button);
        button.setOnClickListener(this::onBannerButtonClicked);
        button.setText(stringProvider.getString(StringResIds.welcome_banner_button));

        TextView content = view.findViewById(ResourceIds.banner_text);
        // The localized text is a format string filled with userName.
        content.setText(String.format(stringProvider.getString(StringResIds.welcome_banner_text), userName));

        ImageView image = view.findViewById(ResourceIds.banner_image);

        // The image URL comes from the client config and is loaded into the banner image.
        ImageLoader.with(this).load(Uri.parse(appConfigProvider.getClientLocal().getWelcomeImageUrl())).into(image);
        // The panel is expanded 700 ms later by showBanner, which does nothing if the activity is
        // no longer resumed.
        new Handler().postDelayed(this::showBanner, 700);
    }

    private void onBannerButtonClicked(View view) {
        hideBottomPanel();
    }

    private void showBanner() {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        // The panel is made visible, animated to EXPANDED and unlocked so the user can drag it
        // down.
        bottomPanel.setVisibility(View.VISIBLE);
        bottomPanel.moveToExpanded(true);
        bottomPanel.setLocked(false);
        // The overlay gets the welcome color and fades in; tapping it collapses the panel through
        // onNavigationClicked.
        overlayView2.setBackgroundColor(ContextCompat.getColor(this, StringIds.welcome_overlay));
        ViewAnimationsKtKt.fadeIn(overlayView2, false);
    }

    private void showMaintenanceScreen(UseCase useCase, FragmentManager fragmentManager) {
        // Skipped once the activity is stopped, where show() would throw. The start check runs
        // again on the next resume, since the notice was not reported shown.
        if (fragmentManager.isStateSaved()) return;
        // The tag always comes from the ON_CREATE_ORDER screen whatever useCase is, so
        // closeMaintenance looks up the fragment under that one key.
        maintenanceTag = new MaintenanceScreen(UseCase.ON_CREATE_ORDER).getScreenKey();
        // Only the tag is fixed; the fragment itself is built from the requested use case.
        MaintenanceScreen screen = new MaintenanceScreen(useCase);
        screen.createFragment(fragmentManager.getFragmentFactory()).show(fragmentManager, maintenanceTag);
    }

    private void showMaintenanceDelayed(UseCase useCase) {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment manager is captured now, and the screen is shown 300 ms later if the
        // activity has not been stopped meanwhile.
        new Handler().postDelayed(() -> showMaintenanceScreen(useCase, fm), 300);
    }
}
