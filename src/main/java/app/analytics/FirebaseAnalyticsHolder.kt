/*
 * Holds one FirebaseAnalytics instance, which must be assigned before it is read.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHolder {
    lateinit var firebaseAnalytics: FirebaseAnalytics
}
