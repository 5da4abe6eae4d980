package co.seldarel.squadr.presentation.mappers.team.ranking.team
