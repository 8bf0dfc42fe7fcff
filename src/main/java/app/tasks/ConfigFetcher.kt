package app.tasks

import datasource.AppConfigRepository

// Top-level suspend function to fetch data from an AppConfigRepository
suspend fun ConfigFetcher(repository: AppConfigRepository) = repository.dataSource.getAppConfig()
