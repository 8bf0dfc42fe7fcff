// Navigation types as app/navigation/FunctionSwitch names them: the public androidx.navigation
// classes they stand for (destinations and graphs, the controller, and the NavOptions DSL builders).
package navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias Destination = NavDestination

typealias DestinationGraph = NavGraph

typealias NavigationController = NavController

typealias NavigationOptions = NavOptionsBuilder

typealias AnimOptions = AnimBuilder

typealias PopUpOptions = PopUpToBuilder
