package com.obnomex.plugin.gigya.manager

import Aq.f_2
import com.gigya.android.sdk.account.models.Emails
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.account.models.Phone
import com.gigya.android.sdk.account.models.Profile
import java.util.ArrayList
import javax.inject.Inject
import jt.J_2
import yq.C_2
import yq.I_2
import yq.L_2
import yq.r_2
import yq.v_2
import yq.w_2

/**
 * Builds a GigyaAccount field by field. A key missing from the input leaves its field null, or
 * false for the three is-flags. A repeated key overwrites the earlier value. toJson is not
 * supported.
 */
class GigyaAccountParser @Inject constructor() : r_2<GigyaAccount>() {

    /**
     * Built once and reused for both the verified and the unverified email lists.
     */
    private val stringListAdapter: r_2<MutableList<String>> = L_2(I_2()).c(J_2.G(MutableList::class.java, String::class.java), f_2.a, null)

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun w_2.readStringOrNull(): String? {
        return try {
            s0()
        } catch (exception: Exception) {
            // If the value can't be read as a string
            null
        }
    }

    override fun fromJson(reader: w_2): GigyaAccount? {
        // Only an object is parsed. Any other value is passed to Q0, and the result is null rather
        // than an account.
        if (reader.u0() != v_2.BEGIN_OBJECT) {
            reader.Q0()
            return null
        }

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

        reader.c()
        while (reader.E()) {
            // Top-level reads are not wrapped the way the profile ones are, so an exception from
            // s0, Y or J here propagates out of fromJson. Names not listed go to Q0.
            when (reader.k0()) {
                "UID" -> uid = reader.s0()
                "UIDSignature" -> UIDSignature = reader.s0()
                "created" -> created = reader.s0()
                "createdTimestamp" -> createdTimestamp = reader.Y()
                "emails" -> {
                    // A non-object emails value stores null. The continue moves on to the next
                    // top-level key and skips the list parsing below.
                    if (reader.u0() != v_2.BEGIN_OBJECT) {
                        reader.Q0()
                        emails = null
                        continue
                    }

                    // A list whose key is absent stays null, not empty.
                    var verifiedList: MutableList<String>? = null
                    var unverifiedList: MutableList<String>? = null

                    reader.c()
                    while (reader.E()) {
                        when (reader.k0()) {
                            "verified" -> {
                                verifiedList = stringListAdapter.fromJson(reader)
                            }
                            "unverified" -> {
                                unverifiedList = stringListAdapter.fromJson(reader)
                            }
                            else -> {
                                reader.Q0()
                            }
                        }
                    }
                    reader.g()

                    // An Emails instance is created even when the object has neither key. Both
                    // lists are then null.
                    emails = Emails().apply {
                        setVerified(verifiedList)
                        setUnverified(unverifiedList)
                    }
                }
                "isActive" -> isActive = reader.J()
                "isRegistered" -> isRegistered = reader.J()
                "isVerified" -> isVerified = reader.J()
                "lastLogin" -> lastLogin = reader.s0()
                "lastLoginTimestamp" -> lastLoginTimestamp = reader.Y()
                "lastUpdated" -> lastUpdated = reader.s0()
                "lastUpdatedTimestamp" -> lastUpdatedTimestamp = reader.Y()
                "loginProvider" -> loginProvider = reader.s0()
                "oldestDataUpdated" -> oldestDataUpdated = reader.s0()
                "oldestDataUpdatedTimestamp" ->
                    oldestDataUpdatedTimestamp = reader.Y()
                "profile" -> {
                    // Same rule as emails: a non-object profile value stores null, and parsing
                    // moves on to the next top-level key.
                    if (reader.u0() != v_2.BEGIN_OBJECT) {
                        reader.Q0()
                        profile = null
                        continue
                    }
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

                    reader.c()
                    while (reader.E()) {
                        when (reader.k0()) {
                            "activities" -> activities = reader.readStringOrNull()
                            "address" -> address = reader.readStringOrNull()
                            "age" ->
                                try {
                                    // Numeric profile fields catch exceptions the same way
                                    // readStringOrNull does, so a badly typed age leaves null
                                    // instead of failing the parse.
                                    age = reader.V()
                                } catch (exception: Exception) {
                                    age = null
                                }
                            "bio" -> bio = reader.readStringOrNull()
                            "birthDay" ->
                                try {
                                    birthDay = reader.V()
                                } catch (exception: Exception) {
                                    birthDay = null
                                }

                            "birthMonth" ->
                                try {
                                    birthMonth = reader.V()
                                } catch (exception: Exception) {
                                    birthMonth = null
                                }

                            "birthYear" ->
                                try {
                                    birthYear = reader.V()
                                } catch (exception: Exception) {
                                    birthYear = null
                                }

                            "city" -> city = reader.readStringOrNull()
                            "country" -> country = reader.readStringOrNull()
                            "educationLevel" -> educationLevel = reader.readStringOrNull()
                            "email" -> email = reader.readStringOrNull()
                            "name" -> name = reader.readStringOrNull()
                            "firstName" -> firstName = reader.readStringOrNull()
                            "followersCounts" ->
                                try {
                                    // The two count fields are Long, while age and the birth
                                    // fields are Int.
                                    followersCounts = reader.Y()
                                } catch (exception: Exception) {
                                    followersCounts = null
                                }

                            "followingCount" ->
                                try {
                                    followingCount = reader.Y()
                                } catch (exception: Exception) {
                                    followingCount = null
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
                                // This continue targets the profile loop, not the top-level one. A
                                // non-object phones value stores null, and parsing resumes with
                                // the next profile key.
                                if (reader.u0() != v_2.BEGIN_ARRAY) {
                                    reader.Q0()
                                    phones = null
                                    continue
                                }
                                // An empty array yields an empty list, not null.
                                phones = ArrayList<Phone>()
                                reader.a()
                                while (reader.E()) {
                                    // These locals are reset for every element, so a key missing
                                    // from one phone never inherits the previous phone's value.
                                    var number: String? = null
                                    var typeDefault: String? = null
                                    var type: String? = null

                                    // A non-object element evaluates to null, which the let below
                                    // skips. Only object entries become Phone instances, and the
                                    // list keeps their order.
                                    if (reader.u0() != v_2.BEGIN_OBJECT) {
                                        reader.Q0()
                                        null
                                    } else {
                                        reader.c()
                                        while (reader.E()) {
                                            // The "default" key feeds set_default. Any of the
                                            // three fields stays null when its key is missing.
                                            when (reader.k0()) {
                                                "number" -> number = reader.readStringOrNull()
                                                "default" -> typeDefault = reader.readStringOrNull()
                                                "type" -> type = reader.readStringOrNull()
                                                else -> {
                                                    reader.Q0()
                                                }
                                            }
                                        }
                                        reader.g()

                                        Phone().apply {
                                            set_default(typeDefault)
                                            setNumber(number)
                                            setType(type)
                                        }
                                    }?.let { phones!!.add(it) }
                                }
                                reader.d()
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
                            else -> reader.Q0()
                        }
                    }
                    reader.g()

                    // The profile's verified value comes from the "verified" key inside the
                    // profile object, separate from the top-level key of the same name.
                    // Certifications, education, favorites, last login location, likes, OIDC data,
                    // patents, publications, skills and work are never parsed, so they are always
                    // null.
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
                "registered" -> registered = reader.s0()
                "registeredTimestamp" ->
                    registeredTimestamp = reader.Y()
                "signatureTimestamp" ->
                    signatureTimestamp = reader.Y()
                "socialProviders" -> socialProviders = reader.s0()
                "verified" -> verified = reader.s0()
                "verifiedTimestamp" ->
                    verifiedTimestamp = reader.Y()
                else -> reader.Q0()
            }
        }
        reader.g()

        // Session info is not read from the JSON and is always null on the returned account.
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

    override fun toJson(reader: C_2, value: GigyaAccount?) {
        throw NotImplementedError()
    }
}
