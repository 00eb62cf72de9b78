// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the profile part of an account (field names are the JSON keys, read with Gson).
package com.gigya.android.sdk.account.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This stub has only setters, so no profile value can be read back, unlike the SDK's Profile,
 * which also offers getters such as getFirstName and getEmail.
 */
public class Profile {

    private String activities;
    private String address;
    private Integer age;
    private String bio;
    private Integer birthDay;
    private Integer birthMonth;
    private Integer birthYear;
    private List<Map<String, Object>> certifications;
    private String city;
    private String country;
    private List<Map<String, Object>> education;
    private String educationLevel;
    private String email;
    private Map<String, Object> favorites;
    private String firstName;
    private Long followersCounts;
    private Long followingCount;
    private String gender;
    private String hometown;
    private String honors;
    private String industry;
    private String interestedIn;
    private String interests;
    private String languages;
    private Map<String, Object> lastLoginLocation;
    private String lastName;
    private List<Map<String, Object>> likes;
    private String locale;
    private String name;
    private String nickname;
    private Map<String, Object> oidcData;
    private List<Map<String, Object>> patents;
    private ArrayList<Phone> phones;
    private String photoURL;
    private String politicalView;
    private String professionalHeadline;
    private String profileURL;
    private String proxyEmail;
    private List<Map<String, Object>> publications;
    private String relationshipStatus;
    private String religion;
    private List<Map<String, Object>> skills;
    private String specialities;
    private String state;
    private String thumbnailURL;
    private String timezone;
    private String username;
    private String verified;
    private List<Map<String, Object>> work;
    private String zip;

    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthDay(Integer birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(Integer birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public void setCertifications(List<Map<String, Object>> certifications) {
        this.certifications = certifications;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEducation(List<Map<String, Object>> education) {
        this.education = education;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavorites(Map<String, Object> favorites) {
        this.favorites = favorites;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFollowersCounts(Long followersCounts) {
        this.followersCounts = followersCounts;
    }

    public void setFollowingCount(Long followingCount) {
        this.followingCount = followingCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setHonors(String honors) {
        this.honors = honors;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInterestedIn(String interestedIn) {
        this.interestedIn = interestedIn;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setLastLoginLocation(Map<String, Object> lastLoginLocation) {
        this.lastLoginLocation = lastLoginLocation;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLikes(List<Map<String, Object>> likes) {
        this.likes = likes;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOidcData(Map<String, Object> oidcData) {
        this.oidcData = oidcData;
    }

    public void setPatents(List<Map<String, Object>> patents) {
        this.patents = patents;
    }

    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setPoliticalView(String politicalView) {
        this.politicalView = politicalView;
    }

    public void setProfessionalHeadline(String professionalHeadline) {
        this.professionalHeadline = professionalHeadline;
    }

    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
    }

    public void setProxyEmail(String proxyEmail) {
        this.proxyEmail = proxyEmail;
    }

    public void setPublications(List<Map<String, Object>> publications) {
        this.publications = publications;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSkills(List<Map<String, Object>> skills) {
        this.skills = skills;
    }

    public void setSpecialities(String specialities) {
        this.specialities = specialities;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setWork(List<Map<String, Object>> work) {
        this.work = work;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
