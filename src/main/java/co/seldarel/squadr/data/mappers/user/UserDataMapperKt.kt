package co.seldarel.squadr.data.mappers.user
