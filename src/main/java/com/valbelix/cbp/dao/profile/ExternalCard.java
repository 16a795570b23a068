/*
 * Holds five string fields of a card record, each bound by a flexjson @JSON annotation to a JSON
 * key of the same name, with getters and setters that read and write the fields directly.
 */
package com.valbelix.cbp.dao.profile;

import flexjson.JSON;

public class ExternalCard {

	/**
	 * Fields are public, so code may assign them without the setters; no setter checks its value,
	 * so null stays null.
	 */
	@JSON(name = "cardRef")
	public String cardRef;

	@JSON(name = "cardNumberMasked")
	public String cardNumberMasked;

	@JSON(name = "expiryDate")
	public String expiryDate;

	@JSON(name = "cardProduct")
	public String cardProduct;

	@JSON(name = "embossName")
	public String embossName;

	public String getCardNumberMasked() {
		return cardNumberMasked;
	}

	public String getCardProduct() {
		return cardProduct;
	}

	public String getCardRef() {
		return cardRef;
	}

	public String getEmbossName() {
		return embossName;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setCardNumberMasked(String cardNumberMasked) {
		this.cardNumberMasked = cardNumberMasked;
	}

	/**
	 * The parameter is named product, but the JSON key stays cardProduct.
	 */
	public void setCardProduct(String product) {
		this.cardProduct = product;
	}

	public void setCardRef(String cardRef) {
		this.cardRef = cardRef;
	}

	public void setEmbossName(String embossName) {
		this.embossName = embossName;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

}
