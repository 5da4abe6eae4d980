/*
 * Supplies the default drawable resource ids for ISQDIconPack: five navigation icons and nine
 * day-weather icons. Every id has a default, so DefaultIconPack() yields the whole set, and named
 * arguments can replace single icons.
 */
package co.seldarel.squadr.presentation.entities.iconPack

import co.seldarel.squadr.presentation.R

/**
 * Some conditions share a drawable: scattered and broken clouds both use ic_clouds_day, and shower
 * rain and rain both use ic_rain_day.
 */
class DefaultIconPack(
    override val home: Int = R.drawable.ic_home ,
    override val team: Int = R.drawable.ic_team ,
    override val socialWall: Int = R.drawable.ic_social_wall ,
    override val chat: Int = R.drawable.ic_chat ,
    override val profile: Int = R.drawable.ic_profile ,
    override val clearSkyDay: Int = R.drawable.ic_clear_sky_day ,
    override val fewCloudsDay: Int = R.drawable.ic_few_clouds_day,
    override val scatteredCloudsDay: Int = R.drawable.ic_clouds_day,
    override val brokenCloudsDay: Int = R.drawable.ic_clouds_day,
    override val showerRainDay: Int = R.drawable.ic_rain_day,
    override val rainDay: Int = R.drawable.ic_rain_day,
    override val thunderstormDay: Int = R.drawable.ic_thunderstorm_day,
    override val snowDay: Int = R.drawable.ic_snow_day,
    override val mistDay: Int = R.drawable.ic_mist_day
): ISQDIconPack
