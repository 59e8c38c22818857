/*
 * Holds one order's player, product and payment fields, read from the game's order JSON and, when
 * given, from the purchase JSON returned by Google Play. The constructor fills the fields in a
 * fixed order and stamps the creation time. The getters and setters then expose them as plain
 * strings with no checks on the values set.
 */
package org.cocos2dx.lua;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderInfo {
	private String channelId;//渠道的ID
	private String svrid;//服的ID
	private String userId;//渠道的用户ID
	private String playerId;//玩家的ID
	private String playerName;//玩家名字
	private String playerLevel;
	private String playerVIP;
	private String productId;
	private String productName;
	private String productMoney;
	private String orderId;
	private String time;
	private String originalJson;
	private String googleOrderId;
	
	/**
	 * Fields are read one by one with getString, so the first missing key throws and leaves that
	 * field and every later one null. The exception is printed, not rethrown. For example, an
	 * order without "tzs" keeps the channel, server, user and player fields but leaves the VIP,
	 * product, order id, time and purchase fields null.
	 */
	public MyOrderInfo(JSONObject orderInfo, String originalJson) {
		try {
			channelId = orderInfo.getString("channelid");
			svrid = orderInfo.getString("svrid_short");
			userId = orderInfo.getString("userid");
			playerId = orderInfo.getString("roleid");
			playerName = orderInfo.getString("rolename");
			playerLevel = orderInfo.getString("rolelevel");
			playerVIP = orderInfo.getString("tzs");
			productId = orderInfo.getString("itemid");
			productName = orderInfo.getString("itemname");
			productMoney = orderInfo.getString("price");
			// The stored id is the order's "orderid" with the prefix "DMW", so "123" becomes
			// "DMW123".
			orderId = "DMW" + orderInfo.getString("orderid");
			// The creation time in milliseconds since the epoch, stored as a decimal string.
			time = String.valueOf(System.currentTimeMillis());
			// With null purchase JSON, originalJson and googleOrderId stay null, and googleOrderId
			// also stays null when the purchase JSON has no "orderId".
			if (originalJson != null) {
				this.originalJson = originalJson;
				// If the purchase JSON cannot be parsed, originalJson is already stored but
				// googleOrderId is left null.
				JSONObject purchaseObject = new JSONObject(originalJson);
				if (purchaseObject.has("orderId"))
					googleOrderId = purchaseObject.getString("orderId");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getChannelid() {
		return channelId;
	}

	public String getGoogleOrderId() {
		return googleOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getPlayerLevel() {
		return playerLevel;
	}
	
	public String getPlayerName() {
		return playerName;
	}

	public String getPlayerVIP() {
		return playerVIP;
	}

	public String getPlayerid() {
		return playerId;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductMoney() {
		return productMoney;
	}

	public String getProductName() {
		return productName;
	}

	public String getSvrid() {
		return svrid;
	}

	public String getTime() {
		return time;
	}

	public String getUserid() {
		return userId;
	}
	
	public void setChannelid(String channelid) {
		channelId = channelid;
	}

	public void setGoogleOrderId(String googleOrderId) {
		this.googleOrderId = googleOrderId;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOriginalJson(String originalJson) {
		this.originalJson = originalJson;
	}
	
	public void setPlayerLevel(String playerLevel) {
		this.playerLevel = playerLevel;
	}
	
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPlayerVIP(String playerVIP) {
		this.playerVIP = playerVIP;
	}

	public void setPlayerid(String playerid) {
		playerId = playerid;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductMoney(String productMoney) {
		this.productMoney = productMoney;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSvrid(String svrid) {
		this.svrid = svrid;
	}

	public void setUserid(String userid) {
		userId = userid;
	}
}
