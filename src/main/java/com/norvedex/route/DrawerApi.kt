package com.norvedex.route

import com.norvedex.route.model.Routes

/**
 * Draws the routes of a Directions reply.
 */
interface DrawerApi {
    fun drawRoutes(routes: Routes)
}
