/*
 * Base activity that hosts one fragment container under a collapsing app bar and keeps the toolbar
 * in step with the shown fragment. onCreate inflates the shared layout, wires the toolbar and a
 * right-side view slot, handles a push id, and may send the user to splash or migration. onResume
 * publishes the activity in a static slot, notifies ActivityListeners and subscribes to captcha
 * commands; onPause undoes this. changeFragment runs transactions and then sets icon, title,
 * scroll flags and app bar visibility, and FragmentManagerListener refreshes the toolbar after
 * back-stack changes.
 */
package com.zenberel.delivery.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.AppDependencies;

import base.BaseAppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.migration.MigrationRequiredActivity;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaUrlProvider;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;
import com.zenberel.utils.IntentUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localization.StringProvider;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.base.ui.base.BackHandler;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;
import ru.mibetec.model.migration_popup.MigrationPopupRepository;
import ru.mibetec.model.migration_popup.local.MigrationPopup;

import schedulers.SchedulerProvider;

import state.CaptchaListener;
import state.Command;

public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * Static and shared by all BaseActivity instances; the copy-on-write list lets listeners be
     * added while setCurrentActivity is notifying.
     */
    private static final List<ActivityListener> activityListeners = new CopyOnWriteArrayList<>();
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected FrameLayout contentFrame;
    protected CoordinatorLayout coordinatorLayout;
    protected BottomPanel bottomPanel;
    /**
     * Public, unlike the first panel; it starts hidden in onCreate.
     */
    public BottomPanel secondBottomPanel;
    protected FrameLayout fragmentContainer;
    /**
     * Fragment treated as on screen: set by changeFragment and re-read from the container in
     * onCreate and after back-stack changes. onBackPressed offers it the back press first.
     */
    protected Fragment currentFragment;
    /**
     * Package-private static slot holding the resumed activity, or null between a pause and the
     * next resume.
     */
    static BaseActivity currentActivity;
    /**
     * Created in onCreate and emptied on back press, on every changeFragment and before
     * setRightToolbarView adds a view.
     */
    protected FrameLayout rightToolbarContainer;

    /**
     * This field and the seven after it are filled through BaseActivityInjector. onCreate
     * dereferences initializationState and, unless redirected to splash, migrationPopupManager, so
     * they must be set before it runs. pushManager must also be set before onCreate when the
     * intent carries a push id.
     */
    protected MibetecAnalytics pushManager;
    protected CaptchaListener stateHolder;
    protected CaptchaUrlProvider captchaService;
    protected ChatDeepLinkHandler chatManager;
    protected CountryProvider2 countryProvider;
    protected MigrationPopupRepository migrationPopupManager;
    protected Initializer initializationState;
    protected StringProvider stringProvider;

    protected View overlayView;
    private Vibrator vibrator;

    /**
     * Assigned in subscribeToCaptchaState to the stateHolder state subscription, and disposed in
     * onPause.
     */
    private Disposable pushSubscription;
    /**
     * Latest captcha URL request started by handleCaptchaState; disposed in onPause.
     */
    private Disposable captchaSubscription;
    protected CollapsingToolbarLayout collapsingToolbar;

    /**
     * A replacing type of the transaction
     */
    public enum TransactionType {
        /**
         * The fragment will replace the fragment in the fragment container
         */
        REPLACE,

        /**
         * The fragment will be added to the fragment container and will not replace the existing
         * fragment
         */
        ADD
    }

    private void setToolbarScrollFlags(boolean scrollable) {
        // Assumes the collapsing toolbar sits in an AppBarLayout, since its params are cast to
        // AppBarLayout.LayoutParams.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        if (scrollable) {
            // SCROLL with ENTER_ALWAYS lets the toolbar scroll away with the content and come back
            // on any downward scroll. Flags of 0 pin it in place.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            params.setScrollFlags(0);
        }
    }

    // Called by FragmentManagerListener when the back stack changes
    public static void refreshToolbar(BaseActivity activity) {
        // Gives the listener, which is another class, access to the private toolbar refresh.
        activity.updateToolbarFromFragment();
    }

    /**
     * Notified through setCurrentActivity: onAttached with the resumed activity, onDetached when
     * the current one pauses.
     */
    public interface ActivityListener {
        void onDetached();
        void onAttached(Activity activity);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the coordinator's window token, so the keyboard closes whichever view holds focus;
        // this requires onCreate to have run.
        imm.hideSoftInputFromWindow(coordinatorLayout.getWindowToken(), 0);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a non-forced request, so the system may decline
        // to show it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void onNavigationClicked(View view) {
        // Toolbar navigation clicks go through the same fragment-first back handling as the system
        // back button.
        onBackPressed();
    }

    private void updateToolbarFromFragment() {
        // Re-reads the container because after a back-stack pop the stored fragment may no longer
        // be the shown one.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            // Fragments that are not BaseFragment leave the icon and title as they were. Unlike
            // changeFragment, scroll flags and app bar visibility are never changed here.
            if (currentFragment instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) currentFragment;
                if (fragment.getNavigationIcon() != null) {
                    toolbar.setNavigationIcon(fragment.getNavigationIcon());
                } else {
                    toolbar.setNavigationIcon(null);
                }
                // setTitle ignores null, so a fragment returning null keeps the previous title.
                setTitle(fragment.getTitle());
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The locale is written into the override before super applies it, so every override
        // passing through here carries the current country's locale.
        applyLocale(overrideConfiguration);
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Immediately applies a fresh Configuration that carries only the locale once the base
        // context is attached.
        applyOverrideConfiguration(applyLocale(new Configuration()));
    }

    private Configuration applyLocale(Configuration configuration) {
        // Reads the country from the static CountryProvider instance rather than the injected
        // countryProvider field.
        configuration.locale = CountryProvider.getInstance().getCurrentCountry().getSystemLocale();
        return configuration;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setAppBarHidden(boolean hidden) {
        // GONE rather than INVISIBLE, so changeFragment's visibility test can tell hidden from
        // shown.
        appBarLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fragmentContainer.getLayoutParams();
        if (hidden) {
            // Without the scrolling behavior the container is no longer offset below the app bar,
            // so it fills the space the hidden bar leaves.
            params.setBehavior(null);
        } else {
            params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        }
        // Forces a new layout pass so the behavior change takes effect at once.
        fragmentContainer.requestLayout();
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public boolean shouldShowMessages() {
        // Subclasses can override this; the value goes to chatManager.setMessageVisibility on
        // every resume.
        return true;
    }

    public void replaceFragment(Fragment fragment, boolean showAsRoot, boolean ignoreBackstack) {
        // showAsRoot is passed as changeFragment's changeTitle, so true updates the title. No
        // animations or back-stack tag are used, and the app bar is shown if it was hidden.
        changeFragment(fragment, showAsRoot, ignoreBackstack, null, null, false, null, TransactionType.REPLACE);
    }

    public void replaceFragmentWithAppBar(Fragment fragment, boolean showAsRoot, boolean ignoreBackstack, boolean hideAppBar) {
        // Same as replaceFragment, except hideAppBar decides whether the app bar ends up hidden or
        // shown.
        changeFragment(fragment, showAsRoot, ignoreBackstack, null, null, hideAppBar, null, TransactionType.REPLACE);
    }

    private void restartToSplash() {
        // Keeps the current extras and adds TARGET_DESTINATION with this class's canonical name,
        // so SplashActivity receives both the original extras and the requested activity.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("TARGET_DESTINATION", this.getClass().getCanonicalName());
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("SHOULD_USE_CUSTOM_LAYOUT", true);
        intent.putExtras(extras);

        // The splash screen is kept out of the back stack
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);

        this.startActivity(intent);
        // Finishing ensures the uninitialized activity does not stay behind the splash screen.
        this.finish();
    }

    private void redirectToMigration() {
        // Only reached after shouldRedirectToMigration has seen a non-null popup from the same
        // repository.
        MigrationPopup migrationPopup = migrationPopupManager.getPopup();
        MigrationRequiredActivity.startWithPopup(this, migrationPopup);
        this.finish();
    }

    public static void addActivityListener(ActivityListener listener) {
        activityListeners.add(listener);
    }

    @Override
    public void onBackPressed() {
        // BaseFragment is tested before BackHandler, so a fragment implementing both is asked
        // through BaseFragment. A true return means the fragment consumed the back press and
        // nothing else happens.
        if (currentFragment instanceof BaseFragment) {
            if (currentFragment != null && ((BaseFragment) currentFragment).onBackPressed()) {
                return;
            }
        } else if (currentFragment instanceof BackHandler) {
            if (currentFragment != null && ((BackHandler) currentFragment).onBackPressed()) {
                return;
            }
        }

        // The right-side toolbar view belongs to the screen being left, so it is cleared before
        // the default back handling pops it.
        rightToolbarContainer.removeAllViews();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below must exist in base_activity; otherwise the casts and later
        // calls fail with exceptions.
        setContentView(R.layout.base_activity);
        toolbar = (Toolbar) findViewById(R.id.sdu_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        overlayView = findViewById(R.id.overlay_view_for_dialog);
        bottomPanel = (BottomPanel) findViewById(R.id.bottom_panel);
        // Both bottom panels start hidden; subclasses and fragments reveal them.
        bottomPanel.setVisibility(View.GONE);
        secondBottomPanel = (BottomPanel) findViewById(R.id.second_panel);
        secondBottomPanel.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        // Home and up display are turned off, so the navigation icon comes only from fragments
        // through updateToolbarFromFragment and changeFragment.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        collapsingToolbar.setTitleEnabled(false);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_texts_color));
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        // Picks up a fragment the FragmentManager restored after recreation, so back handling
        // works before any changeFragment call.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The listener keeps a reference to this activity and triggers updateToolbarFromFragment
        // on each back-stack change.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManagerListener(this));

        rightToolbarContainer = new FrameLayout(this);
        toolbar.addView(rightToolbarContainer);
        //noinspection ConstantConditions
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) rightToolbarContainer.getLayoutParams();
        int m = (int) getResources().getDimension(R.dimen.general_side_margins);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParams.setMargins(0, 0, m, 0);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // The push id is handled before the initialization check, so it is sent even if the
        // activity then restarts to splash.
        String pushId = getIntent().getStringExtra("PUSH_ID");
        if (pushId != null) {
            handlePushId(pushId);
        }

        // Initialization wins: an uninitialized activity goes to splash and migration is not
        // checked. Both paths call finish, but onCreate keeps running, so a deep link is still
        // reported below.
        if (needsInitialization()) {
            restartToSplash();
        } else if (shouldRedirectToMigration()) {
            redirectToMigration();
        }
        if (IntentUtils.isDeepLink(getIntent())) {
            Analytics.handleDeepLink(getIntent().getData());
        }
    }

    private boolean shouldRedirectToMigration() {
        MigrationPopup popup =  migrationPopupManager.getPopup();
        // All five conditions must hold. A MigrationRequiredActivity never redirects itself, which
        // prevents a redirect loop.
        return !AppDependencies.INSTANCE.isMigrationPopupDisabled() &&
            countryProvider.getCurrentCountry().isGlobalAppAvailable()
            && popup != null
            && popup.getPhase() == MigrationPopupPhase.REQUIRED
            && !(this instanceof MigrationRequiredActivity);
    }

    private boolean needsInitialization() {
        // WelcomeActivity never restarts to splash, whatever initializationState reports.
        if (this instanceof WelcomeActivity) {
            return false;
        }

        return !initializationState.isInitialized();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Gives push ids delivered to an already running instance the same handling as in
        // onCreate.
        String pushId = intent.getStringExtra("PUSH_ID");
        if (pushId != null) {
            handlePushId(pushId);
        }
    }

    private void handlePushId(String pushId) {
        // sendScreen must complete before observeEvents is subscribed; defer delays creating that
        // Single until then. The Disposable is only queried with isDisposed and not stored, so
        // onPause does not cancel this chain.
        pushManager.sendScreen(pushId)
                .andThen(Single.defer(this::loadPushSource))
                .subscribe(BaseActivity::onPushResult,
                        BaseActivity::onPushError)
                .isDisposed();
    }

    private Single<Boolean> loadPushSource() {
        return pushManager.observeEvents();
    }

    // The result is not used
    private static void onPushResult(Boolean aBoolean) {
    }

    // Errors are ignored
    private static void onPushError(Throwable e) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the slot only when it still refers to this activity, so it never clears an entry
        // another activity has set.
        if (currentActivity == this) {
            setCurrentActivity(null);
        }
        if (pushSubscription != null) {
            // Both disposals matter because onResume subscribes again on every resume.
            pushSubscription.dispose();
        }
        if (captchaSubscription != null) {
            captchaSubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is published and listeners are notified before chat sync and the captcha
        // subscription start.
        setCurrentActivity(this);
        chatManager.ensureAttributesSynced();
        chatManager.setMessageVisibility(shouldShowMessages());
        // Subscribed on each resume and disposed on pause, so only the resumed activity reacts to
        // captcha commands.
        subscribeToCaptchaState();
    }

    private void subscribeToCaptchaState() {
        // Each state emission is cast to Command; only Command.Invoke starts a request.
        pushSubscription = stateHolder.getState().subscribe(command -> handleCaptchaState((Command) command));
    }

    private void handleCaptchaState(Command command) {
        if (command instanceof Command.Invoke) {
            // Results are moved to the main thread because both the dialog and the toast touch UI;
            // a failed request shows the error toast.
            captchaSubscription = captchaService.requestCaptchaUrl()
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(
                            url -> showCaptchaDialog(command, url),
                            e -> showErrorToast(e)
                    );
        }
    }

    private void showCaptchaDialog(Command command, String url) {
        // The cast holds because only Invoke commands lead here. The dialog receives the URL and
        // the command's method name and is tagged captcha_dialog_fragment.
        CaptchaDialogFragment.create(url, ((Command.Invoke) command).getMethodName())
                .show(getSupportFragmentManager(), "captcha_dialog_fragment");
    }

    private void showErrorToast(Throwable e) {
        Toast toast = Toast.makeText(this, stringProvider.getString(R.string.captcha_load_error), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Styles the default toast view: white message text on a background tinted to
        // R.color.black.
        TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
        tv.setTextColor(Color.WHITE);
        toast.getView().getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        toast.show();
    }

    public static void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
        if (activity != null) {
            // Iterates over a snapshot copy, so a listener added during a callback is first called
            // on the next change.
            for (ActivityListener listener : new ArrayList<>(activityListeners)) {
                listener.onAttached(activity);
            }
        } else {
            for (ActivityListener listener : new ArrayList<>(activityListeners)) {
                listener.onDetached();
            }
        }
    }

    /**
     * Switches the fragment shown in the fragment container
     *
     * @param fragment        fragment to show
     * @param changeTitle     should the activity title be changed after replacing the fragment
     * @param ignoreBackstack should the method ignore the fragment backstack and not add the fragment there
     * @param transitionIn    custom animation, used only together with transitionOut
     * @param transitionOut   custom animation, used only together with transitionIn
     * @param changeAppBar    whether the app bar should be hidden
     * @param backstackTag    the tag to use for backstack
     * @param transactionType whether the fragment is added or replaces the current one
     */
    public void changeFragment(final Fragment fragment,
        boolean changeTitle,
        boolean ignoreBackstack,
        Integer transitionIn,
        Integer transitionOut,
        boolean changeAppBar,
        String backstackTag,
        TransactionType transactionType) {

        // A finishing activity ignores fragment changes, including one already sent to splash or
        // migration in onCreate.
        if (isFinishing()) {
            return;
        }
        // Synchronized on the activity, so two callers cannot interleave transaction setup and
        // toolbar updates.
        synchronized (this) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            rightToolbarContainer.removeAllViews();
            if (!ignoreBackstack) {
                // backstackTag may be null; ignoreBackstack true leaves the change out of the back
                // stack, so back does not undo it.
                transaction.addToBackStack(backstackTag);
            }
            // Animations apply only when both are given; a single non-null value is ignored.
            if (transitionIn != null && transitionOut != null) {
                transaction.setCustomAnimations(transitionIn, transitionOut);
            }

            // A null transactionType throws NullPointerException at this switch.
            switch (transactionType) {
                case ADD:
                    transaction.add(R.id.fragment_container, fragment);
                    break;

                case REPLACE:
                    transaction.replace(R.id.fragment_container, fragment);
                    break;
            }

            // commitAllowingStateLoss lets a change requested after state saving go through
            // instead of throwing, though it may be lost on restore. executePendingTransactions
            // then runs it at once, so the fragment is attached before the toolbar is updated.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
            getSupportFragmentManager().executePendingTransactions();

            if (currentFragment instanceof BaseFragment) {
                if (((BaseFragment) currentFragment).getNavigationIcon() != null) {
                    toolbar.setNavigationIcon(((BaseFragment) currentFragment).getNavigationIcon());
                } else {
                    toolbar.setNavigationIcon(null);
                }

                // Each BaseFragment chooses a scrolling or pinned toolbar; any other fragment gets
                // no icon and a pinned toolbar.
                setToolbarScrollFlags(((BaseFragment) currentFragment).isToolbarScrollable());
                if (changeTitle) {
                    // The title changes only on request; otherwise the previous title stays even
                    // for a new BaseFragment.
                    setTitle(((BaseFragment) currentFragment).getTitle());
                }
            } else {
                toolbar.setNavigationIcon(null);
                setToolbarScrollFlags(false);
            }

            // setAppBarHidden runs only when visibility must change. changeAppBar true with a
            // VISIBLE bar hides it, false with a GONE bar shows it, and the other cases are left
            // alone.
            if ((changeAppBar && appBarLayout.getVisibility() == View.VISIBLE) || (!changeAppBar && appBarLayout.getVisibility() == View.GONE)) {
                setAppBarHidden(changeAppBar);
            }

            // Expands the bar so a bar collapsed under the previous fragment does not carry over.
            appBarLayout.setExpanded(true);
        }

    }

    public void setRightToolbarView(View view) {
        // Holds one view at a time; a new call replaces the previous one.
        rightToolbarContainer.removeAllViews();
        rightToolbarContainer.addView(view);
    }

    public void setTitle(String title) {
        // A null title, or a call before onCreate has set the toolbar, leaves the toolbar
        // unchanged.
        if (title != null && toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void vibrate() {
        // From API 26 this is a one-shot effect of 1 ms at amplitude 150 on the 1 to 255 scale;
        // older versions get a plain 1 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1, 150));
        } else {
            vibrator.vibrate(1);
        }
    }
}
