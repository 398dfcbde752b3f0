/*
 * Carries one profile between the edit screen, the database helper and the letter renderer, in
 * fields read and written through paired accessors with no checks.
 */
package com.jp.english.letters.db;

/**
 * A sender or recipient profile; a profileId of -1 marks one not saved yet.
 */
public class ProfileBean {

	/**
	 * Because it starts at -1, a bean made with new counts as unsaved until an id is set;
	 * ProfileDetailActivity copies its own id in, which is -1 for a new profile.
	 */
	private int profileId = -1;
	private String profileName;
	private String firstName;
	private String lastName;
	/**
	 * ProfileDetailActivity writes "M", "F" or an empty string here, and checks no radio button
	 * for any other value.
	 */
	private String gender;
	private String address;
	private String city;
	private String state;
	private String zip;
	private String phone;
	private String email;

	public int getProfileId() {
		return profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
