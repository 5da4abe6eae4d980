package com.norvedex.route

/**
 * Marks a client of the Directions API.
 */
interface RouteApi
