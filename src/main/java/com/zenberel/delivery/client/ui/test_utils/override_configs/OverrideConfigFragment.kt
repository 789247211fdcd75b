/*
 * Lists every property declared on FirebaseConfigProviderContract, found by reflection, with its
 * current value and whether that value comes from a local override. Each property can be edited in
 * a bottom panel, or all of them can be reset at once. Dependencies are injected in onAttach, the
 * result listener is registered in onCreate and the list is built in onViewCreated. The edit panel
 * is shown in childFragmentManager, and a result posted there under "OverrideValueResult" rebuilds
 * the list from CustomDefaultsStore.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerFabBinding
import com.zenberel.delivery.client.ui.BaseFragment
import app.storage.CustomDefaultsStore
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.items.TitleSubtitleItem
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class OverrideConfigFragment :
    BaseFragment() {

    companion object Factory {
        fun create(): OverrideConfigFragment = OverrideConfigFragment()
    }

    @Inject
    lateinit var firebaseConfigProvider: FirebaseConfigProviderContract

    @Inject
    lateinit var fieldCustomizer: CustomDefaultsStore

    override fun getTitle(): String = "OverrideConfigFragment"

    private val binding: RecyclerFabBinding by viewBinding(RecyclerFabBinding::inflate)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both @Inject fields are set before any later
        // lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, results that arrive while it is not started are
        // held until it is.
        childFragmentManager.setFragmentResultListener(
            "OverrideValueResult",
            this,
            ::onOverrideResult
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = "Override config fields"
        binding.recyclerView.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(
                context,
                androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.fab.setOnClickListener(::onResetClick)
        updateAdapter()
    }


    private fun onOverrideResult(key: String, data: Bundle) {
        when (key) {
            "OverrideValueResult" -> {
                updateAdapter()
            }
        }
    }

    private fun buildItems(): ArrayList<TitleSubtitleItem> {
        return arrayListOf<TitleSubtitleItem>().also {
            // members also holds functions, and only properties become rows, so a contract with
            // three properties yields three rows.
            FirebaseConfigProviderContract::class.members.forEach { member ->
                if (member is KProperty<*>) {
                    // The subtitle starts with "syntethic, " when the store holds an override for
                    // the property and "natural, " otherwise, followed by the override or the
                    // provider's value.
                    it.add(
                        TitleSubtitleItem(
                            { member.name },
                            { "${if (fieldCustomizer.hasCustom(member)) "syntethic, " else "natural, "}${fieldCustomizer.getCustomOrDefault(member, firebaseConfigProvider)}" },
                            {
                                // The current value must be non-null, since !! throws a
                                // NullPointerException for a property whose value resolves to
                                // null.
                                openOverrideValueDialog(
                                    member,
                                    fieldCustomizer.getCustomOrDefault(member, firebaseConfigProvider)!!
                                )
                            }
                        )
                    )
                }
            }
        }
    }

    private fun onResetClick(view: View) = resetOverrides()

    private fun openOverrideValueDialog(field: KProperty<*>, currentValue: Any) {
        val factory = TrivialBottomPanelFlowFragment.create(
            {
                FragmentScreen {
                    // The panel receives the property name, the Java class taken from the KClass
                    // classifier of the getter's return type, and the current value.
                    OverrideValueFragment.newInstance(
                        field.name,
                        (field.getter.returnType.classifier!! as KClass<*>).java,
                        currentValue
                    )
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        )
        factory.show(childFragmentManager, "OverrideValueFragment")
    }

    private fun updateAdapter() {
        // A new adapter is built each time, so every refresh re-reads all values from the store
        // and the provider.
        binding.recyclerView.adapter = ItemListAdapter(buildItems())
    }

    private fun resetOverrides() {
        // setCustom is called with only the property for every property of the contract, and the
        // list is then rebuilt to show the store's new state.
        FirebaseConfigProviderContract::class.members.forEach { member ->
            if (member is KProperty<*>) {
                fieldCustomizer.setCustom(member)
            }
        }
        updateAdapter()
    }
}
