package net.fenrolio.app.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe routes used with Jetpack Navigation 3.
 * Each object represents a screen.
 */
@Serializable
sealed interface Destination {
    @Serializable
    data object About : Destination
    @Serializable
    data object Settings : Destination
}
