// Stand-in for the Appodeal SDK's internal ads config: keeps the config of the last init answer.
package config

import org.json.JSONObject

object AdsConfig {
    var config: JSONObject? = null

    fun apply(json: JSONObject) {
        config = json
    }
}
