/*
 * Shows the family apps list held by FamilyAppsViewModel in a RecyclerView and sets up the
 * toolbar. onViewCreated passes the binding to bindContent, which collects the view model's state
 * flow and configures the toolbar. Each emitted list replaces the adapter's data and redraws every
 * row.
 */
package com.evveria.socialdownloader.ui.familyapps

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase
import com.evveria.socialdownloader.databinding.FragmentFamilyAppsBinding
import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FamilyAppsFragment :
    Hilt_FamilyAppsFragment<FragmentFamilyAppsBinding>(FragmentFamilyAppsBinding::inflate) {

    companion object {
        private const val TAG = "FamilyAppsFragment"
    }

    private val viewModel: FamilyAppsViewModel by viewModels()

    @Inject
    lateinit var linearLayoutManager: WrapContentLinearLayoutManager

    @Inject
    lateinit var familyAppsAdapter: FamilyAppsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null binding leaves both the list and the toolbar unbound.
        binding?.let(::bindContent)
    }

    private fun bindContent(binding: FragmentFamilyAppsBinding) {
        // The first value collected is the flow's initial empty list, followed by each list the
        // use case delivers.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            viewModel.allFirebaseFamilyAppsList.collect {
                Log.d(TAG, "bindContent: collect $it")
                bindFamilyAppsList(binding, it)
            }
        }
        bindToolbar(binding)
    }

    /**
     * Each emission reassigns the layout manager and adapter and swaps the whole list, so every
     * row is redrawn, which is why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindFamilyAppsList(binding: FragmentFamilyAppsBinding, list: List<FamilyAppFirebase>) {
        binding.recyclerFamilyApps.apply {
            layoutManager = linearLayoutManager
            adapter = familyAppsAdapter
        }

        familyAppsAdapter.familyAppsList = list
        familyAppsAdapter.notifyDataSetChanged()
    }

    private fun bindToolbar(binding: FragmentFamilyAppsBinding) {
        val navController = findNavController()
        // Only the graph's start destination counts as top level, so every other destination shows
        // an up arrow.
        val topLevelDestinationIds = navController.graph.findStartDestination().id.let { hashSetOf(it) }
        // The fallback listener returns false, so up navigation the controller cannot handle is
        // reported as not handled.
        val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds) { false }
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Set after setupWithNavController so this string replaces the destination label that the
        // setup applies.
        binding.toolbar.setTitle(R.string.title_family_apps)
    }

}
