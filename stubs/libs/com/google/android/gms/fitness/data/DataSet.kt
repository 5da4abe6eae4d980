// Stand-in for com.google.android.gms:play-services-fitness (DataSet): no registry serves the library.
package com.google.android.gms.fitness.data

/**
 * The data points of one data source.
 */
class DataSet(val dataSource: DataSource, val dataPoints: List<DataPoint>)
