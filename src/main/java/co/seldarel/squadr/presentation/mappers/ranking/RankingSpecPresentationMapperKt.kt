package co.seldarel.squadr.presentation.mappers.ranking
