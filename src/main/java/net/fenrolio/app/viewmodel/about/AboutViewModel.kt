package net.fenrolio.app.viewmodel.about

import androidx.lifecycle.ViewModel
import kotlinx.serialization.json.Json
import net.fenrolio.app.model.License
import net.fenrolio.app.platform.ResourceHandler

class AboutViewModel(json: Json, resources: ResourceHandler) : ViewModel() {
    // The licences of the app and the libraries it bundles, from the shipped data file.
    val licenses: List<License> = json.decodeFromString(resources.readText("licenses.json"))
}
