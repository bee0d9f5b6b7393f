/*
 * Keeps the signed-in session, access token, promo flags, cached studio list, last purchase and
 * last studio refresh date in one Preferences DataStore, with most values saved as Gson JSON
 * strings and decoded again on read. Every accessor switches to Dispatchers.IO and then either
 * reads a single snapshot with data.first() or writes inside edit. The FlagStore methods are
 * backed by the access token key and the promo-shown key. updatedStatusBookings merges a list of
 * classes with the classes of the session that getUser returns.
 */
package app.location

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import app.factory.main.FlagStore
import app.json.responses.XpassStudiosResponseModel
import com.google.gson.Gson
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassStudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import java.util.Date

class XpassCacheManager(private val context: Context) :
    FlagStore {
    // Extension to create the DataStore instance
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "XpassDataStore")

    /**
     * Reads go through the context extension each time, so every accessor uses the DataStore named
     * XpassDataStore.
     */
    private val dataStore: DataStore<Preferences>
        get() = context.dataStore

    /**
     * These strings are the stored key names, so renaming one means values saved under the old
     * name are no longer found.
     */
    companion object Keys {
        private val accessTokenKey = stringPreferencesKey("BackendAccessToken")
        private val userIdKey = stringPreferencesKey("BackendUserId")
        private val shouldShowPromoKey = booleanPreferencesKey("ShouldShowPromo")
        private val didLaunchFromNotificationKey =
            stringPreferencesKey("DidLaunchFromNotification")
        private val lastFetchFirebaseDateKey =
            stringPreferencesKey("LastFetchFirebaseDate")
        private val lastFetchStudiosDateKey =
            stringPreferencesKey("LastFetchStudiosDate")
        private val currentUserKey = stringPreferencesKey("CurrentUser")
        private val studiosKey = stringPreferencesKey("Studios")
        private val purchaseKey = stringPreferencesKey("Purchase")

        /**
         * This key is separate from shouldShowPromoKey: setFlag and isFlagCleared use this one,
         * while shouldShowPromo and setShouldShowPromo use the other.
         */
        private val didShowPromoKey = booleanPreferencesKey("DidShowPromo")

    }

    // Function to check whether a non-empty access token is saved
    override suspend fun isFlagSet(): Boolean {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[accessTokenKey]
            // setAccessToken saves the token as a JSON string literal, so it is decoded here. For
            // example, the stored text "\"abc\"" becomes abc, and "\"\"" becomes an empty string,
            // which makes this return false.
            val accessToken : String? = token?.let { Gson().fromJson(it, String::class.java) }
            return@withContext (accessToken!=null) && !accessToken.isEmpty()
        }
    }

    // Function to save the promo-shown flag
    override suspend fun setFlag(value: Boolean) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[didShowPromoKey] = value
            }
        }
    }

    // Function to retrieve the promo-shown flag, false when unset
    override suspend fun isFlagCleared(): Boolean {
        return withContext(Dispatchers.IO) {
            val prefs = dataStore.data.first()
            val userId = prefs[didShowPromoKey]
            // A missing key gives false; otherwise the stored boolean is returned unchanged.
            return@withContext(userId) != null && userId!!
        }
    }

    // Function to save access token
    suspend fun setAccessToken(value: String) {
        return withContext(Dispatchers.IO) {
            // The token is JSON-encoded, so getAccessToken and isFlagSet must keep decoding it
            // with Gson; this write and those reads have to change together.
            dataStore.edit { preferences ->
                preferences[accessTokenKey] = Gson().toJson(value)
            }
        }
    }

    // Function to retrieve access token
    suspend fun getAccessToken(): String? {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[accessTokenKey]
            return@withContext token?.let { Gson().fromJson(it, String::class.java) }
        }
    }

    // Function to save last studio refresh date
    suspend fun  setLastStudioRefreshDate(date: Date) {
        return withContext(Dispatchers.IO) {
            // The Date is written with Gson's default date format, and getLastStudioRefreshDate
            // parses it with a default Gson as well, so the two must agree on that format.
            dataStore.edit { preferences ->
                preferences[lastFetchStudiosDateKey] = Gson().toJson(date)
            }
        }
    }

    // Function to retrieve last studio refresh date
    suspend fun getLastStudioRefreshDate(): Date? {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[lastFetchStudiosDateKey]
            return@withContext  token?.let { Gson().fromJson(it, Date::class.java) }
        }
    }

    // Function to save purchase
    suspend fun setPurchase(purchase: XpassPurchaseModel) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[purchaseKey] = Gson().toJson(purchase)
            }
        }
    }

    // Function to retrieve purchase
    suspend fun getPurchase(): XpassPurchaseModel? {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[purchaseKey]
            return@withContext token?.let { Gson().fromJson(it,  XpassPurchaseModel::class.java) }
        }
    }

    // Function to retrieve should show promo
    suspend fun shouldShowPromo(): Boolean {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[shouldShowPromoKey]
            // A promo flag that has never been saved reads as false.
            return@withContext token ?: false
        }
    }

    // Function to save shouldShowPromo
    suspend fun setShouldShowPromo(show: Boolean) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[shouldShowPromoKey] = show
            }
        }
    }

    // Function to save studios..
    suspend fun setStudios(studios: List<XpassStudioModel>) {
        return withContext(Dispatchers.IO) {
            // The list is stored inside the response wrapper so getStudios can decode it back
            // through that concrete class rather than a generic list type.
            val titles = XpassStudiosResponseModel()
            titles.studios = studios.toMutableList()
            dataStore.edit { preferences ->
                preferences[studiosKey] = Gson().toJson(titles)
            }
        }
    }

    // Function to retrieve studios..
    suspend fun getStudios(): List<XpassStudioModel>? {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[studiosKey]
            val studios=  token?.let { Gson().fromJson(it, XpassStudiosResponseModel::class.java) }
            // Returns an empty list, never null, when nothing is stored or the decoded wrapper has
            // no studios.
            return@withContext studios?.studios ?: arrayListOf()
        }
    }


    /**
     * With no cached user, the input list is returned as is. Otherwise each class is changed in
     * place and placed in a new list of the same objects. For example, if class 7 also appears
     * among the user's classes, it takes that copy's status, and updateFree(user) is then called
     * on every class.
     */
    suspend fun updatedStatusBookings(studios: List<XpassClassModel>) : List<XpassClassModel>{
        val user = getUser() ?: return studios
            return studios.map { st ->
                val index = user.getClasses().firstOrNull({ st.id==it.id })
                if(index != null)
                {
                    st.status = index.status
                }
                st.updateFree(user)
                st
            }
    }

     /**
      * A null session is written as the JSON text null, which getUser decodes back to null.
      */
     suspend fun setUser( creds : CardSession?) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[currentUserKey] = Gson().toJson(creds)
            }
        }
    }

     suspend fun getUser() : CardSession? {
        return withContext(Dispatchers.IO) {
            val token = dataStore.data.first()[currentUserKey]
            // Gson returns null both for a missing key (null input) and for a stored null, so
            // callers only need to check for null.
            return@withContext Gson().fromJson(token, CardSession::class.java)
        }
    }

}
