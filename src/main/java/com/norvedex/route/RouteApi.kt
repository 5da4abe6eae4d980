package com.norvedex.route

/**
 * Asks the Google Directions API for a route; RouteRest is the implementation.
 */
interface RouteApi
