package unnamed;

public final class PreDrawMoneyJob extends BaseJob {
	private String rsaPublicKey;
	private String rsaTimestamp;
	private String availableBalance;
	private BankCard[] bankCards = new BankCard[0];

	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "preDrawMoney");
		json.put("clientID", deviceInfo.getClientId());
		return json;
	}

	public final void onSuccess(JsonObject json) throws JsonException {
		rsaPublicKey = json.optString("rsaPK");
		rsaTimestamp = json.optString("rsaTS");
		availableBalance = stripCurrencySuffix(json.optString("availableBalance"));
		if (json.has("bankCardList")) {
			JsonArray list = json.getJsonArray("bankCardList");
			bankCards = new BankCard[list.size()];
			for (int i = 0; i < list.size(); i++) {
				JsonObject o = list.getJsonObject(i);
				BankCard card = new BankCard();
				card.bankName = o.optString("bankName");
				card.number = o.optString("cardNo");
				card.type = o.optString("cardType");
				card.code = o.optString("bankId");
				bankCards[i] = card;
			}
		}
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "PreDrawMoneyJob";
	}

	public final String getRsaPublicKey() {
		return rsaPublicKey;
	}

	public final String getRsaTimestamp() {
		return rsaTimestamp;
	}

	public final String getAvailableBalance() {
		return availableBalance;
	}

	public final BankCard[] getBankCards() {
		return bankCards;
	}
}
