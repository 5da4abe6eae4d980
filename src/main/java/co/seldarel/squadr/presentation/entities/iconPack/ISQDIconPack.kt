package co.seldarel.squadr.presentation.entities.iconPack

/**
 * The drawable ids of an icon pack: the bottom navigation icons and the day weather icons.
 */
interface ISQDIconPack {
    val home: Int
    val team: Int
    val socialWall: Int
    val chat: Int
    val profile: Int
    val clearSkyDay: Int
    val fewCloudsDay: Int
    val scatteredCloudsDay: Int
    val brokenCloudsDay: Int
    val showerRainDay: Int
    val rainDay: Int
    val thunderstormDay: Int
    val snowDay: Int
    val mistDay: Int
}
