// Stand-in for an R8-renamed configuration object that app/compat/MultiHolder kind 19 holds.
package app.source

class SourceConfig
