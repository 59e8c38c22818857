/*
 * Parses a role's JSON into its id, name, zone, level and the gzs value. The login trackers in
 * AppsFlyerHelper and FacebookHelper read these values.
 */
package org.cocos2dx.lua;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRoleInfo {
	private String roleId;
	private String roleName;
	private int zoneId;
	private int gzs;
	private String zoneName;
	private int roleLevel;
	
	/**
	 * The opt getters give "" for a missing string and 0 for a missing number, so only text that
	 * is not a JSON object throws. In that case every field keeps its default, null for strings
	 * and 0 for ints. For example, {"roleid":"7"} gives roleName "" and roleLevel 0.
	 */
	public MyRoleInfo(String userInfo) {
		try {
			JSONObject jsonObject = new JSONObject(userInfo);
			roleId = jsonObject.optString("roleid");
			roleName = jsonObject.optString("rolename");
			zoneId = jsonObject.optInt("zoneid");
			gzs = jsonObject.optInt("gzs");
			zoneName = jsonObject.optString("zonename");
			roleLevel = jsonObject.optInt("rolelevel");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public int getGzs() {
		return gzs;
	}

	public String getRoleId() {
		return roleId;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setGzs(int gzs) {
		this.gzs = gzs;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
}
