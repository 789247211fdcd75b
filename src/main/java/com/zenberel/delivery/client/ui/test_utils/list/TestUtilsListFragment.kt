/*
 * Builds a developer menu: a RecyclerView of ActionItem entries whose actions open test screens,
 * show sample dialogs and snackbars, or run maintenance tasks through Dagger-injected providers.
 * Injection runs in onAttach, so every lateinit field is set before onViewCreated builds the list.
 * The survey lookups and the config reload are asynchronous; their subscriptions go into one
 * shared CompositeDisposable that onStop clears. The fragment also implements MigrationPopupRouter
 * and passes itself as the parent when it shows the three migration popup variants.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.logging.logDebug
import app.logging.logError
import app.resources.StoreLauncher
import app.database.room.AttributionProvider

import com.talledor.base.jsonstorage.JsonStorage2
import app.ui.binding.RecyclerToolbarBinding
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity
import com.zenberel.delivery.client.ui.auto_update.SuggestedUpdateDialog
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment

import dagger.android.support.AndroidSupportInjection
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import actionitems.ActionItem

import localization.StringProvider

import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertIcon
import ru.mibetec.base.ui.alerts.SingleChoiceAlertDialog
import ru.mibetec.base.ui.bottom_panel.SingleChoiceBottomDialog
import ru.mibetec.base.ui.bottom_panel.SingleChoiceLayout.Item
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.base.utils.showAlertWithCallbacks
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.ui.migration_popup.MigrationPopupFragment
import ru.mibetec.ui.migration_popup.MigrationPopupRouter

import clipboard.ClipboardProvider
import schedulers.SchedulerProvider
import holidays.HolidayIconController

/**
 * Suppresses the lint warning for calling members marked VisibleForTests, which this menu does on
 * purpose to reach test-only entry points.
 */
@SuppressLint("VisibleForTests")
class TestUtilsListFragment : BaseFragment(), MigrationPopupRouter {

    /**
     * Used only by the two survey items; its observeSurveyUpdates result decides whether a survey
     * screen opens or an error snackbar appears.
     */
    @Inject lateinit var surveyProvider: SurveyRepository
    @Inject lateinit var holidayProvider: HolidayIconController
    /**
     * Injected but not read anywhere in this class.
     */
    @Inject lateinit var jsonStorage: JsonStorage2
    /**
     * Only resetOnboardingStatus uses it, calling resetShown.
     */
    @Inject lateinit var onboardingControl: OnboardingShownPreference

    /**
     * Inflated through the viewBinding delegate; onCreateView returns its root, so the view
     * hierarchy comes only from RecyclerToolbarBinding.
     */
    private val binding by viewBinding(RecyclerToolbarBinding::inflate)
    /**
     * Holds every subscription started from a menu action. onStop calls clear rather than dispose,
     * so the container stays usable and actions tapped after the fragment restarts can still add
     * subscriptions.
     */
    private val disposables = CompositeDisposable()


    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before any lateinit field is read; reading
        // a field before this point throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * No layout inflation happens here; the binding delegate supplies the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Toolbar text is set directly and differs from getTitle below, which returns "Test
        // utils".
        binding.toolbar.title = "Dev menu"
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The list is rebuilt each time the view is created, because the adapter is made fresh
        // from buildItems.
        setupList()
    }

    override fun getTitle(): String {
        return "Test utils"
    }

    /**
     * Clearing here drops pending callbacks once the fragment stops, so a late survey or config
     * result cannot call requireView or requireContext on a fragment whose view is gone.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * The adapter gets the item list once; the menu has no later refresh, so items are fixed for
     * the life of this view.
     */
    private fun setupList() {
        val adapter = ViewItemsAdapter(buildItems())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Entries appear in the order they are added. Titles are lambdas, so each label is produced
     * when the adapter asks for it. Each action runs on the main thread when its row is tapped.
     */
    private fun buildItems(): List<ActionItem> {
        return mutableListOf<ActionItem>().apply {
            // ApiUrlFragment is opened over this list in the host activity.
            add(ActionItem(
                title = { "API base url" },
                action = {
                    (requireActivity() as FragmentHostActivity).addFragment(ApiUrlFragment.newInstance())
                }
            ))

            // Runs all config refreshes together; see reloadAllConfigs.
            add(ActionItem(
                title = { "Reload all configs" },
                action = {
                    reloadAllConfigs()
                }
            ))

            // Only does something when the host is a TestUtilsActivity; in any other host the safe
            // cast yields null and the tap is ignored.
            add(ActionItem(
                title = { "Override configs" },
                action = {
                    callTestActivity()
                }
            ))

            // Copies the current push token and reports its type in a snackbar.
            add(ActionItem(
                title = { "Copy push token" },
                action = {
                    copyPushToken()
                }
            ))

            // Each tap picks style, text, subtitle and action at random, so repeated taps cover
            // different layouts.
            add(ActionItem(
                title = { "Show random snackbar" },
                action = {
                    showRandomSnackbar()
                }
            ))

            // Opens a bottom sheet from which one of six sample alerts is chosen.
            add(ActionItem(
                title = { "Show test alert" },
                action = {
                    showTestAlertSelection()
                }
            ))

            // Starts the blocking update screen as a separate activity.
            add(ActionItem(
                title = { "Show Update Required" },
                action = {
                    showRequiredUpdate()
                }
            ))

            // Shows the suggested-update dialog with a callback that does nothing.
            add(ActionItem(
                title = { "Show Update Available" },
                action = {
                    showUpdateAvailable()
                }
            ))

            // Pushes the input layout test screen on top of this list in the host activity.
            add(ActionItem(
                title = { "Custom Input Layout tests" },
                action = {
                    (requireActivity() as FragmentHostActivity).addFragment(CustomInputLayoutTestFragment.create())
                }
            ))

            // The three migration items differ only in the MigrationPopupPhase they pass.
            add(ActionItem(
                title = { "Show announced migration popup" },
                action = {
                    showAnnouncedMigrationPopup()
                }
            ))

            add(ActionItem(
                title = { "Show available migration popup" },
                action = {
                    showAvailableMigrationPopup()
                }
            ))

            add(ActionItem(
                title = { "Show required migration popup" },
                action = {
                    showRequiredMigrationPopup()
                }
            ))

            // Opens the standalone survey only if the repository reports a survey.
            add(ActionItem(
                title = { "Show standalone survey" },
                action = {
                    showStandaloneSurvey()
                }
            ))

            // Starts the onboarding survey activity only if the repository reports a survey.
            add(ActionItem(
                title = { "Show onboarding survey" },
                action = {
                    showOnboardingSurvey()
                }
            ))

            // The two NPS items differ only in the last argument: null for no previous score, 8
            // for a prefilled one.
            add(ActionItem(
                title = { "Show NPS survey" },
                action = {
                    showNpsSurvey()
                }
            ))

            add(ActionItem(
                title = { "Show NPS survey with previous score" },
                action = {
                    showNpsSurveyWithPreviousScore()
                }
            ))

            // Clears the stored onboarding flag so the onboarding flow counts as not yet shown.
            add(ActionItem(
                title = { "Reset onboarding status" },
                action = { resetOnboardingStatus() }
            ))

            // The exception is thrown straight out of the tap handler with nothing catching it
            // here, so it reaches the main thread uncaught.
            add(ActionItem(
                title = { "Simulate crash" },
                action = { throw RuntimeException("Test exception") }
            ))

            // Records an error through CrashReporter without throwing, so the app keeps running.
            add(ActionItem(
                title = { "Simulate non-fatal error" },
                action = { CrashReporter.recordError(Exception("Test non-fatal exception")) }
            ))

            // Lets the tester pick a holiday launcher icon or the default one.
            add(ActionItem(
                title = { "Set app icon" },
                action = {
                    selectAppIcon()
                }
            ))
        }
    }

    fun resetOnboardingStatus() {
        onboardingControl.resetShown()
    }

    /**
     * Uses the same tag, "NpsSurveyFragment", as the variant below, with 0L as the third argument.
     */
    fun showNpsSurvey() {
        NpsSurveyFragment.show(this, "NpsSurveyFragment", 0L, null)
    }

    fun showNpsSurveyWithPreviousScore() {
        NpsSurveyFragment.show(this, "NpsSurveyFragment", 0L, 8)
    }

    /**
     * Each popup variant builds a MigrationPopup with only its phase set and shows it with this
     * fragment as parent under one shared tag.
     */
    fun showAvailableMigrationPopup() {
        val popup = MigrationPopup(
            phase = MigrationPopupPhase.AVAILABLE
        )
        MigrationPopupFragment.showInParentFragment(this, "MigrationPopupFragment", popup)
    }

    fun showAnnouncedMigrationPopup() {
        val popup = MigrationPopup(
            phase = MigrationPopupPhase.ANNOUNCED
        )
        MigrationPopupFragment.showInParentFragment(this, "MigrationPopupFragment", popup)
    }

    fun showRequiredMigrationPopup() {
        val popup = MigrationPopup(
            phase = MigrationPopupPhase.REQUIRED
        )
        MigrationPopupFragment.showInParentFragment(this, "MigrationPopupFragment", popup)
    }

    /**
     * Pairs each dialog row with its action so the selected index can be mapped straight back to
     * the code to run.
     */
    fun selectAppIcon() {
        val items = Holiday.values().map { holiday ->
            Item(text = holiday.name) to {
                holidayProvider.applyIcon(holiday)
            }
        } + (Item(text = "DEFAULT") to {
            holidayProvider.applyIcon(null)
        })
        // The dialog only receives the Item halves of the pairs; the index passed to
        // onItemSelected points into the same items list, so labels and actions stay aligned.
        SingleChoiceBottomDialog(
            context = requireContext(),
            title = "Select which icon to set",
            items = items.map { it.first },
            selectedIndex = null,
            onItemSelected = { index ->
                items[index].second()
            }
        ).show()
    }

    /**
     * The repository result is used as a Single, so exactly one of the two callbacks runs. Work is
     * subscribed on the io scheduler and delivered on the main thread, because the callbacks touch
     * views.
     */
    private fun showOnboardingSurvey() {
        (surveyProvider.observeSurveyUpdates() as Single<ValueBox<Survey?>>)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    // A ValueBox with a null value means no survey exists, and the error snackbar
                    // is shown instead of the activity.
                    if (it.value != null) {
                        OnboardingSurveyActivity.start(requireContext())
                    } else {
                        SnackbarPlus.createOnViewWithLayout(
                            requireView(),
                            SnackbarPlus.Style.ERROR,
                            "No survey available"
                        ).show()
                    }
                },
                {
                    // Any failure of the lookup ends up here with a generic message; the error
                    // itself is not logged.
                    SnackbarPlus.createOnViewWithLayout(
                        requireView(),
                        SnackbarPlus.Style.ERROR,
                        "Some error"
                    ).show()
                }
            ).addTo(disposables)
    }

    /**
     * Same lookup and threading as showOnboardingSurvey, but on success it pushes
     * StandaloneSurveyFragment onto the host activity instead of starting an activity.
     */
    private fun showStandaloneSurvey() {
        (surveyProvider.observeSurveyUpdates() as Single<ValueBox<Survey?>>)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    if (it.value != null) {
                        (requireActivity() as FragmentHostActivity).addFragment(StandaloneSurveyFragment.newInstance())
                    } else {
                        SnackbarPlus.createOnViewWithLayout(
                            requireView(),
                            SnackbarPlus.Style.ERROR,
                            "No survey available"
                        ).show()
                    }
                },
                {
                    SnackbarPlus.createOnViewWithLayout(
                        requireView(),
                        SnackbarPlus.Style.ERROR,
                        "Some error"
                    ).show()
                }
            ).addTo(disposables)
    }

    /**
     * The update screen is its own activity, so it opens above the whole host rather than inside
     * this fragment.
     */
    private fun showRequiredUpdate() {
        RequiredUpdateActivity.start(requireContext())
    }

    private fun showUpdateAvailable() {
        // The dialog needs the injected strings and autoUpdateProvider, so it cannot be opened
        // before injection.
        SuggestedUpdateDialog(requireContext(), strings, autoUpdateProvider, { Unit }).show()
    }


    /**
     * Same pattern as selectAppIcon: a list of label/action pairs, where the bottom sheet shows
     * the labels and its selected index runs the matching action.
     */
    private fun showTestAlertSelection() {
        val items = listOf<Pair<Item, () -> Unit>>(
            Item(text = "Simple alert") to {
                requireContext().showAlertWithCallbacks(message = "Simple alert")
            },
            Item(text = "Simple error") to {
                requireContext().showAlertWithCallbacks(
                    kind = AlertIcon.ErrorIcon,
                    message = "Simple error"
                )
            },
            Item(text = "Long alert") to {
                // The 28-character phrase repeated 35 times gives a 980-character message, long
                // enough to test scrolling or wrapping with two buttons of different styles.
                requireContext().showAlertWithCallbacks(
                    title = "Long alert",
                    message = "Lorem ipsum dolore sit amen ".repeat(35),
                    primaryOption = AlertMessageOption(
                        "Ok",
                        AlertMessageOption.Style.PRIMARY
                    ),
                    secondaryOption = AlertMessageOption(
                        "Not ok",
                        AlertMessageOption.Style.DANGER
                    )
                )
            },
            Item(text = "Warning") to {
                requireContext().showAlertWithCallbacks(
                    kind = AlertIcon.WarningIcon,
                    title = "Warning",
                    message = "Something bad is about to happen",
                    primaryOption = AlertMessageOption(
                        "Ok",
                        AlertMessageOption.Style.NEUTRAL
                    ),
                    secondaryOption = AlertMessageOption(
                        "Not ok",
                        AlertMessageOption.Style.FLAT
                    )
                )
            },
            Item(text = "Options") to {
                val options = listOf("option 1", "option 2")
                // The selected index is resolved against the same options list that built the
                // rows, so the snackbar names the option that was tapped.
                SingleChoiceAlertDialog(
                    context = requireContext(),
                    title = "Select option:",
                    items = options.map { Item(text = it) },
                    selectedItem = null,
                    onItemSelected = { index ->
                        SnackbarPlus.createWithLayout(
                            requireActivity(),
                            SnackbarPlus.Style.NEUTRAL,
                            "Selected ${options[index]}"
                        ).show()
                    }
                ).show()
            },
            Item(text = "Alert with links") to {
                // The message carries an HTML anchor tag to test how the alert renders markup
                // links.
                requireContext().showAlertWithCallbacks(
                    message = "This message contains link to <a href=\"https://yandex.ru/\">yandex.ru</a>"
                )
            }
        )
        // No row is preselected, and picking one runs the action paired with it.
        SingleChoiceBottomDialog(
            context = requireContext(),
            title = "Select alert type",
            items = items.map { it.first },
            selectedIndex = null,
            onItemSelected = { index ->
                items[index].second()
            }
        ).show()
    }

    private fun showRandomSnackbar() {
        // Style comes uniformly from all SnackbarPlus.Style values.
        val style = SnackbarPlus.Style.values().random()
        val message = listOf(
            "Короткий заголовок",
            "Очень длинный заголовок, который точно не поместиться в одну строку"
        ).random()
        // Two of the four entries are null, so about half of the snackbars have no subtitle.
        val subtitle = listOf(
            "Короткая подпись к Snackbar",
            "Очень очень длинная подпись. Если она совпадён с очень длинным заголовком, то высоат всего snackbar вполне может изменится, потому что контент просто не будет помещаться",
            null,
            null
        ).random()
        // Three of the five entries are null, so about 3 in 5 snackbars have no action button; the
        // two actions only log when pressed.
        val randomAction = listOf(
            SnackbarPlus.Action("Нажать") { logDebug("Snackbar test") { "Pressed snackbar button" } },
            SnackbarPlus.Action("Кнопка") { logDebug("Snackbar test") { "Pressed snackbar button" } },
            null,
            null,
            null
        ).random()

        SnackbarPlus.createOnViewWithLayout(
            requireView(),
            style,
            message
        ).apply {
            // All fields are set inside apply before show, so the callbacks and subtitle take
            // effect on the first display.
            this.subtitle = subtitle
            action = randomAction
            onShown = { logDebug("Snackbar test") { "Shown" } }
            onDismissed = { logDebug("Snackbar test") { "Dismissed $it" } }
            show()
        }
    }

    private fun copyPushToken() {
        // blockingFirst waits on the calling thread, which is the main thread here, until
        // tokenErrors emits its first item, and then uses that item's token and type.
        val pushToken = pushTokenProvider.tokenErrors()
            .blockingFirst()
        // The token is copied before the confirmation snackbar, so the message only appears after
        // copying returns.
        clipBoardProvider.copyToClipboard(pushToken.token)
        SnackbarPlus.createOnViewWithLayout(
            requireView(),
            SnackbarPlus.Style.SUCCESS,
            "${pushToken.type} token is copied!"
        ).show()
    }

    /**
     * Each source is turned into a Completable, the resource updates through ignoreElement, and
     * they are merged. The merged Completable completes only after all of them complete and fails
     * with the first error.
     */
    private fun reloadAllConfigs() {
        // peekUser is read twice and may be null; in that case fetchExperiments receives null for
        // both the user id and the experiments.
        val updateConfigs: Completable = Completable.merge(
            listOf(
                appConfigProvider.getServerResource()
                    .update().ignoreElement(),
                appConfigProvider.getClientResource()
                    .update().ignoreElement(),
                regionsProvider.getRegionsResource()
                    .update().ignoreElement(),
                translationsProvider.resource
                    .update().ignoreElement(),
                firebaseConfigProvider.update(),
                experimentsConfigProvider.fetchExperiments(
                    authProvider.peekUser()?.userId,
                    authProvider.peekUser()?.experiments
                )
            )
        )
        // No scheduler is set here, so the callbacks run on whatever thread the merged sources
        // finish on.
        disposables.add(updateConfigs.subscribe(
            {
                showUpdateCompleteMessage()
            },
            {
                // The error is logged with its cause before the generic snackbar, which is the
                // only place the failure details are kept.
                logError(it) { "Failed to update configs" }
                SnackbarPlus.createOnViewWithLayout(
                    requireView(),
                    SnackbarPlus.Style.ERROR,
                    "Something went wrong"
                ).show()
            }
        ))
    }

    private fun showUpdateCompleteMessage() {
        SnackbarPlus.createOnViewWithLayout(
            requireView(),
            SnackbarPlus.Style.SUCCESS,
            "Update complete"
        ).show()
    }

    /**
     * Override screens live in TestUtilsActivity; the safe cast makes this do nothing under
     * another host.
     */
    private fun callTestActivity() {
        (requireActivity() as? TestUtilsActivity)?.showOverrideConfig()
    }

    /**
     * The router's progress callback has an empty body here.
     */
    override fun showProgress() {
    }

    /**
     * The url argument is not read; the injected chat handler opens the messenger.
     */
    override fun showTitle(url: String) {
        chat.displayMessenger(requireContext())
    }

    /**
     * Hands the url to any activity that handles ACTION_VIEW; Uri.parse does not check the string.
     */
    override fun showMessage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the app store page for the fixed package id passed here.
     */
    override fun hideProgress() {
        StoreLauncher.openStore(requireContext(), "global.mibetec.client")
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to restore.
         */
        fun create() = TestUtilsListFragment()
    }

    /**
     * Fields below are injected in onAttach like those at the top; their position in the class
     * does not affect when they are set.
     */
    @Inject
    lateinit var strings: StringProvider

    @Inject
    lateinit var chat: ChatDeepLinkHandler

    @Inject
    lateinit var clipBoardProvider: ClipboardProvider

    @Inject
    lateinit var pushTokenProvider: PushTokenManager

    @Inject
    lateinit var countryProvider: CountryProvider2

    @Inject
    lateinit var experimentsConfigProvider: ExperimentsProvider

    @Inject
    lateinit var authProvider: AuthProviderContract

    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    @Inject
    lateinit var regionsProvider: RegionRepository

    @Inject
    lateinit var translationsProvider: TranslationsProvider2

    @Inject
    lateinit var firebaseConfigProvider: FirebaseConfigProviderContract

    @Inject
    lateinit var autoUpdateProvider: AutoUpdateProvider

    /**
     * Injected but not read anywhere in this class.
     */
    @Inject
    lateinit var attributionProvider: AttributionProvider

}
