/*
 * Carries one letter row in fields that are read and written through paired accessors, with no
 * checks or conversions; each field stays zero or null until it is set.
 */
package com.jp.english.letters.db;

/**
 * One letter row: name and file name in the device language, template and category, and the raw
 * content with its placeholders.
 */
public class LetterBean {

	private int id;
	private String name;
	private String templateName;
	private String fileName;
	private int catId;
	/**
	 * LetterAndroidRenderer.getPlainLetter takes content of this kind and replaces each {key} in
	 * it, along with each stored \n pair.
	 */
	private String letterContent;
	private String type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public String getLetterContent() {
		return letterContent;
	}

	public void setLetterContent(String letterContent) {
		this.letterContent = letterContent;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
