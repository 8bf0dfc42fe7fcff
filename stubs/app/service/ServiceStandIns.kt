// Stand-ins for R8-renamed service-registry types (Google Analytics' dynamite service wiring) that
// app/config/OverridesProvider names: a factory makes a service for a registry; ContextService holds
// the context it was made for.
package app.service

import android.content.Context

interface Service

class ServiceRegistry

interface ServiceFactory {
    fun newService(registry: ServiceRegistry): Service
}

class ContextService(@JvmField val kind: Int, @JvmField val context: Context) : Service
