package app.usecase

import datasource.AppConfigRepository

/**
 * Gives the remote app config.
 */
class GetAppConfigUseCase(val configSource: AppConfigRepository)
