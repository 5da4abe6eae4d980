/*
 * Supplies another set of drawable ids for the same ISQDIconPack members, drawn from the ic_vv_
 * resources. As in the default pack, all fourteen properties have defaults, so an empty
 * constructor call gives the full pack.
 */
package co.seldarel.squadr.presentation.entities.iconPack

import co.seldarel.squadr.presentation.R

/**
 * Unlike the default pack, scattered and broken clouds get separate drawables here, while shower
 * rain and rain still share ic_vv_rain_day.
 */
class VVIconPack(
    override val home: Int = R.drawable.ic_vv_home,
    override val team: Int = R.drawable.ic_vv_team,
    override val socialWall: Int = R.drawable.ic_vv_social_wall,
    override val chat: Int = R.drawable.ic_vv_chat,
    override val profile: Int = R.drawable.ic_vv_profile,
    override val clearSkyDay: Int = R.drawable.ic_vv_clear_sky_day,
    override val fewCloudsDay: Int = R.drawable.ic_vv_few_clouds_day,
    override val scatteredCloudsDay: Int = R.drawable.ic_vv_scattered_clouds_day,
    override val brokenCloudsDay: Int = R.drawable.ic_vv_broken_clouds_day,
    override val showerRainDay: Int = R.drawable.ic_vv_rain_day,
    override val rainDay: Int = R.drawable.ic_vv_rain_day,
    override val thunderstormDay: Int = R.drawable.ic_vv_thunderstorm_day,
    override val snowDay: Int = R.drawable.ic_vv_snow_day,
    override val mistDay: Int = R.drawable.ic_vv_mist_day
): ISQDIconPack
