/* Stand-in for the sign-in SDK's activity: a plain Activity. */
package com.facebook

import android.app.Activity

open class FacebookActivity : Activity()
