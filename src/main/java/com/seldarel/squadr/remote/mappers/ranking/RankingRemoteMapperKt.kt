package com.seldarel.squadr.remote.mappers.ranking
