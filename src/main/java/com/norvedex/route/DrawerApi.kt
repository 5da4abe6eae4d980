package com.norvedex.route

import com.norvedex.route.model.Routes

/**
 * Draws parsed routes on a map; RouteDrawer is the implementation.
 */
interface DrawerApi {
    fun drawRoutes(routes: Routes)
}
