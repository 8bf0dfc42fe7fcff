// Stand-ins for R8-renamed injection pieces app/compat/MultiHolder uses: a holder of one instance, and
// the application-scoped value its provider kind builds from the Application.
package app.inject

import android.app.Application

class InstanceHolder(@JvmField val instance: Any?)

class AppScope(@JvmField val application: Application)
