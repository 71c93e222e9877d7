/*
 * Seeds remote-config defaults from the repository, then fetches and activates fresh values and
 * passes the donation text and link back to the repository.
 */
package app.settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigDataLoader (private val repository: FirebaseSharedPref)
{
    suspend operator fun invoke()
    {
        // Waits five seconds first, suspending only this coroutine.
        kotlinx.coroutines.delay(5000)

        val defaultConfigBuilder =
            HashMap<String, Any>()


        // getString falls back to this local donation text when nothing was fetched for the key.
        defaultConfigBuilder["donateString"] = repository.donationText
        defaultConfigBuilder["chb_version_link"] = "https://play.google.com/store/apps/details?id=com.example.app"

        // An empty settings builder keeps the library's standard fetch settings.
        repository.firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().build()
        )

                repository.firebaseRemoteConfig.setDefaultsAsync(defaultConfigBuilder)

        // Fetch with no minimum interval, then activate and store the fetched values
        repository.firebaseRemoteConfig.fetch(0)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        // The values are read only after activation completes.
                        repository.firebaseRemoteConfig.activate().addOnCompleteListener {


                        // invoke has already returned when this runs, so results reach the
                        // repository only through this callback. A failed fetch never reaches it.
                        repository.remoteConfig(
                            repository.firebaseRemoteConfig.getString("donateString"),
                            repository.firebaseRemoteConfig.getString(
                                "chb_version_link"
                            )
                        )
                        }


                    }
                }
    }
}
