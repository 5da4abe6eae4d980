package co.seldarel.squadr.data.mappers.team
