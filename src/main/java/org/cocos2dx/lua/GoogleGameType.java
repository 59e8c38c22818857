/*
 * Keeps one shared record of a pending Google Play Games action: a type code, plus the leaderboard
 * id and level or the achievement id that the action needs. GoogleGamesHelper writes it before it
 * connects and reads it back after a sign-in succeeds.
 */
package org.cocos2dx.lua;

public class GoogleGameType {
	/**
	 * Type codes stored in gameType, where 0 means no action is pending.
	 */
	public final static int GOOGLE_NONE_TYPE = 0;
	public final static int GOOGLE_LEADERBOARD_TYPE = 1;
	public final static int GOOGLE_ACHIEVEMENTS_TYPE = 2;
	
	private static GoogleGameType instance = null;
	
	private int gameType = GOOGLE_NONE_TYPE;
	private String leaderBoardId;
	private int level;
	private String achievementId;
	
	private GoogleGameType() {
	}
	
	/**
	 * Created on the first call, and every later call returns that same instance.
	 */
	public static GoogleGameType getInstance() {
         if (instance == null) {  
                 instance = new GoogleGameType();
         }  
         return instance;
	}
	
	public String getAchievementId() {
		return achievementId;
	}
	
	public int getGoogleGameType() {
		return gameType;
	}
	
	public String getLeaderBoardId() {
		return leaderBoardId;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setAchievementId(String achievementId) {
		this.achievementId = achievementId;
	}
	
	public void setGoogleGameType(int gameType) {
		this.gameType = gameType;
	}
	
	public void setLeaderBoardId(String leaderBoardId) {
		this.leaderBoardId = leaderBoardId;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
}
