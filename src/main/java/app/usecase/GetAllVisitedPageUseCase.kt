/*
 * Holds the visited-page repository and defines no call of its own.
 */
package app.usecase

import app.repository.VisitedPageRepository

class GetAllVisitedPageUseCase(val repository: VisitedPageRepository)
