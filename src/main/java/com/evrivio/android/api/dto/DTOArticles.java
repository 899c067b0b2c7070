/*
 * Base server reply extended with an article list read from the key "articles".
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DTOArticles extends DTOAnswer {

	@SerializedName("articles")
	private List<DTOArticle> news;

}
