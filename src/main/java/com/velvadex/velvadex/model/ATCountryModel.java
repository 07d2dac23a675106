/*
 * Holds one country record in the fuller form shown in the sample below: country and nationality
 * codes, Chinese, English and native names, the phone code and pinyin spellings at three lengths.
 * Unlike ATCountry, it does not implement Serializable, so Java serialization of an object that
 * holds one fails.
 */
package com.velvadex.velvadex.model;

public class ATCountryModel
{
	/*
	"countryCode" : "CI",
	"chineseName" : "科特迪瓦",
	"englishName" : "COTEDIVOIRE",
	"nativeName" : "COTEDIVOIRE",
	"nationalityCode" : "CIV",
	"phoneCode" : "225",
	"fullPinYin" : "KeTeDiWa",
	"simplePinYin" : "KTDW",
	"firstPinYin" : "K",
	"isHot" : 0
	*/
	private String countryCode;
	private String chineseName;
	private String englishName;
	private String nativeName;
	/**
	 * Three-letter code, as with "CIV" next to the two-letter countryCode "CI" in the sample.
	 */
	private String nationalityCode;
	private String phoneCode;
	/**
	 * Pinyin comes in three lengths: full ("KeTeDiWa"), initials ("KTDW") and first letter ("K").
	 * Each is stored separately, and none is derived from another here.
	 */
	private String fullPinYin;
	private String simplePinYin;
	private String firstPinYin;
	/**
	 * Stored as an int rather than a boolean, matching the numeric isHot in the sample. Its
	 * accessors are named getIsHot and setIsHot.
	 */
	private int isHot;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getChineseName() {
		return chineseName;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getNativeName() {
		return nativeName;
	}

	public void setNativeName(String nativeName) {
		this.nativeName = nativeName;
	}

	public String getNationalityCode() {
		return nationalityCode;
	}

	public void setNationalityCode(String nationalityCode) {
		this.nationalityCode = nationalityCode;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public String getFullPinYin() {
		return fullPinYin;
	}

	public void setFullPinYin(String fullPinYin) {
		this.fullPinYin = fullPinYin;
	}

	public String getSimplePinYin() {
		return simplePinYin;
	}

	public void setSimplePinYin(String simplePinYin) {
		this.simplePinYin = simplePinYin;
	}

	public String getFirstPinYin() {
		return firstPinYin;
	}

	public void setFirstPinYin(String firstPinYin) {
		this.firstPinYin = firstPinYin;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
}
