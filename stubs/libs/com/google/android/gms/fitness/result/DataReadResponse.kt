// Stand-in for com.google.android.gms:play-services-fitness (DataReadResponse): no registry serves the library.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

/**
 * The answer to a bucketed history read: one bucket per time interval.
 */
class DataReadResponse(val buckets: List<Bucket>)
