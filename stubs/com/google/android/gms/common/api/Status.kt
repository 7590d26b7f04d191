/*
 * Stand-in for Play services' Status: the published class keeps this four-argument constructor
 * inside its own package. connectionResult stands for a connection result, which is never given.
 */
package com.google.android.gms.common.api

import android.app.PendingIntent

class Status(val code: Int, val message: String?, resolution: PendingIntent?, connectionResult: Any?)
