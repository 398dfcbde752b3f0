/*
 * Holds one category row in fields that are read and written through paired accessors, with no
 * checks; the numbers start at zero and the name at null.
 */
package com.jp.english.letters.db;

public class CategoryBean {

	private int id;
	private String categName;
	private int categCount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCategName() {
		return categName;
	}

	public void setCategName(String categName) {
		this.categName = categName;
	}

	public int getCategCount() {
		return categCount;
	}

	public void setCategCount(int categCount) {
		this.categCount = categCount;
	}
}
