/*
 * Shows visited-page history as a paged list and lets the user delete one page or all pages after
 * a confirmation dialog. onViewCreated passes the binding, the view model's processAction and its
 * paging flow to bindContent, which sets up the toolbar, the adapter and the flow collection. Each
 * confirmed deletion becomes an Action sent to processAction; the toolbar menu supplies the
 * delete-all item.
 */
package com.evveria.socialdownloader.ui.history

import model.VisitedPage
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.paging.PagingData
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.databinding.FragmentHistoryBinding
import com.evveria.socialdownloader.ui.customviews.WrapContentLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import dialog.DialogUtils

/**
 * Fragment used to display visited pages.
 */
@AndroidEntryPoint
class HistoryFragment: Hilt_HistoryFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate), MenuProvider {

    private val viewModel: HistoryViewModel by viewModels()

    @Inject
    lateinit var linearLayoutManager: WrapContentLinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is bound when the binding is null.
        binding?.let {
            bindContent(it, viewModel::processAction, viewModel.allVisitedPage)
        }
    }

    private fun bindContent(
        binding: FragmentHistoryBinding,
        processAction: (Action) -> Unit,
        allVisitedPage: Flow<PagingData<VisitedPage>>
    ) {
        bindToolbar(binding)

        // The adapter callback gets the tapped page; its deletion is dispatched only from the
        // dialog's confirm block.
        val adapter = VisitedPagesAdapter() { visitedPage ->
            DialogUtils.showConfirmDialog(
                this,
                title = "",
                message = getString(R.string.msg_confirm_delete_page),
                textYesBtn = getString(R.string.action_yes),
                textNoBtn = getString(R.string.action_no)
            ) {
                processAction(Action.OnDeleteVisitedPage(visitedPage))
            }
        }

        binding.recyclerViewVisitedPages.layoutManager = linearLayoutManager
        binding.recyclerViewVisitedPages.adapter = adapter

        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            // Each emitted PagingData replaces the adapter's content; submitData suspends while
            // that generation is current.
            allVisitedPage.collect { adapter.submitData(it) }
        }
    }

    private fun bindToolbar(binding: FragmentHistoryBinding) {
        binding.toolbar.apply {

            // Tied to the view lifecycle, so the menu is added once the view is RESUMED and
            // removed when it drops below that state.
            addMenuProvider(this@HistoryFragment, viewLifecycleOwner, Lifecycle.State.RESUMED)

            val navController = findNavController()
            // The fallback navigate-up listener returns false, so up navigation outside the graph
            // is reported as not handled.
            val appBarConfig = AppBarConfiguration(navController.graph) {
                // Fallback navigate-up listener: not handled
                false
            }
            setupWithNavController(navController, appBarConfig)
            setTitle(R.string.title_history)
        }
    }

    private fun confirmDeleteAll() {
        DialogUtils.showConfirmDialog(
            this,
            message = getString(R.string.msg_confirm_delete_All_pages)
        ) {
            viewModel.processAction(Action.OnDeleteAllVisitedPages)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.history_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.deleteAllHistory -> {
                confirmDeleteAll()
            }
        }
        // Returns true for every item, so any selection is reported as handled, not only
        // deleteAllHistory.
        return true
    }

    override fun onMenuClosed(menu: Menu) {

    }

}
