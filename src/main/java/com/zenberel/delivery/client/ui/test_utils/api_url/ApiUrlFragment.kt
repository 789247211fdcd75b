/*
 * Lets a tester pick the base API host from presets, localhost or a typed custom domain, and
 * applies the pick when leaving the screen. Hosts are compared without their http or https scheme,
 * and selectedUrl holds the current choice, starting from the active host. Tapping a preset marks
 * it selected in place, while the custom row opens a text dialog whose Ok rebuilds the whole list.
 * Pressing back with a changed choice clears app data, stores the URL in
 * ApiConsts.baseApiUrlOverride and restarts through ProcessPhoenix.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.utils.ProcessPhoenix
import dagger.android.support.AndroidSupportInjection
import app.AppDependencies
import app.ui.binding.RecyclerScreenBinding
import app.AppComponentHolder
import items.ApiUrlItem
import java.io.File
import app.resources.ResourceIds
import app.resources.StringIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ApiConsts
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.viewBinding

class ApiUrlFragment : BaseFragment() {
    /**
     * Must be set before onCreate, which reads currentDomain and therefore country whenever no
     * override is stored.
     */
    lateinit var country: Country

    lateinit var sessionProvider: Session

    companion object {
        fun newInstance(): ApiUrlFragment {
            val fragment = ApiUrlFragment()
            return fragment
        }
    }

    private var urlAdapter: ApiUrlAdapter? = null
    private val baseDomain by lazy { AppDependencies.domain() }
    /**
     * Lazy, so it is read once, in onCreate, and later changes to the override are not seen here.
     */
    private val currentUrl by lazy { ApiConsts.baseApiUrlOverride ?: country.getBaseApiUrl() }
    private val currentDomain by lazy { currentUrl.replace("https?://".toRegex(), "") }
    private val binding by viewBinding(RecyclerScreenBinding::inflate)
    private var selectedUrl: String = ""

    override fun onBackPressed(): Boolean {
        // An unchanged choice leaves back navigation to super and clears nothing.
        if (selectedUrl == currentDomain) {
            return super.onBackPressed()
        }

        val domain = selectedUrl
        var baseUrl = if (domain.startsWith("http")) domain else {

            val protocol = if (domain.contains(baseDomain) || domain.contains("borzo") || domain.contains("mibetec")) {
                "https"
            } else {
                "http"
            }

            "$protocol://$domain"
        }

        // Clearing runs before the override is written, and the restart runs last.
        clearAppData()
        saveBaseUrl(baseUrl)
        ProcessPhoenix.restart(requireContext())
        return true
    }

    override fun getTitle(): String? {
        return "Base API url selection"
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the fields are set before any fragment code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedUrl = currentDomain
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = "API base url"

        // The custom row only opens the dialog; every other row becomes the selection at once.
        urlAdapter = ApiUrlAdapter { item ->
            if (item.isCustom) {
                showDomainDialog()
            } else {
                selectedUrl = item.url
                // Flags are flipped on the existing items, which bypasses the items setter, so the
                // redraw is requested by hand.
                urlAdapter!!.items.forEach { listItem ->
                    (listItem as? ApiUrlItem)?.let { it.isSelected = it.url == selectedUrl }
                }
                urlAdapter!!.notifyDataSetChanged()
            }
        }

        // Each build marks exactly the rows whose url equals selectedUrl.
        val urls = buildUrlOptions()
        urls.forEach { it.isSelected = it.url == selectedUrl }

        urlAdapter!!.items = urls

        binding.list.addItemDecoration(
            DividerItemDecoration(
                getContext(),
                LinearLayoutManager.VERTICAL,
            )
        )

        binding.list.layoutManager = LinearLayoutManager(getContext())

        binding.list.adapter = urlAdapter
    }

    private fun buildUrlOptions(): MutableList<ApiUrlItem> {
        // Order is the three global presets, then the three IN-only presets, then Localhost and
        // Custom last, giving 5 rows, or 8 for Country.IN.
        var urls = mutableListOf(
            ApiUrlItem(
                "Production",
                country
                    .getGlobalApiUrl("robot")
                    .replace("https?://".toRegex(), ""),
            ),
            ApiUrlItem(
                "Test",
                country
                    .getGlobalApiUrl("robottest")
                    .replace("https?://".toRegex(), ""),
            ),
            ApiUrlItem(
                "API Test",
                country
                    .getGlobalApiUrl("robotapitest")
                    .replace("https?://".toRegex(), ""),
            )
        )

        if (country == Country.IN) {
            urls.addAll(
                listOf(
                    ApiUrlItem(
                        "Test 2",
                        country
                            .getGlobalApiUrl("robottest2")
                            .replace("https?://".toRegex(), ""),
                    ),
                    ApiUrlItem(
                        "Test 3",
                        country
                            .getGlobalApiUrl("robottest3")
                            .replace("https?://".toRegex(), ""),
                    ),
                    ApiUrlItem(
                        "Test 4",
                        country
                            .getGlobalApiUrl("robottest4")
                            .replace("https?://".toRegex(), ""),
                    )
                )
            )
        }

        urls.add(
            ApiUrlItem(
                "Localhost",
                "localhost:4088"
            )
        )

        val isUrlMatching = urls.find { it.url == selectedUrl } != null
        val customUrl = if (isUrlMatching) "<any domain>" else selectedUrl
        urls.add(
            ApiUrlItem(
                "Custom domain",
                customUrl,
                isCustom = true,
            ),
        )
        return urls
    }

    private fun clearAppData() {
        val appInfo = AppComponentHolder.getContext()
        // Walks the app's data directory, the parent of cacheDir, and skips only the lib entry;
        // deleteRecursively deletes files and descends into directories without deleting the
        // directories themselves.
        File(appInfo.cacheDir.parent).listFiles()
            .filter { it.name != "lib" }
            .forEach { deleteRecursively(it) }

        // Drops the stored session so the app starts logged out against the new host.
        sessionProvider.session = null
    }

    private fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles().forEach { deleteRecursively(it) }
        } else {
            file.delete()
        }
    }

    private fun showDomainDialog() {
        val input = EditText(context)
        input.id = ResourceIds.domain_input
        // Prefilled with the host active when the screen opened, not with the current selection.
        input.setText(currentDomain, TextView.BufferType.EDITABLE)
        input.setSelection(currentDomain.length - 1)

        input.setPadding(
            4.dpToPxInt,
            10.dpToPxInt,
            4.dpToPxInt,
            10.dpToPxInt
        )

        input.setTextColor(ContextCompat.getColor(requireContext(), StringIds.input_text))
        input.setHighlightColor(ContextCompat.getColor(requireContext(), StringIds.input_highlight))
        input.requestFocus()
        input.setEms(4)
        // Requests a URI keyboard layout for typing host names.
        input.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

        val inputDialog = AlertMessageBuilder(requireContext())

        inputDialog.setTitle("Enter domain name")
        inputDialog.setMessage("For example, 'robotapitest.mibetec.ru' or '192.168.0.55:3000'")

        // Rebuilds the list instead of flipping flags, so the custom row label picks up the typed
        // text; the items setter then redraws.
        inputDialog.setPositiveButton(
            "Ok",
            { dialog, which ->
                selectedUrl = input.text.toString()
                val urls = buildUrlOptions()
                urls.forEach { it.isSelected = it.url == selectedUrl }
                urlAdapter!!.items = urls
            })

        // Cancel leaves selectedUrl unchanged.
        inputDialog.setNegativeButton("Cancel", null)

        val dialog = DAlertDialog(requireContext(), inputDialog.create(), input)

        dialog.show()
        // Allows the soft keyboard to open for the input inside the dialog
        dialog.window!!.clearFlags(
            (WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        )
    }

    /**
     * Only sets the in-memory override; onBackPressed calls it after clearing data and before the
     * restart.
     */
    private fun saveBaseUrl(url: String) {
        ApiConsts.baseApiUrlOverride = url
    }
}
