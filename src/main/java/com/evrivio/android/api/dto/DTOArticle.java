/*
 * Gson-mapped article with id, type, title, date, author and body text, and Lombok generates its
 * accessors.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;

@Data
public class DTOArticle {
	@SerializedName("id")
	private String id;
	@SerializedName("type")
	private String type;
	/**
	 * The JSON key "name" is stored in title.
	 */
	@SerializedName("name")
	private String title;
	@SerializedName("date")
	private Date date;
	@SerializedName("author")
	private String author;
	@SerializedName("text")
	private String text;
}
