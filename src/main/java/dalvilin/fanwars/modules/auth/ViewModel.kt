package dalvilin.fanwars.modules.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Shared by the sign-up and sign-in screens of FWIntroActivity. A successful sign-up or sign-in
 * stores the fan's auth user id (the response body) and auth token (the "Auth-Token" header) in the
 * Fan Wars LocalStorage. A refused request (HTTP 204 with the "User-Active" or "Error-Message"
 * header) or a failed one gives Resource.Error carrying the Response, or null when none arrived.
 */
class ViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * The league of the fan game, as the dashboard fragments give it.
         */
        private const val LEAGUE_ID = 2
    }

    private val localStorage = LocalStorage.from(application)
    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)

    /**
     * Defaults to false, a sign-in, until a screen calls setNewUser.
     */
    private var newUser = false

    /**
     * True while the flow is a sign-up, false for a sign-in.
     */
    val isNewUser: Boolean
        get() = newUser

    fun setNewUser(isNewUser: Boolean) {
        newUser = isNewUser
    }

    /**
     * Creates a Fan Wars account, by e-mail and password or by a Google or Apple id.
     */
    fun signup(
        userName: String?,
        email: String? = null,
        password: String? = null,
        displayName: String? = null,
        fwUsername: String? = null,
        imageURL: String? = null,
        googleId: String? = null,
        googleEmail: String? = null,
        appleId: String? = null,
        appleEmail: String? = null
    ): LiveData<Resource<Response<String>?>> {
        // Starts as Loading, so observers show progress at once. Results are posted because they
        // come from the IO thread.
        val data = MutableLiveData<Resource<Response<String>?>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = webService.createAuthUser(
                    localStorage.userUID ?: "",
                    LEAGUE_ID,
                    userName ?: displayName ?: fwUsername ?: "",
                    email ?: "",
                    password ?: "",
                    "",
                    "",
                    "",
                    imageURL ?: "",
                    googleId ?: "",
                    googleEmail ?: "",
                    appleId ?: "",
                    appleEmail ?: ""
                )
                // storeAuthUser decides between Success and Error and writes LocalStorage only on
                // Success.
                data.postValue(storeAuthUser(response))
            } catch (e: Exception) {
                // Any exception, from the network or from parsing, gives an Error with a null
                // Response, so observers must allow for null.
                data.postValue(Resource.Error(e.message ?: "", null))
            }
        }
        return data
    }

    /**
     * Signs in by e-mail and password, or by a Google or Apple id.
     */
    fun login(
        email: String?,
        password: String?,
        googleId: String? = null,
        appleId: String? = null
    ): LiveData<Resource<Response<String>?>> {
        val data = MutableLiveData<Resource<Response<String>?>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = webService.validateUser(
                    localStorage.userUID ?: "",
                    email ?: "",
                    password ?: "",
                    "",
                    "",
                    googleId ?: "",
                    appleId ?: ""
                )
                data.postValue(storeAuthUser(response))
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message ?: "", null))
            }
        }
        return data
    }

    /**
     * Sets the favourite team of the signed-in fan.
     */
    fun setUserTeam(teamId: Int): LiveData<Resource<Response<FWTeam>?>> {
        val data = MutableLiveData<Resource<Response<FWTeam>?>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = webService.setFWUserTeam(
                    localStorage.authUserId ?: "",
                    localStorage.authToken ?: "",
                    LEAGUE_ID,
                    teamId
                )
                // Retrofit counts 204 as successful, but the server uses it to refuse, so it
                // becomes an Error carrying the response.
                if (response != null && response.isSuccessful && response.code() != 204) {
                    data.postValue(Resource.Success(response))
                } else {
                    data.postValue(Resource.Error(response?.message() ?: "", response))
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message ?: "", null))
            }
        }
        return data
    }

    private fun storeAuthUser(response: Response<String>): Resource<Response<String>?> {
        val authUserId = response.body()
        // An empty or missing user id is refused as well, so LocalStorage is never given an empty
        // auth user id from here.
        if (response.isSuccessful && response.code() != 204 && !authUserId.isNullOrEmpty()) {
            localStorage.authUserId = authUserId
            // Without an "Auth-Token" header this reads null, and that null is what gets stored.
            localStorage.authToken = response.headers()["Auth-Token"]
            return Resource.Success(response)
        }
        // Refusals keep the Response, so the screens can read the "User-Active" or "Error-Message"
        // header.
        return Resource.Error(response.message(), response)
    }
}
