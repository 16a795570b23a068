/*
 * Wraps one ExternalCard under the JSON key externalCard; the field stays null until set.
 */
package com.valbelix.cbp.dao.profile;

import flexjson.JSON;

public class MostData {

  @JSON(name = "externalCard")
  public ExternalCard externalCard;

  public ExternalCard getExternalCard() {
    return externalCard;
  }

  public void setExternalCard(ExternalCard externalCard) {
    this.externalCard = externalCard;
  }
}
