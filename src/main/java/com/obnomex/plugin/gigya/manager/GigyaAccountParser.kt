/*
 * Turns an account JSON object into a GigyaAccount by walking the token stream by hand. fromJson
 * reads the top-level keys, then goes into the nested emails, profile and profile phones values,
 * holding each value in a local variable and building the SDK model object only after its JSON
 * object or array is closed. Profile fields are read leniently through readStringOrNull or
 * try-and-skip blocks, so a mistyped value becomes null. Top-level values, email lists and the
 * nesting must have the expected types, or the reader throws. Unknown keys are skipped at every
 * level.
 */
package com.obnomex.plugin.gigya.manager

import com.gigya.android.sdk.account.models.Emails
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.account.models.Phone
import com.gigya.android.sdk.account.models.Profile
import java.util.ArrayList
import javax.inject.Inject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes no constructor arguments and holds no mutable state of its own; all parse state lives in
 * local variables of fromJson.
 */
class GigyaAccountParser @Inject constructor() : JsonAdapter<GigyaAccount>() {

    /**
     * Separate Moshi instance, used only to read the verified and unverified email arrays as lists
     * of strings. A failure inside such an array is not caught here, so it ends the whole parse.
     */
    private val stringListAdapter: JsonAdapter<MutableList<String>> = Moshi.Builder().build().adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), Util.NO_ANNOTATIONS, null)

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun JsonReader.readStringOrNull(): String? {
        return try {
            nextString()
        } catch (exception: Exception) {
            // If the value can't be read as a string
            skipValue()
            null
        }
    }

    override fun fromJson(reader: JsonReader): GigyaAccount? {
        // A root that is not an object, such as null or an array, is consumed and yields null
        // instead of an error, so the reader still ends up past the value.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        // Every field starts as null, or false for the three flags, so keys missing from the JSON
        // stay unset in the result; a key that appears twice keeps its last value.
        var uid: String? = null
        var UIDSignature: String? = null
        var created: String? = null
        var createdTimestamp: Long? = null
        var socialProviders: String? = null
        var profile: Profile? = null
        var loginProvider: String? = null
        var oldestDataUpdated: String? = null
        var registered: String? = null
        var verified: String? = null
        var lastUpdated: String? = null
        var signatureTimestamp: Long? = null
        var lastUpdatedTimestamp: Long? = null
        var lastLoginTimestamp: Long? = null
        var registeredTimestamp: Long? = null
        var verifiedTimestamp: Long? = null
        var oldestDataUpdatedTimestamp: Long? = null
        var emails: Emails? = null
        var isActive = false
        var isRegistered = false
        var isVerified = false
        var lastLogin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Top-level values use plain nextString, nextLong and nextBoolean, so a JSON null or a
            // mismatched type under these keys throws and aborts the parse, unlike the guarded
            // profile reads.
            when (reader.nextName()) {
                "UID" -> uid = reader.nextString()
                "UIDSignature" -> UIDSignature = reader.nextString()
                "created" -> created = reader.nextString()
                "createdTimestamp" -> createdTimestamp = reader.nextLong()
                "emails" -> {
                    // Any value under emails that is not an object is skipped and leaves emails
                    // null. The continue resumes the top-level key loop, because the value has
                    // already been consumed.
                    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                        reader.skipValue()
                        emails = null
                        continue
                    }

                    // Either list stays null when its key is missing, so the Emails object can
                    // hold null for verified, unverified or both; other keys inside emails are
                    // ignored.
                    var verifiedList: MutableList<String>? = null
                    var unverifiedList: MutableList<String>? = null

                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "verified" -> {
                                verifiedList = stringListAdapter.fromJson(reader)
                            }
                            "unverified" -> {
                                unverifiedList = stringListAdapter.fromJson(reader)
                            }
                            else -> {
                                reader.skipValue()
                            }
                        }
                    }
                    // Closing the emails object before building Emails puts the reader back at the
                    // top level for the next key.
                    reader.endObject()

                    emails = Emails().apply {
                        setVerified(verifiedList)
                        setUnverified(unverifiedList)
                    }
                }
                "isActive" -> isActive = reader.nextBoolean()
                "isRegistered" -> isRegistered = reader.nextBoolean()
                "isVerified" -> isVerified = reader.nextBoolean()
                "lastLogin" -> lastLogin = reader.nextString()
                "lastLoginTimestamp" -> lastLoginTimestamp = reader.nextLong()
                "lastUpdated" -> lastUpdated = reader.nextString()
                "lastUpdatedTimestamp" -> lastUpdatedTimestamp = reader.nextLong()
                "loginProvider" -> loginProvider = reader.nextString()
                "oldestDataUpdated" -> oldestDataUpdated = reader.nextString()
                "oldestDataUpdatedTimestamp" ->
                    oldestDataUpdatedTimestamp = reader.nextLong()
                "profile" -> {
                    // As with emails, a profile value that is not an object, such as null, is
                    // skipped and leaves profile null without failing the parse.
                    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                        reader.skipValue()
                        profile = null
                        continue
                    }
                    // Profile values are gathered into these locals and copied into a new Profile
                    // only after endObject. An empty profile object still yields a Profile with
                    // every field null.
                    var activities: String? = null
                    var address: String? = null
                    var age: Int? = null
                    var bio: String? = null
                    var birthDay: Int? = null
                    var birthMonth: Int? = null
                    var birthYear: Int? = null
                    var city: String? = null
                    var country: String? = null
                    var educationLevel: String? = null
                    var email: String? = null
                    var firstName: String? = null
                    var followersCounts: Long? = null
                    var followingCount: Long? = null
                    var gender: String? = null
                    var hometown: String? = null
                    var honors: String? = null
                    var industry: String? = null
                    var interestedIn: String? = null
                    var interests: String? = null
                    var languages: String? = null
                    var lastName: String? = null
                    var locale: String? = null
                    var name: String? = null
                    var nickname: String? = null
                    var phones: ArrayList<Phone>? = null
                    var photoUrl: String? = null
                    var politicalView: String? = null
                    var professionalHeadline: String? = null
                    var profileUrl: String? = null
                    var proxyEmail: String? = null
                    var relationshipStatus: String? = null
                    var religion: String? = null
                    var specialities: String? = null
                    var state: String? = null
                    var thumbnailUrl: String? = null
                    var timezone: String? = null
                    var username: String? = null
                    var profileVerified: String? = null
                    var zip: String? = null

                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "activities" -> activities = reader.readStringOrNull()
                            "address" -> address = reader.readStringOrNull()
                            "age" ->
                                try {
                                    age = reader.nextInt()
                                } catch (exception: Exception) {
                                    age = null
                                    reader.skipValue()
                                }
                            "bio" -> bio = reader.readStringOrNull()
                            "birthDay" ->
                                try {
                                    birthDay = reader.nextInt()
                                } catch (exception: Exception) {
                                    birthDay = null
                                    reader.skipValue()
                                }

                            "birthMonth" ->
                                try {
                                    birthMonth = reader.nextInt()
                                } catch (exception: Exception) {
                                    birthMonth = null
                                    reader.skipValue()
                                }

                            "birthYear" ->
                                try {
                                    birthYear = reader.nextInt()
                                } catch (exception: Exception) {
                                    birthYear = null
                                    reader.skipValue()
                                }

                            "city" -> city = reader.readStringOrNull()
                            "country" -> country = reader.readStringOrNull()
                            "educationLevel" -> educationLevel = reader.readStringOrNull()
                            "email" -> email = reader.readStringOrNull()
                            "name" -> name = reader.readStringOrNull()
                            "firstName" -> firstName = reader.readStringOrNull()
                            "followersCounts" ->
                                try {
                                    // Both counts use nextLong, so values beyond the Int range are
                                    // accepted; the same catch-and-skip fallback applies.
                                    followersCounts = reader.nextLong()
                                } catch (exception: Exception) {
                                    followersCounts = null
                                    reader.skipValue()
                                }

                            "followingCount" ->
                                try {
                                    followingCount = reader.nextLong()
                                } catch (exception: Exception) {
                                    followingCount = null
                                    reader.skipValue()
                                }

                            "gender" -> gender = reader.readStringOrNull()
                            "hometown" -> hometown = reader.readStringOrNull()
                            "honors" -> honors = reader.readStringOrNull()
                            "industry" -> industry = reader.readStringOrNull()
                            "interestedIn" -> interestedIn = reader.readStringOrNull()
                            "interests" -> interests = reader.readStringOrNull()
                            "languages" -> languages = reader.readStringOrNull()
                            "lastName" -> lastName = reader.readStringOrNull()
                            "locale" -> locale = reader.readStringOrNull()
                            "nickname" -> nickname = reader.readStringOrNull()
                            "phones" -> {
                                // A phones value that is not an array is skipped and leaves phones
                                // null. The continue resumes the profile key loop.
                                if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                                    reader.skipValue()
                                    phones = null
                                    continue
                                }
                                // Any array, even an empty one, yields a list, so "phones": []
                                // gives an empty list and not null.
                                phones = ArrayList<Phone>()
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    var number: String? = null
                                    var typeDefault: String? = null
                                    var type: String? = null

                                    // An element that is not an object is skipped and this branch
                                    // evaluates to null, which the ?.let drops. The list therefore
                                    // holds one Phone for each object element only.
                                    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                                        reader.skipValue()
                                        null
                                    } else {
                                        reader.beginObject()
                                        while (reader.hasNext()) {
                                            // A missing number, default or type key leaves that
                                            // Phone field null; the JSON key default is stored
                                            // through set_default.
                                            when (reader.nextName()) {
                                                "number" -> number = reader.readStringOrNull()
                                                "default" -> typeDefault = reader.readStringOrNull()
                                                "type" -> type = reader.readStringOrNull()
                                                else -> {
                                                    reader.skipValue()
                                                }
                                            }
                                        }
                                        reader.endObject()

                                        // This Phone is the value of the if expression that the
                                        // ?.let adds; phones!! there is non-null because the list
                                        // was created before this loop.
                                        Phone().apply {
                                            set_default(typeDefault)
                                            setNumber(number)
                                            setType(type)
                                        }
                                    }?.let { phones!!.add(it) }
                                }
                                reader.endArray()
                            }
                            "photoURL" -> photoUrl = reader.readStringOrNull()
                            "politicalView" -> politicalView = reader.readStringOrNull()
                            "professionalHeadline" ->
                                professionalHeadline = reader.readStringOrNull()
                            "profileURL" -> profileUrl = reader.readStringOrNull()
                            "proxyEmail" -> proxyEmail = reader.readStringOrNull()
                            "relationshipStatus" -> relationshipStatus = reader.readStringOrNull()
                            "religion" -> religion = reader.readStringOrNull()
                            "specialities" -> specialities = reader.readStringOrNull()
                            "state" -> state = reader.readStringOrNull()
                            "thumbnailURL" -> thumbnailUrl = reader.readStringOrNull()
                            "timezone" -> timezone = reader.readStringOrNull()
                            "username" -> username = reader.readStringOrNull()
                            "verified" -> profileVerified = reader.readStringOrNull()
                            "zip" -> zip = reader.readStringOrNull()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()

                    // Profile parts this parser never reads (certifications, education, favorites,
                    // likes, patents, publications, skills, work, oidcData, lastLoginLocation) are
                    // set to null even when present in the JSON, since their keys go to the skip
                    // branch. The profile's verified value is a string, separate from the
                    // account-level verified.
                    profile = Profile().apply {
                        setActivities(activities)
                        setAddress(address)
                        setAge(age)
                        setBio(bio)
                        setBirthDay(birthDay)
                        setBirthMonth(birthMonth)
                        setBirthYear(birthYear)
                        setCertifications(null)
                        setCity(city)
                        setCountry(country)
                        setEducation(null)
                        setEducationLevel(educationLevel)
                        setEmail(email)
                        setFavorites(null)
                        setFirstName(firstName)
                        setFollowersCounts(followersCounts)
                        setFollowingCount(followingCount)
                        setGender(gender)
                        setHometown(hometown)
                        setHonors(honors)
                        setIndustry(industry)
                        setInterestedIn(interestedIn)
                        setInterests(interests)
                        setLanguages(languages)
                        setLastLoginLocation(null)
                        setLastName(lastName)
                        setLikes(null)
                        setLocale(locale)
                        setName(name)
                        setNickname(nickname)
                        setOidcData(null)
                        setPatents(null)
                        setPhones(phones)
                        setPhotoURL(photoUrl)
                        setPoliticalView(politicalView)
                        setProfessionalHeadline(professionalHeadline)
                        setProfileURL(profileUrl)
                        setProxyEmail(proxyEmail)
                        setPublications(null)
                        setRelationshipStatus(relationshipStatus)
                        setReligion(religion)
                        setSkills(null)
                        setSpecialities(specialities)
                        setState(state)
                        setThumbnailURL(thumbnailUrl)
                        setTimezone(timezone)
                        setUsername(username)
                        setVerified(profileVerified)
                        setWork(null)
                        setZip(zip)
                    }
                }
                "registered" -> registered = reader.nextString()
                "registeredTimestamp" ->
                    registeredTimestamp = reader.nextLong()
                "signatureTimestamp" ->
                    signatureTimestamp = reader.nextLong()
                "socialProviders" -> socialProviders = reader.nextString()
                "verified" -> verified = reader.nextString()
                "verifiedTimestamp" ->
                    verifiedTimestamp = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        // Closing the root object leaves the reader just past the account before the result is
        // built.
        reader.endObject()

        // sessionInfo is always null because no key feeds it; every other field comes from the
        // locals gathered above, or stays null or false when its key was absent.
        return GigyaAccount().apply {
            setUID(uid)
            setUIDSignature(UIDSignature)
            setCreated(created)
            setCreatedTimestamp(createdTimestamp)
            setEmails(emails)
            setActive(isActive)
            setRegistered(isRegistered)
            setVerified(isVerified)
            setLastLogin(lastLogin)
            setLastLoginTimestamp(lastLoginTimestamp)
            setLastUpdated(lastUpdated)
            setLastUpdatedTimestamp(lastUpdatedTimestamp)
            setLoginProvider(loginProvider)
            setOldestDataUpdated(oldestDataUpdated)
            setOldestDataUpdatedTimestamp(oldestDataUpdatedTimestamp)
            setProfile(profile)
            setRegistered(registered)
            setRegisteredTimestamp(registeredTimestamp)
            setSessionInfo(null)
            setSignatureTimestamp(signatureTimestamp)
            setSocialProviders(socialProviders)
            setVerified(verified)
            setVerifiedTimestamp(verifiedTimestamp)
        }
    }

    override fun toJson(reader: JsonWriter, value: GigyaAccount?) {
        throw NotImplementedError()
    }
}
