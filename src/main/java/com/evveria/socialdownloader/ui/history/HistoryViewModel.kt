package com.evveria.socialdownloader.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.VisitedPage
import app.usecase.DeleteAllVisitedPagesUseCase
import app.usecase.DeleteVisitedPageUseCase
import app.usecase.GetAllVisitedPageUseCase
import repository.toVisitedPage

class HistoryViewModel(
    private val getAllVisitedPageUseCase: GetAllVisitedPageUseCase,
    val deleteVisitedPageUseCase: DeleteVisitedPageUseCase,
    val deleteAllVisitedPagesUseCase: DeleteAllVisitedPagesUseCase
) : ViewModel() {

    /**
     * Each page load asks the repository for a fresh paging source, and rows are converted to
     * VisitedPage lazily as pages of 20 arrive. The pages are cached in the view model, so a
     * restarted collection keeps what is loaded.
     */
    val allVisitedPage: Flow<PagingData<VisitedPage>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            getAllVisitedPageUseCase.repository.queryPages()
        }
    ).flow.map { pagingData ->
        pagingData.map { page -> page.toVisitedPage() }
    }.cachedIn(viewModelScope)


    fun processAction(action: Action) {
        // Deletes run on the IO dispatcher so database work stays off the main thread; the job is
        // cancelled with the view model.
        viewModelScope.launch(Dispatchers.IO) {
            when (action) {
                is Action.OnDeleteVisitedPage -> {
                    // Only the id is passed, so deletion does not depend on the rest of the bound
                    // item being current.
                    deleteVisitedPageUseCase(action.visitedPage.id)
                }
                is Action.OnDeleteAllVisitedPages -> {
                    deleteAllVisitedPagesUseCase()
                }
            }
        }
    }
}
