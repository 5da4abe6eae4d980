package co.seldarel.squadr.data.mappers.activity.mission
