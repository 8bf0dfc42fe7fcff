/*
 * Holds a MonetizationSource; callers reach its data through repository.
 */
package usecase

import datasource.MonetizationSource

class GetMonetizationDataUseCase(val repository: MonetizationSource)
