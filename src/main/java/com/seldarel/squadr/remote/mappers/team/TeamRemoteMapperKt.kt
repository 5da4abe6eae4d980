package com.seldarel.squadr.remote.mappers.team
