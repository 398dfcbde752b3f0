package com.jp.english.letters.db;

/**
 * One parameter of an editable letter: its code is the placeholder name in the content, its type
 * tells how the value is edited and shown.
 */
public class ParamBean {

	private int id;
	private String paramName;
	/**
	 * Stored as text whatever the type: a date as yyyy/MM/dd or the SYSDATE marker, an hour as
	 * H:m.
	 */
	private String paramValue;
	private String paramType;
	/**
	 * Matches a placeholder {<code>} in the letter content.
	 */
	private String paramCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public String getParamCode() {
		return paramCode;
	}

	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}
}
