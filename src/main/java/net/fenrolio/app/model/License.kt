package net.fenrolio.app.model

import kotlinx.serialization.Serializable

// One entry of the licence list: what is licensed, under which licence, and where to read it.
@Serializable
data class License(val name: String, val license: String, val url: String?)
