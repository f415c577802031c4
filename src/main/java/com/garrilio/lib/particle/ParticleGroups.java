/*
 * Loads particle group name/id pairs from particle/particlegroups and lets callers map an effect
 * id back to its group name, which names the .p file to load.
 */
package com.garrilio.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;

import java.util.ArrayList;

public final class ParticleGroups {
	
	/* 记录<particlegroups>中记录的特效组名--id对组, 用于根据特效id查询特效组名 */
	private static ArrayList groups = new ArrayList<>();
	
	/**
	 * Linear scan that parses each stored id string on every call; with duplicate ids the first
	 * loaded entry wins.
	 */
	public static String findGroupName(int id) {
		for (String[] group : (ArrayList<String[]>)groups) {
			if (Integer.parseInt(group[1]) == id) {
				return group[0];
			}
		}
		return null;
	}
	
	public static void loadGroups() {
		if (Gdx.files.internal("particle/particlegroups").exists()) {
			XmlReader parser = new XmlReader();
			try {
				XmlReader.Element root = parser.parse(Gdx.files.internal("particle/particlegroups")).getChildByName("groups");
				for (int i = 0; i < root.getChildCount(); ++i) {
					groups.add(new String[]{root.getChild(i).getAttribute("name"), root.getChild(i).getAttribute("id")});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static ArrayList getGroups() {
		return groups != null ? groups : null;
	}

}
