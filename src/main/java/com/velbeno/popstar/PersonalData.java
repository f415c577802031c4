/*
 * Holds the player's profile as static fields and keeps it in step between local storage
 * (InputHelper), the server (SeiverData) and the on-screen labels (ScriptLib). initGameData loads
 * the stored values and starts a thread that settles the player name, and getPersonData merges
 * server user info with local values. Later changes go through the update methods, which save at
 * once. getTitle and getRivalTitle turn a score into an index into personGradeTitle.
 */
package com.velbeno.popstar;

import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.InputHelper;
import com.velbeno.popstar.script.ScriptLib;

public class PersonalData {
	/**
	 * Loaded from storage in initGameData and saved by saveInitPerson.
	 */
	public static int headAction = 0;
	
	public static int person_LV,person_VIP;
	public static int bestScore_PK;
	public static int bestScore_Rank;
	public static int gameSumiIntegral;
	public static int gameTitileIndex;
	public static String   personName = "玩家sd";
	public static int personCrytalNum ;
	public static int everyDay_Price;
	public static int All_Price;
	
	public static String     MACH_ID;
	public static String     GROUP_ID;
	public static String UID;
	public static String TYPE_PK = "11";
	public static String TYPE_RANK = "1";
	
	
	//VIP规则 [VIP等级][0]分数加成 [1]赠送钻石 [2]消耗钻石
	public static int VIP_MAX = 3;
	/**
	 * Each row is one VIP level, from 0 to VIP_MAX. Level 1, for example, matches its text row: a
	 * 5% score bonus, 100 diamonds given and 100 spent.
	 */
	public static int[][] person_vip_info =
		{ 
		{ 0, 10,  0, 60},
		{ 5,100, 100, 40},
		{10,150, 220, 25},
		{15,200, 400, 25}		
		};
	
	/** vip描述*/
	public static String[][] person_vip_str = 
	{
		{"赠送钻石:无"    ,"分数加成:无"  ,"消耗钻石0"},		
		{"赠送钻石:100" ,"分数加成:5%" ,"消耗钻石100"},
		{"赠送钻石:150" ,"分数加成:10%" ,"消耗钻石220"},
		{"赠送钻石:200"  ,"分数加成:15%" ,"消耗钻石400","已送钻石:200"}
	};
	
	public static int gamePK_S ,gamePK_F, gamePK_CUP;
	
	
	
	
	public static boolean isInitPersonInfo;
	
	/** 对手段位 */
	public static String[] personGradeTitle = {
		"学前班    ", "小学生  ",  "初中生",
		"高中生 ", "大学生 ", "研究生",
		"博士 " ,"博士后 ","院士"
	};
	
	/**
	 * Eight upper bounds that give title indexes 0 to 7; any higher score gets 8, the last of the
	 * nine titles.
	 */
	public static int[] personGradeScore =
	{
		5,20,40,75,120,200,300,500
	};
	
	/**
	 * Nine upper bounds, one for each title index from 0 to 8.
	 */
	public static int[] personRivalScore = 
	{
		1000,1500,2500,3500,4500,7000,9000,12000,20000
	};
	
	//　获取玩家基础数据
	public static void getPersonData()
	{
		int vip_data = 0;
		int lv = 0;
		ObjectMap user = SeiverData.getUserInfo();
		// Without a "vip" key, person_VIP keeps whatever value it already holds.
		if ( user.containsKey("vip")) 
		{
			person_VIP = Integer.parseInt((String)user.get("vip")) ;
			
		}
		if ( InputHelper.hasInt("person_VIP"))
		{
			vip_data = InputHelper.getInt( "person_VIP"); 
		}
		// The higher of the server and local VIP level wins, and the side that is behind gets
		// updated. For example, server 1 and local 2 makes person_VIP 2 and sends 2 to the server.
		if ( person_VIP > vip_data )
		{
			InputHelper.putInt( "person_VIP", person_VIP );
			InputHelper.flush();
		}else
		{
			if ( person_VIP < vip_data )
			{
				person_VIP = vip_data;
				SeiverData.upUserVip( vip_data );
			}
		}
		// For the three PK counters the server value wins when it is present and is copied to
		// local storage; otherwise the stored value is used.
		if ( user.containsKey("pk_s"))
		{
			gamePK_S = Integer.parseInt((String)user.get("pk_s"));
			upUserData( "pk_s", gamePK_S);
		}else
		{
			if ( InputHelper.hasInt("pk_s")) 
			{
				gamePK_S = InputHelper.getInt("pk_s");				
			}
		}
		if ( user.containsKey("pk_f"))
		{
			gamePK_F = Integer.parseInt((String)user.get("pk_f"));
			upUserData( "pk_f", gamePK_F);
		}else
		{
			if ( InputHelper.hasInt("pk_f")) 
			{
				gamePK_F = InputHelper.getInt("pk_f");				
			}
		}
		if ( user.containsKey("pk_c"))
		{
			gamePK_CUP = Integer.parseInt((String)user.get("pk_c"));
			upUserData( "pk_c", gamePK_CUP);
		}else
		{
			if ( InputHelper.hasInt("pk_c")) 
			{
				gamePK_CUP = InputHelper.getInt("pk_c");				
			}
		}
		//计算玩家等级
		if ( user.containsKey("lv") ) 
		{
			person_LV = Integer.parseInt(  (String)user.get("lv") );
		}
		if ( InputHelper.hasInt("lv")) 
		{
			lv = InputHelper.getInt("lv");
		}
		// The level is the higher of server and local. It goes back into the user map and, through
		// upUserData, to both storage and the server.
		if ( lv > person_LV)
		{
			person_LV = lv;
		}
		user.put("lv",Integer.toString(person_LV));
		upUserData("lv", person_LV);		
	}
	
	/** 获得对手段位 */
	public static int getRivalTitle(int nowScore) {
		int titleIndex=0;
		boolean  isOK = false;

		// Thresholds are inclusive: a score equal to personRivalScore[i] still stops at i. When i
		// is 1, 5, 6, 7 or 8, the title is one step lower at random. For example, 4000 stops at
		// 4500 (i=4) and gives 4, while 8000 stops at 9000 (i=6) and gives 5 or 6.
		for (int i = 0; i < personRivalScore.length; i++) {
			if (nowScore > personRivalScore[i]) {
				continue;
			} else {
				if ( i == 1 || i == 5 || i == 6 || i == 7 || i == 8)
				{
	                titleIndex = i - ScriptLib.random( 0, 1);
				}else if ( i <= 8)
				{
					titleIndex = i;
				}
				isOK = true;
				break;
			}
		}
		
		// Only scores above 20000 reach this line.
		if (!isOK) {
			titleIndex = 8;
		}

		return  titleIndex;

	}
	/** 根据积分获得段位 */
	public static int getTitle(int nowScore) {
		int title=0;
		boolean  isOK = false;

		// Bounds are inclusive. For example, 30 passes 5 and 20 and stops at 40, giving 2, while
		// 20 gives 1 and 600 gives 8.
		for (int i = 0; i < personGradeScore.length; i++) {
			if (nowScore > personGradeScore[i]) {
				continue;
			} else {
				title = i;
				isOK = true;
				break;
			}
		}
		
		if (!isOK) {
			title = 8;
		}

		return  title;

	}
	
	public static void getUserName()
	{
		String personName1 = SeiverData.getNickName();
		String personName2 = null;
		if ( InputHelper.hasString( "personName") )
		{
			personName2 = InputHelper.getString( "personName" );
		}
		// A stored name is used only if it has at least two characters. Otherwise the server
		// nickname is used, and the built-in name is the last resort. The result is always saved.
		if ( personName2 != null && personName2.length() > 1 && !personName2.equals( "" ))
		{
			PersonalData.personName = personName2;
		}else
		{
			if ( personName1 != null && personName1.length() > 0 ) // the SDK answers "" with no account
			{
				PersonalData.personName = personName1;
			}else
			{
				PersonalData.personName = "玩家_X";
			}			
		}		
		InputHelper.putString( "personName", PersonalData.personName);
		InputHelper.flush();		
	}
	
	public static void initGameData()
	{
		// Each value is read only when its key exists, so on a first run the field keeps its
		// default.
		if ( InputHelper.hasInt("headAction"))
		{
			headAction = InputHelper.getInt( "headAction");
		}
		if ( InputHelper.hasInt("personCrytalNum"))
		{
			personCrytalNum = InputHelper.getInt( "personCrytalNum");
		}
		
		
		if ( InputHelper.hasString("machId"))
		{
			MACH_ID = InputHelper.getString("machId");
		}
		if ( InputHelper.hasString("groupId"))
		{
			GROUP_ID = InputHelper.getString("groupId");			
		}
		
		if ( InputHelper.hasInt("bestScore_PK"))
		{
			bestScore_PK = InputHelper.getInt( "bestScore_PK");
		}
		if ( InputHelper.hasInt("bestScore_Rank"))
		{
			bestScore_Rank = InputHelper.getInt( "bestScore_Rank");
		}
		
		if ( InputHelper.hasInt("gameSumiIntegral"))
		{
			gameSumiIntegral = InputHelper.getInt( "gameSumiIntegral");
		}
		if ( InputHelper.hasInt("gameTitileIndex"))
		{
			gameTitileIndex = InputHelper.getInt( "gameTitileIndex");
		}
		if ( InputHelper.hasInt("everyDay_Price"))
		{
			everyDay_Price = InputHelper.getInt( "everyDay_Price");
		}
		if ( InputHelper.hasInt("All_Price"))
		{
			All_Price = InputHelper.getInt( "All_Price");
		}
		
		// The name is settled on a separate thread, so personName may still change after this
		// method returns.
		new Thread()
		{
			public void run()
			{
				PersonalData.getUserName();			}
		}.start();		
	}
	
	public static boolean isInitPerson()
	{
		// Reads the flag that saveInitPerson writes.
		return  InputHelper.getBoolean( "isInitPersonInfo");
	}
	public static void saveInitPerson()
	{
		InputHelper.putString( "personName", PersonalData.personName);
		InputHelper.putInt( "headAction", headAction);
		InputHelper.putBoolean( "isInitPersonInfo", isInitPersonInfo);
		InputHelper.flush();		
	}
	
	public static void upUserData( final String key,final int value)
	{
		// Each call starts its own thread. Only "vip" and "lv" are also sent to the server, and an
		// unknown key just flushes.
		new Thread()
		{
			public void run()
			{
				if ( key.equals("vip") )
				{
					InputHelper.putInt("vip",value);
					SeiverData.upUserVip(value);
				}else if (key.equals("lv") )
				{
					InputHelper.putInt("lv",value);
					SeiverData.upLevel(value);
				}else if (key.equals("pk_s") )
				{
					InputHelper.putInt("pk_s",value);					
				}else if (key.equals("pk_f") )
				{
					InputHelper.putInt("pk_f",value);					
				}else if (key.equals("pk_c") )
				{
					InputHelper.putInt("pk_c",value);					
				}				
				InputHelper.flush();
			}
		}.start();
	}
	
	public static void updatePersonCrytal( int valueCrytal, Component component)
	{
		// A negative valueCrytal spends diamonds. The new total is shown on each diamond label
		// that exists and has a texture, then saved.
		personCrytalNum += valueCrytal;
		if ( ScriptLib.gameCrytalNum != null) 
		{
			if ( ScriptLib.gameCrytalNum.texture != null ) 
			{
				((TextTexture)ScriptLib.gameCrytalNum.texture ).setText ( Integer.toString( personCrytalNum ));			
			}
		}
		if ( ScriptLib.person_crytal_num != null) 
		{
			if ( ScriptLib.person_crytal_num.texture != null ) 
			{
				((TextTexture)ScriptLib.person_crytal_num.texture ).setText ( Integer.toString( personCrytalNum ));			
			}
		}
		if ( ScriptLib.shopcrytalnum != null) 
		{
			if ( ScriptLib.shopcrytalnum.texture != null ) 
			{
				((TextTexture)ScriptLib.shopcrytalnum.texture ).setText ( String.valueOf( personCrytalNum ));			
			}
		}
		
		InputHelper.putInt( "personCrytalNum", PersonalData.personCrytalNum);
		InputHelper.flush();
		// The gain prompt appears only for additions.
		if ( valueCrytal > 0) 
		{
			ScriptLib.promatGetCrytal(valueCrytal, component,null);			
		}
	}
	public static void updateSumiIntegral(int addScore)
	{
		gameSumiIntegral += addScore;
		InputHelper.putInt("gameSumiIntegral", gameSumiIntegral);
		// The title index is saved unchanged next to the new integral total.
		InputHelper.putInt("gameTitileIndex", gameTitileIndex);
		InputHelper.flush();
		
	}
	
	
}
